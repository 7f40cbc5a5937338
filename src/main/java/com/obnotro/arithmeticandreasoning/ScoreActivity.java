/*
 * Shows the result of a finished test: the score text in the action bar, an HTML explanation page
 * from the app's assets chosen by subject and test file, a banner ad, and buttons to share, rate
 * or start another test. When online, onCreate opens a wait dialog and a one-second Timer whose
 * ticks are posted to a main-thread Handler. Each tick shows the interstitial once it is loaded,
 * or after ten ticks gives up and builds the score screen itself. If the ad is shown, the score
 * screen is built only when it is closed. Offline, a retry screen restarts the activity with the
 * same intent, and onDestroy stops any wait still running.
 */
package com.obnotro.arithmeticandreasoning;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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

import java.util.Timer;
import java.util.TimerTask;

/**
 * The same layout and IntializingWidgets are reached by two paths, the ad's onAdClosed or the
 * timer fallback, so any view set-up belongs in IntializingWidgets rather than in onCreate.
 */
public class ScoreActivity extends AppCompatActivity {
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;
    WebView webView;

    /**
     * Number of timer ticks run so far in the current wait; reset to 0 in startTimer and compared
     * against 10 to end the wait.
     */
    int tickCount = 0;
    InterstitialAd mInterstitialAd;
    /**
     * Non-null only while the ad wait is running; each place that ends the wait sets it to null,
     * and onDestroy uses that to tell whether the dialog still needs dismissing.
     */
    Timer timer;
    /**
     * Created on the main thread in startTimer so that timer ticks, which fire on the Timer's own
     * thread, run their UI work on the main thread; stays null on the offline path.
     */
    Handler handler;
    /**
     * Shown in startTimer and dismissed wherever the timer is cancelled, so it is set whenever
     * timer is non-null.
     */
    ProgressDialog dialog;


    private AdView mAdView1;
    /**
     * Score text from the "tscore" extra, shown as the action bar's only content.
     */
    String textScore = null;
    /**
     * Test file name from the "position" extra, such as "7.json"; IntializingWidgets matches it to
     * pick the explanation page.
     */
    String position = null;
    TextView tScore;
    ImageButton nextTest,share,star;

    ConnectionDetector detect_connection;
    Button toGridButton;

    /**
     * Subject number parsed from the "p" extra: 1, 2 and 3 each select an asset folder in
     * IntializingWidgets, and any other value loads no explanation.
     */
    int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the launching intent must carry extras, and "p" must be a decimal integer
        // string, or Integer.parseInt throws; for example "p" = "3" gives subjectId 3.
        Bundle bundle = getIntent().getExtras();

        textScore = bundle.getString("tscore");
        position = bundle.getString("position");
        subjectId = Integer.parseInt(bundle.getString("p"));

        // The theme must supply an action bar, because the calls below use it without a null
        // check.
        ActionBar actionBar = getSupportActionBar();

