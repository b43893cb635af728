/*
 * Binds each store item to a grid cell showing its name, a free or acquired label and a preview
 * image. The preview comes from rendering a sample picture off-screen through the FilterType at
 * the same position. Tapping the button on a free item sets its flag to 1, relabels the button,
 * saves the whole flag list under "StoreText1" and requests an interstitial ad. Positions index
 * mStoreList, mIsClick and FilterType.values() together, so all three must stay in the same order.
 */
package com.android.fsapp.carmera.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.fsapp.carmera.fb.AdConfig;
import com.android.fsapp.carmera.ui.CameraApplication;
import com.android.fsapp.carmera.ui.view.Store;
import com.android.fsapp.carmera.utils.ListStringUtil;
import com.android.fsapp.mainlibs.data.DataManager;
import com.android.fsapp.mainlibs.log.FsToast;
import com.cog.pig.R;

import java.util.ArrayList;
import java.util.List;

import omoshiroilib.debug.removeit.PixelBuffer;
import omoshiroilib.filter.helper.FilterType;
import omoshiroilib.glessential.GLImageRender;
import omoshiroilib.util.Logger;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {
    private List<Store> mStoreList;
    /**
     * This is the same list object StoreActivity owns, so set() here changes the activity's flags
     * too.
     */
    private List<Object> mIsClick;
    private Context mContext;


    /**
     * Parses the same way as StoreActivity.toInt: a null entry throws NumberFormatException.
     */
    private static int toInt(List list, int position) {
        return Integer.parseInt(list.get(position) == null ? "" : list.get(position).toString());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView storeImage;
        TextView storeText;
        Button storeButton;

        public ViewHolder(View view) {
            super(view);
            storeImage = (ImageView) view.findViewById(R.id.store_image);
            storeText = (TextView) view.findViewById(R.id.store_text);
            storeButton = (Button) view.findViewById(R.id.store_button);
        }

    }

    public StoreAdapter(Context context, List<Store> storeList, List<Object> isClick) {
        mStoreList = storeList;
        mIsClick = isClick;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item, parent, false);

        final ViewHolder holder = new ViewHolder(view);
        holder.storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because a holder is reused for different
                // positions as the list scrolls.
                int position = holder.getAdapterPosition();

                FsToast.makeText(v.getContext(), "hi", Toast.LENGTH_SHORT).show();

                // Only a free item changes state; tapping an acquired item only shows the toast.
                if (toInt(mIsClick, position) == 0) {
                    mIsClick.set(position, 1);
                    holder.storeButton.setText("acquired");
                    // The whole list is saved, so StoreActivity.getFilterBoolean and the next
                    // launch see the new flag.
                    String stringMyHistory = ListStringUtil.ListToString(mIsClick);
                    DataManager.getInstance().writeStringValByName("StoreText1", stringMyHistory);

                    // AdConfig is initialised with the application context before the interstitial
                    // is requested.
                    AdConfig.Init(CameraApplication.CONTEXT);
                    AdConfig.showFacebookInterstitial("YOUR_FB_PLACEMENT_ID", "", "");

                }
            }
        });
        return holder;
    }

    private void write() {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is rebuilt on every bind; enum order here matches the order StoreActivity used
        // to build mStoreList.
        List<FilterType> list = new ArrayList<>();

        for (FilterType filterType : FilterType.values()) {
            list.add(filterType);
        }
        FilterType tmpType = list.get(position);


        // Render the sample picture off-screen with this item's filter as a preview
        Bitmap img = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.miss_ysj);

        GLImageRender render = new GLImageRender(mContext, img, tmpType);

        // The buffer is sized to the decoded sample, so the preview has the source picture's
        // dimensions.
        PixelBuffer mPixelBuffer = new PixelBuffer(img.getWidth(), img.getHeight());

        Logger.logPassedTime("new PixelBuffer");

        mPixelBuffer.setRenderer(render);
        Bitmap mainBitmap = mPixelBuffer.getBitmap();
        // The source bitmap is recycled only after getBitmap has produced the output, and the
        // buffer is destroyed after that. All of this runs for each bind.
        img.recycle();
        Logger.logPassedTime("getBitmap");
        mPixelBuffer.destroy();


        holder.storeImage.setImageBitmap(mainBitmap);

        holder.storeText.setText(mStoreList.get(position).getName());
        if (toInt(mIsClick, position) == 0) {
            holder.storeButton.setText("free");
        } else {
            holder.storeButton.setText("acquired");
        }

    }

    @Override
    public int getItemCount() {
        // mIsClick and FilterType.values() must each have at least this many entries, or binding
        // and clicks fail on get().
        return mStoreList.size();
    }
}
