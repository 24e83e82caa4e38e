/*
 * Splash screen: it goes full screen, puts three asset fonts on the title texts, asks for an
 * interstitial ad and starts the ads SDK, then waits three seconds on a background thread before
 * opening MainActivity. The mMethodOverall field ties these steps together: onInitializationApp
 * creates it and requests the interstitial, and HeadAsync later uses the same instance to show it.
 */
package smart.wallpaper.sw.s23ultrawallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import smart.wallpaper.sw.overall.MethodOverall;

public class TopActivity extends Activity {

  private TextView mTxtApp;
  private TextView mTxtYear;
  private TextView mTxtDev;

  private Typeface mTypeFont1;
  private Typeface mTypeFont2;
  private Typeface mTypeFont3;

  private MethodOverall mMethodOverall;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_top);

    // Must follow setContentView, because the findViewById calls inside need the inflated layout.
    onInitializationApp();

    onInitializationMobileAds();
  }

  private void onInitializationApp() {

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    mMethodOverall = new MethodOverall(this);

    mTypeFont1 = Typeface.createFromAsset(getAssets(), "fonts/CreepsterRegular.ttf");
    mTypeFont2 = Typeface.createFromAsset(getAssets(), "fonts/NablaRegular.ttf");
    mTypeFont3 = Typeface.createFromAsset(getAssets(), "fonts/AkayaTelivigalaRegular.ttf");

    mTxtApp = findViewById(R.id.txt_app_top);
    mTxtYear = findViewById(R.id.txt_year_top);
    mTxtDev = findViewById(R.id.txt_dev_top);

    mTxtApp.setTypeface(mTypeFont1);
    mTxtYear.setTypeface(mTypeFont2);
    mTxtDev.setTypeface(mTypeFont3);

    // The ad is requested before the delay starts and shown only after it ends.
    mMethodOverall.onRequestInterstitialAds();
    new HeadAsync().execute();
  }

  // Splash delay before opening the main screen and showing the interstitial
  private class HeadAsync extends AsyncTask<Void, Void, Void> {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... aVoid) {
      try {
        // 3 * 1000 ms is three seconds; if interrupted, the wait ends early and the main screen
        // still opens.
        Thread.sleep(3 * 1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      startActivity(new Intent(TopActivity.this, MainActivity.class));
      // Finishing removes the splash from the back stack, so Back from MainActivity does not
      // return here.
      finish();
      mMethodOverall.onShowInterstitial();
    }
  }

  private void onInitializationMobileAds() {
    // The listener is empty, so nothing waits for initialization to complete.
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {

      }
    });
  }
}
