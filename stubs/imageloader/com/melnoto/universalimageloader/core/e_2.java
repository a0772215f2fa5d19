// Stand-in for Universal-Image-Loader's DisplayImageOptions.Builder under its short name e_2
// (com.melnoto.universalimageloader); hands on to com.nostra13's universal-image-loader.
package com.melnoto.universalimageloader.core;

import android.graphics.Bitmap;
import android.os.Handler;

import com.melnoto.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
	private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder builder =
			new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();

	/**
	 * showImageOnLoading.
	 */
	public e_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	/**
	 * showImageForEmptyUri.
	 */
	public e_2 b(int imageRes) {
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	/**
	 * showImageOnFail.
	 */
	public e_2 c(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	/**
	 * cacheInMemory.
	 */
	public e_2 a() {
		builder.cacheInMemory(true);
		return this;
	}

	/**
	 * cacheOnDisc.
	 */
	public e_2 b() {
		builder.cacheOnDisk(true);
		return this;
	}

	/**
	 * bitmapConfig.
	 */
	public e_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	/**
	 * displayer.
	 */
	public e_2 a(com.melnoto.universalimageloader.core.b.b displayer) {
		builder.displayer(displayer);
		return this;
	}

	/**
	 * imageScaleType.
	 */
	public e_2 a(ImageScaleType scaleType) {
		builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType
				.valueOf(scaleType.name()));
		return this;
	}

	/**
	 * handler: where the images are shown from.
	 */
	public e_2 a(Handler handler) {
		builder.handler(handler);
		return this;
	}

	/**
	 * build.
	 */
	public DisplayImageOptions c() {
		return new DisplayImageOptions(builder.build());
	}
}
