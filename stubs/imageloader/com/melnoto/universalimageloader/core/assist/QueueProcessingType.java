// Stand-in for Universal-Image-Loader's QueueProcessingType (com.melnoto.universalimageloader); hands
// on to com.nostra13's universal-image-loader.
package com.melnoto.universalimageloader.core.assist;

public enum QueueProcessingType {
	LIFO
}
