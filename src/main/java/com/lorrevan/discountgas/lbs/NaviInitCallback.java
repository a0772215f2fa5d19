/*
 * Reports navigation engine start-up to the user. A failed init shows a short toast, and a nonzero
 * authorization code posts an AuthFailToast to the UI thread. Start and success take no action.
 */
package com.lorrevan.discountgas.lbs;

import android.widget.Toast;

import com.baidu.navisdk.adapter.BaiduNaviManager;

final class NaviInitCallback implements BaiduNaviManager.NaviInitListener {

    final NaviInitializer owner;
    NaviInitCallback(NaviInitializer init){
        owner = init;
    }

    @Override
    public final void initFailed() {
        Toast.makeText(owner.activity, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void initStart() {     
    }

    @Override
    public final void initSuccess() {
    }

    @Override
    public final void onAuthResult(int resultCode, final String message) {
        // Zero counts as authorized; any other code shows the SDK message.
        if (0 != resultCode) {           
            owner.activity.runOnUiThread(new AuthFailToast(this, message));
        }
    }


}
