/*
 * Album picker with two tabs backed by one map from parent folder name to media paths. Once
 * storage permission is held, whether at creation or in the permission callback, getImages scans
 * MediaStore on a worker thread, fills the map, and posts SCAN_OK or SCAN_NO to a main-thread
 * Handler. On SCAN_OK the Handler fills the folder grid and tells both fragments to show their
 * pictures. The pager adapter gives each fragment the same map and records the fragment instances
 * so back handling, page scrolls and activity results can reach them. isChildList marks when the
 * Other Album tab shows one folder's contents, and back leaves that view first.
 */
package com.android.fsapp.carmera.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.fsapp.carmera.base.BaseManager;
import com.android.fsapp.carmera.ui.adapter.GroupAdapter;
import com.android.fsapp.carmera.ui.view.ImageBean;
import com.android.fsapp.carmera.ui.view.MyAlbumFragment;
import com.android.fsapp.carmera.ui.view.OtherAlbumFragment;
import com.android.fsapp.mainlibs.log.FsToast;
import com.android.fsapp.mainlibs.ui.FsActivity;
import com.android.fsapp.mainlibs.ui.FsActivityManager;
import com.astuetz.PagerSlidingTabStrip;
import com.cog.pig.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends FsActivity {

    public static final String EXTRA_OUTPUT = "extra_output";
    public static final String IMAGE_IS_EDIT = "image_is_edit";
    /**
     * True while the Other Album tab shows a single folder's contents. Back, the back key and any
     * page scroll reset it to false.
     */
    public boolean isChildList;
    private PagerSlidingTabStrip tabs;
    private ViewPager viewPager;
    private TextView albumTopName;
    private GroupAdapter gAdapter;
    /**
     * ARGB colour for the tab indicator, with full alpha (0xff).
     */
    private int currentColor = 0xff8deeee;
    private MyPagerAdapter adapter;
    private OtherAlbumFragment otherAlbumFragment;
    private MyAlbumFragment myAlbumFragment;
    private ProgressDialog mProgressDialog;
    /**
     * Request code for the storage permission prompt, checked again in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The what codes the scan thread sends to mHandler.
     */
    private static final int SCAN_OK = 1;
    private static final int SCAN_NO = 2;
    /**
     * Keyed by the parent directory's name only, so /a/Camera and /b/Camera share the key
     * "Camera". The worker thread writes it, and the fragments receive this same map object.
     */
    private HashMap<String, List<String>> mGruopMap = new HashMap<String, List<String>>();
    private List<ImageBean> list = new ArrayList<ImageBean>();
    /**
     * Replaced in onCreate by the intent extra, which defaults to false when it is absent.
     */
    private boolean isAlbum = true;
    private GridView mGroupGridView;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there, where touching views is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SCAN_OK:
                    // 关闭进度条
                    mProgressDialog.dismiss();
                    // The list is rebuilt from the finished map and stored in the field in the
                    // same step. The adapter gets the grid view it fills.
                    gAdapter = new GroupAdapter(AlbumActivity.this, list = subGroupOfImage(mGruopMap), mGroupGridView);
                    mGroupGridView.setAdapter(gAdapter);
                    // The tabs may have been made before the scan filled the map: show it now.
                    if (myAlbumFragment != null) {
                        myAlbumFragment.showPictures();
                        otherAlbumFragment.showPictures();
                    }
                    break;
                case SCAN_NO:
                    mProgressDialog.dismiss();
                    FsToast.makeText(AlbumActivity.this, "mei you zhao pian", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Builds a new summary list from the map on every call. It returns null while the map is
     * empty.
     */
    public List<ImageBean> getList() {
        return subGroupOfImage(mGruopMap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity);
        isAlbum = getIntent().getBooleanExtra("isAlbum", false);
        // Only the write permission is checked, but both read and write are requested.
        int permission = ActivityCompat.checkSelfPermission(AlbumActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous: the scan then waits for onRequestPermissionsResult.
            ActivityCompat.requestPermissions(AlbumActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }

        tabs = (PagerSlidingTabStrip) findViewById(R.id.album_psts);
        viewPager = (ViewPager) findViewById(R.id.album_vPager);
        adapter = new MyPagerAdapter(getSupportFragmentManager());

        albumTopName = (TextView) findViewById(R.id.album_top_name);
        viewPager.setAdapter(adapter);
        // Converts 4 dp to pixels; at a density of 2.0 this gives 8 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);

        tabs.setViewPager(viewPager);
        tabs.setIndicatorColor(currentColor);
        tabs.setIndicatorHeight(10);
        mGroupGridView = (GridView) findViewById(R.id.main_gridd);

        // Without permission the scan starts from onRequestPermissionsResult instead.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            getImages();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                updateTextStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Both fragment fields are needed here because the adapter assigns them as it
                // instantiates the pages.
                if (isChildList) {
                    // Any page scroll leaves the child list view. Both fragment fields are
                    // assigned when the adapter instantiates the pages.
                    otherAlbumFragment.changgeIsChild(false);
                    isChildList = false;
                }
            }
        });
        // Styles the tabs for the starting page, because onPageSelected fires only when the page
        // changes.
        updateTextStyle(viewPager.getCurrentItem());
        initButton();
    }

    /**
     * Back first leaves a folder's contents and finishes the activity only from the top level. The
     * camera button opens the camera screen and closes this one.
     */
    private void initButton() {
        Button back = (Button) findViewById(R.id.album_top_back);
        Button camera = (Button) findViewById(R.id.album_top_carmera);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChildList) {
                    otherAlbumFragment.changgeIsChild(false);
                    isChildList = false;
                } else {
                    AlbumActivity.this.finish();
                }
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FsActivityManager.getInstance().SkipActivity(AlbumActivity.this, BaseManager.AC_CAMMER, 0, null);
                AlbumActivity.this.finish();
            }
        });
    }

    /**
     * Expects the strip's first child to be a LinearLayout whose children are one TextView per
     * tab. The selected tab is drawn in the theme colour and its text becomes the title, and every
     * other tab is drawn white.
     */
    private void updateTextStyle(int position) {
        LinearLayout tabsContainer = (LinearLayout) tabs.getChildAt(0);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView textView = (TextView) tabsContainer.getChildAt(i);
            if (position == i) {
                albumTopName.setText(textView.getText());
                textView.setTextColor(getResources().getColor(R.color.colorTheme));
            } else {
                textView.setTextColor(getResources().getColor(R.color.colorWhilte));
            }
        }
    }

    /**
     * Lets other code record whether a folder's contents are being shown.
     */
    public void changeIsBoolean(boolean isCL) {
        isChildList = isCL;
    }

    /**
     * While a folder's contents are shown, the back key only returns to the folder view without
     * calling super, so the activity stays open. Any other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isStart = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChildList) {
                otherAlbumFragment.changgeIsChild(false);
                isChildList = false;
            } else {
                isStart = super.onKeyDown(keyCode, event);
            }
        } else {
            isStart = super.onKeyDown(keyCode, event);
        }
        return isStart;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again directly instead of reading grantResults, so a scan
        // starts only if write access is now held.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getImages();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled viewer or editor gives no data, and nothing to change.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Codes 1 and 2 carry the indices deleted by the picture viewer for each tab.
            case 1: {
                ArrayList<Integer> other = data.getIntegerArrayListExtra("data_return");
                otherAlbumFragment.delectPicture(other);
                break;
            }
            case 2: {
                ArrayList<Integer> my = data.getIntegerArrayListExtra("data_return");
                myAlbumFragment.delectPicture(my);
                break;
            }
            // IMAGE_IS_EDIT defaults to true when missing, which closes the album. Otherwise the
            // file at EXTRA_OUTPUT is deleted.
            case 9:
                boolean isEdit = data.getBooleanExtra(IMAGE_IS_EDIT, true);
                String path = data.getStringExtra(EXTRA_OUTPUT);
                if (isEdit)
                    finish();
                else {

                    delect(path);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the path only if it is a regular file, then broadcasts a media-scanner request for
     * it so MediaStore can refresh its entry.
     */
    private void delect(String path) {
        File file = new File(path);
        if (file.isFile())
            file.delete();
        file.exists();

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(path));
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * Exits with a toast when external storage is not mounted. Otherwise it shows a progress
     * dialog and scans on a new thread.
     */
    private void getImages() {
        // 判断SD卡是否可用
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            FsToast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialog = ProgressDialog.show(this, null, "Being loaded...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = AlbumActivity.this
                        .getContentResolver();
                // Matches three MIME types, sorted by DATE_MODIFIED in SQL's default ascending
                // order, so each folder's list starts with its oldest modified image.
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpg", "image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_MODIFIED);
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    // For example, /sdcard/DCIM/Camera/a.jpg is grouped under "Camera".
                    String parentName = new File(path).getParentFile().getName();
                    if (!mGruopMap.containsKey(parentName)) {
                        List<String> chileList = new ArrayList<String>();
                        chileList.add(path);
                        mGruopMap.put(parentName, chileList);
                    } else {
                        mGruopMap.get(parentName).add(path);
                    }
                }

                mCursor.close();
                // Videos are added only in album mode and sorted by title. They are appended after
                // the images, so a folder holding images keeps an image first.
                if (isAlbum) {
                    ContentResolver contentResolver = AlbumActivity.this.getContentResolver();
                    String[] projection = new String[]{
                            MediaStore.Video.Media.DATA
                    };
                    Cursor videoCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            MediaStore.Video.Media.TITLE);
                    while (videoCursor.moveToNext()) {
                        String path = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        String parentName = new File(path).getParentFile().getName();
                        if (!mGruopMap.containsKey(parentName)) {
                            List<String> chileList = new ArrayList<String>();
                            chileList.add(path);
                            mGruopMap.put(parentName, chileList);
                        } else {
                            mGruopMap.get(parentName).add(path);
                        }
                    }
                    videoCursor.close();
                }
                if (mGruopMap.size() == 0) {
                    mHandler.sendEmptyMessage(SCAN_NO);
                } else {
                    // The show is posted to the main thread before the SCAN_OK message, so it runs
                    // first and the handler's dismiss then closes it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.show();
                        }
                    });
                    mHandler.sendEmptyMessage(SCAN_OK);
                }

            }
        }).start();
    }

    /**
     * One ImageBean per map entry, holding the folder name, its path count and its first path. For
     * example, {"Camera": [a, b, c]} gives Camera, 3, a. Entry order follows the HashMap, so
     * folders come out in no fixed order. An empty map gives null.
     */
    private List<ImageBean> subGroupOfImage(HashMap<String, List<String>> mGruopMap) {
        if (mGruopMap.size() == 0) {
            return null;
        }
        List<ImageBean> list = new ArrayList<ImageBean>();
        Iterator<Map.Entry<String, List<String>>> it = mGruopMap.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<String>> entry = it.next();
            ImageBean mImageBean = new ImageBean();
            String key = entry.getKey();
            List<String> value = entry.getValue();

            mImageBean.setFolderName(key);
            mImageBean.setImageCounts(value.size());
            mImageBean.setTopImagePath(value.get(0));// 获取该组的第一张图片
            list.add(mImageBean);
        }
        return list;
    }

    /**
     * Two fixed pages. instantiateItem stores each page, made by getItem or restored after a
     * recreation, so the activity can call it back later.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The number of titles sets the page count.
         */
        private final String[] TITLES = {"My Album", "Other Album"};


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                myAlbumFragment = MyAlbumFragment.newInstance(position, mGruopMap, isAlbum);
                return myAlbumFragment;
            } else if (position == 1) {

                otherAlbumFragment = OtherAlbumFragment.newInstance(position, mGruopMap, isAlbum);
                return otherAlbumFragment;
            } else {
                myAlbumFragment = MyAlbumFragment.newInstance(position, mGruopMap, isAlbum);
                return myAlbumFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast also covers position 1, so OtherAlbumFragment must be a MyAlbumFragment.
            // setGroupMap binds a restored fragment to this activity's map.
            MyAlbumFragment fragment = (MyAlbumFragment) super.instantiateItem(container, position);
            fragment.setGroupMap(mGruopMap);
            if (position == 1) {
                otherAlbumFragment = (OtherAlbumFragment) fragment;
            } else {
                myAlbumFragment = fragment;
            }
            return fragment;
        }

    }

}
