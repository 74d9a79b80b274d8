package android.app.wallpaper;

/**
 * Empty placeholder of an SDK 36 class, for the start command's host only: Robolectric 4.18.1's
 * ShadowWallpaperManager declares fields and methods of this type, which SDK 35's android-all
 * lacks, so WallpaperManager could not load. Its SDK 36 paths, the only ones that use it, never run.
 */
public class WallpaperDescription {
}
