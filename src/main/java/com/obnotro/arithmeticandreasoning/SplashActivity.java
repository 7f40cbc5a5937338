package com.obnotro.arithmeticandreasoning;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

/**
 * Splash screen that runs the configured reveal, logo and title animations, then opens
 * MainActivity.
 */
public class SplashActivity extends AwesomeSplash {

    //DO NOT OVERRIDE onCreate()!!
    //if you need to start some services do it in initSplash()!!
@Override
    public void initSplash(ConfigSplash configSplash) {

        /* you don't have to override every property */


        //Set Custom Action Bar Layout
    ActionBar actionBar = getSupportActionBar();
    // The action bar title is replaced by this centered white text, so it needs
    // DISPLAY_SHOW_CUSTOM set below.
    TextView textview = new TextView(getApplicationContext());
    RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    textview.setLayoutParams(params);

    textview.setText("Sample Studio");
    textview.setTextColor(Color.WHITE);
    textview.setGravity(Gravity.CENTER);
    textview.setTextSize(25);
    // Only the custom view is shown, so the default title and home icon are hidden.
    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#303F9F")));


        //Customize Circular Reveal
        configSplash.setBackgroundColor(R.color.colorPrimary); //any color you want form colors.xml
        // The reveal, logo and title animations are timed in milliseconds. The title's 3000 runs
        // longest.
        configSplash.setAnimCircularRevealDuration(2000); //int ms
        configSplash.setRevealFlagX(4);
        configSplash.setRevealFlagY(2);

        //Choose LOGO OR PATH; if you don't provide String value for path it's logo by default

        //Customize Logo
        configSplash.setLogoSplash(R.drawable.ic_launcher); //or any other drawable
        configSplash.setAnimLogoSplashDuration(2000); //int ms
        configSplash.setAnimLogoSplashTechnique(Techniques.Bounce); //choose one form Techniques


        //Customize Path
        configSplash.setLogoSplash(R.drawable.ic_launcher);
        configSplash.setOriginalWidth(600);//in pixels
        configSplash.setOriginalWidth(600);//in pixels
        configSplash.setAnimPathStrokeDrawingDuration(3000);
        configSplash.setPathSplashStrokeSize(3);
        configSplash.setPathSplashStrokeColor(R.color.colorAccent); //any color you want form colors.xml
        configSplash.setAnimPathFillingDuration(3000);
        configSplash.setPathSplashFillColor(R.color.colorPrimaryDark); //path object filling color


        //Customize Title
        configSplash.setTitleSplash(("అర్ధమెటిక్ మరియు రీజనింగ్"));
        configSplash.setTitleTextColor(R.color.colorWhite);
        configSplash.setTitleTextSize(30f); //float value
        configSplash.setAnimTitleDuration(3000);
        configSplash.setAnimTitleTechnique(Techniques.FlipInX);

    }

    /**
     * Called by the splash library once all animations end.
     */
    @Override
    public void animationsFinished() {

        //transit to another activity here
        //or do whatever you want
        startActivity(new Intent(this,MainActivity.class));

        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // replay it.
        finish();

    }

}
