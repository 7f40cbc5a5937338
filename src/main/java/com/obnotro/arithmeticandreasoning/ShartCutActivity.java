/*
 * Lists the shortcut questions of one subject and opens the chosen one in SharCutViewActivity.
 * onCreate sets the title bar and reads the subject from the string extra "p". Then, like the
 * detail screen, it either waits up to about ten seconds for an interstitial with a polling timer
 * or, when the connectivity check fails, builds the list and swaps to a retry screen.
 * IntializingWidgets builds the rows from question texts that loadJSONIQ collects into qlistOnly,
 * and it passes each row's position on as the entry index.
 */
package com.obnotro.arithmeticandreasoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShartCutActivity extends AppCompatActivity {
    TextView qText;
    TextView aText;
    /**
     * Question and answer pairs from the last loadJSONIQ call; the rows themselves come from
     * qlistOnly.
     */
    ArrayList<Quetions> qList;
    int subject;
    ListView listQuestions;
    private AdView mAdView1;

    ConnectionDetector detect_connection;
    ProgressDialog dialog;
    Timer timer;
    Handler handler;
    int tickCount = 0;
    InterstitialAd mInterstitialAd;
    /**
     * Question texts in JSON order that back the adapter; the list is created once with the
     * activity, and each loadJSONIQ call appends to it.
     */
    ArrayList qlistOnly=new ArrayList();

    TextView textview;
    RelativeLayout.LayoutParams layoutparams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_q);

        ActionBar actionBar = getSupportActionBar();

        // creating textview dynamically
        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        textview.setLayoutParams(layoutparams);

        textview.setText("ముఖ్యాంశాలు");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(25);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));


        Bundle extras = getIntent().getExtras();
        // Without extras the activity keeps the bare layout and skips both the ad wait and the
        // list building.
        if (extras == null) {

            return;
        }


        // Parsed from a string, the same form this screen later passes on to the detail screen
        // with String.valueOf.
        subject = Integer.parseInt(extras.getString("p"));

        detect_connection = new ConnectionDetector(ShartCutActivity.this);
        if(detect_connection.isConnectingToInternet()) {

            // As in the detail screen, the first tick runs only after onCreate returns, and by
            // then mInterstitialAd exists.
            startTimer();

            mInterstitialAd = new InterstitialAd(ShartCutActivity.this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The layout is set again before rebuilding, so the list is built on fresh
                    // views after the ad closes.
                    setContentView(R.layout.activity_interview_q);
                    IntializingWidgets();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);


                }
            });
        }
        else
        {
            // internet not avilable
            IntializingWidgets();

            // The list was built on the question layout just above; this retry layout now replaces
            // it.
            setContentView(R.layout.net);
            ImageView imageView = findViewById(R.id.netImg);
            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Restarting with the same intent keeps the "p" extra and runs the
                    // connectivity check again.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

            });
        }

    }

    /**
     * Must run while activity_interview_q is the content view, since the banner and the list are
     * found by id in it.
     */
    public void IntializingWidgets() {

        mAdView1=findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        listQuestions = findViewById(R.id.listQ);

        // qlistOnly is not cleared before this call, so each further call appends another copy of
        // every question to the rows.
        loadJSONIQ();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ShartCutActivity.this, android.R.layout.simple_expandable_list_item_1,android.R.id.text1, qlistOnly) {
            // Starts at -1, so the first row drawn counts as moving down and slides up from below.
            int mLastPosition = -1;
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView textView = view.findViewById(android.R.id.text1);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);

                // slide the row in from below when scrolling down, from above when scrolling up
                view.setTranslationY(mLastPosition <= position ? 500 : -500);

                view.animate().setInterpolator(new DecelerateInterpolator(1.f)).translationY(0).setDuration(300).setListener(null);

                mLastPosition = position;


                return view;
            }
        };

        listQuestions.setAdapter(adapter);

        listQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i= new Intent(ShartCutActivity.this, SharCutViewActivity.class);
                // The row position equals the JSON entry index, which the detail screen uses to
                // pick both its entry and its HTML page. The subject goes as a string because the
                // detail screen parses "p".
                i.putExtra("id",position);
                i.putExtra("p", String.valueOf(subject));

                startActivity(i);

            }
        });

    }

    /**
     * Parses the same way as the detail screen, but each question text is appended to qlistOnly
     * before its answer is read. So if the third entry lacks "answer", qlistOnly holds three rows
     * while qList holds two entries.
     */
    public ArrayList<Quetions> loadJSONIQ() {

        qList = new ArrayList<>();

        Quetions quetion;

        InputStream file = null;
        try {

            if((subject==1)){
                file=getAssets().open("sh1.json");
            }
            else if ((subject==2))
            {
                file=getAssets().open("sh2.json");

            }  else if ((subject==3))
            {
                file=getAssets().open("sh3.json");

            }  else if ((subject==4))
            {
                file=getAssets().open("sh4.json");

            }
            byte[] buffer = new byte[file.available()];

            file.read(buffer);

            file.close();

            String json = new String(buffer, "UTF-8");

            JSONObject jObject = new JSONObject(json);
            JSONArray jArray = jObject.getJSONArray("iq");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jRealObject = jArray.getJSONObject(i);
                quetion = new Quetions();
                jRealObject.getString("id");
                quetion.setQuestion(jRealObject.getString("q"));
                qlistOnly.add(jRealObject.getString("q"));
                quetion.setAnswer(jRealObject.getString("answer"));
                qList.add(quetion);

            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qList;
    }
    /**
     * Same wait as the detail screen; on timeout it rebuilds the question layout and the list.
     */
    private void startTimer() {
        dialog=  ProgressDialog.show(ShartCutActivity.this, null, "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();
        // poll every second until the interstitial is ready or ten seconds have passed
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        tickCount++;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            if (timer != null) {
                                timer.cancel();
                                timer=null;
                                dialog.dismiss();
                            }
                        }
                        else if(tickCount>10)
                        {
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer=null;
                            dialog.dismiss();

                            setContentView(R.layout.activity_interview_q);
                            IntializingWidgets();
                        }

                    }
                });
            }
        }, 0, 1000);


    }

    // The ad wait ends with the screen: no tick may show the ad, touch the dialog or build views
    // on it once it is gone.
    @Override
    protected void onDestroy() {
        // Dismissing here covers only a wait that is still running; a wait that has ended has
        // already dismissed the dialog.
        if (timer != null) {
            timer.cancel();
            timer = null;
            dialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
