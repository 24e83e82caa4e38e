/*
 * Supplies the main screen's ViewPager with its pages. Positions 0 and 1 get a new FirstFragment
 * and SecondFragment, and any other position gets a ThirdFragment. Each page's title comes from
 * the matching tab-name string, read through the stored activity. The page count is whatever the
 * constructor was given.
 */
package smart.wallpaper.sw.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import smart.wallpaper.sw.fragment.FirstFragment;
import smart.wallpaper.sw.fragment.SecondFragment;
import smart.wallpaper.sw.fragment.ThirdFragment;
import smart.wallpaper.sw.s23ultrawallpaper.R;

/**
 * Pages of the main screen: one fragment a category tab, titled from the tab name strings.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * This is the count reported to the pager. getItem and getPageTitle send every position from 2
     * upward to the third page, so a count above 3 would repeat that page.
     */
    private final int mNumTabs;
    private final Activity mActivity;

    public FragmentAdapter(FragmentManager fragmentManager, int numTabs, Activity activity) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mNumTabs = numTabs;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FirstFragment();
            case 1:
                return new SecondFragment();
            default:
                return new ThirdFragment();
        }
    }

    @Override
    public int getCount() {
        return mNumTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mActivity.getString(R.string.tab_name_first);
            case 1:
                return mActivity.getString(R.string.tab_name_second);
            default:
                return mActivity.getString(R.string.tab_name_third);
        }
    }
}
