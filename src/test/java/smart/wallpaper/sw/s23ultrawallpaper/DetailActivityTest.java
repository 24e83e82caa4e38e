/*
 * Drives DetailActivity under Robolectric with native graphics. Each test opens it the way a
 * person would: it switches MainActivity's pager to a tab, clicks a grid cell, and builds the
 * activity from the captured intent. Swipes are touch pairs sent to the detail layout, and menu
 * taps go through click, which idles the main looper for one second. Results are read from toasts,
 * from files in the public Pictures/S23Wallpaper folder, from WallpaperManager and from view
 * visibility. setUp redirects external storage before MainActivity is built.
 */
package smart.wallpaper.sw.s23ultrawallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import smart.wallpaper.sw.fragment.FirstFragment;
import smart.wallpaper.sw.fragment.SecondFragment;
import smart.wallpaper.sw.fragment.ThirdFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {
    /**
     * Save and share write here, naming each file after its drawable resource id plus ".jpg".
     */
    private final File folder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES + "/S23Wallpaper");
    /**
     * Rebuilt for each test; open() drives its pager and grid.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // On a device the card and the public folders are one; here they are pointed at one too.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory("x").toPath().getParent());
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void tappedWallpaperShowsRounded() throws Exception {
        // Tab 0, position 2 is the third wallpaper of the first category, sw_theme_x_03.
        DetailActivity detail = open(0, 2);
        MainActivityTest.assertShows(detail.findViewById(R.id.img_view_detail), R.drawable.sw_theme_x_03);
    }

    @Test
    public void swipesMoveWithinTheCategoryAndStopAtItsEnds() throws Exception {
        // Tab 2 holds 22 wallpapers, so position 20 is the 21st, sw_theme_z_21.
        DetailActivity detail = open(2, 20);
        // A leftward drag from x 300 to 100 moves forward one wallpaper, from z_21 to z_22.
        swipe(detail, 300, 100);
        MainActivityTest.assertShows(detail.findViewById(R.id.img_view_detail), R.drawable.sw_theme_z_22);
        // z_22 is the last of 22, so another leftward drag does not move and only shows the
        // last-wallpaper toast.
        swipe(detail, 300, 100);
        assertEquals("It is the last Wallpaper! Keep using!", ShadowToast.getTextOfLatestToast());
        // These two rightward drags, 140 and 200 pixels long, step back only once in total, from
        // z_22 to z_21.
        swipe(detail, 100, 240);
        swipe(detail, 100, 300);
        MainActivityTest.assertShows(detail.findViewById(R.id.img_view_detail), R.drawable.sw_theme_z_21);
        // The saved file takes the name of the drawable on screen, z_21.
        click(detail, R.id.fab_first_detail);
        click(detail, R.id.fab_second_save);
        assertTrue(new File(folder, R.drawable.sw_theme_z_21 + ".jpg").exists());

        // Position 0 has nothing before it, so a rightward drag only shows the first-wallpaper
        // toast.
        swipe(open(0, 0), 100, 300);
        assertEquals("It is the first Wallpaper! Keep using!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensAndClosesItsTwoLevels() {
        DetailActivity detail = open(0, 0);
        // The first button opens the second level (the set, share and save rows and their buttons)
        // and switches its own icon to img_select_off.
        click(detail, R.id.fab_first_detail);
        assertOpen(detail, true, R.id.lnl_second_set, R.id.fab_second_set, R.id.lnl_second_share,
                R.id.fab_second_share, R.id.lnl_second_save, R.id.fab_second_save);
        assertEquals(R.drawable.img_select_off, icon(detail));
        // The set button toggles the third level: home, lock and all.
        click(detail, R.id.fab_second_set);
        assertOpen(detail, true, R.id.lnl_third_home, R.id.fab_third_home, R.id.lnl_third_lock,
                R.id.fab_third_lock, R.id.lnl_third_all, R.id.fab_third_all);
        // A second tap on set closes the third level again.
        click(detail, R.id.fab_second_set);
        assertOpen(detail, false, R.id.lnl_third_home, R.id.fab_third_home, R.id.lnl_third_all, R.id.fab_third_all);
        // With the third level reopened, closing the first level hides both levels and brings the
        // icon back to img_first_on.
        click(detail, R.id.fab_second_set);
        click(detail, R.id.fab_first_detail);
        assertOpen(detail, false, R.id.lnl_second_set, R.id.fab_second_set, R.id.lnl_second_save,
                R.id.fab_second_save, R.id.lnl_third_lock, R.id.fab_third_lock);
        assertEquals(R.drawable.img_first_on, icon(detail));
    }

    @Test
    public void saveWritesTheWallpaperAndNamesTheFolder() {
        // Tab 0, position 4 is sw_theme_x_05.
        DetailActivity detail = open(0, 4);
        click(detail, R.id.fab_first_detail);
        click(detail, R.id.fab_second_save);
        File saved = new File(folder, R.drawable.sw_theme_x_05 + ".jpg");
        // Decoding the file must yield an image, here 90 pixels wide, so an empty or unreadable
        // file fails the test.
        assertEquals(90, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals("Your wallpaper saved to: " + folder.getPath(), ShadowToast.getTextOfLatestToast());

        // A folder where the file should be makes the save fail, and the toast says so.
        assertTrue(saved.delete() && saved.mkdir());
        // Saving again onto the directory fails, and the failure toast replaces the success toast.
        click(detail, R.id.fab_second_save);
        assertEquals("Your wallpaper could not be saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() {
        // Tab 1, position 1 is sw_theme_y_02; sharing first writes it to the same folder.
        DetailActivity detail = open(1, 1);
        click(detail, R.id.fab_first_detail);
        click(detail, R.id.fab_second_share);
        File shared = new File(folder, R.drawable.sw_theme_y_02 + ".jpg");
        assertTrue(shared.exists());
        // Sharing starts a chooser titled "Share via" that wraps an ACTION_SEND intent of type
        // image/jpg.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpg", share.getType());
        // The stream must be the FileProvider URI for this authority and file, and the read grant
        // lets the receiving app open it.
        assertEquals(FileProvider.getUriForFile(detail, "smart.wallpaper.sw.s23ultrawallpaper.provider", shared),
                share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void setPutsTheWallpaperOnTheChosenScreensAndClosesTheThirdLevel() {
        // All three sets go to the same WallpaperManager, so later checks compare its ids against
        // ids read earlier.
        WallpaperManager wallpapers = WallpaperManager.getInstance(main);
        setWith(open(0, 0), R.id.fab_third_home);
        assertTrue(wallpapers.hasResourceWallpaper(R.drawable.sw_theme_x_01));
        int lock = wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK);
        // Choosing home only leaves the lock screen without a positive wallpaper id.
        assertTrue(lock <= 0);

        DetailActivity detail = open(0, 1);
        setWith(detail, R.id.fab_third_lock);
        // Choosing lock gives the lock screen a positive id, and the third level closes
        // afterwards.
        assertTrue(wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0);
        assertOpen(detail, false, R.id.lnl_third_home, R.id.fab_third_home);

        // The ids are saved so the check can show that choosing all gives both screens a higher id
        // than before.
        int home = wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        lock = wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK);
        setWith(open(0, 2), R.id.fab_third_all);
        assertTrue(wallpapers.hasResourceWallpaper(R.drawable.sw_theme_x_03));
        assertTrue(wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM) > home);
        assertTrue(wallpapers.getWallpaperId(WallpaperManager.FLAG_LOCK) > lock);
    }

    @Test
    public void backFinishesTheDetailScreen() {
        DetailActivity detail = open(0, 0);
        // Back finishes only the detail screen; MainActivity, which started it, stays.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        assertFalse(main.isFinishing());
    }

    /** Taps the grid cell at position on the tab, as a person would, and opens what it started. */
    private DetailActivity open(int tab, int position) {
        ((ViewPager) main.findViewById(R.id.view_pager_main)).setCurrentItem(tab);
        // Idling lets the pager create the page's fragment and view before grid() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = MainActivityTest.grid(main,
                new Class<?>[]{FirstFragment.class, SecondFragment.class, ThirdFragment.class}[tab]);
        // Scrolling and then idling lays out the target cell, so findViewHolderForAdapterPosition
        // finds a holder even for positions below the first screen.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Under Robolectric the click only records the intent; building from that intent starts
        // DetailActivity with the tapped item's extras.
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Sends a down event at fromX and an up event at toX 10 ms later, both at y 100, with no move
     * events in between.
     */
    private static void swipe(DetailActivity detail, float fromX, float toX) {
        View layout = detail.findViewById(R.id.cdt_layout_detail);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Idles one second of looper time so menu changes and posted work finish before the test reads
     * views or toasts.
     */
    private static void click(DetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Opens both menu levels and then taps the home, lock or all button; it expects the menu to
     * start closed.
     */
    private static void setWith(DetailActivity detail, int id) {
        click(detail, R.id.fab_first_detail);
        click(detail, R.id.fab_second_set);
        click(detail, id);
    }

    /**
     * Each listed view must be VISIBLE when open is true, and anything other than VISIBLE when
     * open is false.
     */
    private static void assertOpen(DetailActivity detail, boolean open, int... ids) {
        for (int id : ids) {
            assertEquals(open, detail.findViewById(id).getVisibility() == View.VISIBLE);
        }
    }

    private static int icon(DetailActivity detail) {
        // Reads the resource id that the button's current drawable was created from, using
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) detail.findViewById(R.id.fab_first_detail)).getDrawable()).getCreatedFromResId();
    }
}
