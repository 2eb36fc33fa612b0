package unnamed;

import android.content.Context;

/**
 * The app's string preferences, kept in one store. A read never returns null: the keys the code
 * parses or compares fall back to a working default, every other key to "".
 */
public class PrefsHelper {

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(GalleryState.prefsName, Context.MODE_PRIVATE).getString(key, defaultValue(key));
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(GalleryState.prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    private static String defaultValue(String key) {
        switch (key) {
            case "gridColumn":
                return "3";
            case "slideTimeDelay":
                return "3";
            case "vibrate":
                return "1";
            case "sortType":
                return "Time";
            case "sortOrder":
                return "Descending";
            default:
                return "";
        }
    }
}
