/*
 * Main menu screen: it sets a centred white title as the action bar's custom view, inflates the
 * menu layout and wires three category buttons. Each button starts FourActivity with its code "1",
 * "2" or "3" as the String extra "p".
 */
package com.obnotro.arithmeticandreasoning;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Main menu: one button per category, each opening FourActivity with the category code as the
 * String extra "p".
 */
public class MainActivity extends AppCompatActivity {
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("అర్ధమెటిక్ మరియు రీజనింగ్");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(25);
        // DISPLAY_SHOW_CUSTOM on its own hides the default title, so only the custom TextView
        // shows.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));
        // The layout must be inflated before openCategory runs, because findViewById needs the
        // buttons to exist.
        setContentView(R.layout.activity_main);

        openCategory(R.id.categoryOne, "1");
        openCategory(R.id.categoryTwo, "2");
        openCategory(R.id.categoryThree, "3");
    }

    /**
     * p is final so the anonymous listener can capture it; the code stays a String down the chain
     * until screens such as InterviewQActivity parse it.
     */
    private void openCategory(int buttonId, final String p) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, FourActivity.class);
                i.putExtra("p", p);
                startActivity(i);
            }
        });
    }
}
