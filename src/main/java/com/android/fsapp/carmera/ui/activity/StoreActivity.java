/*
 * Lists one store item per filter type in a two-column grid and keeps a free or acquired flag for
 * each one. The flags are stored as a single string under "StoreText1" through DataManager and
 * parsed into isClick. onCreate fills filterTypeList, then loads the flags, builds the items and
 * hands both lists to StoreAdapter. The adapter flips flags and writes them back to storage.
 * getFilterBoolean reads a single flag directly from storage, so it works without an activity
 * instance.
 */
package com.android.fsapp.carmera.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.android.fsapp.carmera.ui.adapter.SpaceItemDecoration;
import com.android.fsapp.carmera.ui.adapter.StoreAdapter;
import com.android.fsapp.carmera.ui.view.Store;
import com.android.fsapp.carmera.utils.ListStringUtil;
import com.android.fsapp.mainlibs.data.DataManager;
import com.android.fsapp.mainlibs.ui.FsActivity;
import com.cog.pig.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import omoshiroilib.filter.helper.FilterResourceHelper;
import omoshiroilib.filter.helper.FilterType;

public class StoreActivity extends FsActivity {

    /**
     * One Store per FilterType, in enum order, so an index here matches the same index in
     * filterTypeList and isClick.
     */
    private List<Store> storeList = new ArrayList<>();
    /**
     * Holds one flag per filter position: 1 means acquired and 0 means free. The adapter receives
     * this same list object and writes to it.
     */
    public List<Object> isClick = new ArrayList<>();
    public List<FilterType> filterTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_activity);
        // This list must be filled first, because getStoreText and initStore both size their work
        // by it.
        for (FilterType filterType : FilterType.values()) {
            filterTypeList.add(filterType);
        }
        // getStoreText may replace isClick with a new list, so it must run before initStore reads
        // the flags and before the adapter takes the reference.
        getStoreText();
        initStore();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.store_vPager);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(2, 30, false));
        // The adapter keeps references to these lists, not copies, so flags it sets are visible
        // through this activity's isClick.
        StoreAdapter adapter = new StoreAdapter(StoreActivity.this, storeList,  isClick);
        recyclerView.setAdapter(adapter);

        initButton();
    }

    /**
     * Loads the flags, or creates and saves defaults when nothing is stored. A stored list longer
     * than the filter count is kept unchanged. For example, a stored list of 3 flags with 5 filter
     * types gains two trailing 0 entries, but it is not written back here.
     */
    private void getStoreText() {
        String storeText = DataManager.getInstance().readStringValByName("StoreText1", "");
        // A stored list shorter than the current filter count gets a free flag for each new filter.
        if (!storeText.equals("") && storeText != "") {
            // The parsed list replaces the empty list the field started with.
            isClick = ListStringUtil.StringToList(storeText);
            while (isClick.size() < filterTypeList.size()) {
                isClick.add(0);
            }
        } else {
            // First run: only the first filter is unlocked
            for (int i = 0; i < filterTypeList.size(); i++) {
                if (i == 0) {
                    isClick.add(i, 1);
                } else {
                    isClick.add(i, 0);
                }

            }
            // The defaults are saved right away, so getFilterBoolean and later launches find a
            // stored value.
            String stringMyHistory = ListStringUtil.ListToString(isClick);
            DataManager.getInstance().writeStringValByName("StoreText1", stringMyHistory);
        }
    }

    /**
     * Only the back id does anything (it closes the screen); the down and featured cases take no
     * action.
     */
    private class ButtomOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.store_top_back:
                    finish();
                    break;
                case R.id.store_top_down:
                    break;
                case R.id.store_featured:
                    break;

            }
        }
    }

    private void initButton() {
        Button backButton = (Button) findViewById(R.id.store_top_back);
        Button downButton = (Button) findViewById(R.id.store_top_down);
        Button featuredButton = (Button) findViewById(R.id.store_featured);
        Button filtersButton = (Button) findViewById(R.id.store_filters);
        Button stickersButton = (Button) findViewById(R.id.store_stickers);
        Button pipButton = (Button) findViewById(R.id.store_pip);
        // GONE frees the down button's space in the layout, while INVISIBLE keeps the space of the
        // three tab buttons.
        downButton.setVisibility(View.GONE);
        filtersButton.setVisibility(View.INVISIBLE);
        stickersButton.setVisibility(View.INVISIBLE);
        pipButton.setVisibility(View.INVISIBLE);

        // Only back and featured get listeners, so taps on the hidden buttons are not handled.
        backButton.setOnClickListener(new ButtomOnClickListener());
        featuredButton.setOnClickListener(new ButtomOnClickListener());
    }

    /**
     * Orders items by getButtonSwitch. The second sort decides the final order, which is
     * descending. Both sorts are stable, so equal values keep their original order; for example,
     * values 0, 1, 0 end as 1, 0, 0.
     */
    private void sortList(List<Store> singleApps) {

        Comparator comp = new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                int result = 0;
                Store p1 = (Store) o1;
                Store p2 = (Store) o2;
                if (p1.getButtonSwitch() < p2.getButtonSwitch()) {
                    result = -1;
                } else if (p1.getButtonSwitch() == p2.getButtonSwitch()) {
                    result = 0;
                } else if (p1.getButtonSwitch() > p2.getButtonSwitch()) {
                    result = 1;
                }
                return result;
            }

        };
        Collections.sort(singleApps, comp);

        Collections.sort(singleApps, new Comparator<Store>() {
            @Override
            public int compare(Store sort1, Store sort2) {
                return sort2.getButtonSwitch() - sort1.getButtonSwitch();
            }
        });

    }

    /**
     * Any failure, such as an unparsable flag, is only logged, leaving storeList with
     * just the items built before it.
     */
    private void initStore() {
        try {

            // Every item uses the same drawable. The flag index is valid because getStoreText
            // leaves isClick at least as long as filterTypeList.
            for (int i = 0; i < filterTypeList.size(); i++) {
                FilterType tmpType = filterTypeList.get(i);
                Store store = new Store(FilterResourceHelper.getSimpleName(tmpType), R.drawable.filter_quiet, toInt(isClick, i));
                storeList.add(store);
            }
        } catch (Exception e) {
            Log.d("Test", "e:" + e.toString());
        }
    }

    /**
     * Returns 0 when nothing is stored. For example, with stored flags 1, 0, 1, position 2 gives
     * 1. A position past the end of the stored list throws IndexOutOfBoundsException from
     * List.get.
     */
    public static int getFilterBoolean(int filterPosition) {
        String storeText = DataManager.getInstance().readStringValByName("StoreText1", "");
        int isClick = 0;
        if (!storeText.equals("") && storeText != "") {
            List<Object> list = ListStringUtil.StringToList(storeText);
            isClick = toInt(list, filterPosition);
        }
        return isClick;
    }

    /**
     * Parses through toString, so an Integer 1 and a String "1" both give 1. A null entry becomes
     * "", which Integer.parseInt rejects with NumberFormatException.
     */
    private static int toInt(List list, int position) {
        return Integer.parseInt(list.get(position) == null ? "" : list.get(position).toString());
    }

}
