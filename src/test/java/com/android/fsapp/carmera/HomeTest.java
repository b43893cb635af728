/*
 * Starts the app's home screen under Robolectric and checks that its background has the theme
 * colour and that each home button starts the expected screen. Most of the started screens are
 * then built from their own intent to show that they open without finishing. The two album buttons
 * are checked by their intent only: both start AlbumActivity with the isAlbum extra set to true.
 */
package com.android.fsapp.carmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.android.fsapp.carmera.ui.CameraApplication;
import com.android.fsapp.carmera.ui.MainActivity;
import com.android.fsapp.carmera.ui.activity.AlbumActivity;
import com.android.fsapp.carmera.ui.activity.PIPActivity;
import com.android.fsapp.carmera.ui.activity.SettingActivity;
import com.android.fsapp.carmera.ui.activity.StoreActivity;
import com.cog.pig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import omoshiroilib.ui.CameraPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static Intent click(MainActivity home, int buttonId) {
        home.findViewById(buttonId).performClick();
        // Takes the next intent from Robolectric's queue of started activities, so each click is
        // read straight after it and the next click sees only its own intent.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the screen that the intent names, as Android would, and checks that it opens. */
    private static void assertOpens(Intent intent, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The intent is passed on so that the screen is built with the extras it was started with.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(!opened.isFinishing());
    }

    @Test
    public void startShowsHomeInThemeColourAndEachButtonOpensItsScreen() {
        // The runner builds the app's own Application class, so its start-up code has run before
        // the home screen is created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CameraApplication);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int theme = home.getResources().getColor(R.color.colorTheme);
        // The background must be a plain ColorDrawable; any other drawable would fail the cast.
        assertEquals(theme, ((ColorDrawable) home.findViewById(R.id.carmera_bg).getBackground()).getColor());

        assertOpens(click(home, R.id.homepage_setting), SettingActivity.class);
        assertOpens(click(home, R.id.homepage_store), StoreActivity.class);
        assertOpens(click(home, R.id.homepage_camera), CameraPreviewActivity.class);
        assertOpens(click(home, R.id.homepage_collage), PIPActivity.class);
        Intent edit = click(home, R.id.homepage_edit);
        assertEquals(AlbumActivity.class.getName(), edit.getComponent().getClassName());
        // The default is false, so this passes only if the extra is present and true.
        assertTrue(edit.getBooleanExtra("isAlbum", false));
        Intent gallery = click(home, R.id.homepage_gallery);
        assertEquals(AlbumActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(gallery.getBooleanExtra("isAlbum", false));
    }
}
