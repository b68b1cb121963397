// Android 16's class, named by Robolectric's ShadowWallpaperManager but missing from the SDK 35 android-all jar.
package android.app.wallpaper;

/**
 * Left empty; the class only has to be loadable.
 */
public final class WallpaperDescription {
}