        // A TextView built in code replaces the action bar's title; DISPLAY_SHOW_CUSTOM below
        // makes the custom view the only thing the bar shows.
        textview = new TextView(getApplicationContext());
        layoutparams = new RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutparams);
        textview.setText(textScore);
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(30);

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#4d4dff")));

        detect_connection = new ConnectionDetector(this);

        // The connection check is made once here; a later change in connectivity does not switch
        // between the ad path and the retry screen.
        if (detect_connection.isConnectingToInternet()) {

            // startTimer runs before mInterstitialAd is created, which works only because each
            // tick's body is posted to the main-thread queue and so runs after onCreate returns,
            // by which time the ad object is assigned.
            startTimer();

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            AdRequest adRequest = new AdRequest.Builder().build();

            // The load is asynchronous; its result is seen only by the polling ticks through
            // isLoaded, not by a callback here.
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reached after the ad has been shown and dismissed; the timer was already
                    // cancelled when the ad was shown, so this is the only place that builds the
                    // score screen on that path.
                    setContentView(R.layout.activity_score);
                    IntializingWidgets();


                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // Nothing else is done on failure: the screen is still built by the timer
                    // fallback once tickCount passes 10, however soon the load failed.
                    super.onAdFailedToLoad(i);
                }
            });
        } else {
            // Offline, no timer, handler or dialog is created, so onDestroy finds nothing to stop.
            setContentView(R.layout.net);
            ImageView imageViewRefresh = findViewById(R.id.netImg);
            imageViewRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing and then starting the same intent reruns onCreate with the same
                    // extras, repeating the connection check.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Must run only after setContentView(R.layout.activity_score), because every findViewById here
     * looks up views in that layout; both callers set it first.
     */
    public void IntializingWidgets() {

        webView = findViewById(R.id.explanationId);
        // JavaScript is enabled before any page is loaded so that scripts in the asset explanation
        // pages run.
        webView.getSettings().setJavaScriptEnabled(true);





        // Maps the test file name to an explanation page in a per-subject asset folder: "N.json"
        // loads exp/<folder>/N.html, for example subjectId 1 with "12.json" loads
        // exp/physics/12.html. A position that matches no branch leaves the WebView empty, and
        // position must be non-null here because equals is called on it.
        if(subjectId == 1) {

            if (position.equals("1.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/1.html");

            } else if (position.equals("2.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/2.html");

            } else if (position.equals("3.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/3.html");

            }else if (position.equals("4.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/4.html");

            }
            else if (position.equals("5.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/5.html");

            }else if (position.equals("6.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/6.html");

            }
            else if (position.equals("7.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/7.html");

            }
            else if (position.equals("8.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/8.html");

            }else if (position.equals("9.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/9.html");

            }

            else if (position.equals("10.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/10.html");

            }
            else if (position.equals("11.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/11.html");

            }
            else if (position.equals("12.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/12.html");

            }
            else if (position.equals("13.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/13.html");

            }
            else if (position.equals("14.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/14.html");

            }
            else if (position.equals("15.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/15.html");

            }
            else if (position.equals("16.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/16.html");

            }
            else if (position.equals("17.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/17.html");

            }
            else if (position.equals("18.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/18.html");

            }
            else if (position.equals("19.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/19.html");

            }
            else if (position.equals("20.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/20.html");

            }
            else if (position.equals("21.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/21.html");

            }
            else if (position.equals("22.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/22.html");

            }
            else if (position.equals("23.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/23.html");

            }
            else if (position.equals("24.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/24.html");

            }
            else if (position.equals("25.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/25.html");

            }
            else if (position.equals("26.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/26.html");

            }
            else if (position.equals("27.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/27.html");

            }
            else if (position.equals("28.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/28.html");

            }
            else if (position.equals("29.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/29.html");

            }
            else if (position.equals("30.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/30.html");

            }
            else if (position.equals("31.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/31.html");

            }
            else if (position.equals("32.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/32.html");

            }
            else if (position.equals("33.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/33.html");

            }
            else if (position.equals("34.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/34.html");

            }
            else if (position.equals("35.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/35.html");

            }
            else if (position.equals("36.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/36.html");

            }
            else if (position.equals("37.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/37.html");

            }
            else if (position.equals("38.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/38.html");

            }
            else if (position.equals("39.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/39.html");

            }
            else if (position.equals("40.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/40.html");

            }
            else if (position.equals("41.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/41.html");

            }
            else if (position.equals("42.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/42.html");

            }
            else if (position.equals("43.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/43.html");

            }
            else if (position.equals("44.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/44.html");

            }
            else if (position.equals("45.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/45.html");

            }
            else if (position.equals("46.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/46.html");

            }
            else if (position.equals("47.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/47.html");

            }
            else if (position.equals("48.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/48.html");

            }
            else if (position.equals("49.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/49.html");

            }
            else if (position.equals("50.json")) {
                webView.loadUrl("file:///android_asset/exp/physics/50.html");

            }

        }
        else if(subjectId == 2) {

            // Subject 2 covers only "1.json" to "18.json"; subjects 1 and 3 each cover "1.json" to
            // "50.json".
            if (position.equals("1.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/1.html");

            } else if (position.equals("2.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/2.html");

            } else if (position.equals("3.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/3.html");

            }else if (position.equals("4.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/4.html");

            }
            else if (position.equals("5.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/5.html");

            }else if (position.equals("6.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/6.html");

            }
            else if (position.equals("7.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/7.html");

            }
            else if (position.equals("8.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/8.html");

            }else if (position.equals("9.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/9.html");

            }
            else if (position.equals("10.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/10.html");

            }
            else if (position.equals("11.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/11.html");

            }  else if (position.equals("12.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/12.html");

            } else if (position.equals("13.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/13.html");

            }
            else if (position.equals("14.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/14.html");

            }
            else if (position.equals("15.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/15.html");

            } else if (position.equals("16.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/16.html");

            }
            else if (position.equals("17.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/17.html");

            } else if (position.equals("18.json")) {
                webView.loadUrl("file:///android_asset/exp/chemistry/18.html");

            }
        } else if(subjectId == 3) {

            // For example subjectId 3 with position "7.json" loads exp/methodology/7.html.
            if (position.equals("1.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/1.html");

            } else if (position.equals("2.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/2.html");

            } else if (position.equals("3.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/3.html");

            }else if (position.equals("4.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/4.html");

            }
            else if (position.equals("5.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/5.html");

            }
            else if (position.equals("6.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/6.html");

            }
            else if (position.equals("7.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/7.html");

            }
            else if (position.equals("8.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/8.html");

            }
            else if (position.equals("9.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/9.html");

            }
            else if (position.equals("10.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/10.html");

            }
            else if (position.equals("11.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/11.html");

            }
            else if (position.equals("12.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/12.html");

            }
            else if (position.equals("13.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/13.html");

            }
            else if (position.equals("14.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/14.html");

            }
            else if (position.equals("15.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/15.html");

            }
            else if (position.equals("16.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/16.html");

            }
            else if (position.equals("17.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/17.html");

            }
            else if (position.equals("18.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/18.html");

            }
            else if (position.equals("19.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/19.html");

            }
            else if (position.equals("20.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/20.html");

            }
            else if (position.equals("21.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/21.html");

            }
            else if (position.equals("22.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/22.html");

            }
            else if (position.equals("23.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/23.html");

            }
            else if (position.equals("24.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/24.html");

            }
            else if (position.equals("25.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/25.html");

            }
            else if (position.equals("26.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/26.html");

            }
            else if (position.equals("27.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/27.html");

            }
            else if (position.equals("28.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/28.html");

            }
            else if (position.equals("29.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/29.html");

            }
            else if (position.equals("30.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/30.html");

            }
            else if (position.equals("31.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/31.html");

            }
            else if (position.equals("32.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/32.html");

            }
            else if (position.equals("33.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/33.html");

            }
            else if (position.equals("34.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/34.html");

            }
            else if (position.equals("35.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/35.html");

            }
            else if (position.equals("36.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/36.html");

            }
            else if (position.equals("37.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/37.html");

            }
            else if (position.equals("38.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/38.html");

            }
            else if (position.equals("39.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/39.html");

            }
            else if (position.equals("40.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/40.html");

            }
            else if (position.equals("41.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/41.html");

            }
            else if (position.equals("42.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/42.html");

            }
            else if (position.equals("43.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/43.html");

            }
            else if (position.equals("44.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/44.html");

            }
            else if (position.equals("45.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/45.html");

            }
            else if (position.equals("46.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/46.html");

            }
            else if (position.equals("47.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/47.html");

            }
            else if (position.equals("48.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/48.html");

            }
            else if (position.equals("49.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/49.html");

            }
            else if (position.equals("50.json")) {
                webView.loadUrl("file:///android_asset/exp/methodology/50.html");

            }

        }


        tScore = findViewById(R.id.tSocre);
        nextTest = findViewById(R.id.nextQuestion);

        share = findViewById(R.id.shareId);
        star = findViewById(R.id.starId);



        // Sends a plain-text message through the system chooser so the user picks the app to share
        // with.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or starting the share intent is caught and ignored,
                // so the screen stays as it was.
                try
                {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    String shareText = "\n I am preparing for my Government job exams using Physics in telugu app download it by clicking\n\n";
                    shareText = shareText + "https://play.google.com/store/apps/details?id=com.obnotro.myapplication\n\n";
                    shareText = shareText + "Read yourself and Test your self";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                }
                catch(Exception e)
                {

                }
            }
        });

        // Opens the store listing for this package, first through a market: URI that a store app
        // handles.
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=com.obnotro.arithmeticandreasoning");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack once left, and
                // NEW_DOCUMENT with MULTIPLE_TASK open it in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // When no app handles market: URIs, the same listing is opened as an http URL,
                // usually in a browser.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.obnotro.arithmeticandreasoning")));
                }

            }
        });

        // The banner is loaded only here, so it appears only once the score screen has been built
        // by one of the two paths.
        mAdView1 = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        // Starts a new test in the same subject.
        nextTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScoreActivity.this, GrandTestActivity.class);
                // Passes the subject back as a decimal string, the same form this activity reads
                // from its own "p" extra.
                intent.putExtra("p", String.valueOf(subjectId));
                // CLEAR_TOP: if a GrandTestActivity is already in the task, the activities above
                // it, this one included, are finished and that instance is brought forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


    }

    /**
     * Starts the wait for the interstitial: shows the dialog, resets the counter and schedules the
     * polling task with no delay and a one-second period. For example, an ad that finishes loading
     * at about 3.4 s is seen by the tick at about 4 s, when tickCount is 5.
     */
    private void startTimer() {

        // The final false makes the dialog non-cancelable, so the user cannot dismiss it and reach
        // a screen whose layout has not been set.
        dialog = ProgressDialog.show(ScoreActivity.this, null, "please wait...", false, false);

        timer = new Timer();
        tickCount = 0;
        // The Handler binds to the main looper because startTimer runs from onCreate; it must be
        // assigned before the schedule call, since the first tick reads this field at once on the
        // Timer thread.
        handler = new Handler();

        // Polls once a second: shows the interstitial once loaded, or falls back to the score screen after 10 ticks
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The first tick runs at delay 0, so tickCount becomes 1 at t≈0 s and
                        // reaches 11 at t≈10 s.
                        tickCount++;

                        // Checked on every tick before the counter, so a loaded ad is shown even
                        // on the tick that would otherwise trigger the fallback.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                            // The wait ends once the ad is shown, and clearing timer keeps
                            // onDestroy from dismissing the dialog a second time.
                            if (timer != null) {
                                timer.cancel();

                                timer = null;
                                dialog.dismiss();
                            }
                        }
                        else if (tickCount > 10) {
                            if (timer != null)
                                timer.cancel();

                            timer = null;
                            dialog.dismiss();

                            // Without an ad the score screen is built here directly; onAdClosed
                            // will not run for an ad that was never shown.
                            setContentView(R.layout.activity_score);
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
        // Timer.cancel stops further scheduled ticks, and the dialog is dismissed here because the
        // wait is still open whenever timer is non-null.
        if (timer != null) {
            timer.cancel();
            timer = null;
            dialog.dismiss();
        }
        if (handler != null) {
            // Passing null removes every pending Runnable, so a tick that was already posted
            // before the cancel cannot run after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
