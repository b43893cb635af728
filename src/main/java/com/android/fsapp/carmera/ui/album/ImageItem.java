/*
 * Holds one image's id, thumbnail path, full path and selection flag, serializably.
 */
package com.android.fsapp.carmera.ui.album;

import java.io.Serializable;

/**
 * 封装了每个图片信息
 *
 */

public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;

}
