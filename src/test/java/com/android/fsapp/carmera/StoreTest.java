/*
 * Opens the filter store under Robolectric and checks its first-run state, that taking a free
 * filter works, and that the choice is still there after reopening. Each filter's acquired flag is
 * kept as one digit in the comma-separated StoreText1 value, which is read through both
 * StoreActivity and StoreCore. Taking a free filter also loads an interstitial ad. The ad library
 * used here only logs that load and answers it with no fill.
 */
package com.android.fsapp.carmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.fsapp.carmera.core.StoreCore;
import com.android.fsapp.carmera.ui.activity.StoreActivity;
import com.android.fsapp.mainlibs.data.DataManager;
import com.cog.pig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private static RecyclerView open() {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // Runs the work posted to the main looper, so the list and its images are in place before
        // the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) store.findViewById(R.id.store_vPager);
    }

    private static String button(RecyclerView items, int position) {
        // Reads the button of the row at this position among the RecyclerView's laid-out children,
        // which here are all four rows.
        return ((Button) items.getChildAt(position).findViewById(R.id.store_button)).getText().toString();
    }

    @Test
    public void firstRunListsEveryFilterAndTakingAFreeOneIsKept() {
        // Before the store is first opened nothing is stored, so every flag reads 0, even the flag
        // of the first filter.
        assertEquals(0, StoreActivity.getFilterBoolean(0));
        assertEquals(0, StoreCore.getFilterBoolean(0));

        RecyclerView items = open();
        // There is one row for each FilterType value: Normal, Gray, Sepia and Invert.
        assertEquals(4, items.getChildCount());
        assertEquals("Normal", ((TextView) items.getChildAt(0).findViewById(R.id.store_text)).getText());
        assertEquals("Invert", ((TextView) items.getChildAt(3).findViewById(R.id.store_text)).getText());
        assertNotNull(((BitmapDrawable) ((ImageView) items.getChildAt(1).findViewById(R.id.store_image)).getDrawable()).getBitmap());
        assertEquals("acquired", button(items, 0));
        assertEquals("free", button(items, 1));
        // After the first open the flags are stored, with only the first filter acquired.
        assertEquals("1,0,0,0", DataManager.getInstance().readStringValByName("StoreText1", ""));

        // Takes row 2, a free filter.
        items.getChildAt(2).findViewById(R.id.store_button).performClick();
        assertEquals("acquired", button(items, 2));
        assertEquals(1, StoreActivity.getFilterBoolean(2));
        assertEquals(1, StoreCore.getFilterBoolean(2));
        // Taking one filter leaves the other free filters as they were.
        assertEquals(0, StoreCore.getFilterBoolean(1));
        // The ad library logs each load as "load", the kind and the placement id, which is the
        // text looked for here.
        assertTrue(AdsTest.adLoads().contains("load interstitial YOUR_FB_PLACEMENT_ID"));

        // A new store screen reads the flags back from storage.
        RecyclerView reopened = open();
        assertEquals("acquired", button(reopened, 0));
        assertEquals("free", button(reopened, 1));
        assertEquals("acquired", button(reopened, 2));
        assertEquals("free", button(reopened, 3));

        StoreActivity store = (StoreActivity) reopened.getContext();
        store.findViewById(R.id.store_top_back).performClick();
        assertTrue(store.isFinishing());
    }
}
