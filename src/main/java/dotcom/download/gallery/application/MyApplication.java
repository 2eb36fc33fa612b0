package dotcom.download.gallery.application;

import android.content.Context;

import unnamed.BaseApplication;
import unnamed.ContextHelper;

public class MyApplication extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextHelper.attachContext(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }



}
