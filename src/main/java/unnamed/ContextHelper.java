package unnamed;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Installs multidex for the application context, as apps do from attachBaseContext.
 */
public class ContextHelper {

    public static void attachContext(Context context) {
        MultiDex.install(context);
    }
}
