/*
 * Menu screen that receives a category code "p" as a string extra and opens the practice-test
 * list, the shortcut screen, the interview questions or the Aksharam page. onCreate styles the
 * action bar, reads "p", then calls IntializingWidgets, which inflates the layout, loads a banner
 * ad and wires the buttons. The listeners read the field p when clicked and forward it unchanged
 * to the next activity. IntializingWidgets must run only after p is set, because it parses p
 * straight away.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;

public class FourActivity extends AppCompatActivity {
    public static final int NUM_PAGES=5;
    private static final int TIME_INTERVAL = 2000;
    Button practiseTest;
    private static ViewPager mPager;
    private static int currentPage = 0;
    private  static final Integer[] IMAGES = {R.drawable.imgfive,R.drawable.imgone,R.drawable.imgfou,R.drawable.imgthr,R.drawable.imgtwo};

    private  static final String TAG = MainActivity.class.getSimpleName();
    Button btnOne;
    Button btnTwo;
    Button btnThree;
    Button btnFive;
    Button btnSix;
    Button btnFour;
    String p;
    ProgressDialog dialog;
    protected View view;
    InterstitialAd mInterstitialAd;
    Timer timer;
    TextView textview;
    RelativeLayout.LayoutParams layoutparams;
    Handler handler;
    int tickCount = 0;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    private ImageButton btnNext;
    private ImageButton btnFinish;
    private ViewPager viewPager;
    private ViewPager intro_images;
    private LinearLayout pager_indicator;
    private ImageView[] dots;
    private int dotsCount;

    private AdView mAdView1;
    ConnectionDetector detect_connection;
    private long mBackPressed;
    private ArrayList<Integer> imagesArray = new ArrayList<>();
    private final int  delay = 2000;
    private int page = 0;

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
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(textview);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1B66B1")));


        // Without extras the method returns before setContentView, so the screen shows only the
        // action bar and no button is wired.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // p is null here if the extras lack the "p" key; it is kept as a String and passed on as
        // one, while IntializingWidgets parses it with Integer.parseInt, which throws
        // NumberFormatException for null or non-numeric text.
        p = extras.getString("p");
        detect_connection = new ConnectionDetector(this);
        IntializingWidgets();
    }

    public void IntializingWidgets() {
        // The layout is inflated here rather than in onCreate, so every findViewById below depends
        // on this call coming first.
        setContentView(R.layout.activity_four);
        mAdView1=findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        practiseTest=this.findViewById(R.id.practiseTestId);
        practiseTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(FourActivity.this,InterviewQActivity.class);
                i.putExtra("p",p);
                startActivity(i);
            }
        });

        btnOne = this.findViewById(R.id.idOne);
        btnTwo = this.findViewById(R.id.idTwo);
        btnSix=this.findViewById(R.id.idSix);
        // With p equal to 3 the shortcut button is hidden; INVISIBLE keeps its space in the layout
        // so the other buttons do not shift, and its click listener is still attached below.
        if (Integer.parseInt(p)==3)
        {
            btnTwo.setVisibility(View.INVISIBLE);
        }

        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i=new Intent(FourActivity.this,GrandTestActivity.class);
                i.putExtra("p",p);
                startActivity(i);

            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i=new Intent(FourActivity.this,ShartCutActivity.class);
                    i.putExtra("p",p);
                    startActivity(i);
            }
        });

        btnSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one sends no "p" extra; Aksharam reads no intent
                // extras.
                Intent i=new Intent(FourActivity.this,Aksharam.class);
                startActivity(i);
            }
        });
    }

    }
