/*
 * Listens for taps on a POI info window and starts navigation from the user's stored location to
 * that POI through the owning activity.
 */
package com.lorrevan.discountgas.lbs;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.search.core.PoiInfo;

final class InfoWindowClickHandler implements InfoWindow.OnInfoWindowClickListener {
    final PoiOverlay owner;
    final PoiInfo poiInfo;

    InfoWindowClickHandler(PoiOverlay pOverlay, PoiInfo info) {
        owner = pOverlay;
        poiInfo = info;
    }

    @Override
    public final void onInfoWindowClick() {
        // Uses the PoiInfo captured when the info window was built, not the current map state.
        owner.activity.launchNavigation(poiInfo);
    }
}
