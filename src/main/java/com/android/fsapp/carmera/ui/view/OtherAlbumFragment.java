/*
 * Turns the picture-grid page into a folder browser. showPictures fills the grid with one
 * GroupAdapter cell per ImageBean from AlbumActivity.getList. A tap swaps in a PictureAdapter over
 * that folder's paths from the inherited map and tells the activity through changeIsBoolean(true).
 * While isChild is true, showPictures returns at once, so a rescan does not close the open folder;
 * changgeIsChild(false) clears it and redraws the folders.
 */
package com.android.fsapp.carmera.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.android.fsapp.carmera.ui.activity.AlbumActivity;
import com.android.fsapp.carmera.ui.adapter.GroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The "Other Album" tab: a cell per folder; a tapped folder shows its own pictures until
 * changgeIsChild(false) goes back to the folders.
 */
public class OtherAlbumFragment extends MyAlbumFragment {
    private boolean isChild = false;

    public static OtherAlbumFragment newInstance(int position, HashMap<String, List<String>> map, boolean isAlbum) {
        OtherAlbumFragment fragment = new OtherAlbumFragment();
        fragment.mGruopMap = map;
        return fragment;
    }

    @Override
    public void showPictures() {
        if (mGridView == null || isChild) {
            return;
        }
        final List<ImageBean> beans = ((AlbumActivity) getActivity()).getList();
        if (beans == null) {
            return;
        }
        mGridView.setAdapter(new GroupAdapter(getActivity(), beans, mGridView));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isChild = true;
                // The copy lets delectPicture remove entries from this grid without changing the
                // map's list.
                mPictureAdapter = new PictureAdapter(new ArrayList<String>(mGruopMap.get(beans.get(position).getFolderName())));
                mGridView.setAdapter(mPictureAdapter);
                mGridView.setOnItemClickListener(null);
                ((AlbumActivity) getActivity()).changeIsBoolean(true);
            }
        });
    }

    public void changgeIsChild(boolean isChild) {
        this.isChild = isChild;
        showPictures();
    }
}
