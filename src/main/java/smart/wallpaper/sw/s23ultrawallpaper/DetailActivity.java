/*
 * Shows one wallpaper full screen, lets the user swipe through the other wallpapers of the same
 * category, and offers a two-level floating-button menu to share, save, or apply the shown image.
 * onCreate first reads the chosen item from the launching intent, then binds the views, loads the
 * category list picked by the item's type, and finally wires the listeners and draws the first
 * image. The swipe listener and the click handler share mIdxShown and mOverallItem: swipes move
 * the index and refresh the item, and save, share and set always act on mOverallItem. Two flags
 * track which menu levels are open and must change together with every show or hide call.
 */
package smart.wallpaper.sw.s23ultrawallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import smart.wallpaper.sw.data.OverallData;
import smart.wallpaper.sw.item.OverallItem;
import smart.wallpaper.sw.overall.MethodOverall;
import smart.wallpaper.sw.overall.VariableOverall;
import smart.wallpaper.sw.support.RoundedSupport;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    private Activity mActivity;
    private MethodOverall mMethodOverall;
    private OverallData mOverallData;
    private OverallItem mOverallItem;
    private CoordinatorLayout mCoordinatorLayout;
    private ImageView mImageView;

    private SwipeListener mSwipeListener;
    private FrameLayout mFrameLayout;
    private AdView mAdView;
    /**
     * mFabSelect opens and closes the second level (Set, Share, Save), and mFabSet opens and
     * closes the third level (Home, Lock, All).
     */
    private FloatingActionButton mFabSelect, mFabSet, mFabShare, mFabSave, mFabHome, mFabLock, mFabAll;
    private LinearLayout mLnlSet, mLnlShare, mLnlSave, mLnlHome, mLnlLock, mLnlAll;
    private TextView mTxtSet, mTxtShare, mTxtSave, mTxtHome, mTxtLock, mTxtAll;

    private Typeface mTypeFont;
    /**
     * mFirstOnOff is true while the second level is shown, and mSecondOnOff is true while the
     * third level is shown.
     */
    private boolean mFirstOnOff, mSecondOnOff;

    /**
     * mIdxShown is the shown index into mArrImages; mIdxBottom is the last index a swipe may reach.
     */
    private int mIdxShown, mIdxBottom;
    /**
     * Holds the wallpapers of the current item's category and is indexed by mIdxShown, from
     * SW_INDEX_TOP up to mIdxBottom.
     */
    private ArrayList<OverallItem> mArrImages;
    /**
     * Used here only to name the folder in the save toast; it is built from the same expression
     * that save and share use to write the file.
     */
    private File mFilePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The intent must be read first because onInitializationApp picks the list from
        // mOverallItem's type, and onEventForWidget draws mIdxShown only after the views, the font
        // and the list are ready.
        onGetIntentFromMain();
        onInitializationFab();
        onInitializationApp();
        onEventForWidget();
    }

    /**
     * Turns a horizontal drag on the coordinator layout into next or previous: it records x at
     * ACTION_DOWN and compares it with x at ACTION_UP.
     */
    private class SwipeListener implements View.OnTouchListener {
        private static final int MIN_DISTANCE = 150;
        private float mX1, mX2;
        private View mView;

        public SwipeListener(View view) {
            mView = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            mView = v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mX1 = event.getX();
                    break;

                case MotionEvent.ACTION_UP:
                    mX2 = event.getX();
                    float deltaX = mX2 - mX1;
                    // Only drags longer than 150 px count. For example, a touch down at x=600 and
                    // up at x=400 gives deltaX = -200, so |200| > 150 and mX1 > mX2, which moves
                    // to the next image. A 100 px drag is ignored and shows no ad.
                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        if (mX1 > mX2) {
                            // A leftward drag advances the index but stops at mIdxBottom, the last
                            // index of the chosen list, and shows a toast there instead.
                            if (mIdxShown != mIdxBottom) {
                                ++mIdxShown;
                                onSetImageDetail(mIdxShown);
                                // mOverallItem follows the index so that the menu actions use the
                                // newly shown wallpaper rather than the one that opened the
                                // screen.
                                mOverallItem = mArrImages.get(mIdxShown);
                            } else {
                                Toast.makeText(v.getContext(), "It is the last Wallpaper! Keep using!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A rightward drag steps back and stops at SW_INDEX_TOP.
                            if (mIdxShown != VariableOverall.SW_INDEX_TOP) {
                                --mIdxShown;
                                onSetImageDetail(mIdxShown);
                                mOverallItem = mArrImages.get(mIdxShown);
                            } else {
                                Toast.makeText(v.getContext(), "It is the first Wallpaper! Keep using!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // advertising after each swipe
                        mMethodOverall.onShowInterstitial();
                    }
                    break;
            }
            // Every event is consumed, which keeps the later events of the gesture, up to
            // ACTION_UP, coming to this listener.
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the stored fields, so each FAB must be bound
        // in onInitializationFab before onEventForWidget registers this handler.
        if (v == mFabSelect) {
            // Closing the second level also closes the third level and clears mSecondOnOff inside
            // onHideFabSecond, so both flags stay false together.
            if (!mFirstOnOff) {
                onShowFabSecond();
                mFirstOnOff = true;
            } else {
                onHideFabSecond();
                mFirstOnOff = false;
            }
            // advertising
            mMethodOverall.onShowInterstitial();
        } else if (v == mFabSet) {
            if (!mSecondOnOff) {
                // show third items
                onShowFabThird();
                mSecondOnOff = true;
            } else {
                // hide third items
                onHideFabThird();
                mSecondOnOff = false;
            }
        } else if (v == mFabShare) {
            // share smart wallpaper
            onShareSmartWallpaper();
        } else if (v == mFabSave) {
            // advertising
            mMethodOverall.onShowInterstitial();
            // download smart wallpaper
            if (onDownloadSmartWallpaper()) {
                // Toast:
                Toast.makeText(mActivity, "Your wallpaper saved to: " + mFilePath.getPath(), Toast.LENGTH_LONG).show();
            } else {
                // onDownloadSmartWallpaper returns false when the file cannot be opened or
                // written, and the user then sees this message.
                Toast.makeText(mActivity, "Your wallpaper could not be saved!", Toast.LENGTH_LONG).show();
            }
        } else if (v == mFabHome) {
            // set home smart wallpaper
            onSetSmartWallpaper(5);
            // After applying the wallpaper the third level closes and its flag resets, so the next
            // tap on Set opens it again instead of closing it.
            onHideFabThird();
            mSecondOnOff = false;
        } else if (v == mFabLock) {
            // set lock smart wallpaper
            onSetSmartWallpaper(10);
            onHideFabThird();
            mSecondOnOff = false;
        } else if (v == mFabAll) {
            // advertising
            mMethodOverall.onShowInterstitial();
            // set all smart wallpaper
            onSetSmartWallpaper(15);
            onHideFabThird();
            mSecondOnOff = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The launching intent must carry a Bundle under SW_KEY_DATA holding the item under
     * SW_KEY_OBJ. The index is the item's id minus one, so id 1 maps to index 0; this assumes the
     * ids are 1-based and match the list positions.
     */
    private void onGetIntentFromMain() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Bundle bundle = getIntent().getBundleExtra(VariableOverall.SW_KEY_DATA);
        mOverallItem = (OverallItem) bundle.getSerializable(VariableOverall.SW_KEY_OBJ);
        mIdxShown = mOverallItem.getIdOverall() - 1;
    }

    private void onInitializationFab() {
        mFabSelect = findViewById(R.id.fab_first_detail);
        mFabSet = findViewById(R.id.fab_second_set);
        mFabShare = findViewById(R.id.fab_second_share);
        mFabSave = findViewById(R.id.fab_second_save);
        mFabHome = findViewById(R.id.fab_third_home);
        mFabLock = findViewById(R.id.fab_third_lock);
        mFabAll = findViewById(R.id.fab_third_all);

        mLnlSet = findViewById(R.id.lnl_second_set);
        mLnlShare = findViewById(R.id.lnl_second_share);
        mLnlSave = findViewById(R.id.lnl_second_save);
        mLnlHome = findViewById(R.id.lnl_third_home);
        mLnlLock = findViewById(R.id.lnl_third_lock);
        mLnlAll = findViewById(R.id.lnl_third_all);

        mTxtSet = findViewById(R.id.txt_second_set);
        mTxtShare = findViewById(R.id.txt_second_share);
        mTxtSave = findViewById(R.id.txt_second_save);
        mTxtHome = findViewById(R.id.txt_third_home);
        mTxtLock = findViewById(R.id.txt_third_lock);
        mTxtAll = findViewById(R.id.txt_third_all);
    }

    private void onInitializationApp() {
        mActivity = DetailActivity.this;
        mOverallData = new OverallData(mActivity);
        mCoordinatorLayout = findViewById(R.id.cdt_layout_detail);
        mImageView = findViewById(R.id.img_view_detail);

        mFrameLayout = findViewById(R.id.frm_ads_detail);
        mAdView = findViewById(R.id.ads_view_detail);
        mSwipeListener = new SwipeListener(mCoordinatorLayout);

        // Type 1 selects the first table and type 2 the second, and any other value falls through
        // to the third. Each branch also sets the matching last index that swipes may reach.
        if (mOverallItem.getTypeOverall() == 1) {
            mArrImages = mOverallData.getAllTableFirst();
            mIdxBottom = VariableOverall.SW_INDEX_BOTTOM_FIRST;
        } else if (mOverallItem.getTypeOverall() == 2) {
            mArrImages = mOverallData.getAllTableSecond();
            mIdxBottom = VariableOverall.SW_INDEX_BOTTOM_SECOND;
        } else {
            mArrImages = mOverallData.getAllTableThird();
            mIdxBottom = VariableOverall.SW_INDEX_BOTTOM_THIRD;
        }
        mFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + VariableOverall.SW_FOLDER_SAVE);
        mTypeFont = Typeface.createFromAsset(mActivity.getAssets(), "fonts/RighteousRegular.ttf");

        mMethodOverall = new MethodOverall(mActivity);
        // ads view banner
        mMethodOverall.onRequestBannerAds(mAdView);
        // request interstitial
        mMethodOverall.onRequestInterstitialAds();

        // The ad container is shown with a slide animation only when a network is available;
        // otherwise it is GONE and takes no layout space.
        if (mMethodOverall.isNetworkAvailable()) {
            mFrameLayout.setVisibility(View.VISIBLE);
            Animation grow = AnimationUtils.loadAnimation(mActivity, R.anim.slide_right_anim);
            mFrameLayout.startAnimation(grow);
        } else {
            mFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the image resource at the index into mImageView, center-cropped to the device width by
     * twice that width, then rounded by RoundedSupport. For example, a 1080 px wide screen gives a
     * 1080×2160 image.
     */
    private void onSetImageDetail(int index) {
        int deviceWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        RoundedSupport roundedSupport = new RoundedSupport(100, 0);
        Picasso.with(mActivity)
                .load(mArrImages.get(index).getImageOverall())
                .centerCrop()
                .resize(deviceWidth, deviceWidth * 2)
                .transform(roundedSupport)
                .into(mImageView);
    }

    private void onEventForWidget() {
        // setOnCLickListener
        mFabSelect.setOnClickListener(this);
        mFabSet.setOnClickListener(this);
        mFabShare.setOnClickListener(this);
        mFabSave.setOnClickListener(this);
        mFabHome.setOnClickListener(this);
        mFabLock.setOnClickListener(this);
        mFabAll.setOnClickListener(this);

        // Swipes are detected on the whole coordinator layout rather than on the image view.
        mCoordinatorLayout.setOnTouchListener(mSwipeListener);
        mTxtSet.setTypeface(mTypeFont);
        mTxtShare.setTypeface(mTypeFont);
        mTxtSave.setTypeface(mTypeFont);
        mTxtHome.setTypeface(mTypeFont);
        mTxtLock.setTypeface(mTypeFont);
        mTxtAll.setTypeface(mTypeFont);

        // The first image is drawn last, once the list for the category and mIdxShown are both
        // set.
        onSetImageDetail(mIdxShown);
    }

    private void onShowFabSecond() {
        mFabSet.show();
        mFabShare.show();
        mFabSave.show();
        mLnlSet.setVisibility(View.VISIBLE);
        mLnlShare.setVisibility(View.VISIBLE);
        mLnlSave.setVisibility(View.VISIBLE);
        // The select button's icon changes to show that the menu is open; onHideFabSecond restores
        // it.
        mFabSelect.setImageResource(R.drawable.img_select_off);
    }

    private void onShowFabThird() {
        mFabHome.show();
        mFabLock.show();
        mFabAll.show();
        mLnlHome.setVisibility(View.VISIBLE);
        mLnlLock.setVisibility(View.VISIBLE);
        mLnlAll.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the second level and always the third level with it. The caller resets mFirstOnOff.
     */
    private void onHideFabSecond() {
        mFabSet.hide();
        mFabShare.hide();
        mFabSave.hide();
        mLnlSet.setVisibility(View.INVISIBLE);
        mLnlShare.setVisibility(View.INVISIBLE);
        mLnlSave.setVisibility(View.INVISIBLE);
        mFabSelect.setImageResource(R.drawable.img_first_on);
        // hide third
        onHideFabThird();
        mSecondOnOff = false;
    }

    private void onHideFabThird() {
        mFabHome.hide();
        mFabLock.hide();
        mFabAll.hide();
        mLnlHome.setVisibility(View.INVISIBLE);
        mLnlLock.setVisibility(View.INVISIBLE);
        mLnlAll.setVisibility(View.INVISIBLE);
    }

    /**
     * Decodes the current item's drawable resource and writes it as a quality-100 JPEG to
     * <Pictures + SW_FOLDER_SAVE>/<resource id>.jpg. It creates the folder when missing and
     * overwrites any earlier file of the same name. It returns false on an open or write failure.
     */
    private boolean onDownloadSmartWallpaper() {
        File fileParent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + VariableOverall.SW_FOLDER_SAVE);
        File savePath = new File(fileParent, mOverallItem.getImageOverall() + ".jpg");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mOverallItem.getImageOverall());
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        // Try-with-resources closes the stream on both the success and the failure paths.
        try (FileOutputStream stream = new FileOutputStream(savePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sharing first writes the file through onDownloadSmartWallpaper. It then exposes that file
     * through FileProvider under the authority "<package>.provider" and grants the receiving app
     * read access to the URI.
     */
    private void onShareSmartWallpaper() {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri imageUri;
        File fileParent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + VariableOverall.SW_FOLDER_SAVE);
        File savePath = new File(fileParent, mOverallItem.getImageOverall() + ".jpg");
        // Writes the shared file through save, which uses this same path.
        if (!onDownloadSmartWallpaper()) {
            Toast.makeText(mActivity, "Your wallpaper could not be shared!", Toast.LENGTH_LONG).show();
            return;
        }

        // FileProvider only resolves this path if a provider with this authority is declared for
        // the app and its configured paths cover the save folder; otherwise getUriForFile throws.
        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", savePath);
        share.setType("image/jpg");
        share.putExtra(Intent.EXTRA_SUBJECT, "Smart Wallpaper: ");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * The type code picks the target: 5 sets the home screen (FLAG_SYSTEM), 10 the lock screen
     * (FLAG_LOCK), and 15 both. Any other value sets nothing, but the interstitial below is still
     * shown.
     */
    private void onSetSmartWallpaper(int type) {
        WallpaperManager mWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        switch (type) {
            case 5:
                try {
                    mWallpaperManager.setResource(mOverallItem.getImageOverall(), WallpaperManager.FLAG_SYSTEM);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "Your wallpaper could not be set!", Toast.LENGTH_LONG).show();
                }
                break;

            case 10:
                try {
                    mWallpaperManager.setResource(mOverallItem.getImageOverall(), WallpaperManager.FLAG_LOCK);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "Your wallpaper could not be set!", Toast.LENGTH_LONG).show();
                }
                break;

            case 15:
                try {
                    // When setting both, a failure on the home screen skips the lock-screen call,
                    // because both calls share one try block.
                    mWallpaperManager.setResource(mOverallItem.getImageOverall(), WallpaperManager.FLAG_SYSTEM);
                    mWallpaperManager.setResource(mOverallItem.getImageOverall(), WallpaperManager.FLAG_LOCK);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "Your wallpaper could not be set!", Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Runs after every attempt, whether or not the wallpaper was set.
        mMethodOverall.onShowInterstitial();
    }
}
