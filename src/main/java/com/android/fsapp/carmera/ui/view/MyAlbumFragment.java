package com.android.fsapp.carmera.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.fsapp.carmera.ui.adapter.GroupAdapter;
import com.cog.pig.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The "My Album" tab: every scanned picture in one grid, read from the activity's live folder
 * map.
 */
public class MyAlbumFragment extends Fragment {
    protected HashMap<String, List<String>> mGruopMap;
    protected GridView mGridView;
    protected PictureAdapter mPictureAdapter;

    /**
     * position and isAlbum are not used here: the activity's scan already leaves out videos when
     * isAlbum is false.
     */
    public static MyAlbumFragment newInstance(int position, HashMap<String, List<String>> map, boolean isAlbum) {
        MyAlbumFragment fragment = new MyAlbumFragment();
        // Only a field holds the map, so a page the system recreates has none until setGroupMap is
        // called.
        fragment.mGruopMap = map;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the GridView itself for this cast.
        mGridView = (GridView) inflater.inflate(R.layout.album_fragment, container, false);
        showPictures();
        return mGridView;
    }

    /**
     * Shows what the map holds now; the activity calls it again once its scan has filled the map.
     */
    public void showPictures() {
        if (mGridView == null || mGruopMap == null) {
            return;
        }
        // Order follows the HashMap's iteration, not folder order. Removing from this copy leaves
        // the map untouched.
        List<String> pictures = new ArrayList<String>();
        for (List<String> folder : mGruopMap.values()) {
            pictures.addAll(folder);
        }
        mPictureAdapter = new PictureAdapter(pictures);
        mGridView.setAdapter(mPictureAdapter);
    }

    /**
     * Hands the activity's map to this page, which may have been restored without it, and shows it.
     */
    public void setGroupMap(HashMap<String, List<String>> map) {
        mGruopMap = map;
        showPictures();
    }

    /**
     * Takes the pictures at these positions out of the grid.
     */
    public void delectPicture(ArrayList<Integer> positions) {
        List<Integer> sorted = new ArrayList<Integer>(positions);
        // Highest first, so each removal leaves the positions still to come in place. Removing 0
        // and 2 from five takes 2, then 0; in rising order the second removal would take the old
        // 3.
        Collections.sort(sorted, Collections.<Integer>reverseOrder());
        for (int position : sorted) {
            // position is an int here, so this removes by index, not by value. showPictures must
            // have run, so that mPictureAdapter exists.
            mPictureAdapter.pictures.remove(position);
        }
        mPictureAdapter.notifyDataSetChanged();
    }

    /**
     * One thumbnail a picture path.
     */
    protected class PictureAdapter extends BaseAdapter {
        List<String> pictures;

        PictureAdapter(List<String> pictures) {
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                // A height equal to the column width makes square cells.
                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, mGridView.getColumnWidth()));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageView.setImageBitmap(GroupAdapter.decodeThumbnail(pictures.get(position), mGridView.getColumnWidth()));
            return imageView;
        }
    }
}
