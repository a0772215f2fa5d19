// Stand-in for Universal-Image-Loader's UnlimitedDiscCache under its short name b
// (com.melnoto.universalimageloader); hands on to com.nostra13's universal-image-loader.
package com.melnoto.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/**
 * Keeps the loaded image files in cacheDir.
 */
public class b extends UnlimitedDiskCache {
	public b(File cacheDir) {
		super(cacheDir);
	}
}
