// Stand-in for Universal-Image-Loader's ImageLoaderConfiguration.Builder under its short name h
// (com.melnoto.universalimageloader); hands on to com.nostra13's universal-image-loader.
package com.melnoto.universalimageloader.core;

import android.content.Context;

import com.melnoto.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/**
	 * b(), c() and a() are option flags (memory cache and logging) that this stand-in leaves at
	 * the library's defaults.
	 */
	public h b() {
		return this;
	}

	public h c() {
		return this;
	}

	public h a() {
		return this;
	}

	/**
	 * diskCacheFileNameGenerator.
	 */
	public h a(com.melnoto.universalimageloader.a.a.b.c generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/**
	 * diskCache.
	 */
	public h a(com.melnoto.universalimageloader.a.a.a.b diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	/**
	 * tasksProcessingOrder.
	 */
	public h a(QueueProcessingType type) {
		builder.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType
				.valueOf(type.name()));
		return this;
	}

	/**
	 * defaultDisplayImageOptions.
	 */
	public h a(DisplayImageOptions options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	/**
	 * build.
	 */
	public ImageLoaderConfiguration d() {
		return builder.build();
	}
}
