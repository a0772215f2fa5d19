// Stand-in for Universal-Image-Loader's DisplayImageOptions (com.melnoto.universalimageloader); hands
// on to com.nostra13's universal-image-loader.
package com.melnoto.universalimageloader.core;

public final class DisplayImageOptions {
	final com.nostra13.universalimageloader.core.DisplayImageOptions options;

	DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
		this.options = options;
	}
}
