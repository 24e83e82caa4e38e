/*
 * Hosts three category tabs in a ViewPager fed by FragmentAdapter and turns the back button into a
 * rating dialog. onCreate loads the three fonts, binds the tab views, builds the adapter sized by
 * the tab count, links the tabs to the pager, and then asks MethodOverall to check permissions.
 * Each back press builds a fresh dialog; both of its buttons dismiss it and move the task to the
 * background instead of finishing the activity. mDialog is shared with onStop, which dismisses any
 * open dialog and clears the reference.
 */
package smart.wallpaper.sw.s23ultrawallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import smart.wallpaper.sw.adapter.FragmentAdapter;
import smart.wallpaper.sw.overall.MethodOverall;
import smart.wallpaper.sw.overall.VariableOverall;

public class MainActivity extends AppCompatActivity {
    private MethodOverall mMethodOverall;
    private Activity mActivity;
    private FragmentAdapter mFragmentAdapter;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabItem mTabFirst, mTabSecond, mTabThird;
    private Typeface mTypeFont1, mTypeFont2, mTypeFont3;

    private Dialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initialization for tabLayout
        onInitializationForTab();
    }

    /**
     * super is not called, so back never finishes the activity directly; leaving happens only
     * through the dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        // execute Vote for App
        onShowVoteTheApp();
    }

    /**
     * Dismisses any open dialog when the activity leaves the screen, so it does not stay attached
     * to a stopped window.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    // show Vote for App
    private void onShowVoteTheApp() {
        mDialog = new Dialog(MainActivity.this);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before setContentView adds the dialog's content, so these two
        // lines must keep this order.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_vote);
        mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnim;

        TextView txtTitle = mDialog.findViewById(R.id.txt_vote_title);
        TextView txtContent = mDialog.findViewById(R.id.txt_vote_content);
        Button btnVoteNow = mDialog.findViewById(R.id.btn_vote_ok);
        Button btnVoteLater = mDialog.findViewById(R.id.btn_vote_later);

        // apply font
        txtTitle.setTypeface(mTypeFont1);
        txtContent.setTypeface(mTypeFont2);
        btnVoteNow.setTypeface(mTypeFont3);
        btnVoteLater.setTypeface(mTypeFont3);
        // The scrolling movement method lets long vote text scroll inside the TextView.
        txtContent.setMovementMethod(new ScrollingMovementMethod());
        txtContent.setText(getString(R.string.vote_content));
        // button Events
        btnVoteNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRateForApp();
                mDialog.dismiss();
                // moveTaskToBack(true) sends the whole task to the background and keeps this
                // activity alive, in place of the default back behaviour.
                moveTaskToBack(true);
            }
        });

        btnVoteLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                moveTaskToBack(true);
            }
        });
        // show Dialog
        mDialog.show();
    }

    private void onRateForApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VariableOverall.SW_PACKAGE + getPackageName())));
        }
    }

    private void onInitializationForTab() {
        mActivity = MainActivity.this;
        // The first font is used for the dialog title, the second for its content, and the third
        // for its buttons; they are loaded here so they are ready before any back press.
        mTypeFont1 = Typeface.createFromAsset(getAssets(), "fonts/NablaRegular.ttf");
        mTypeFont2 = Typeface.createFromAsset(getAssets(), "fonts/DoHyeonRegular.ttf");
        mTypeFont3 = Typeface.createFromAsset(getAssets(), "fonts/RighteousRegular.ttf");

        mTabLayout = findViewById(R.id.tab_layout_main);
        mTabFirst = findViewById(R.id.tab_item_first);
        mTabSecond = findViewById(R.id.tab_item_second);
        mTabThird = findViewById(R.id.tab_item_third);
        mViewPager = findViewById(R.id.view_pager_main);

        // The page count is read from the TabLayout before setupWithViewPager, which then rebuilds
        // the tabs from the adapter's pages.
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mTabLayout.getTabCount(), mActivity);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The permission check runs only after the tabs and pager are set up.
        mMethodOverall = new MethodOverall(mActivity);
        // check for permission:
        mMethodOverall.onCheckPermissionForApp();
    }
}
