/*
 * Groups ad, network and permission helpers for one Activity. Interstitial state lives in
 * mInterstitialAd: onRequestInterstitialAds loads asynchronously and stores the ad, and
 * onShowInterstitial may show it once and then starts a new load. A request must therefore come
 * before a show for anything to appear. Banner requests load straight into the AdView passed in,
 * and the permission check asks for both storage permissions together.
 */
package smart.wallpaper.sw.overall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

import smart.wallpaper.sw.s23ultrawallpaper.R;

public class MethodOverall {
    private Activity mActivity;
    /**
     * Holds at most one loaded interstitial. Null means none is ready yet, the last load failed,
     * or the last ad was already shown.
     */
    private InterstitialAd mInterstitialAd;

    public MethodOverall(Activity mActivity) {
        this.mActivity = mActivity;
    }

    private boolean isReadPermissions() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isWritePermissions() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true if any network reported by the ConnectivityManager is CONNECTED. It returns
     * false when the service is unavailable, when the array is null or empty, or when no network
     * is connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        if (info != null) {
            for (NetworkInfo networkInfo : info) {
                // Returns on the first connected entry, so one connected network among several is
                // enough.
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * mInterstitialAd is set when a load succeeds; a failed load or a show clears it so
     * onShowInterstitial skips showing.
     */
    public void onRequestInterstitialAds() {
        AdRequest mAdRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the sw_ads_inter string resource. The callback fires later, so
        // mInterstitialAd stays unchanged until the load finishes.
        InterstitialAd.load(mActivity, mActivity.getString(R.string.sw_ads_inter), mAdRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
            }
        });
    }

    /**
     * If either storage permission is missing, both are requested together, and the result comes
     * back to the Activity under request code SW_REQUEST_PERMISSION.
     */
    public void onCheckPermissionForApp() {
        if (!(isReadPermissions() && isWritePermissions())) {
            ActivityCompat.requestPermissions(mActivity, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, VariableOverall.SW_REQUEST_PERMISSION);
        }
    }

    public void onRequestBannerAds(AdView mAdView) {
        AdRequest mAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(mAdRequest);
    }

    public void onShowInterstitial() {
        // nextInt(2) yields 0 or 1, so mInterAds is 1 or 2, and only 2 passes the even test. A
        // draw of 1 gives 2 and shows; a draw of 0 gives 1 and skips. A ready ad therefore shows
        // on about half the calls.
        int mInterAds = new Random().nextInt(2) + 1;
        if (mInterstitialAd != null && mInterAds % 2 == 0) {
            mInterstitialAd.show(mActivity);
            // Cleared right after showing so the same ad is never shown twice, and a fresh load
            // starts at once for the next call.
            mInterstitialAd = null;
            onRequestInterstitialAds();
        }
    }
}
