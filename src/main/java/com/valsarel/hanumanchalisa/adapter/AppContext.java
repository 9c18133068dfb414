package com.valsarel.hanumanchalisa.adapter;

import android.app.Application;
import android.content.Context;

public class AppContext extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    // the application context, for code that has no activity at hand
    public static Context getContext() {
        // Null until Application.onCreate has run; holds the application context, never an
        // activity.
        return context;
    }
}
