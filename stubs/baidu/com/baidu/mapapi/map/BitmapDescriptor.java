/*
 * Stand-in for the Baidu Map SDK's marker image (no map renderer here): the view it was made
 * from, or an image resource that becomes an ImageView child of the MapView.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class BitmapDescriptor {

	private final View view;
	private final int resourceId;

	BitmapDescriptor(View view, int resourceId) {
		this.view = view;
		this.resourceId = resourceId;
	}

	View toView(Context context) {
		if (view != null)
			return view;
		ImageView image = new ImageView(context);
		image.setImageResource(resourceId);
		return image;
	}
}
