/*
 * Drives AlbumActivity under Robolectric against a content provider registered under
 * MediaStore.AUTHORITY and checks how it scans, groups and shows pictures and videos. MediaRows
 * checks the storage permission, blocks each query on a latch and answers with its static image or
 * video paths. Each test opens the activity, then calls scanned to release the latch and wait for
 * the progress dialog to close before reading the two tabs' grids. The helpers find a tab by exact
 * fragment class, its grid, and a folder cell by name, and open a folder by clicking that cell.
 */
package com.android.fsapp.carmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.android.fsapp.carmera.ui.activity.AlbumActivity;
import com.android.fsapp.carmera.ui.view.ImageBean;
import com.android.fsapp.carmera.ui.view.MyAlbumFragment;
import com.android.fsapp.carmera.ui.view.OtherAlbumFragment;
import com.cog.pig.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import omoshiroilib.ui.CameraPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Both storage permissions: granted before every test, and denied in the test that checks the
     * permission request.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The device's media store: its rows come once the test lets the scan go on. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so each test's setup can set the rows before the activity's scan queries them;
         * mediaStore resets them before every test.
         */
        static String[] images = {};
        static String[] videos = {};
        /**
         * Each query blocks on this latch, so the scan stays in progress, with its dialog showing,
         * until scanned counts it down.
         */
        static CountDownLatch answer = new CountDownLatch(1);

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Without READ_EXTERNAL_STORAGE, a query throws instead of returning rows, so a scan
            // started before the grant gets nothing.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no storage permission");
            }
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // Any URI whose path contains "video" gets the video paths, every other URI the image
            // paths; only the DATA column is filled.
            for (String path : uri.getPath().contains("video") ? videos : images) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        /**
         * The activity only queries this provider, so the other operations just return empty
         * values.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void mediaStore() {
        // External storage reports mounted, the provider answers under MediaStore's authority, and
        // storage is granted, before every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A fresh latch for each test: an earlier test's latch is already counted down and would
        // let the next query run at once.
        MediaRows.answer = new CountDownLatch(1);
        // Three images in Camera and Screenshots, and two videos in Camera and Movies. With videos
        // the folders are Camera (3), Screenshots (1) and Movies (1), five files in all; without
        // them, Camera (2) and Screenshots (1).
        MediaRows.images = new String[]{"/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg", "/sdcard/Pictures/Screenshots/c.png"};
        MediaRows.videos = new String[]{"/sdcard/DCIM/Camera/v.mp4", "/sdcard/Movies/m.mp4"};
    }

    /** Opens the album as the home screen's Gallery button does (isAlbum), and waits for its scan. */
    private static AlbumActivity open(boolean isAlbum) throws InterruptedException {
        Intent intent = new Intent().putExtra("isAlbum", isAlbum);
        return scanned(Robolectric.buildActivity(AlbumActivity.class, intent).setup().get());
    }

    private static AlbumActivity scanned(AlbumActivity album) throws InterruptedException {
        // Releases the blocked query, then polls every 10 ms, at most 500 times (about 5 s),
        // idling the main looper so the scan's results reach the UI, until the latest dialog has
        // closed.
        MediaRows.answer.countDown();
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return album;
    }

    /**
     * Matches the exact class, not subclasses: OtherAlbumFragment extends MyAlbumFragment, so an
     * instanceof test for MyAlbumFragment would match both tabs.
     */
    private static <T extends Fragment> T tab(AlbumActivity album, Class<T> type) {
        for (Fragment fragment : album.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static GridView grid(AlbumActivity album, Class<? extends Fragment> type) {
        // Each tab's root view is the GridView its onCreateView inflates and returns.
        return (GridView) tab(album, type).getView();
    }

    /**
     * Finds a folder cell by its ImageBean folder name, so no test depends on the order of the
     * folders.
     */
    private static int folder(GridView folders, String name) {
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            if (((ImageBean) folders.getAdapter().getItem(i)).getFolderName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    private static void openFolder(AlbumActivity album, String name) {
        GridView folders = grid(album, OtherAlbumFragment.class);
        int position = folder(folders, name);
        // performItemClick with a null view still reaches the grid's OnItemClickListener, which is
        // what opens the folder.
        folders.performItemClick(null, position, position);
    }

    @Test
    public void groupsPicturesAndVideosByFolderUnderTwoTabs() throws InterruptedException {
        AlbumActivity album = open(true);
        // The flat grid holds 3 images plus 2 videos; the folder grid has Camera, Screenshots and
        // Movies, and Camera holds a.jpg, b.jpg and v.mp4.
        assertEquals(5, grid(album, MyAlbumFragment.class).getAdapter().getCount());
        GridView folders = grid(album, OtherAlbumFragment.class);
        assertEquals(3, folders.getAdapter().getCount());
        assertEquals(3, ((ImageBean) folders.getAdapter().getItem(folder(folders, "Camera"))).getImageCounts());
        assertEquals(1, ((ImageBean) folders.getAdapter().getItem(folder(folders, "Movies"))).getImageCounts());

        // The title follows the pager: page 0 shows "My Album", page 1 shows "Other Album".
        TextView title = (TextView) album.findViewById(R.id.album_top_name);
        assertEquals("My Album", title.getText().toString());
        ((ViewPager) album.findViewById(R.id.album_vPager)).setCurrentItem(1, false);
        assertEquals("Other Album", title.getText().toString());
    }

    @Test
    public void withoutIsAlbumVideosAreLeftOut() throws InterruptedException {
        AlbumActivity album = open(false);
        // Without videos: 3 pictures, and only Camera and Screenshots as folders.
        assertEquals(3, grid(album, MyAlbumFragment.class).getAdapter().getCount());
        assertEquals(2, grid(album, OtherAlbumFragment.class).getAdapter().getCount());
    }

    @Test
    public void scanWaitsUntilStorageIsGranted() throws InterruptedException {
        // With storage denied, the activity must request it with request code 1 and scan only
        // after onRequestPermissionsResult reports the grant.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals(1, shadowOf(album).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        album.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // No isAlbum extra was given, so videos are left out and two folders remain.
        scanned(album);
        assertEquals(2, grid(album, OtherAlbumFragment.class).getAdapter().getCount());
    }

    @Test
    public void afterRecreationBackStillLeavesAFolder() throws InterruptedException {
        // recreate builds a new activity and fragments and the scan runs again; the latch is
        // already open, so the second scanned only waits for that scan's dialog.
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class).setup();
        scanned(controller.get());
        AlbumActivity album = scanned(controller.recreate().get());
        assertEquals(3, grid(album, MyAlbumFragment.class).getAdapter().getCount());
        // Opening a folder in the recreated activity and pressing the top back button must clear
        // isChildList and bring back the two folders.
        openFolder(album, "Camera");
        album.findViewById(R.id.album_top_back).performClick();
        assertFalse(album.isChildList);
        assertEquals(2, grid(album, OtherAlbumFragment.class).getAdapter().getCount());
    }

    @Test
    public void backLeavesAFolderFirstThenCloses() throws InterruptedException {
        // Both the top back button and the back key leave an open folder first; only a back press
        // with no folder open finishes the activity.
        AlbumActivity album = open(true);
        openFolder(album, "Camera");
        assertTrue(album.isChildList);
        // With videos, Camera holds 3 files: a.jpg, b.jpg and v.mp4.
        assertEquals(3, grid(album, OtherAlbumFragment.class).getAdapter().getCount());
        album.findViewById(R.id.album_top_back).performClick();
        assertFalse(album.isChildList);
        // Folder cells are ImageBeans and picture cells are path strings, so the item type shows
        // which list the grid holds.
        assertTrue(grid(album, OtherAlbumFragment.class).getAdapter().getItem(0) instanceof ImageBean);

        openFolder(album, "Screenshots");
        assertTrue(album.isChildList);
        album.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(album.isChildList);
        assertFalse(album.isFinishing());
        album.findViewById(R.id.album_top_back).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void cameraButtonOpensTheCamera() throws InterruptedException {
        AlbumActivity album = open(true);
        // The top camera button must start CameraPreviewActivity and finish the album.
        album.findViewById(R.id.album_top_carmera).performClick();
        assertEquals(CameraPreviewActivity.class.getName(),
                shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertTrue(album.isFinishing());
    }

    @Test
    public void viewerAndEditorResultsDeleteOrFinish() throws Exception {
        AlbumActivity album = open(true);
        // Request code 2 with positions 0 and 2 removes two of the five entries from the My Album
        // grid, leaving 3.
        album.onActivityResult(2, 0, new Intent().putExtra("data_return", new ArrayList<>(Arrays.asList(0, 2))));
        assertEquals(3, grid(album, MyAlbumFragment.class).getAdapter().getCount());
        openFolder(album, "Camera");
        // Request code 1 with position 1 removes one picture from the open folder's grid: Camera's
        // 3 become 2.
        album.onActivityResult(1, 0, new Intent().putExtra("data_return", new ArrayList<>(Arrays.asList(1))));
        assertEquals(2, grid(album, OtherAlbumFragment.class).getAdapter().getCount());

        File edited = File.createTempFile("edited", ".jpg");
        // Request code 9 with IMAGE_IS_EDIT false must delete the file at EXTRA_OUTPUT and keep
        // the album open; with true, it must finish the album.
        album.onActivityResult(9, 0, new Intent().putExtra(AlbumActivity.IMAGE_IS_EDIT, false)
                .putExtra(AlbumActivity.EXTRA_OUTPUT, edited.getPath()));
        assertFalse(edited.exists());
        assertFalse(album.isFinishing());
        // Cancelled viewer and editor: no data, nothing changes.
        album.onActivityResult(2, 0, null);
        // The two cancelled results must leave the grid at its 3 entries and the album open.
        album.onActivityResult(9, 0, null);
        assertEquals(3, grid(album, MyAlbumFragment.class).getAdapter().getCount());
        assertFalse(album.isFinishing());
        album.onActivityResult(9, 0, new Intent().putExtra(AlbumActivity.IMAGE_IS_EDIT, true));
        assertTrue(album.isFinishing());
    }

    @Test
    public void nothingToShowGivesAToastAndClosesTheDialog() throws InterruptedException {
        // With no rows the scan finds nothing; the dialog must still close, and a toast with
        // exactly this text must appear.
        MediaRows.images = new String[0];
        MediaRows.videos = new String[0];
        open(true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("mei you zhao pian", ShadowToast.getTextOfLatestToast());
    }
}
