/*
 * Holds one album's name, image count and image items.
 */
package com.android.fsapp.carmera.ui.album;

import java.util.List;

/**
 * 封装了每个相册的相关信息
 *
 */

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
