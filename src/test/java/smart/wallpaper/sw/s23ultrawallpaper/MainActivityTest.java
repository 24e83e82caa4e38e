/*
 * Checks MainActivity under Robolectric with native graphics: three titled tabs, each with a
 * two-column grid of its category, and Picasso-loaded cells with rounded corners. It also checks a
 * banner area that shows only when online, the storage permission request, and the intent a cell
 * tap sends. The static grid and assertShows helpers are also used by DetailActivityTest.
 */
package smart.wallpaper.sw.s23ultrawallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import smart.wallpaper.sw.fragment.FirstFragment;
import smart.wallpaper.sw.fragment.SecondFragment;
import smart.wallpaper.sw.fragment.ThirdFragment;
import smart.wallpaper.sw.item.OverallItem;
import smart.wallpaper.sw.overall.VariableOverall;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    public void threeTitledTabsShowTheirCategoriesInTwoColumns() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout_main);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_name_first), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_name_second), tabs.getTabAt(1).getText().toString());
        assertEquals(activity.getString(R.string.tab_name_third), tabs.getTabAt(2).getText().toString());

        Class<?>[] pages = {FirstFragment.class, SecondFragment.class, ThirdFragment.class};
        // These are the row counts of the first, second and third categories.
        int[] sizes = {30, 28, 22};
        for (int page = 0; page < 3; page++) {
            ((ViewPager) activity.findViewById(R.id.view_pager_main)).setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = grid(activity, pages[page]);
            assertEquals(sizes[page], grid.getAdapter().getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
    }

    @Test
    public void gridCellShowsItsWallpaperWithRoundedCorners() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first child of the first tab's grid is position 0, sw_theme_x_01.
        assertShows(grid(activity, FirstFragment.class).getChildAt(0).findViewById(R.id.img_row_overall),
                R.drawable.sw_theme_x_01);
    }

    @Test
    public void bannerAreaFollowsTheNetwork() {
        MainActivity online = Robolectric.setupActivity(MainActivity.class);
        // The banner frame is looked up from the grid's root view, which covers the whole window.
        // With Robolectric's default network state it is visible.
        assertEquals(View.VISIBLE, grid(online, FirstFragment.class).getRootView()
                .findViewById(R.id.frm_ads_overall).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every NetworkInfo is set to disconnected before the second activity is built, so the
        // check made at start sees no connection.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        MainActivity offline = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, grid(offline, FirstFragment.class).getRootView()
                .findViewById(R.id.frm_ads_overall).getVisibility());
    }

    @Test
    public void storagePermissionsAreAskedOnlyWhenMissing() {
        // Neither storage permission is granted at first, so starting the activity requests both
        // together under SW_REQUEST_PERMISSION.
        ShadowActivity.PermissionsRequest request =
                shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission();
        assertEquals(VariableOverall.SW_REQUEST_PERMISSION, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);

        // Once both permissions are granted, a new activity requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void tappingACellOpensTheDetailScreenWithThatItem() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Child 3 is the fourth cell: id 4, type 1 and sw_theme_x_04.
        grid(activity, FirstFragment.class).getChildAt(3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The item travels as a Serializable inside a Bundle extra stored under SW_KEY_DATA, keyed
        // by SW_KEY_OBJ.
        OverallItem item = (OverallItem) intent.getBundleExtra(VariableOverall.SW_KEY_DATA)
                .getSerializable(VariableOverall.SW_KEY_OBJ);
        assertNotNull(item);
        assertEquals(4, item.getIdOverall());
        assertEquals(1, item.getTypeOverall());
        assertEquals(R.drawable.sw_theme_x_04, item.getImageOverall());
    }

    /**
     * Returns the RecyclerView of the first fragment of the given class that has a view. Fragments
     * without a view are skipped, and if none is left the test fails.
     */
    static RecyclerView grid(MainActivity activity, Class<?> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rcv_view_overall);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Waits for Picasso to deliver, then checks the colour in the middle and the rounded corner. */
    static void assertShows(ImageView image, int wallpaper) throws Exception {
        // The reference colour is the top-left pixel of the decoded drawable, while the check
        // below reads the centre of the shown bitmap, so the check depends on those two points
        // having the same colour.
        int expected = BitmapFactory.decodeResource(image.getResources(), wallpaper).getPixel(0, 0);
        Bitmap shown = null;
        // Polls up to 100 times. Each round sleeps 20 ms of real time for Picasso's background
        // work and idles 250 ms of looper time so its result is delivered. The loop stops early
        // once the centre pixel matches.
        for (int i = 0; i < 100 && (shown == null || shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) != expected); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            shown = image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
        }
        assertEquals(expected, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The top-left corner lies outside the rounded rectangle, so it must be transparent.
        assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));
    }
}
