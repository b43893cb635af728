/*
 * Feeds a GridView of album folders: each ImageBean becomes a cell with the folder name, its
 * picture count and a thumbnail of its first picture. getView reuses a recycled cell when the grid
 * offers one and refills all three views. decodeThumbnail sizes the image from the grid's current
 * column width. It is static, and MyAlbumFragment's picture grid uses it too.
 */
package com.android.fsapp.carmera.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.fsapp.carmera.ui.view.ImageBean;
import com.cog.pig.R;

import java.util.List;

/**
 * One cell per album folder: its first picture as a thumbnail, its name and its count.
 */
public class GroupAdapter extends BaseAdapter {
    private List<ImageBean> list;
    private GridView mGridView;
    private LayoutInflater mInflater;

    public GroupAdapter(Context context, List<ImageBean> list, GridView mGridView) {
        this.list = list;
        this.mGridView = mGridView;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh cell is inflated; a recycled one keeps its views and all three are
        // overwritten below, so no earlier folder's data stays visible.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.group_item, parent, false);
        }
        ImageBean mImageBean = list.get(position);
        ((TextView) convertView.findViewById(R.id.group_title)).setText(mImageBean.getFolderName());
        ((TextView) convertView.findViewById(R.id.group_count)).setText(Integer.toString(mImageBean.getImageCounts()));
        ((ImageView) convertView.findViewById(R.id.group_image)).setImageBitmap(
                decodeThumbnail(mImageBean.getTopImagePath(), mGridView.getColumnWidth()));
        return convertView;
    }

    /**
     * Decodes the picture at path, halved until it is no more than twice width wide (256 before
     * the grid is laid out); a video gives its frame, and an unreadable file null.
     */
    public static Bitmap decodeThumbnail(String path, int width) {
        // getColumnWidth can be 0 before layout; without this floor, the loop below would keep
        // halving until the picture was under one pixel wide.
        if (width <= 0) {
            width = 256;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads the picture's size into outWidth and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while the decoded width would exceed twice the target. For
        // outWidth 4000 and width 256: 4000 > 512, 2000 > 512, 1000 > 512, then 500 stops, so
        // inSampleSize is 8. If the bounds pass failed, outWidth is -1 and the loop does not run.
        while (options.outWidth / options.inSampleSize > width * 2) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null decode, as for a video file, falls back to a MINI_KIND frame from ThumbnailUtils;
        // that too is null if the file is neither picture nor video.
        if (bitmap == null) {
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        }
        return bitmap;
    }
}
