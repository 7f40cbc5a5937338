/*
 * Runs a ten-question multiple-choice quiz read from a JSON asset, then hands the score to
 * ScoreActivity. onCreate reads the asset file name "position" and the subject number "p" from the
 * intent extras. IntializingWidgets then loads the question list, shows the first question and
 * wires the next and submit buttons. Each press calls check(), which locks the options, colors the
 * chosen option green or red, shows the right answer and updates the running score; the quiz moves
 * on only when an option is checked. The fields qn, answer, writeInt and correct carry quiz state
 * between these calls.
 */
package com.obnotro.arithmeticandreasoning;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends Activity {
    private AdView mAdView1,mAdView2;
    ImageButton nextQuestion;
    Button toGridButton;
    TextView question, marksText;
    RadioGroup radioGroup;
    RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
    ImageButton submit;
    /**
     * Letter "a" to "d" naming the current question's correct option, compared by check() against
     * the checked radio button.
     */
    String answer;
    ArrayList<Quetions> questions;
    ProgressDialog dialog;
    /**
     * Zero-based index of the question on screen, running from 0 to 9; the qNo ring shows qn + 1.
     */
    int qn = 0;
    /**
     * Subject number from the extras; it picks the asset folder in loadJSONFromAsset and is passed
     * on to ScoreActivity.
     */
    int p;
    CircleProgress qNo,writeAP;
    CircleProgress tQns;
    /**
     * Asset file name inside the subject folder, forwarded unchanged to ScoreActivity.
     */
    String pos;
    ImageView writeWrong ;
    Timer timer;
    /**
     * Count of correct answers so far; the writeAP ring shows writeInt * 10, so 7 correct fills it
     * to 70.
     */
    int writeInt=0;
    /**
     * Incremented by check() whenever the checked option does not match the answer, including when
     * nothing is checked.
     */
    int wrongInt=0;
    Handler handler;
    /**
     * Set to 1 by check() on a right answer so the wrong-answer block is skipped; check() resets
     * it to 0 before returning.
     */
    int correct=0;
    InterstitialAd mInterstitialAd;
    ConnectionDetector detect_connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must carry "position" and "p" as strings; Integer.parseInt throws
        // NumberFormatException if "p" is not numeric.
        Bundle b=getIntent().getExtras();
        pos=b.getString("position");
        p=Integer.parseInt(b.getString("p")) ;
        detect_connection= new ConnectionDetector(this);
        // Must run after pos and p are set, because it loads the questions from the asset path
        // built from them.
        IntializingWidgets();
    }

    public void IntializingWidgets() {
        setContentView(R.layout.activity_test);
        submit = findViewById(R.id.submit);

        question = findViewById(R.id.question);
        radioGroup = findViewById(R.id.radioGroup);
        radioButton1 = findViewById(R.id.optiona);
        radioButton2 = findViewById(R.id.optionb);
        radioButton3 = findViewById(R.id.optionc);
        radioButton4 = findViewById(R.id.optiond);
        marksText = findViewById(R.id.marksText);
        writeAP=findViewById(R.id.writeAnswersP);
        writeWrong=findViewById(R.id.writewrong);
        writeWrong.setBackgroundResource(R.drawable.ww);
        tQns=findViewById(R.id.tqnsId);
        qNo=findViewById(R.id.qNo);

        // The total ring is fixed at 10 of 10, matching the ten questions the buttons step
        // through.
        tQns.setMax(10);
        tQns.setProgress(10);
        tQns.setTextSize(50);
        tQns.setSuffixText("");

        // Starts at 1 because question index 0 is shown first.
        qNo.setMax(10);
        qNo.setProgress(1);
        qNo.setTextSize(50);
        qNo.setSuffixText("");
        // Loads every question at once, and the first one is displayed straight away.
        questions = loadJSONFromAsset();
        question.setText(questions.get(0).getQuestion().trim());
        radioButton1.setText(questions.get(0).getOptiona().trim());
        radioButton2.setText(questions.get(0).getOptionb().trim());
        radioButton3.setText(questions.get(0).getOptionc().trim());
        radioButton4.setText(questions.get(0).getOptiond().trim());
        answer = questions.get(0).getAnswer().trim();
        // Starting score text; the same text is later sent to ScoreActivity as "tscore".
        marksText.setText("SCORE:0/10");
        marksText.setTextColor(Color.parseColor("#000000"));
        nextQuestion = findViewById(R.id.nextQuestion);

        //====================NEXT QUESTION=====================
        nextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Indexes 0 to 8 can advance; once qn reaches 9 this button is hidden and submit
                // takes over.
                if (qn < 9) {
                    check();
                    // check() cleared the group and asked for a choice when none was made.
                    if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) return;
                    // Advance only after check() has scored the current question, so each question
                    // is scored exactly once here.
                    qn = qn + 1;
                    // Shows the one-based number, so qn 3 displays 4.
                    qNo.setProgress(qn + 1);
                    question.setText(questions.get(qn).getQuestion().trim());

                    radioButton1.setText(questions.get(qn).getOptiona().trim());
                    radioButton2.setText(questions.get(qn).getOptionb().trim());
                    radioButton3.setText(questions.get(qn).getOptionc().trim());
                    radioButton4.setText(questions.get(qn).getOptiond().trim());
                    answer = questions.get(qn).getAnswer().trim();
                    // Re-enables the options that check() disabled while scoring the previous
                    // question.
                    radioButton1.setClickable(true);
                    radioButton2.setClickable(true);
                    radioButton3.setClickable(true);
                    radioButton4.setClickable(true);
                    // Clears the previous choice, because check() reads the group's checked id for
                    // the new question.
                    radioGroup.clearCheck();
                    radioButton1.setTextColor(Color.parseColor("#000000"));
                    radioButton2.setTextColor(Color.parseColor("#000000"));
                    radioButton3.setTextColor(Color.parseColor("#000000"));
                    radioButton4.setTextColor(Color.parseColor("#000000"));
                    marksText.setTextColor(Color.parseColor("#000000"));
                    writeAP.setKeepScreenOn(true);
                    writeWrong.setBackgroundResource(R.drawable.ww);
                    // Reached once, when the tenth question (index 9) appears, so the submit
                    // listener is registered only one time.
                    if (qn==9){
                        nextQuestion.setVisibility(View.GONE);
                        submit.setVisibility(View.VISIBLE);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // score the last question before leaving
                                check();
                                if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) return;
                                Intent i=new Intent(TestActivity.this,ScoreActivity.class);
                                // Sends the score text itself, such as "SCORE:7/10", rather than a
                                // number.
                                i.putExtra("tscore",marksText.getText());
                                i.putExtra("position",pos);
                                // Sent back as a string, the same form onCreate parses when the
                                // test is started again.
                                i.putExtra("p",String.valueOf(p));
                                startActivity(i);
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                // Removes the test from the back stack, so Back from the score
                                // screen does not return to a finished quiz.
                                finish();

                            }
                        });
                    }
                }
            }
        });

        mAdView1 = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);
    }
