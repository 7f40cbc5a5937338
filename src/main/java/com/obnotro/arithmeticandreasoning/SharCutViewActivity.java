/*
 * Shows one shortcut page chosen by a subject and an item index that arrive in the launching
 * intent's extras, sometimes after an interstitial ad. onCreate sets the title bar. When the
 * connectivity check passes, it starts a one-second polling timer while the interstitial loads.
 * When the check fails, it builds the content at once and swaps to a retry screen.
 * IntializingWidgets builds the content: it reads the subject's JSON asset through loadJSONIQ and
 * loads a local HTML page, picked by subject and index, into a WebView. The timer, the ad listener
 * and onDestroy share timer, dialog and handler, and whichever of them ends the wait decides when
 * the content is built.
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

public class SharCutViewActivity extends AppCompatActivity{

    TextView qText;
    TextView aText;
    ArrayList qlistOnly=new ArrayList();
    /**
     * Filled by loadJSONIQ in JSON array order, so the index from the extras addresses it
     * directly.
     */
    ArrayList<Quetions> qList;
    /**
     * Holds the same list that loadJSONIQ also stores in qList.
     */
    ArrayList<Quetions> aList;
    /**
     * Entry at index in qList, so index must be smaller than the number of entries in the
     * subject's asset.
     */
    Quetions q;
    WebView webViewHtml;
    /**
     * List position from the int extra "id"; it picks both the JSON entry and the HTML page.
     */
    int index;
    /**
     * Subject number parsed from the string extra "p": values 1 to 3 choose an HTML folder, and 1
     * to 4 choose a JSON asset.
     */
    int subject;
    ImageButton pQuestion;
    ImageButton nQuestion;
    private AdView mAdView1;

    ConnectionDetector detect_connection;
    ProgressDialog dialog;
    /**
     * Non-null only while the ad wait is running; every path that ends the wait sets it to null.
     */
    Timer timer;
    /**
     * Created on the main thread in startTimer, so runnables posted from the timer thread run on
     * the main thread, where views may be touched.
     */
    Handler handler;
    /**
     * Counts timer ticks since the wait began; startTimer resets it to zero.
     */
    int tickCount = 0;
    InterstitialAd mInterstitialAd;

    TextView textview;
    RelativeLayout.LayoutParams layoutparams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_a);

        // Extras are read without a null check, so this screen must be started with "id" and "p",
        // as the list screen does.
        Bundle extras = getIntent().getExtras();
        index = extras.getInt("id");
        ActionBar actionBar = getSupportActionBar();

        // creating textview dynamically
        textview = new TextView(getApplicationContext());

        // MATCH_PARENT width lets the centered gravity center the title across the whole action
        // bar.
        layoutparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        textview.setLayoutParams(layoutparams);

        textview.setText("అర్ధమెటిక్ మరియు రీజనింగ్");
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(20);
        // Setting DISPLAY_SHOW_CUSTOM alone hides the default title and shows only the custom
        // view.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));
        // The subject arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException.
        subject = Integer.parseInt(extras.getString("p"));
        detect_connection = new ConnectionDetector(SharCutViewActivity.this);
        if(detect_connection.isConnectingToInternet()) {

            // The timer starts before the ad object exists. Its first tick is posted to the main
            // thread, so it runs only after onCreate returns, and by then mInterstitialAd is set.
            startTimer();

            mInterstitialAd = new InterstitialAd(SharCutViewActivity.this);

            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    setContentView(R.layout.activity_interview_a);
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
            // Widgets are built while the shortcut layout is still the content view, so
            // findViewById finds them; the retry layout then replaces it.
            IntializingWidgets();
            // internet not avilable

            setContentView(R.layout.net);
            ImageView imageView = findViewById(R.id.netImg);
            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Tapping the image restarts this activity with the same intent, extras
                    // included, so the connectivity check runs again.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

            });
        }

    }

    /**
     * Builds the page: it loads the banner, parses the subject's JSON, takes the entry at index
     * and loads the matching HTML asset. It must run while activity_interview_a is the content
     * view, since every lookup goes through findViewById.
     */
    public void IntializingWidgets() {

        mAdView1=findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        // loadJSONIQ also sets qList. On a read error it returns null, and qList is then the empty
        // list made at its start.
        aList = loadJSONIQ();

        // For example, index 3 with a file of ten entries gives the fourth entry.
        q = qList.get(index);

        webViewHtml = findViewById(R.id.webviewId);

        // Scripts are enabled before any page is loaded, so a loaded page can run its scripts.
        webViewHtml.getSettings().setJavaScriptEnabled(true);

        // Subject 1 maps index 0 to 37 to spelled-out file names, while subjects 2 and 3 map index
        // n to n+1.html; for example, subject 3 with index 9 loads biology/10.html. Any other
        // subject or index loads no page.
        if (subject==1) {
            if (index == 0) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/one.html");
            } else if (index == 1) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/two.html");
            } else if (index == 2) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/three.html");
            } else if (index == 3) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/four.html");
            } else if (index == 4) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/five.html");
            } else if (index == 5) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/six.html");
            } else if (index == 6) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/seven.html");
            } else if (index == 7) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/eight.html");
            } else if (index == 8) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/nine.html");
            } else if (index == 9) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/ten.html");
            } else if (index == 10) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/eleven.html");
            } else if (index == 11) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twelve.html");
            } else if (index == 12) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirteen.html");
            } else if (index == 13) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/fourteen.html");
            } else if (index == 14) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/fifteen.html");
            } else if (index == 15) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/sixteen.html");
            } else if (index == 16) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/seventen.html");
            } else if (index == 17) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/eighteen.html");
            } else if (index == 18) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/nineteen.html");
            } else if (index == 19) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twenty.html");
            } else if (index == 20) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentyone.html");
            } else if (index == 21) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentytwo.html");
            } else if (index == 22) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentythree.html");
            }else if (index == 23) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentyfour.html");
            }else if (index == 24) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentyfive.html");
            }else if (index == 25) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentysix.html");
            }else if (index == 26) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentyseven.html");
            }else if (index == 27) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentyeight.html");
            }else if (index == 28) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/twentynine.html");
            }else if (index == 29) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirty.html");
            }else if (index == 30) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtyone.html");
            }else if (index == 31) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtytwo.html");
            } else if (index == 32) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtythree.html");
            } else if (index == 33) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtyfour.html");
            } else if (index == 34) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtyfive.html");
            } else if (index == 35) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtysix.html");
            } else if (index == 36) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtyseven.html");
            } else if (index == 37) {
                webViewHtml.loadUrl("file:///android_asset/shart/physics/thirtyeight.html");
            }

        } else if (subject == 2) {
            // subject chemistry
            if (index == 0) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/1.html");
            } else if (index == 1) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/2.html");
            } else if (index == 2) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/3.html");
            } else if (index == 3) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/4.html");
            } else if (index == 4) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/5.html");
            } else if (index == 5) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/6.html");
            } else if (index== 6) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/7.html");
            } else if (index == 7) {
                webViewHtml.loadUrl("file:///android_asset/shart/chemistry/8.html");
            }

        } else if (subject == 3) {
            // subject biology
            if (index == 0) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/1.html");
            } else if (index == 1) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/2.html");
            } else if (index == 2) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/3.html");
            } else if (index == 3) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/4.html");
            } else if (index == 4) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/5.html");
            } else if (index == 5) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/6.html");
            } else if (index == 6) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/7.html");
            } else if (index == 7) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/8.html");
            } else if (index == 8) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/9.html");
            } else if (index == 9) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/10.html");
            } else if (index == 10) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/11.html");
            } else if (index == 11) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/12.html");
            } else if (index == 12) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/13.html");
            } else if (index == 13) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/14.html");
            } else if (index == 14) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/15.html");
            } else if (index == 15) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/16.html");
            } else if (index == 16) {
                webViewHtml.loadUrl("file:///android_asset/shart/biology/17.html");
            }

        }
    }

    /**
     * Reads the subject's JSON asset into a fresh qList of question and answer pairs and returns
     * it. The asset must hold an object whose "iq" array has entries with string fields "id", "q"
     * and "answer". The "id" value is read but not kept, so an entry without it still throws.
     */
    public ArrayList<Quetions> loadJSONIQ() {

        qList = new ArrayList<>();

        Quetions quetion;

        InputStream file = null;
        try {

            // Only subjects 1 to 4 open a file; any other value leaves file null for the size
            // lookup below.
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
            // The whole asset goes into one buffer sized from available(), filled by a single read
            // and decoded as UTF-8 after the stream is closed.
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
                quetion.setAnswer(jRealObject.getString("answer"));
                qList.add(quetion);

            }

        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the method returns null, while qList stays the empty list created
            // above.
            return null;
        } catch (JSONException e) {
            // A JSON error keeps the entries parsed so far: if the third entry lacks "answer", the
            // two before it are returned.
            e.printStackTrace();
        }
        return qList;
    }
    /**
     * Shows a progress dialog that cannot be cancelled and polls the interstitial once a second on
     * the main thread. A loaded ad is shown and the wait ends; after about ten seconds without
     * one, the wait ends and the content is built directly.
     */
    private void startTimer() {
        dialog=  ProgressDialog.show(SharCutViewActivity.this, null, "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();
        // poll every second until the interstitial is ready or ten seconds have passed
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // Ticks run at 0, 1, 2 and so on seconds; the eleventh, at about ten
                        // seconds, is the first with tickCount above 10.
                        tickCount++;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            // The null check lets only the first tick that sees a loaded ad cancel
                            // the timer and dismiss the dialog.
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

                            // On timeout the layout is set and built here, on the main thread,
                            // without waiting for any ad.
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
        // The dialog is dismissed only inside this check because every other path that nulls timer
        // has already dismissed it.
        if (timer != null) {
            timer.cancel();
            timer = null;
            dialog.dismiss();
        }
        if (handler != null) {
            // A null token removes every pending tick runnable; the timer is cancelled above
            // first, so no new ones get posted after this.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
