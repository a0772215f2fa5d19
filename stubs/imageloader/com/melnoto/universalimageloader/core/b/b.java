// Stand-in for Universal-Image-Loader's SimpleBitmapDisplayer under its short name b
// (com.melnoto.universalimageloader); hands on to com.nostra13's universal-image-loader.
package com.melnoto.universalimageloader.core.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows the bitmap as it is.
 */
public class b implements BitmapDisplayer {
	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageBitmap(bitmap);
	}
}
