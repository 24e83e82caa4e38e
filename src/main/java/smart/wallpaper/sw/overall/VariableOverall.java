/*
 * Shared constants: the intent extra keys the fragments use to send an item to DetailActivity, a
 * permission request code, a log tag, a save folder, a store address prefix and index values.
 */
package smart.wallpaper.sw.overall;

public class VariableOverall {
    public static final String SW_FOLDER_SAVE = "/S23Wallpaper";
    public static final String SW_PACKAGE = "http://play.google.com/store/apps/details?id=";
    public static final String SW_KEY_DATA = "SW_KEY_DATA";
    public static final String SW_KEY_OBJ = "SW_KEY_OBJ";
    public static final String SW_LOG_TAG = "SW_LOG_TAG";

    public static final int SW_REQUEST_PERMISSION = 999;

    public static final int SW_INDEX_TOP = 0;
    public static final int SW_INDEX_BOTTOM_FIRST = 29;
    public static final int SW_INDEX_BOTTOM_SECOND = 27;
    public static final int SW_INDEX_BOTTOM_THIRD = 21;

    public VariableOverall() {
    }
}
