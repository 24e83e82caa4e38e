/*
 * Shows a list of wallpaper thumbnails in a RecyclerView and passes taps back to a listener the
 * caller registers. The adapter keeps the caller's list of OverallItem objects and inflates one
 * row layout per item. While binding, it sizes each image from the screen width and loads it with
 * Picasso through a RoundedSupport transform. The ViewHolder forwards a row tap to the registered
 * ClickListenerItem together with the row's position.
 */
package smart.wallpaper.sw.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import smart.wallpaper.sw.item.OverallItem;
import smart.wallpaper.sw.overall.VariableOverall;
import smart.wallpaper.sw.s23ultrawallpaper.R;
import smart.wallpaper.sw.support.RoundedSupport;

public class OverallAdapter extends RecyclerView.Adapter<OverallAdapter.ViewHolder> {
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private ArrayList<OverallItem> mArrayList;
    /**
     * Null until setClickListener is called, and taps are ignored while it is null; a listener set
     * later applies to rows that already exist, because the holders read this field only when a
     * tap arrives.
     */
    private ClickListenerItem mClickListenerItem;

    public void setClickListener(ClickListenerItem clickListenerItem) {
        this.mClickListenerItem = clickListenerItem;
    }

    public OverallAdapter(Activity mActivity, ArrayList<OverallItem> mArrayList) {
        this.mActivity = mActivity;
        // The caller's list is kept by reference, so changes made to it later show up in
        // getItemCount and binding.
        this.mArrayList = mArrayList;
        this.mLayoutInflater = LayoutInflater.from(mActivity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.row_overall, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OverallItem mItem = mArrayList.get(position);
        try {
            // The cell is half the screen width, with a height of 1.5 times that width; a 1080 px
            // wide screen gives 540 by 810 px.
            int numberWidth = mActivity.getResources().getDisplayMetrics().widthPixels / 2;
            int numberHeight = numberWidth * 15 / 10;
            RoundedSupport mRoundedSupport = new RoundedSupport(35, 0);
            // centerCrop needs the explicit resize target just before it, and the crop fills the
            // cell before the RoundedSupport transform is applied.
            Picasso.with(mActivity).load(mItem.getImageOverall()).centerCrop().resize(numberWidth, numberHeight).transform(mRoundedSupport)
                    .into(holder.mImageView);
            Animation mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.bounce_in_anim);
            // The animation restarts on every bind, so rows that are recycled while scrolling
            // animate again.
            holder.mLinearLayout.startAnimation(mAnimation);
        } catch (Exception ex) {
            Log.d(VariableOverall.SW_LOG_TAG, "Exception: " + ex.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mImageView;
        private LinearLayout mLinearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mLinearLayout = itemView.findViewById(R.id.lnl_row_overall);
            mImageView = itemView.findViewById(R.id.img_row_overall);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mClickListenerItem != null) {
                // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder
                // is not bound to a position, so the listener must handle that value.
                mClickListenerItem.onClickItem(v, getAbsoluteAdapterPosition());
            }
        }
    }

    public interface ClickListenerItem {
        void onClickItem(View v, int pos);
    }
}
