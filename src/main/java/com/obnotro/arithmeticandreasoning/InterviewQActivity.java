/*
 * Shows one category's lesson titles in a list and starts the lesson screen for a tapped row.
 * onCreate styles the action bar and reads the category code from the String extra "p".
 * IntializingWidgets then loads the banner and fills qlistOnly through loadJSONIQ, and only after
 * that builds the adapter over the list. On a tap, the row position and the category go on to
 * InterviewAActivity, which picks the lesson from them.
 */
package com.obnotro.arithmeticandreasoning;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the lesson titles of one category; tapping a row opens that lesson in InterviewAActivity.
 */
public class InterviewQActivity extends AppCompatActivity {
    /**
     * Category code parsed from the "p" extra; it selects the asset file and is passed on with
     * each tap.
     */
    int p;
    ListView listQuestions;
    private AdView mAdView1;
    /**
     * Raw title strings, filled once by loadJSONIQ before the adapter wraps them, so row positions
     * equal entry indices in the JSON array.
     */
    ArrayList qlistOnly = new ArrayList();
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_q);
        ActionBar actionBar = getSupportActionBar();
        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("పాఠాలు");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(25);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));

        // With no extras the screen stops here with only its action bar styled: no ad, no list and
        // no click handling.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException when "p" is missing or not a number, for
        // example extras present without "p".
        p = Integer.parseInt(extras.getString("p"));
        IntializingWidgets();
    }

    public void IntializingWidgets() {
        mAdView1 = findViewById(R.id.adView);
        mAdView1.loadAd(new AdRequest.Builder().build());
        listQuestions = findViewById(R.id.listQ);
        // Must run before the adapter is created; a failed load leaves qlistOnly empty and the
        // list blank.
        loadJSONIQ();
        listQuestions.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_expandable_list_item_1, android.R.id.text1, qlistOnly));
        listQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // InterviewAActivity reads the row as the int "id" and the category as the
                // String "p".
                Intent i = new Intent(InterviewQActivity.this, InterviewAActivity.class);
                i.putExtra("id", position);
                i.putExtra("p", String.valueOf(p));
                startActivity(i);
            }
        });
    }

    /**
     * Appends the "q" text of each entry of the category's lesson file (the one InterviewAActivity
     * reads for the same p) to qlistOnly.
     */
    public void loadJSONIQ() {
        try {
            // Category 1 reads iq.json and any other code reads iq<p>.json, so p 2 gives iq2.json.
            InputStream is = getAssets().open(p == 1 ? "iq.json" : "iq" + p + ".json");
            // The buffer is sized by available() and filled by one read call, so the whole file is
            // expected in one pass.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // The file is an object whose "iq" array holds entries with a "q" title string; a
            // missing key throws JSONException.
            JSONArray jArray = new JSONObject(new String(buffer, "UTF-8")).getJSONArray("iq");
            for (int i = 0; i < jArray.length(); i++) {
                qlistOnly.add(jArray.getJSONObject(i).getString("q"));
            }
        } catch (IOException | JSONException e) {
            // Errors are only logged, and titles added before a failing entry stay in the list.
            e.printStackTrace();
        }
    }
}
