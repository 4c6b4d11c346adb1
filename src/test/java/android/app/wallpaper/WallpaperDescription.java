/*
 * Stand-in for Android 16's WallpaperDescription, which android-all 15 lacks and Robolectric
 * 4.18.1's ShadowWallpaperManager names in its fields: without it, Android's WallpaperManager
 * cannot load under Robolectric on SDK 35. Nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
