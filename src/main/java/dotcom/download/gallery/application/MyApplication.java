/*
 * Installs MultiDex support while the base context is attached, before onCreate runs, so classes
 * in secondary dex files can load.
 */
package dotcom.download.gallery.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }



}
