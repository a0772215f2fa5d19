/*
 * Loads images into ImageViews through Universal Image Loader, using one lazily created helper
 * instance. Each call marks the view with its URL as a tag and rebuilds the display options only
 * when the placeholder resource changes. The global loader is initialised once, with an MD5-named
 * unlimited disk cache under imageCacheDir and last-in-first-out task order.
 */
package com.melnoto.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melnoto.android.common.system.SystemConst;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;

public final class ImageLoaderHelper {
	private int stubImageResId;
	private DisplayImageOptions displayOptions = null;
	private ImageLoader imageLoader = null;
	private boolean resetOptions;
	private boolean optionsPending = false;

	private Handler handler = new Handler();
	
	public static String imageCacheDir = SystemConst.appDir
			+ "/ImageCache";

	private static ImageLoaderHelper instance = null;
	/**
	 * The first call creates the shared instance; later calls reuse its cached options and loader.
	 */
	public static void displayImage(ImageView v, String url, int defaultResId) {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		instance.displayImage2(v, url, defaultResId);
	}

	private void displayImage2(ImageView imgView, String url, int defaultResId) {
		if (imgView == null) {
			return;
		}

		// Trimming before the tag comparison makes " a.png" and "a.png" count as the same address.
		if (!TextUtils.isEmpty(url)) {
			url = url.trim();
		}
		// 已显示同一地址则跳过
		if (url != null && url.equals(imgView.getTag())) {
			return;
		}
		// The tag is set before loading, so a repeat request with the same URL for this view
		// returns early at the check above.
		imgView.setTag(url);
		Context context = imgView.getContext().getApplicationContext();

		// The same defaultResId is shown while loading, for an empty URL and on failure. Calling
		// with a different resource than last time rebuilds the options; calling with the same
		// resource reuses them.
		if (optionsPending || displayOptions == null || stubImageResId !=
			defaultResId || resetOptions) {
			optionsPending = false;
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			stubImageResId = defaultResId;
			resetOptions = false;
			builder
					.showImageOnLoading(defaultResId)
					.showImageForEmptyUri(defaultResId)
					.showImageOnFail(defaultResId)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					// 设置解码
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.displayer(new SimpleBitmapDisplayer())
					.imageScaleType(ImageScaleType.EXACTLY);
			displayOptions = builder.build();

		}

		if (imageLoader == null) {
			ImageLoader theImageLoader = ImageLoader.getInstance();
			// Without a context, initialisation is skipped but the loader is still stored, so
			// initialisation is not retried on later calls.
			if (context != null) {
				final DisplayImageOptions initalDisplayOptions = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.handler(handler)
						.build();
				theImageLoader.init(new ImageLoaderConfiguration.Builder(context)
						.diskCacheFileNameGenerator(new Md5FileNameGenerator())
						.diskCache(new UnlimitedDiskCache(new File(imageCacheDir)))
						// 后入先出
						.tasksProcessingOrder(QueueProcessingType.LIFO)
						.defaultDisplayImageOptions(initalDisplayOptions)
						.build());
			}
			imageLoader = theImageLoader;
		}

		imageLoader.displayImage(url, imgView, displayOptions);
	}
}
