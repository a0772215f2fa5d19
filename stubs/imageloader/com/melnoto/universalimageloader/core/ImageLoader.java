// Stand-in for Universal-Image-Loader's ImageLoader (com.melnoto.universalimageloader); hands on to
// com.nostra13's universal-image-loader, which shows the placeholder, loads the URL off the main
// thread, caches the file and shows the bitmap.
package com.melnoto.universalimageloader.core;

import android.widget.ImageView;

public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {
	private static volatile ImageLoader instance;

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if (instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
		displayImage(uri, imageView, options.options);
	}
}
