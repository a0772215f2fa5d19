/*
 * A singleton that prepares a BaiduMap folder on mounted external storage and then initializes the
 * navigation manager with that storage path and a NaviInitCallback. When storage is not mounted,
 * initNavi does nothing.
 */
package com.lorrevan.discountgas.lbs;

import android.app.Activity;
import android.os.Environment;

import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.io.File;

public final class NaviInitializer {
    private static NaviInitializer instance = null;
    private String storagePath = null;
    Activity activity = null;

    private NaviInitializer(Activity act){
        activity = act;
    }

    /**
     * Keeps the first caller's Activity; later calls receive the same instance, and their argument
     * is ignored.
     */
    public final static NaviInitializer getInstance(Activity activity) {
        if (instance == null)
            instance = new NaviInitializer(activity);
        return instance;
    }

    private boolean prepareStorage() {

        // SD卡应用程序目录
        String storageState = Environment.getExternalStorageState();

        // Any state other than mounted leaves storagePath null, and the method returns false.
        if (storageState.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            storagePath = Environment.getExternalStorageDirectory().toString();
        } else {
            storagePath =  null;
        }

        if (storagePath == null) {
            return false;
        }

        // The folder name matches the name passed to init in initNavi.
        File f = new File(storagePath, "BaiduMap");
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public final void initNavi( ) {
        if (prepareStorage()) {
            BaiduNaviManager.getInstance().init(activity, storagePath,
                    "BaiduMap",
                    new NaviInitCallback(this), null);
        }
    }
}
