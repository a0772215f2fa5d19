package com.melnoto.android.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {
	/**
	 * The external storage root, ending in "/".
	 */
	public static String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	/**
	 * Renames from to to, replacing a file already there.
	 */
	public static void moveFile(String from, String to) {
		File target = new File(to);
		target.delete();
		new File(from).renameTo(target);
	}

	/**
	 * The whole asset as UTF-8 text, or null when it cannot be read.
	 */
	public static String readAsset(Context context, String name) {
		try {
			InputStream in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Deletes everything inside the directory and keeps the directory itself.
	 */
	public static void clearDirectory(String path) {
		File[] files = new File(path).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				clearDirectory(file.getPath());
			}
			file.delete();
		}
	}

	/**
	 * The bytes of every file under the directory; 0 when it does not exist.
	 */
	public static long getDirSize(String path) {
		long size = 0;
		File[] files = new File(path).listFiles();
		if (files == null) {
			return 0;
		}
		for (File file : files) {
			size += file.isDirectory() ? getDirSize(file.getPath()) : file.length();
		}
		return size;
	}
}
