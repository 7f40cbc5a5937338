/*
 * Shows a screen with a centred white title in the action bar, a WebView rendering an HTML page
 * bundled in the app's assets, and a banner ad. Everything is set up once in onCreate: the action
 * bar is styled first, then the layout is inflated, so the findViewById calls must stay after
 * setContentView.
 */
package com.obnotro.arithmeticandreasoning;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Aksharam extends AppCompatActivity {
    ConnectionDetector detect_connection;
    WebView webViewHtml;
    InterstitialAd mInterstitialAd;
    private AdView mAdView1;
    ProgressDialog dialog;
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;
    int tickCount = 0;
    private ViewPager intro_images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("1000 Free Videos");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(25);
        // Setting only DISPLAY_SHOW_CUSTOM replaces every other display flag, so the default title
        // and home icon are hidden and the TextView above is the only action-bar content.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));
        setContentView(R.layout.layout_ak);
        webViewHtml = findViewById(R.id.webviewId);

        webViewHtml.getSettings().setJavaScriptEnabled(true);
        webViewHtml.loadUrl("file:///android_asset/ak.html");

        mAdView1 = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView1.loadAd(adRequest);
    }
}
