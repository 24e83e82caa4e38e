/*
 * Checks MethodOverall's interstitial cycle by counting log entries under InterstitialAd.TAG.
 * Entries beginning with "load" count ad requests and those beginning with "show" count displays.
 */
package smart.wallpaper.sw.overall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MethodOverallTest {
    @Test
    public void interstitialShowsOnlyOnceLoadedAndIsRequestedAgainAfterEachShow() {
        MethodOverall methodOverall = new MethodOverall(Robolectric.setupActivity(Activity.class));
        methodOverall.onRequestInterstitialAds();
        for (int i = 0; i < 40; i++) {
            methodOverall.onShowInterstitial();
        }
        // The main looper has not run yet, so the requested ad has not arrived and none of the 40
        // calls may show it.
        assertEquals(0, count("show"));

        for (int i = 0; i < 40; i++) {
            // Each idle lets a pending load finish; after that, whether a call shows the ad
            // depends on a random choice.
            shadowOf(Looper.getMainLooper()).idle();
            methodOverall.onShowInterstitial();
        }
        int shows = count("show");
        // The coin flip comes up about half the time: 40 flips that never come up are unlikely.
        assertTrue(shows > 0 && shows < 40);
        // One load comes from the first request and one more follows each show; for example, 17
        // shows mean 18 loads.
        assertEquals(1 + shows, count("load"));
    }

    private static int count(String prefix) {
        return (int) ShadowLog.getLogsForTag(InterstitialAd.TAG).stream()
                .filter(log -> log.msg.startsWith(prefix)).count();
    }
}
