/*
 * Stand-in for the splash library's AwesomeSplash (the library is not served here). onCreate lets
 * the subclass fill a ConfigSplash in initSplash, shows its background colour, logo and title, then
 * plays the logo's and after it the title's animation with daimajia's YoYo, and calls
 * animationsFinished when both have ended.
 */
package com.viksaa.sssplash.lib.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConfigSplash config = new ConfigSplash();
        initSplash(config);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        final TextView title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setTextColor(ContextCompat.getColor(this, config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        title.setGravity(Gravity.CENTER);
        layout.addView(logo);
        layout.addView(title);
        setContentView(layout);

        YoYo.with(config.getAnimLogoSplashTechnique())
                .duration(config.getAnimLogoSplashDuration())
                .onEnd(logoAnimator -> YoYo.with(config.getAnimTitleTechnique())
                        .duration(config.getAnimTitleDuration())
                        .onEnd(titleAnimator -> animationsFinished())
                        .playOn(title))
                .playOn(logo);
    }
}
