/*
 * Checks the rating dialog that back brings up on MainActivity, and its two buttons. setUp makes
 * intents with no handler throw, grants both storage permissions so none is requested at start,
 * and registers a handler for the web page only. A controller is kept so a test can stop and
 * restart the activity.
 */
package smart.wallpaper.sw.s23ultrawallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VoteDialogTest {
    /**
     * These are the store-app link and the web page for this package, the two addresses the vote
     * button is expected to open.
     */
    private static final String MARKET = "market://details?id=smart.wallpaper.sw.s23ultrawallpaper";
    private static final String WEB = "http://play.google.com/store/apps/details?id=smart.wallpaper.sw.s23ultrawallpaper";
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // An intent that no app takes throws, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // At first only the web page has a handler, so the market link resolves to nothing.
        handle(WEB);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void backShowsTheVoteDialogAndKeepsTheMainScreen() {
        Dialog dialog = back();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.vote_content),
                ((TextView) dialog.findViewById(R.id.txt_vote_content)).getText().toString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void voteNowOpensTheStoreAppOrElseItsWebPage() {
        Dialog dialog = back();
        // With no handler for the market link, the vote button ends up opening the web page.
        dialog.findViewById(R.id.btn_vote_ok).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(WEB), web.getData());
        assertFalse(dialog.isShowing());
        // After voting, the dialog is closed and the task moves to the back; the activity does not
        // finish.
        assertTrue(shadowOf(main).isTaskMovedToBack());

        // Registering the market link as well makes the store app reachable, so a fresh activity's
        // vote opens it instead.
        handle(MARKET);
        MainActivity withStoreApp = Robolectric.setupActivity(MainActivity.class);
        withStoreApp.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_vote_ok).performClick();
        assertEquals(Uri.parse(MARKET), shadowOf(withStoreApp).getNextStartedActivity().getData());
    }

    @Test
    public void laterClosesAndMovesToTheBackStartingNothing() {
        Dialog dialog = back();
        dialog.findViewById(R.id.btn_vote_later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void stoppingDismissesTheDialogAndTheNextBackBuildsANewOne() {
        Dialog dialog = back();
        // Pausing and then stopping the activity dismisses the dialog.
        controller.pause().stop();
        assertFalse(dialog.isShowing());
        controller.restart().resume();
        // The next back press after the restart builds a new dialog instead of showing the old one
        // again.
        Dialog next = back();
        assertNotSame(dialog, next);
        assertTrue(next.isShowing());
    }

    private Dialog back() {
        main.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    private static void handle(String uri) {
        // Registers an activity that resolves an ACTION_VIEW intent for exactly this URI, so
        // checkActivities lets such an intent start.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view(uri), info);
    }
}
