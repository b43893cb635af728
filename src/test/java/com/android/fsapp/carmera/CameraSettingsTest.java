/*
 * Checks the camera settings screen under Robolectric against two shadow cameras. The back camera
 * has picture sizes 640x480, 1920x1080 and 1280x720, and the front camera has 2560x1440, 640x480
 * and 1280x960. Each row shows a size from these lists sorted widest first, as megapixels and
 * dimensions. A size picked in a row's list dialog is kept by SystemSetCore, shown again by both
 * settings screens and read later by a fresh SystemSetData. The test also calls SystemSetCore's
 * size getters directly and checks the back rows on a device with one camera.
 */
package com.android.fsapp.carmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.android.fsapp.carmera.core.SystemSetCore;
import com.android.fsapp.carmera.data.SystemSetData;
import com.android.fsapp.carmera.ui.activity.CameraSettingsActivity;
import com.android.fsapp.carmera.ui.view.CameraSettings;
import com.cog.pig.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {

    /** The device's two cameras, in place before the Application starts and SystemSetCore reads them. */
    @BeforeClass
    public static void addCameras() {
        // Sizes are set only here, once for the class; camera 0 faces back and camera 1 faces
        // front.
        addCameras(true);
    }

    @Before
    public void keepCameras() {
        // Registers both camera infos again before each test without setting the sizes a second
        // time, so every test starts with two cameras.
        addCameras(false);
    }

    private static void addCameras(boolean withSizes) {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
        if (withSizes) {
            // Neither string is in width order, so the rows must sort it; sorted, the back list is
            // 1920x1080, 1280x720, 640x480.
            Camera.open(0).getParameters().set("picture-size-values", "640x480,1920x1080,1280x720");
            // Sorted, the front list is 2560x1440, 1280x960, 640x480.
            Camera.open(1).getParameters().set("picture-size-values", "2560x1440,640x480,1280x960");
        }
    }

    private static CameraSettingsActivity open() {
        // setup() runs the activity through create, start, resume and visible, so its rows are
        // filled before the test reads them.
        return Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pick(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the item at this position in the dialog shown last, which is the list opened by
        // the preceding row click.
        dialog.getListView().performItemClick(null, position, position);
    }

    @Test
    public void pickedSizesAndSoundSwitchAreKeptAcrossReopen() throws InterruptedException {
        CameraSettingsActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.camera_settings_bps_bg).getVisibility());
        // The default is the widest front size: 2560 × 1440 = 3,686,400 pixels, shown as 3.69MP.
        assertEquals("3.69MP (2560x1440)", text(settings, R.id.camera_fps_choose));

        settings.findViewById(R.id.camera_settings_fps).performClick();
        pick(1);
        // Position 1 of the sorted front list: 1280 × 960 = 1,228,800 pixels, shown as 1.23MP.
        assertEquals("1.23MP (1280x960)", text(settings, R.id.camera_fps_choose));
        settings.findViewById(R.id.camera_bvs_choose).performClick();
        pick(1);
        // Position 1 of the sorted back list: 1280 × 720 = 921,600 pixels, shown as 0.92MP.
        assertEquals("0.92MP (1280x720)", text(settings, R.id.camera_bvs_choose));
        SwitchCompat sound = (SwitchCompat) settings.findViewById(R.id.switch_camera_ss);
        assertTrue(sound.isChecked());
        sound.performClick();

        CameraSettingsActivity reopened = open();
        assertEquals("1.23MP (1280x960)", text(reopened, R.id.camera_fps_choose));
        assertEquals("0.92MP (1280x720)", text(reopened, R.id.camera_bvs_choose));
        // This row was never changed, so it still shows the widest back size: 1920 × 1080 =
        // 2,073,600 pixels.
        assertEquals("2.07MP (1920x1080)", text(reopened, R.id.camera_bps_choose));
        assertEquals(false, ((SwitchCompat) reopened.findViewById(R.id.switch_camera_ss)).isChecked());
        // CameraSettings is a second screen over the same stored values and must show the same
        // choices.
        CameraSettings other = Robolectric.buildActivity(CameraSettings.class).setup().get();
        assertEquals("2.07MP (1920x1080)", text(other, R.id.camera_bps_choose));
        assertEquals("0.92MP (1280x720)", text(other, R.id.camera_bvs_choose));

        // SystemSetCore stores the settings about 2 s after a change, so the fresh SystemSetData
        // sees the picks only once this wait has passed.
        Thread.sleep(2500);
        SystemSetData restarted = new SystemSetData();
        restarted.readData();
        // The stored values are list positions, not sizes: 1 for both picks.
        assertEquals(1, restarted.getM_PrePicSize());
        assertEquals(1, restarted.getM_PosVdoSize());
        assertEquals(false, restarted.getM_IsSound());

        reopened.findViewById(R.id.camera_top_back).performClick();
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void savedSizeIsCappedAt1280WideAndFallsBackToFirstPastTheList() {
        SystemSetCore core = SystemSetCore.getInstance();
        // Index 0 selects the widest size in each sorted list.
        core.setPosPicInd(0);
        core.setFrtPicInd(0);
        // The back list is sorted widest first: the widest no wider than 1280.
        assertEquals(1920, core.getSavePosSize(true).width);
        assertEquals(1280, core.getSavePosSize(false).width);
        // So is the front list, whatever the driver's order.
        assertEquals(2560, core.getSaveFreSize(true).width);
        assertEquals(1280, core.getSaveFreSize(false).width);

        // 7 lies past the three back sizes, so the first size, 1920 wide, is returned.
        core.setPosVdoInd(7);
        assertEquals(1920, core.getSavePosVdoSize(true).width);
        // 3 is one past the last front position (0 to 2) and also gives the first size.
        core.setFrtVdoInd(3);
        assertEquals(2560, core.getSaveFreVdoSize(true).width);
    }

    @Test
    public void backRowsHiddenWithOneCamera() {
        // Clearing removes both cameras registered before the test, so only id 0 is left.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraSettingsActivity settings = open();
        // With one camera, both rows are GONE, so they take no space in the layout.
        assertEquals(View.GONE, settings.findViewById(R.id.camera_settings_bps_bg).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.camera_settings_bvs_bg).getVisibility());
    }
}
