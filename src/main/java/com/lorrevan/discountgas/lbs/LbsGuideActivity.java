/*
 * Hosts the turn-by-turn guidance screen. onCreate reads the start and end nodes from the
 * launching Intent, registers the activity in LbsSearchResultActivity.activityStack and uses the
 * view returned by the route guide manager as its content. Each lifecycle callback is forwarded to
 * that manager. GuideHandler reads startNode and endNode to draw the start-point layer or reset
 * the destination.
 */
package com.lorrevan.discountgas.lbs;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.melnoto.android.common.component.BiActivity;

/**
 * 导航过程页
 */
public class LbsGuideActivity extends BiActivity {
    /**
     * Filled from the "routePlanNode" extra written by RoutePlanCallback; it stays null when the
     * Intent carries no extras.
     */
    BNRoutePlanNode startNode = null;
    BNRoutePlanNode endNode = null;

    private Handler handler = null;

    @Override
    public void onBackPressed() {
        // The super call is left out, so back navigation is handled by the guide manager alone.
        BNRouteGuideManager.getInstance().onBackPressed(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        BNRouteGuideManager.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                startNode = (BNRoutePlanNode) bundle.getSerializable("routePlanNode");
                endNode = (BNRoutePlanNode)bundle.getSerializable("routeEndNode");
            }
        }

        // RoutePlanCallback checks this list to avoid opening a second guide screen; onDestroy
        // removes the entry again.
        LbsSearchResultActivity.activityStack.add(this);

        if (handler == null){
            handler = new GuideHandler(this, getMainLooper());
        }

        int sdkVersion = Build.VERSION.SDK_INT;
        final View view = BNRouteGuideManager.getInstance().onCreate(this, new BNRouteGuideManager.OnNavigationListener() {
            @Override
            public void onNaviGuideEnd() {
                // Closes this screen when the guidance session ends.
                finish();
            }
        });

        if (view != null) {
            // If the manager returns no view, no content view is set.
            setContentView(view);
        }

    }

    @Override
    protected void onDestroy() {
        BNRouteGuideManager.getInstance().onDestroy();
        LbsSearchResultActivity.activityStack.remove(this);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BNRouteGuideManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        BNRouteGuideManager.getInstance().onResume();
        super.onResume();

        // 在导航界面上显示起点的自定义图层
        if (handler != null){
            // Every resume queues code 1, so the start layer is drawn two seconds after the screen
            // becomes visible.
            handler.sendEmptyMessageDelayed(1, 2000);
        }

    }

    @Override
    protected void onStop() {
        BNRouteGuideManager.getInstance().onStop();
        super.onStop();
    }

}
