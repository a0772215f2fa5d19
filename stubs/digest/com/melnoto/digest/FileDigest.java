// Stand-in for the maker's digest library (com.melnoto.digest): MD5 as lower-case hex.
package com.melnoto.digest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FileDigest {
	/**
	 * MD5 of the UTF-8 bytes of text.
	 */
	public static String digest(String text) {
		MessageDigest md5 = md5();
		md5.update(text.getBytes(StandardCharsets.UTF_8));
		return hex(md5.digest());
	}

	public static String digest(File file) {
		return digestLargeFile(file);
	}

	/**
	 * MD5 of the file's bytes, read as a stream.
	 */
	public static String digestLargeFile(File file) {
		MessageDigest md5 = md5();
		try {
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					md5.update(buffer, 0, n);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return hex(md5.digest());
	}

	static MessageDigest md5() {
		try {
			return MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xf, 16));
			sb.append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
