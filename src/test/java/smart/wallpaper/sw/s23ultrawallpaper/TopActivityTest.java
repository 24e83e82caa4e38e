/*
 * Checks the splash screen. Its three text views get fonts from assets, and a single interstitial
 * log entry appears on start. After a wait, it starts MainActivity and finishes itself.
 */
package smart.wallpaper.sw.s23ultrawallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {
    @Test
    public void splashAppliesFontsRequestsAnAdAndOpensTheMainScreen() throws Exception {
        TopActivity activity = Robolectric.setupActivity(TopActivity.class);
        assertEquals("fonts/CreepsterRegular.ttf", family(activity, R.id.txt_app_top));
        assertEquals("fonts/NablaRegular.ttf", family(activity, R.id.txt_year_top));
        assertEquals("fonts/AkayaTelivigalaRegular.ttf", family(activity, R.id.txt_dev_top));
        // A single entry under InterstitialAd.TAG means one ad request was made during setup.
        assertEquals(1, ShadowLog.getLogsForTag(InterstitialAd.TAG).size());

        shadowOf(Looper.getMainLooper()).idle();
        // Running only the work that is already due does not start the next screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent next = null;
        // Between idles only real time passes, not looper time, so the start must come from work
        // timed in real time. Up to 200 rounds of 50 ms give it about ten seconds.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static String family(TopActivity activity, int id) {
        Typeface typeface = ((TextView) activity.findViewById(id)).getTypeface();
        // Robolectric's typeface shadow records the asset path the font was built from as its
        // family name.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }
}
