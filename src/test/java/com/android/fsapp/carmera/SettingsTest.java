/*
 * Drives the general settings screen and checks that its choices reach both the home screen and
 * storage. A colour set in the picker dialog, and the random-colour switch, are both stored
 * through SystemSetCore. The home screen picks up a change only when it is paused and resumed, and
 * afterRestart reads the stored values the way a fresh start would. The remaining rows start the
 * camera settings and about screens.
 */
package com.android.fsapp.carmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.SwitchCompat;
import android.widget.SeekBar;

import com.android.fsapp.carmera.data.SystemSetData;
import com.android.fsapp.carmera.ui.MainActivity;
import com.android.fsapp.carmera.ui.activity.AboutActivity;
import com.android.fsapp.carmera.ui.activity.CameraSettingsActivity;
import com.android.fsapp.carmera.ui.activity.SettingActivity;
import com.cog.pig.R;
import com.xinlan.imageeditlibrary.editimage.ui.ColorPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static int homeColour(MainActivity home) {
        // The home background must be a ColorDrawable for its colour to be read.
        return ((ColorDrawable) home.findViewById(R.id.carmera_bg).getBackground()).getColor();
    }

    /** What a restart of the app reads: the settings as SystemSetCore stores them, about 2 s on. */
    private static SystemSetData afterRestart() throws InterruptedException {
        Thread.sleep(2500);
        SystemSetData data = new SystemSetData();
        data.readData();
        return data;
    }

    @Test
    public void colourPickedInDialogIsStoredAndShownOnHome() throws InterruptedException {
        // The home screen is built before the colour changes, which shows that a resume alone is
        // enough to apply the new colour.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity settings = open();
        settings.findViewById(R.id.settings_theme_colors).performClick();
        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.redSeekBar)).setProgress(200);
        ((SeekBar) picker.findViewById(R.id.greenSeekBar)).setProgress(100);
        ((SeekBar) picker.findViewById(R.id.blueSeekBar)).setProgress(50);
        // The slider values reach the app only through the OK button, and the dialog closes after
        // it.
        picker.findViewById(R.id.okColorButton).performClick();
        assertFalse(picker.isShowing());

        home.pause().resume();
        // Color.rgb(200, 100, 50) is the opaque colour 0xFFC86432.
        assertEquals(Color.rgb(200, 100, 50), homeColour(home.get()));
        // The stored theme value is the colour itself, not a position in a list.
        assertEquals(Color.rgb(200, 100, 50), afterRestart().getM_ThemeColorId());
    }

    @Test
    public void randomColourSwitchIsStoredAndGivesNewColours() throws InterruptedException {
        SwitchCompat random = (SwitchCompat) open().findViewById(R.id.switch_random_colors);
        assertFalse(random.isChecked());
        random.performClick();
        // A new settings screen shows the stored switch state, not the state left on the first
        // screen.
        assertTrue(((SwitchCompat) open().findViewById(R.id.switch_random_colors)).isChecked());
        assertTrue(afterRestart().getM_IsRandomColor());

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        int first = homeColour(home.get());
        home.pause().resume();
        // With the switch on, each resume gives the home screen a new colour.
        assertNotEquals(first, homeColour(home.get()));

        ((SwitchCompat) open().findViewById(R.id.switch_random_colors)).performClick();
        home.pause().resume();
        // With the switch off again, two resumes in a row leave the colour unchanged.
        assertEquals(homeColour(home.get()), homeColour(home.pause().resume().get()));
        assertFalse(afterRestart().getM_IsRandomColor());
    }

    @Test
    public void rowsOpenCameraSettingsAndAboutAndBackCloses() {
        SettingActivity settings = open();
        settings.findViewById(R.id.settings_camera_settings).performClick();
        // Each row click is read back as its own started intent before the next click.
        assertEquals(CameraSettingsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.settings_about).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.setting_top_back).performClick();
        // The back arrow finishes the settings screen instead of starting another.
        assertTrue(settings.isFinishing());
    }
}
