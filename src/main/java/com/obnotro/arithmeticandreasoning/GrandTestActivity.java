/*
 * Lists the questions of one test set read from a JSON asset chosen by the integer code p, and
 * opens TestActivity with a per-row JSON file name when a row is tapped. When online, an
 * interstitial ad is requested and startTimer polls it once a second behind a progress dialog. The
 * list is built either when the shown ad is closed or after eleven ticks without the ad loading;
 * offline it is built at once. IntializingWidgets is the one place that loads the banner, fills
 * the lists through loadJSONIQ and attaches the animated adapter and click handler. The ad, timer,
 * dialog and tick counter are fields shared between the timer callback and the ad listener.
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

public class GrandTestActivity extends AppCompatActivity {
    ListView listQuestions;
    TextView qText;
    TextView aText;
    /**
     * Full question records parsed by loadJSONIQ; a new list is created on each call.
     */
    ArrayList<Quetions> qList;
    InterstitialAd mInterstitialAd;
    /**
     * Test set code parsed from the "p" extra; it selects the asset in loadJSONIQ and is sent on
     * to TestActivity as a String again.
     */
    int p;
    private AdView mAdView1;
    /**
     * Question strings only, in JSON order, backing the ListView adapter; loadJSONIQ appends to
     * it, so a row index matches the element's index in the asset's array.
     */
    ArrayList qlistOnly = new ArrayList();
    ConnectionDetector detect_connection;
    ProgressDialog dialog;
    Timer timer;
    Handler handler;
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;
    /**
     * One-second timer ticks counted since startTimer last reset it.
     */
    int tickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the extras are read, so even with no extras the layout appears,
        // with its list left empty.
        setContentView(R.layout.activity_interview_q);
        ActionBar actionBar = getSupportActionBar();
        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("ప్రాక్టీస్ టెస్ట్స్");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(25);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // The extra must be a decimal string; Integer.parseInt throws on null or any other text.
        p=Integer.parseInt(extras.getString("p"));
        detect_connection=new ConnectionDetector(this);
        // startTimer runs before mInterstitialAd is created, but its ticks are posted to a
        // main-thread handler and run only after onCreate returns, so the field is set by the time
        // a tick reads it.
        if (detect_connection.isConnectingToInternet()) {
            startTimer();
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    setContentView(R.layout.activity_interview_q);
                    IntializingWidgets();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }
            });
        } else {
            IntializingWidgets();
        }

    }

    public void IntializingWidgets() {
        mAdView1=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView1.loadAd(adRequest);
        listQuestions=findViewById(R.id.listQ);
        // loadJSONIQ fills qlistOnly, which the adapter below reads, so it has to run before the
        // adapter is created.
        loadJSONIQ();

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_expandable_list_item_1,
                android.R.id.text1,qlistOnly){
            // Position last passed to getView; it starts at -1, so the first row slides in from
            // below.
            int mLastPosition = -1;
           @Override
           public View getView(int position, View view, ViewGroup parent) {
               View v = super.getView(position, view, parent);
               TextView textView = v.findViewById(android.R.id.text1);
               // Size is given in dp explicitly, unlike the sp default of single-argument
               // setTextSize, so it does not follow the user's font scale.
               textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,25);
               // Each row is shifted by 500 pixels and animated back to 0 over 300 ms: if it lies
               // above the last row drawn (last 7, now 6) it comes from -500, above; otherwise
               // (last 6, now 7) it comes from +500, below.
               int animationSide = mLastPosition > position ? -500 : 500;
               v.setTranslationY(animationSide);
               // setListener(null) clears any listener left on the recycled view's animator.
               v.animate().setInterpolator(new DecelerateInterpolator(1f)).translationY(0).setDuration(300l).setListener(null);
               mLastPosition = position;

               return v;
           }
       };
        listQuestions.setAdapter(adapter);
        listQuestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String qno = null;
                // Asset names count from 1: the row at position 2 gives qnumber 3 and so "3.json".
                int qnumber = position + 1;

                Intent i=new Intent(GrandTestActivity.this,TestActivity.class);
                // The chain maps qnumber 1 to 50 to "<qnumber>.json"; position 50 or above leaves
                // qno null, which is still put in the extra.
                if (qnumber==1)
                {
                    qno="1.json";
                }
                else if (qnumber==2){
                    qno="2.json";
                }
                else if (qnumber==3){
                    qno="3.json";
                }
                else if (qnumber==4){
                    qno="4.json";
                }
                else if (qnumber==5){
                    qno="5.json";
                }
                else if (qnumber==6){
                    qno="6.json";
                }

                else if (qnumber==7){
                    qno="7.json";
                }
                else if (qnumber==8){
                    qno="8.json";
                }

                else if (qnumber==9){
                    qno="9.json";
                }
                else if (qnumber==10){
                    qno="10.json";
                }
                else if (qnumber==11){
                    qno="11.json";
                }
                else if (qnumber==12){
                    qno="12.json";
                }
                else if (qnumber==13){
                    qno="13.json";
                }
                else if (qnumber==14){
                    qno="14.json";
                }

                else if (qnumber==15){
                    qno="15.json";
                }
                else if (qnumber==16){
                    qno="16.json";
                }
                else if (qnumber==17){
                    qno="17.json";
                }
                else if (qnumber==18){
                    qno="18.json";
                }
                else if (qnumber==19){
                    qno="19.json";
                }
                else if (qnumber==20){
                    qno="20.json";
                }
                else if (qnumber==21){
                    qno="21.json";
                }
                else if (qnumber==22){
                    qno="22.json";
                }
                else if (qnumber==23){
                    qno="23.json";
                }
                else if (qnumber==24){
                    qno="24.json";
                }
                else if (qnumber==25){
                    qno="25.json";
                }
                else if (qnumber==26){
                    qno="26.json";
                }
                else if (qnumber==27){
                    qno="27.json";
                }
                else if (qnumber==28){
                    qno="28.json";
                }
                else if (qnumber==29){
                    qno="29.json";
                }
                else if (qnumber==30){
                    qno="30.json";
                }
                else if (qnumber==31){
                    qno="31.json";
                }
                else if (qnumber==32){
                    qno="32.json";
                }
                else if (qnumber==33){
                    qno="33.json";
                }
                else if (qnumber==34){
                    qno="34.json";
                }
                else if (qnumber==35){
                    qno="35.json";
                }
                else if (qnumber==36){
                    qno="36.json";
                }
                else if (qnumber==37){
                    qno="37.json";
                }
                else if (qnumber==38){
                    qno="38.json";
                }
                else if (qnumber==39){
                    qno="39.json";
                }
                else if (qnumber==40){
                    qno="40.json";
                }

                else if (qnumber==41){
                    qno="41.json";
                }
                else if (qnumber==42){
                    qno="42.json";
                }
                else if (qnumber==43){
                    qno="43.json";
                }
                else if (qnumber==44){
                    qno="44.json";
                }
                else if (qnumber==45){
                    qno="45.json";
                }
                else if (qnumber==46){
                    qno="46.json";
                }
                else if (qnumber==47){
                    qno="47.json";
                }
                else if (qnumber==48){
                    qno="48.json";
                }

                else if (qnumber==49){
                    qno="49.json";
                }
                else if (qnumber==50){
                    qno="50.json";
                }

                // The file name travels under the key "position", and p is turned back into a
                // String to match how this screen received it.
                i.putExtra("position",qno);
                i.putExtra("p", String.valueOf(p));
                startActivity(i);

            }
        });




    }

    /**
     * Reads the asset for the current p fully into memory, decodes it as UTF-8 and walks its "iq"
     * array; each element needs "id", "q" and "answer" strings. Returns qList, or null if the
     * asset cannot be read.
     */
    public ArrayList<Quetions> loadJSONIQ() {
        qList=new ArrayList<>();
        String json=null;
        try {
            InputStream is = null;
            // Codes 1 to 4 select test1.json to test4.json in the assets folder.
            if (p == 1){
                is = getAssets().open("test1.json");
            }
            else if (p == 2){
                is = getAssets().open("test2.json");
            }
            else if (p == 3){
                is = getAssets().open("test3.json");

            }
            else if (p == 4){
                is = getAssets().open("test4.json");

            }
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;


        }
        // A JSONException ends the loop but keeps the questions parsed before it, so qList and
        // qlistOnly may hold only part of the set; qList is still returned.
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray m_jArry = obj.getJSONArray("iq");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                Quetions quetion = new Quetions();
                jo_inside.getString("id");
                quetion.setQuestion(jo_inside.getString("q"));
                // The text goes into qlistOnly in the same pass as into qList, so both lists stay
                // index-aligned.
                qlistOnly.add(jo_inside.getString("q"));
                quetion.setAnswer(jo_inside.getString("answer"));
                qList.add(quetion);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        return qList;
    }
    private void startTimer() {
        // The dialog cannot be cancelled by back or an outside touch, so the user waits until one
        // of the tick branches below dismisses it.
        dialog = ProgressDialog.show(
                this,
                null,
                "please wait...",
                false,
                false);
        timer = new Timer();
        // Resetting here restarts the eleven-tick wait whenever startTimer is called.
        tickCount = 0;
        // The Handler is created on the main thread, so runnables posted from the Timer's
        // background thread run there.
        handler = new Handler();

        //Here we set the delay time between each execution in this case 1000 milis (1second)
        timer.schedule(new TimerTask() {
            public void run() {
                //In order to update UI changes we have to do it with a Runnable
                handler.post(new Runnable() {
                    public void run() {

                        tickCount++;
                        // Once the ad is ready it is shown and the timer is cancelled and nulled
                        // so later checks skip it; the list is not built here but in onAdClosed.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                                dialog.dismiss();
                            }
                        }

                        // Otherwise the eleventh tick comes about ten seconds after start, since the
                        // first runs at 0 ms; it stops waiting, closes the dialog and builds the list
                        // without the ad.
                        else if (tickCount > 10) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            timer = null;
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
