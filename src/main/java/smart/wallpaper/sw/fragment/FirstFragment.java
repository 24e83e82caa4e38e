/*
 * Shows the first wallpaper set as a two-column grid with a banner ad and opens a detail screen
 * when a tile is tapped. onCreateView finds the grid, ad frame and banner, then
 * onInitializationForFragment runs the first-table default step, requests ads, and shows or hides
 * the frame from the network check. It then hands off to onFillDataToView, which binds that
 * table's rows to an OverallAdapter. The fragment registers itself as the adapter's click
 * listener, so onClickItem receives taps and looks the item up in mArrayList, the same list given
 * to the adapter.
 */
package smart.wallpaper.sw.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import smart.wallpaper.sw.adapter.OverallAdapter;
import smart.wallpaper.sw.data.OverallData;
import smart.wallpaper.sw.item.OverallItem;
import smart.wallpaper.sw.overall.MethodOverall;
import smart.wallpaper.sw.overall.VariableOverall;
import smart.wallpaper.sw.s23ultrawallpaper.DetailActivity;
import smart.wallpaper.sw.s23ultrawallpaper.R;
import smart.wallpaper.sw.support.SpaceSupport;

public class FirstFragment extends Fragment implements OverallAdapter.ClickListenerItem {
    private AdView mAdView;
    private RecyclerView mRecyclerView;
    private OverallAdapter mOverallAdapter;
    private FrameLayout mFrameLayout;
    private Activity mActivity;
    private MethodOverall mMethodOverall;
    private OverallData mOverallData;
    /**
     * Rows of the first table as last read. onClickItem indexes it by adapter position, so it must
     * stay the list the adapter was built from.
     */
    private ArrayList<OverallItem> mArrayList;

    public FirstFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.fragment_overall, container, false);

        mRecyclerView = view.findViewById(R.id.rcv_view_overall);
        mFrameLayout = view.findViewById(R.id.frm_ads_overall);

        mAdView = view.findViewById(R.id.ads_view_overall);

        // Runs only after all three views are found, because setup uses the banner and frame and
        // the grid fill uses the RecyclerView.
        onInitializationForFragment();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the banner with the view that holds it, since the pager may rebuild the view
        // while the fragment lives on.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroyView();
    }

    private void onInitializationForFragment() {
        mActivity = getActivity();
        mOverallData = new OverallData(mActivity);
        mMethodOverall = new MethodOverall(mActivity);

        // Runs the first-table default step before onFillDataToView reads that table, so the read
        // always follows it.
        mOverallData.onCreateTableFirstDefault();

        mMethodOverall.onRequestBannerAds(mAdView);
        mMethodOverall.onRequestInterstitialAds();

        // Offline only hides the frame; both ad requests above have already been sent either way.
        if (mMethodOverall.isNetworkAvailable()) {
            mFrameLayout.setVisibility(View.VISIBLE);
            Animation mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_right_anim);
            mFrameLayout.startAnimation(mAnimation);
        } else {
            mFrameLayout.setVisibility(View.GONE);
        }

        onFillDataToView();
    }

    private void onFillDataToView() {
        mArrayList = mOverallData.getAllTableFirst();

        mOverallAdapter = new OverallAdapter(mActivity, mArrayList);

        int NUM_COLUMNS = 2;
        int GRID_SPAN = getResources().getDimensionPixelSize(R.dimen.main_spacing_overall);
        // The decoration is added once per onCreateView, and each call inflates a new
        // RecyclerView, so spacing does not stack.
        mRecyclerView.addItemDecoration(new SpaceSupport(GRID_SPAN));
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mActivity, NUM_COLUMNS);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        mOverallAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mOverallAdapter);
    }

    @Override
    public void onClickItem(View view, int position) {
        Intent mIntent = new Intent(mActivity, DetailActivity.class);
        // The position comes from the adapter and indexes mArrayList directly; a position outside
        // the list throws IndexOutOfBoundsException.
        OverallItem mOverallItem = mArrayList.get(position);

        Bundle mBundle = new Bundle();
        mBundle.putSerializable(VariableOverall.SW_KEY_OBJ, mOverallItem);
        // The item travels inside a nested Bundle, so a reader must fetch the SW_KEY_DATA bundle
        // first and then SW_KEY_OBJ from it.
        mIntent.putExtra(VariableOverall.SW_KEY_DATA, mBundle);
        startActivity(mIntent);

        // Asked only after the detail screen is started; MethodOverall decides whether an
        // interstitial actually shows.
        mMethodOverall.onShowInterstitial();
    }
}
