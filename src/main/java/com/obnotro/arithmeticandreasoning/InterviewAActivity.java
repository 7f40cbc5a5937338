/*
 * Shows one lesson page from bundled HTML assets, chosen by a numeric subject and index taken from
 * the launching Intent, under a custom title bar and a banner ad. When the device is online,
 * onCreate starts a once-a-second wait behind a blocking progress dialog while an interstitial ad
 * loads. The lesson layout is then built either in onAdClosed, after the shown ad is dismissed, or
 * by the timer after about ten seconds without a loaded ad. When offline, a retry image replaces
 * the content and restarts the activity with the same Intent. IntializingWidgets must run only
 * after the lesson layout is inflated, and it reads qList filled by loadJSONIQ. The timer, handler
 * and dialog fields are shared between startTimer, the ad listener and onDestroy.
 */
package com.obnotro.arithmeticandreasoning;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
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

/**
 * Single-screen activity. Content is inflated late, after the ad wait, so view fields stay null
 * until IntializingWidgets runs.
 */
public class InterviewAActivity extends AppCompatActivity {

    ImageButton nQuestion,pQuestion;
    WebView webViewHtml;
    /**
     * Receives the return value of loadJSONIQ. After a successful read it refers to the same list
     * object as qList; after a read failure it is null.
     */
    ArrayList<Quetions> aList;
    /**
     * Rebuilt on every loadJSONIQ call. Its order follows the "iq" array of the subject's JSON
     * asset.
     */
    ArrayList<Quetions> qList;
    private AdView mAdView1;
    /**
     * Both come from the launch extras. index picks the page and the qList entry, and subject
     * picks the asset set.
     */
    int index,subject;
    ArrayList qlistOnly = new ArrayList();
    /**
     * Entry of qList at position index, set in IntializingWidgets.
     */
    Quetions q;
    RelativeLayout.LayoutParams layoutparams;
    TextView textview;
    /**
     * Created only on the online path. The timer tick reads it, so it must be assigned before the
     * first posted tick runs.
     */
    InterstitialAd mInterstitialAd;
    ConnectionDetector detect_connection;
    /**
     * Non-null while the ad wait is active. It is set to null when a tick ends the wait, and
     * onDestroy uses that to decide whether to stop it.
     */
    Timer timer;
    /**
     * Counts ticks of the current wait and is reset to 0 at each startTimer call.
     */
    int tickCount = 0;
    /**
     * Non-cancelable progress dialog that covers the screen while the ad wait runs.
     */
    ProgressDialog dialog;
    /**
     * Created on the UI thread in startTimer, so Runnables posted from the Timer thread run on the
     * main looper.
     */
    Handler handler;
    /**
     * Reads the extras, builds the title bar, then takes one of two paths: the ad wait with
     * delayed content, or the offline retry screen. No content view is set before the branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The "id" extra must be stored as an int. The "p" extra must be a String of decimal
        // digits, or parseInt throws NumberFormatException, for example for "1a".
        Bundle extras = getIntent().getExtras();
        index = extras.getInt("id");
        subject = Integer.parseInt(extras.getString("p"));
        ActionBar actionbar= getSupportActionBar();
        // Title view built in code instead of from a layout. The text is fixed and the ActionBar
        // hosts it as a custom view.
        textview=new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText("అర్ధమెటిక్ మరియు రీజనింగ్");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(20);
        // setDisplayOptions with a single flag replaces all display options, so only the custom
        // view is shown and the default title and home items are cleared.
        actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionbar.setCustomView(textview);
        actionbar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));

        detect_connection = new ConnectionDetector(this);
        // The result picks between the ad wait and the retry screen. It is checked once per
        // launch, and the retry path relaunches the activity to check again.
        if (detect_connection.isConnectingToInternet()) {

            // The first tick is scheduled with no delay, but it is posted to the UI thread, which
            // is busy running onCreate. The tick therefore runs after onCreate returns, when
            // mInterstitialAd below is already assigned.
            startTimer();

            mInterstitialAd = new InterstitialAd(this );
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous. No onAdLoaded handler exists; the timer polls isLoaded
            // instead and shows the ad itself.
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }


                @Override
                public void onAdClosed(){
                    super.onAdClosed();
                    setContentView(R.layout.activity_interview_a);
                    IntializingWidgets();

                }
            });
        }
        else{
            // Offline screen. No timer or ad is created, and IntializingWidgets never runs, so the
            // view fields stay null.
            setContentView(R.layout.net);
            ImageView retry=findViewById(R.id.netImg);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getIntent returns the Intent that launched this instance, with the same "id"
                    // and "p" extras. finish followed by startActivity relaunches the screen, and
                    // onCreate runs the connection check again.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            });

        }


    }

    /**
     * Must be called after setContentView(R.layout.activity_interview_a), because every
     * findViewById here looks in that layout. It loads the banner, parses the subject's question
     * list, then loads one page into the WebView.
     */
    public void IntializingWidgets(){
        mAdView1 = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is loaded each time the content is built. On the online path this happens at
        // most once per launch.
        mAdView1.loadAd(adRequest);
        // loadJSONIQ sets the qList field itself, and the next line reads that field. That is why
        // the call must come first.
        aList = loadJSONIQ();
        // index must be less than the number of parsed entries. If the asset read failed, qList is
        // the empty list created at the start of loadJSONIQ, and get throws
        // IndexOutOfBoundsException.
        q = qList.get(index);

         webViewHtml = findViewById(R.id.webviewId);
         // Enabled before any loadUrl call so scripts in the asset pages run from the first load.
         webViewHtml.getSettings().setJavaScriptEnabled(true);
        // The page is chosen only by subject and index. A subject of 4, or an index outside a set's
        // range, leaves the WebView with nothing loaded.
        if(subject==1) {
            // Subject 1 maps indexes 0 to 16 to named pages at the root of assets, 17 pages in
            // all.
            if (index == 0) {
                // Only this entry uses the .htm extension. Asset names are matched exactly, so the
                // extension has to match the bundled file.
                webViewHtml.loadUrl("file:///android_asset/sankyalu.htm");

            } else if (index == 1) {
                webViewHtml.loadUrl("file:///android_asset/bajaneeya.htm");

            } else if (index == 2) {
                webViewHtml.loadUrl("file:///android_asset/binnalu.html");

            } else if (index == 3) {
                webViewHtml.loadUrl("file:///android_asset/vargamulalu.html");

            }else if (index == 4) {
                webViewHtml.loadUrl("file:///android_asset/samkyallo.html");

            }
            else if (index == 5) {
                webViewHtml.loadUrl("file:///android_asset/kasagugasaba.html");

            }
            else if (index == 6) {
                webViewHtml.loadUrl("file:///android_asset/saatamulu.html");

            }
            else if (index == 7) {
                webViewHtml.loadUrl("file:///android_asset/sarasari.html");

            }
            else if (index == 8) {
                webViewHtml.loadUrl("file:///android_asset/nishpatti.html");

            }
            else if (index == 9) {
                webViewHtml.loadUrl("file:///android_asset/laabam.html");

            }
            else if (index == 10) {
                webViewHtml.loadUrl("file:///android_asset/baga.html");

            }
            else if (index == 11) {
                webViewHtml.loadUrl("file:///android_asset/timework.html");

            }
            else if (index == 12) {
                webViewHtml.loadUrl("file:///android_asset/timeanddistance.html");

            }
            else if (index == 13) {
                webViewHtml.loadUrl("file:///android_asset/chakravaddy.html");

            }
            else if (index == 14) {
                webViewHtml.loadUrl("file:///android_asset/kshetra.html");

            }
            else if (index == 15) {
                webViewHtml.loadUrl("file:///android_asset/boats.html");

            }
            else if (index == 16) {
                webViewHtml.loadUrl("file:///android_asset/samvargamanalu.html");

            }

        }
        else if(subject==2) {
            // Subject 2 maps index i to (i + 1).html at the assets root for i from 0 to 14. These
            // are different files from the same-numbered pages under assets/images used by subject
            // 3.
            if (index == 0) {
                webViewHtml.loadUrl("file:///android_asset/1.html");

            } else if (index == 1) {
                webViewHtml.loadUrl("file:///android_asset/2.html");

            } else if (index == 2) {
                webViewHtml.loadUrl("file:///android_asset/3.html");

            } else if (index == 3) {
                webViewHtml.loadUrl("file:///android_asset/4.html");

            } else if (index == 4) {
                webViewHtml.loadUrl("file:///android_asset/5.html");

            } else if (index == 5) {
                webViewHtml.loadUrl("file:///android_asset/6.html");

            } else if (index == 6) {
                webViewHtml.loadUrl("file:///android_asset/7.html");

            } else if (index == 7) {
                webViewHtml.loadUrl("file:///android_asset/8.html");

            } else if (index == 8) {
                webViewHtml.loadUrl("file:///android_asset/9.html");

            } else if (index == 9) {
                webViewHtml.loadUrl("file:///android_asset/10.html");

            } else if (index == 10) {
                webViewHtml.loadUrl("file:///android_asset/11.html");

            } else if (index == 11) {
                webViewHtml.loadUrl("file:///android_asset/12.html");

            } else if (index == 12) {
                webViewHtml.loadUrl("file:///android_asset/13.html");

            } else if (index == 13) {
                webViewHtml.loadUrl("file:///android_asset/14.html");

            } else if (index == 14) {
                webViewHtml.loadUrl("file:///android_asset/15.html");

            }
        }
        else if(subject==3){
            // In this set the file number is not always index + 1. For example, index = 62
            // loads 64.html and index = 82 loads 90.html. Adding a page means checking the whole
            // chain, not just appending the next number.
            if(index==0){
                // Subject 3 pages live under assets/images. Up to index 61 the file number is
                // index + 1, so index 0 loads 1.html and index 61 loads 62.html.
                webViewHtml.loadUrl("file:///android_asset/images/1.html");
            }
            else if(index==1){
                webViewHtml.loadUrl("file:///android_asset/images/2.html");
            }
            else if(index==2){
                webViewHtml.loadUrl("file:///android_asset/images/3.html");
            }
            else if(index==3){
                webViewHtml.loadUrl("file:///android_asset/images/4.html");
            }
            else if(index==4){
                webViewHtml.loadUrl("file:///android_asset/images/5.html");
            }
            else if(index==5){
                webViewHtml.loadUrl("file:///android_asset/images/6.html");
            }
            else if(index==6){
                webViewHtml.loadUrl("file:///android_asset/images/7.html");
            }
            else if(index==7){
                webViewHtml.loadUrl("file:///android_asset/images/8.html");
            }
            else if(index==8){
                webViewHtml.loadUrl("file:///android_asset/images/9.html");
            }
            else if(index==9){
                webViewHtml.loadUrl("file:///android_asset/images/10.html");
            }
            else if(index==10){
                webViewHtml.loadUrl("file:///android_asset/images/11.html");
            }
            else if(index==11){
                webViewHtml.loadUrl("file:///android_asset/images/12.html");
            }
            else if(index==12){
                webViewHtml.loadUrl("file:///android_asset/images/13.html");
            }
            else if(index==13){
                webViewHtml.loadUrl("file:///android_asset/images/14.html");
            }
            else if(index==14){
                webViewHtml.loadUrl("file:///android_asset/images/15.html");
            }
            else if(index==15){
                webViewHtml.loadUrl("file:///android_asset/images/16.html");
            }
            else if(index==16){
                webViewHtml.loadUrl("file:///android_asset/images/17.html");
            }else if(index==17){
                webViewHtml.loadUrl("file:///android_asset/images/18.html");
            }
            else if(index==18){
                webViewHtml.loadUrl("file:///android_asset/images/19.html");
            }else if(index==19){
                webViewHtml.loadUrl("file:///android_asset/images/20.html");
            }else if(index==20){
                webViewHtml.loadUrl("file:///android_asset/images/21.html");
            }else if(index==21){
                webViewHtml.loadUrl("file:///android_asset/images/22.html");
            }else if(index==22){
                webViewHtml.loadUrl("file:///android_asset/images/23.html");
            }else if(index==23){
                webViewHtml.loadUrl("file:///android_asset/images/24.html");
            }else if(index==24){
                webViewHtml.loadUrl("file:///android_asset/images/25.html");
            }
            else if(index==25){
                webViewHtml.loadUrl("file:///android_asset/images/26.html");
            }else if(index==26){
                webViewHtml.loadUrl("file:///android_asset/images/27.html");
            }
            else if(index==27){
                webViewHtml.loadUrl("file:///android_asset/images/28.html");
            }
            else if(index==28){
                webViewHtml.loadUrl("file:///android_asset/images/29.html");
            }
            else if(index==29){
                webViewHtml.loadUrl("file:///android_asset/images/30.html");
            }
            else if(index==30){
                webViewHtml.loadUrl("file:///android_asset/images/31.html");
            }
            else if(index==31){
                webViewHtml.loadUrl("file:///android_asset/images/32.html");
            }
            else if(index==32){
                webViewHtml.loadUrl("file:///android_asset/images/33.html");
            }
            else if(index==33){
                webViewHtml.loadUrl("file:///android_asset/images/34.html");
            }
            else if(index==34){
                webViewHtml.loadUrl("file:///android_asset/images/35.html");
            }
            else if(index==35){
                webViewHtml.loadUrl("file:///android_asset/images/36.html");
            }
            else if(index==36){
                webViewHtml.loadUrl("file:///android_asset/images/37.html");
            }
            else if(index==37){
                webViewHtml.loadUrl("file:///android_asset/images/38.html");
            }
            else if(index==38){
                webViewHtml.loadUrl("file:///android_asset/images/39.html");
            }
            else if(index==39){
                webViewHtml.loadUrl("file:///android_asset/images/40.html");
            }
            else if(index==40){
                webViewHtml.loadUrl("file:///android_asset/images/41.html");
            }
            else if(index==41){
                webViewHtml.loadUrl("file:///android_asset/images/42.html");
            }
            else if(index==42){
                webViewHtml.loadUrl("file:///android_asset/images/43.html");
            }
            else if(index==43){
                webViewHtml.loadUrl("file:///android_asset/images/44.html");
            }
            else if(index==44){
                webViewHtml.loadUrl("file:///android_asset/images/45.html");
            }
            else if(index==45){
                webViewHtml.loadUrl("file:///android_asset/images/46.html");
            }  else if(index==46){
                webViewHtml.loadUrl("file:///android_asset/images/47.html");
            }else if(index==47){
                webViewHtml.loadUrl("file:///android_asset/images/48.html");
            }
            else if(index==48){
                webViewHtml.loadUrl("file:///android_asset/images/49.html");
            }
            else if(index==49){
                webViewHtml.loadUrl("file:///android_asset/images/50.html");
            }
            else if(index==50){
                webViewHtml.loadUrl("file:///android_asset/images/51.html");
            }
            else if(index==51){
                webViewHtml.loadUrl("file:///android_asset/images/52.html");
            }
            else if(index==52){
                webViewHtml.loadUrl("file:///android_asset/images/53.html");
            }
            else if(index==53){
                webViewHtml.loadUrl("file:///android_asset/images/54.html");
            }
            else if(index==54){
                webViewHtml.loadUrl("file:///android_asset/images/55.html");
            }
            else if(index==55){
                webViewHtml.loadUrl("file:///android_asset/images/56.html");
            }
            else if(index==56){
                webViewHtml.loadUrl("file:///android_asset/images/57.html");
            }
            else if(index==57){
                webViewHtml.loadUrl("file:///android_asset/images/58.html");
            }
            else if(index==58){
                webViewHtml.loadUrl("file:///android_asset/images/59.html");
            }
            else if(index==59){
                webViewHtml.loadUrl("file:///android_asset/images/60.html");
            }
            else if(index==60){
                webViewHtml.loadUrl("file:///android_asset/images/61.html");
            }
            else if(index==61){
                webViewHtml.loadUrl("file:///android_asset/images/62.html");
            }
            else if(index==62){
                // From here to index 81 the file number is index + 2. For example, index 70 loads
                // 72.html and index 81 loads 83.html, and 63.html is never loaded.
                webViewHtml.loadUrl("file:///android_asset/images/64.html");
            }
            else if(index==63){
                webViewHtml.loadUrl("file:///android_asset/images/65.html");
            }
            else if(index==64){
                webViewHtml.loadUrl("file:///android_asset/images/66.html");
            }
            else if(index==65){
                webViewHtml.loadUrl("file:///android_asset/images/67.html");
            }
            else if(index==66){
                webViewHtml.loadUrl("file:///android_asset/images/68.html");
            }
            else if(index==67){
                webViewHtml.loadUrl("file:///android_asset/images/69.html");
            }
            else if(index==68){
                webViewHtml.loadUrl("file:///android_asset/images/70.html");
            }
            else if(index==69){
                webViewHtml.loadUrl("file:///android_asset/images/71.html");
            }
            else if(index==70){
                webViewHtml.loadUrl("file:///android_asset/images/72.html");
            }
            else if(index==71){
                webViewHtml.loadUrl("file:///android_asset/images/73.html");
            }
            else if(index==72){
                webViewHtml.loadUrl("file:///android_asset/images/74.html");
            }
            else if(index==73){
                webViewHtml.loadUrl("file:///android_asset/images/75.html");
            }
            else if(index==74){
                webViewHtml.loadUrl("file:///android_asset/images/76.html");
            }
            else if(index==75){
                webViewHtml.loadUrl("file:///android_asset/images/77.html");
            }
            else if(index==76){
                webViewHtml.loadUrl("file:///android_asset/images/78.html");
            }
            else if(index==77){
                webViewHtml.loadUrl("file:///android_asset/images/79.html");
            }
            else if(index==78){
                webViewHtml.loadUrl("file:///android_asset/images/80.html");
            }
            else if(index==79){
                webViewHtml.loadUrl("file:///android_asset/images/81.html");
            }
            else if(index==80){
                webViewHtml.loadUrl("file:///android_asset/images/82.html");
            }
            else if(index==81){
                webViewHtml.loadUrl("file:///android_asset/images/83.html");
            }
            else if(index==82){
                // Indexes 82 and 83 use an offset of 8, loading 90.html and 91.html, so 84.html to
                // 89.html are skipped.
                webViewHtml.loadUrl("file:///android_asset/images/90.html");
            }
            else if(index==83){
                webViewHtml.loadUrl("file:///android_asset/images/91.html");
            }
            else if(index==84){
                // From index 84 on, the offset is 9: index 84 loads 93.html and the last index,
                // 121, loads 130.html. 92.html is never loaded.
                webViewHtml.loadUrl("file:///android_asset/images/93.html");
            }
            else if(index==85){
                webViewHtml.loadUrl("file:///android_asset/images/94.html");
            }
            else if(index==86){
                webViewHtml.loadUrl("file:///android_asset/images/95.html");
            }
            else if(index==87){
                webViewHtml.loadUrl("file:///android_asset/images/96.html");
            }
            else if(index==88){
                webViewHtml.loadUrl("file:///android_asset/images/97.html");
            }
            else if(index==89){
                webViewHtml.loadUrl("file:///android_asset/images/98.html");
            }
            else if(index==90){
                webViewHtml.loadUrl("file:///android_asset/images/99.html");
            }
            else if(index==91){
                webViewHtml.loadUrl("file:///android_asset/images/100.html");
            }
            else if(index==92){
                webViewHtml.loadUrl("file:///android_asset/images/101.html");
            }
            else if(index==93){
                webViewHtml.loadUrl("file:///android_asset/images/102.html");
            }else if(index==94){
                webViewHtml.loadUrl("file:///android_asset/images/103.html");
            }
            else if(index==95){
                webViewHtml.loadUrl("file:///android_asset/images/104.html");
            }
            else if(index==96){
                webViewHtml.loadUrl("file:///android_asset/images/105.html");
            }
            else if(index==97){
                webViewHtml.loadUrl("file:///android_asset/images/106.html");
            }
            else if(index==98){
                webViewHtml.loadUrl("file:///android_asset/images/107.html");
            }
            else if(index==99){
                webViewHtml.loadUrl("file:///android_asset/images/108.html");
            }
            else if(index==100){
                webViewHtml.loadUrl("file:///android_asset/images/109.html");
            }
            else if(index==101){
                webViewHtml.loadUrl("file:///android_asset/images/110.html");
            }
            else if(index==102){
                webViewHtml.loadUrl("file:///android_asset/images/111.html");
            }
            else if(index==103){
                webViewHtml.loadUrl("file:///android_asset/images/112.html");
            }
            else if(index==104){
                webViewHtml.loadUrl("file:///android_asset/images/113.html");
            }
            else if(index==105){
                webViewHtml.loadUrl("file:///android_asset/images/114.html");
            }
            else if(index==106){
                webViewHtml.loadUrl("file:///android_asset/images/115.html");
            }
            else if(index==107){
                webViewHtml.loadUrl("file:///android_asset/images/116.html");
            }
            else if(index==108){
                webViewHtml.loadUrl("file:///android_asset/images/117.html");
            }
            else if(index==109){
                webViewHtml.loadUrl("file:///android_asset/images/118.html");
            }
            else if(index==110){
                webViewHtml.loadUrl("file:///android_asset/images/119.html");
            }
            else if(index==111){
                webViewHtml.loadUrl("file:///android_asset/images/120.html");
            }
            else if(index==112){
                webViewHtml.loadUrl("file:///android_asset/images/121.html");
            }
            else if(index==113){
                webViewHtml.loadUrl("file:///android_asset/images/122.html");
            }
            else if(index==114){
                webViewHtml.loadUrl("file:///android_asset/images/123.html");
            }
            else if(index==115){
                webViewHtml.loadUrl("file:///android_asset/images/124.html");
            }
            else if(index==116){
                webViewHtml.loadUrl("file:///android_asset/images/125.html");
            }
            else if(index==117){
                webViewHtml.loadUrl("file:///android_asset/images/126.html");
            }
            else if(index==118){
                webViewHtml.loadUrl("file:///android_asset/images/127.html");
            }
            else if(index==119){
                webViewHtml.loadUrl("file:///android_asset/images/128.html");
            }
            else if(index==120){
                webViewHtml.loadUrl("file:///android_asset/images/129.html");
            }
            else if(index==121){
                webViewHtml.loadUrl("file:///android_asset/images/130.html");
            }
        }

    }


