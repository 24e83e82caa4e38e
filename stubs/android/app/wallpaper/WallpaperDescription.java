// Stand-in for the SDK 36 class that Robolectric's wallpaper shadow names, missing from
// android-all 15: without it WallpaperManager fails at first use under Robolectric.
package android.app.wallpaper;

public final class WallpaperDescription {
}
