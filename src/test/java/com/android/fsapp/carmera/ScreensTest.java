/*
 * Reaches the about and feedback screens the way a user does, by tapping their rows on the
 * settings screen, and then drives their controls. Each row answers with a toast, and the test
 * compares the toast's text. On the feedback screen the module row opens a list dialog, and the
 * chosen item becomes the row's text.
 */
package com.android.fsapp.carmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.fsapp.carmera.ui.activity.SettingActivity;
import com.cog.pig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Taps a row of the settings screen and opens the screen that it starts. */
    private static Activity openFromSettings(int rowId) throws ClassNotFoundException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(rowId).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // The class is taken from the intent instead of being named here, so the test follows
        // whatever screen the row starts; asSubclass throws if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns the text of the latest toast shown in the test, which may come from an earlier
        // tap if this one shows none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aboutRowsAnswerAndBackCloses() throws ClassNotFoundException {
        Activity about = openFromSettings(R.id.settings_about);
        // The version row is not shown at all.
        assertEquals(View.GONE, about.findViewById(R.id.about_version_bg).getVisibility());
        assertEquals("1", tap(about, R.id.about_gfstsu));
        assertEquals("2", tap(about, R.id.about_cfu));
        assertEquals("3", tap(about, R.id.about_s));
        assertEquals("4", tap(about, R.id.about_ad));
        assertEquals("5", tap(about, R.id.about_tos));
        // The toast result is ignored here; only the finishing is checked.
        tap(about, R.id.about_top_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackTakesModuleAndTextAndSubmits() throws ClassNotFoundException {
        Activity feedback = openFromSettings(R.id.settings_feedback);
        feedback.findViewById(R.id.feedback_module_choose).performClick();
        AlertDialog modules = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 of the module list is the item labelled Beautify.
        modules.getListView().performItemClick(null, 2, 2);
        assertEquals("Beautify", ((TextView) feedback.findViewById(R.id.feedback_module_choose)).getText().toString());
        EditText text = (EditText) feedback.findViewById(R.id.feedback_describe_text);
        text.setText("The flash stays on");
        assertEquals("The flash stays on", text.getText().toString());
        // Submitting answers with a toast, checked here like the about rows.
        assertEquals("3", tap(feedback, R.id.submit_button));
    }
}
