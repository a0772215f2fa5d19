/*
 * Handles three message codes on the Looper it is given, driving the route guide manager's custom
 * layer and end node for one LbsGuideActivity. Code 1 builds a layer that holds the start node,
 * drawn with the app logo, and shows it. Code 2 hides that layer, and code 3 resets the end node
 * during navigation. LbsGuideActivity sends code 1 two seconds after each resume. Codes are
 * checked independently, so any other value does nothing.
 */
package com.lorrevan.discountgas.lbs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.lorrevan.discountgas.R;

import java.util.ArrayList;
import java.util.List;

final class GuideHandler extends Handler {
    final LbsGuideActivity activity;

    GuideHandler(LbsGuideActivity activity, Looper loop) {
        super(loop);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            final List<BNRouteGuideManager.CustomizedLayerItem> layerItems = new ArrayList<BNRouteGuideManager.CustomizedLayerItem>();
            // With no start node, no items are set, but the layer is still switched on.
            if (activity.startNode != null) {
                final BNRouteGuideManager.CustomizedLayerItem item = new BNRouteGuideManager.CustomizedLayerItem(
                        activity.startNode.getLongitude(),
                        activity.startNode.getLatitude(),
                        activity.startNode.getCoordinateType(),
                        activity.getResources().getDrawable(R.drawable.icon_logo),
                        1
                );

                layerItems.add(item);

                BNRouteGuideManager.getInstance().setCustomizedLayerItems(layerItems);
            }
            BNRouteGuideManager.getInstance().showCustomizedLayer(true);
        }
        if (message.what == 2) {
            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        }
        if (message.what == 3) {
            // Code 3 is ignored when the Intent supplied no end node.
            if (null != activity.endNode) {
                BNRouteGuideManager.getInstance().resetEndNodeInNavi(activity.endNode);
            }
        }
    }
}
