// Stand-in for Universal-Image-Loader's Md5FileNameGenerator under its short name c
// (com.melnoto.universalimageloader); hands on to com.nostra13's universal-image-loader.
package com.melnoto.universalimageloader.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
