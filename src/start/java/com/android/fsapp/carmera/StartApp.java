package com.android.fsapp.carmera;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.fsapp.carmera.ui.MainActivity;
import com.cog.pig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: the Application from the manifest, then the launcher
 * activity, and prints what the home screen shows. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through creation to a resumed, visible screen, after
        // Robolectric has made the manifest's Application.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup home = (ViewGroup) activity.findViewById(R.id.carmera_bg);
        System.out.println("Home screen of " + activity.getApplication().getClass().getSimpleName()
                + ", background #" + Integer.toHexString(((ColorDrawable) home.getBackground()).getColor()));
        for (int i = 0; i < home.getChildCount(); i++) {
            View child = home.getChildAt(i);
            // Only direct children that are Buttons are listed.
            if (child instanceof Button) {
                System.out.println("  button: " + ((Button) child).getText());
            }
        }
    }
}