    /**
     * Parses the question set chosen by subject into qList and returns the same list. Each entry of
     * the "iq" array must have "id", "q" and "answer" string fields.
     */
    public ArrayList<Quetions> loadJSONIQ() {
        // The field is replaced before the read. When the read fails, the method returns null, but
        // qList is left as this new empty list, not as the previous contents.
        qList = new ArrayList<Quetions>();

        String json = null;
        try {
            InputStream is = null;
            // Only subject values 1 to 4 open a stream. Any other value leaves is null, and the
            // available() call below throws NullPointerException, which the IOException handler
            // does not catch.
            if(subject==1){
                is = getAssets().open("iq.json");
            }
            else if(subject==2){
                is = getAssets().open("iq2.json");
            }
            else if(subject==3){
                is = getAssets().open("iq3.json");
            }
            else if(subject==4){
                is = getAssets().open("iq4.json");
            }

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The whole asset is decoded as UTF-8, so the JSON files must be saved in that
            // encoding.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Read failures return null. Callers get no exception, only the printed stack trace.
            return null;
        }

        try {
            // Expects a top-level object holding an "iq" array, for example
            // {"iq":[{"id":"1","q":"text","answer":"text"}]}. Any other top-level shape throws
            // JSONException here, and the empty list is returned.
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jArray = jsonObject.getJSONArray("iq");
            // Entries are added in array order, so the list position of an entry equals its
            // position in the JSON array. That is the position IntializingWidgets reads with
            // index.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject obj = jArray.getJSONObject(i);

                Quetions quetion = new Quetions();

                obj.getString("id");
                quetion.setQuestion(obj.getString("q"));
                quetion.setAnswer(obj.getString("answer"));


                // Each entry is added only after both setters succeed, so a partly read entry
                // never enters the list.
                qList.add(quetion);

            }

        } catch (JSONException e) {
            // Parsing stops at the first bad entry, and the entries before it are kept. For
            // example, if the third entry lacks "answer", the method returns a list of two
            // questions with no error to the caller.
            e.printStackTrace();
        }
        // On any JSON outcome this is the same object as the qList field.
        return qList;
    }

    // Polls once a second for the interstitial; after about 10 ticks the content is shown without it.
    private void startTimer() {
        // The arguments are context, no title, message, indeterminate false and cancelable false.
        // The user cannot dismiss it with Back, so only a tick or onDestroy closes it.
        dialog = ProgressDialog.show(this, null,"please wait...",  false, false);
        // Timer runs its tasks on its own background thread. For that reason each tick only posts
        // a Runnable through handler and touches no views itself.
        timer = new Timer();
        tickCount = 0;
        // The no-argument Handler binds to the looper of the calling thread. That is the main
        // thread here, because startTimer is called from onCreate.
        handler=new Handler();

        // There is no initial delay and ticks are 1000 ms apart. Ticks run at about 0, 1, 2 ...
        // seconds, and tickCount first exceeds 10 on the eleventh tick, about 10 seconds after the
        // start. The wait can also end earlier as soon as a tick finds the ad loaded.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // tickCount is only touched inside the posted Runnable, so all reads and
                        // writes happen on the UI thread.
                        tickCount++;

                        // Checked on every tick before the tick limit. An ad that becomes ready at
                        // any tick is shown, and the content then waits for onAdClosed.
                        if(mInterstitialAd.isLoaded()){

                            mInterstitialAd.show();

                            // After a successful show, the timer and dialog are cleaned up only if
                            // this wait is still active. timer is set to null so onDestroy does
                            // not cancel it or dismiss the dialog a second time.
                            if(timer != null){
                                timer.cancel();
                                timer=null;
                                dialog.dismiss();
                            }
                        }

                        else if(tickCount>10){
                            if(timer != null){
                                timer.cancel();

                            }
                            // timer is nulled, and the dialog dismissed, even when timer was
                            // already null. A late queued tick with tickCount above 10 would
                            // therefore inflate the layout again.
                            timer=null;
                            dialog.dismiss();

                            // Fallback path. The layout must be inflated before
                            // IntializingWidgets, which looks up the banner and WebView in it.
                            setContentView(R.layout.activity_interview_a);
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
        // Cancelling stops the Timer thread from scheduling more ticks. The dialog is dismissed
        // only while the wait is still running, because a finished wait has already dismissed it.
        if (timer != null) {
            timer.cancel();
            timer = null;
            dialog.dismiss();
        }
        if (handler != null) {
            // A null token removes every pending Runnable and message on this handler, including
            // ticks already posted but not yet run. This step runs even when the timer was already
            // stopped.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
