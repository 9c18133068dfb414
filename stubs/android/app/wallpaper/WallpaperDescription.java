// Stand-in for the Android host class that Robolectric's WallpaperManager shadow names and SDK 35 lacks.
// On the test classpath only; it does nothing.
package android.app.wallpaper;

public final class WallpaperDescription {
}