//=============LOAD QUESTION AND OPTIONS ==================

    public ArrayList<Quetions> loadJSONFromAsset() {
        // Parsed questions are collected here in file order, and that order becomes the order in
        // which they are shown.
        ArrayList<Quetions> qList = new ArrayList<>();
        String json;
        try {
            InputStream is = null;
            // The subject number picks the folder: 1 physics, 2 chemistry, and 3 or 4 methodology.
            if (p == 1) {
                is = getAssets().open("test/physics/" + pos);
            } else if (p == 2) {
                is = getAssets().open("test/chemistry/" + pos);
            } else if (p == 3) {
                is = getAssets().open("test/methodology/" + pos);
            } else if (p == 4) {
                is = getAssets().open("test/methodology/" + pos);
            }
            // Reads the whole file into a single buffer sized from available() and decodes it as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read failure the method returns null instead of a list.
            return null;
        }
        try {
            // Expected shape: an object with array "testone", each element holding keys "id", "q",
            // "a", "b", "c", "d" and "answer".
            JSONObject obj = new JSONObject(json);
            JSONArray m_jArry = obj.getJSONArray("testone");
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                Quetions quetions = new Quetions();
                jo_inside.getString("id");
                quetions.setQuestion(jo_inside.getString("q"));
                quetions.setOptiona(jo_inside.getString("a"));
                quetions.setOptionb(jo_inside.getString("b"));
                quetions.setOptionc(jo_inside.getString("c"));
                quetions.setOptiond(jo_inside.getString("d"));
                quetions.setAnswer(jo_inside.getString("answer"));
                qList.add(quetions);
            }
        } catch (JSONException e) {
            // On a parse error the questions parsed before the bad element are kept and the
            // partial list is returned.
            e.printStackTrace();
        }
        return qList;
    }

    //===================CHECKING QUESTIONS ====================

    public void check() {
        // Returns View.NO_ID when no option is selected, so none of the branches below match.
        int id = radioGroup.getCheckedRadioButtonId();
        // Locks the options so the choice cannot change after it is scored; the next-question
        // handler unlocks them.
        radioButton1.setClickable(false);
        radioButton2.setClickable(false);
        radioButton3.setClickable(false);
        radioButton4.setClickable(false);
        // Example: answer "c" with the third option checked turns it green, raises writeInt from 3
        // to 4, sets the ring to 40 and the text to "SCORE:4/10".
        if ((id == radioButton1.getId()) && (answer.equals("a"))) {
            radioButton1.setTextColor(Color.parseColor("#008000"));
            writeWrong.setBackgroundResource(R.drawable.write);
            writeInt=writeInt+1;
            writeAP.setProgress(writeInt*10);
            correct=1;
            marksText.setText("SCORE:"+writeInt+"/10");
        } else if ((id == radioButton2.getId()) && (answer.equals("b"))) {
            writeWrong.setBackgroundResource(R.drawable.write);
            radioButton2.setTextColor(Color.parseColor("#008000"));
            correct=1;
            writeInt=writeInt+1;
            writeAP.setProgress(writeInt*10);
            marksText.setText("SCORE:"+writeInt+"/10");
        } else if ((id == radioButton3.getId()) && (answer.equals("c"))) {
            radioButton3.setTextColor(Color.parseColor("#008000"));
            writeWrong.setBackgroundResource(R.drawable.write);
            correct=1;
            writeInt=writeInt+1;
            writeAP.setProgress(writeInt*10);
            marksText.setText("SCORE:"+writeInt+"/10");
        } else if ((id == radioButton4.getId()) && (answer.equals("d"))) {
            writeWrong.setBackgroundResource(R.drawable.write);
            radioButton4.setTextColor(Color.parseColor("#008000"));
            correct=1;
            writeInt=writeInt+1;
            writeAP.setProgress(writeInt*10);
            marksText.setText("SCORE:"+writeInt+"/10");

        }else {
            // Reached both for a wrong choice and when no option is checked.
            wrongInt=wrongInt+1;
        }
        // Wrong choice: the chosen option turns red and the correct one green, so the player sees
        // both.
        if (correct==0) {
            if (id == radioButton1.getId()) {
                radioButton1.setTextColor(Color.parseColor("#ff0000"));
                // Keeps the option checked, so the caller's NO_ID test passes and the quiz
                // advances after a wrong answer.
                radioButton1.setChecked(true);
                writeWrong.setBackgroundResource(R.drawable.wrong);
                if (answer.equals("b")) {
                    radioButton2.setTextColor(Color.parseColor("#008000"));
                } else if (answer.equals("c")) {
                    radioButton3.setTextColor(Color.parseColor("#008000"));

                } else if (answer.equals("d")) {
                    radioButton4.setTextColor(Color.parseColor("#008000"));
                }

            } else if (id == radioButton2.getId()) {
                radioButton2.setTextColor(Color.parseColor("#ff0000"));
                radioButton2.setChecked(true);
                writeWrong.setBackgroundResource(R.drawable.wrong);
                if (answer.equals("a")) {
                    radioButton1.setTextColor(Color.parseColor("#008000"));
                } else if (answer.equals("c")) {
                    radioButton3.setTextColor(Color.parseColor("#008000"));

                } else if (answer.equals("d")) {
                    radioButton4.setTextColor(Color.parseColor("#008000"));
                }

            } else if (id == radioButton3.getId()) {
                radioButton3.setTextColor(Color.parseColor("#ff0000"));
                radioButton3.setChecked(true);
                writeWrong.setBackgroundResource(R.drawable.wrong);
                if (answer.equals("b")) {
                    radioButton2.setTextColor(Color.parseColor("#008000"));

                } else if (answer.equals("a")) {
                    radioButton1.setTextColor(Color.parseColor("#008000"));
                } else if (answer.equals("d")) {
                    radioButton4.setTextColor(Color.parseColor("#008000"));
                }

            } else if (id == radioButton4.getId()) {
                radioButton4.setTextColor(Color.parseColor("#ff0000"));
                radioButton4.setChecked(true);
                writeWrong.setBackgroundResource(R.drawable.wrong);
                if (answer.equals("b")) {
                    radioButton2.setTextColor(Color.parseColor("#008000"));

                } else if (answer.equals("c")) {
                    radioButton3.setTextColor(Color.parseColor("#008000"));
                } else if (answer.equals("a")) {
                    radioButton1.setTextColor(Color.parseColor("#008000"));
                }

            } else {
                // Nothing was checked: the options are unlocked and the group cleared, so the
                // caller sees NO_ID and stays on this question.
                radioButton1.setClickable(true);
                radioButton2.setClickable(true);
                radioButton3.setClickable(true);
                radioButton4.setClickable(true);
                radioGroup.clearCheck();
                Toast.makeText(getApplicationContext(), "select atleast one option", Toast.LENGTH_SHORT).show();

            }
        }
        // Reset here so the next call starts with no right answer recorded.
        correct=0;
    }
}
