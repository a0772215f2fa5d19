/*
 * Listens for the outcome of route planning started by launchNavigation. On success it opens
 * LbsGuideActivity with the start and end nodes in the Intent extras, unless a guide screen is
 * already in activityStack. On failure it shows a short toast.
 */
package com.lorrevan.discountgas.lbs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;

public final class RoutePlanCallback implements BaiduNaviManager.RoutePlanListener {
    final LbsSearchResultActivity activity;
    private BNRoutePlanNode startNode = null;

    private BNRoutePlanNode endNode = null;

    public RoutePlanCallback(LbsSearchResultActivity aty, BNRoutePlanNode sNode, BNRoutePlanNode eNode){
        activity = aty;
        startNode = sNode;
        endNode = eNode;
    }

    @Override
    public final void onJumpToNavigator() {
        for (Activity ac : LbsSearchResultActivity.activityStack) {

            // While a guide screen is open, no new guide screen is started.
            if (ac.getClass().getName().endsWith("LbsGuideActivity")) {

                return;
            }
        }
        Intent intent = new Intent(activity, LbsGuideActivity.class);
        Bundle bundle = new Bundle();
        // These keys are the ones that LbsGuideActivity.onCreate reads back.
        bundle.putSerializable("routePlanNode", startNode);
        bundle.putSerializable("routeEndNode", endNode);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public final void onRoutePlanFailed() {
        Toast.makeText(activity, "算路失败", Toast.LENGTH_SHORT).show();
    }
}
