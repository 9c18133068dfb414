/*
 * Builds a Yes/No dialog whose Yes sets the wallpaper from MusicFragment's static imagelist at
 * index cur, so it offers whichever picture the slideshow shows when Yes is tapped. Its dismissal
 * path restarts the shared MainActivity.mp, so that player must already exist before the dialog
 * closes.
 */
package com.valsarel.hanumanchalisa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.io.IOException;

// asks whether to set the picture now shown as the wallpaper
public class SetDFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.set_wallpaper)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The index is read at tap time, not when the dialog is built; an
                            // IOException is only logged, and the dialog still closes and resumes
                            // the chalisa.
                            WallpaperManager.getInstance(getActivity())
                                    .setResource(MusicFragment.imagelist[MusicFragment.cur]);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }

    // closing either way resumes the chalisa that the tap on the picture paused
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag stops a second start on a player that is already running.
        if (!MainActivity.playing) {
            MainActivity.mp.start();
            MainActivity.playing = true;
        }
    }
}
