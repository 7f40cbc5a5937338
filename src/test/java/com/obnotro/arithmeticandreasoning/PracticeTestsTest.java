/*
 * Robolectric checks of the category menu, the practice test list, the test screen, the score
 * screen and the connection detector. Screens are started with the extras the app passes between
 * them: "p" for the category, "position" for the test's JSON file name and "tscore" for the score
 * text. Online screens are read only after Screens.waitForInterstitial, and offline ones straight
 * after Screens.connect(false, false). Submitting a test starts ScoreActivity, and the score
 * screen's next button returns to the test list with CLEAR_TOP.
 */
package com.obnotro.arithmeticandreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeTestsTest {
    /**
     * Radio button ids in option order, so indices 0 to 3 line up with answer letters a to d.
     */
    private static final int[] OPTIONS = {R.id.optiona, R.id.optionb, R.id.optionc, R.id.optiond};

    private static Intent category(String p) {
        return new Intent().putExtra("p", p);
    }

    private static Intent test(String position, String p) {
        return new Intent().putExtra("position", position).putExtra("p", p);
    }

    /**
     * Score extras extend the test extras, since the score screen receives position and p along
     * with the score.
     */
    private static Intent score(String tscore, String position, String p) {
        return test(position, p).putExtra("tscore", tscore);
    }

    /**
     * Throws NullPointerException when the click started nothing, which fails the test at this
     * call.
     */
    private static String startedScreen(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void categoryMenuOpensItsScreensWithTheCategory() {
        FourActivity menu = Screens.start(FourActivity.class, category("2"));
        int[] buttons = {R.id.idOne, R.id.idTwo, R.id.practiseTestId};
        Class<?>[] screens = {GrandTestActivity.class, ShartCutActivity.class, InterviewQActivity.class};
        // The two arrays run in parallel: button i must start screens[i] and pass the category
        // code unchanged.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("2", started.getStringExtra("p"));
        }
        // The idSix button must open Aksharam; only the target class is checked, not its extras.
        menu.findViewById(R.id.idSix).performClick();
        assertEquals(Aksharam.class.getName(), startedScreen(menu));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.idTwo).getVisibility());

        FourActivity third = Screens.start(FourActivity.class, category("3"));
        // Category 2 shows the idTwo shortcut button, while category 3 sets it INVISIBLE, which
        // hides it but keeps its space in the layout.
        assertEquals(View.INVISIBLE, third.findViewById(R.id.idTwo).getVisibility());
    }

    @Test
    public void practiceTestListWaitsForTheInterstitialThenOpensATest() throws Exception {
        GrandTestActivity list = Screens.start(GrandTestActivity.class, category("1"));
        Screens.waitForInterstitial();
        ListView rows = list.findViewById(R.id.listQ);
        List<String> shown = Screens.shownRows(rows);
        assertEquals(2, shown.size());
        // Index 1 is the second title in the list.
        assertEquals("అర్ధమెటిక్ టెస్ట్ 2: లాభం, వడ్డీ, కాలం", shown.get(1));

        rows.performItemClick(null, 1, 1);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 maps to the file name "2.json", the position plus one with the .json suffix, while
        // p passes through unchanged.
        assertEquals("2.json", started.getStringExtra("position"));
        assertEquals("1", started.getStringExtra("p"));
    }

    @Test
    public void practiceTestListOfflineIsBuiltAtOnce() {
        // With no network the list skips the interstitial wait, so its adapter is already set
        // right after start.
        Screens.connect(false, false);
        GrandTestActivity list = Screens.start(GrandTestActivity.class, category("3"));
        ListView rows = list.findViewById(R.id.listQ);
        // The adapter is read directly here rather than through shownRows, because counting items
        // needs no layout pass.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("నాన్ వెర్బల్ టెస్ట్ 1: ఆకారాలు", rows.getAdapter().getItem(0));
    }

    @Test
    public void testOfTenQuestionsCountsTheScoreAndSubmitsIt() {
        TestActivity test = Screens.start(TestActivity.class, test("1.json", "1"));
        assertEquals("25 + 37 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
        assertEquals("62", ((TextView) test.findViewById(R.id.optionb)).getText().toString());
        // Next with no choice prompts for one and stays on the question.
        test.findViewById(R.id.nextQuestion).performClick();
        assertEquals("select atleast one option", ShadowToast.getTextOfLatestToast());
        assertEquals("25 + 37 = ?", ((TextView) test.findViewById(R.id.question)).getText().toString());
        // Right answers of test/physics/1.json, wrong on the last question.
        String answers = "bcadbcadb";
        for (int q = 0; q < 9; q++) {
            ((RadioButton) test.findViewById(OPTIONS[answers.charAt(q) - 'a'])).setChecked(true);
            test.findViewById(R.id.nextQuestion).performClick();
        }
        // Nine right answers give 9 out of 10; the denominator is the file's ten questions, not
        // the number answered so far.
        assertEquals("SCORE:9/10", ((TextView) test.findViewById(R.id.marksText)).getText().toString());
        assertEquals("36, 48 ల గ.సా.భా ఎంత?", ((TextView) test.findViewById(R.id.question)).getText().toString());
        // On the last question Next is GONE and Submit takes its place.
        assertEquals(View.GONE, test.findViewById(R.id.nextQuestion).getVisibility());
        assertEquals(View.VISIBLE, test.findViewById(R.id.submit).getVisibility());

        test.findViewById(R.id.submit).performClick();
        // Submit with no option chosen starts nothing.
        assertNull(shadowOf(test).getNextStartedActivity());

        ((RadioButton) test.findViewById(R.id.optiona)).setChecked(true);
        // A wrong choice on the last question still submits: the score stays at 9/10 and the test
        // screen finishes.
        test.findViewById(R.id.submit).performClick();
        Intent started = shadowOf(test).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SCORE:9/10", started.getStringExtra("tscore"));
        assertEquals("1.json", started.getStringExtra("position"));
        assertEquals("1", started.getStringExtra("p"));
        assertTrue(test.isFinishing());
    }

    @Test
    public void checkMarksARightAWrongAndAMissingChoice() {
        // test/chemistry/2.json: the first answer is a.
        TestActivity right = Screens.start(TestActivity.class, test("2.json", "2"));
        RadioButton a = right.findViewById(R.id.optiona);
        a.setChecked(true);
        // check() is called directly rather than through a button, so only the marking is tested.
        right.check();
        // A right choice turns green, shows the write drawable, adds one to the score and stops
        // the option taking further clicks.
        assertEquals(Color.parseColor("#008000"), a.getCurrentTextColor());
        assertEquals(R.drawable.write, shadowOf(right.findViewById(R.id.writewrong).getBackground()).getCreatedFromResId());
        assertEquals("SCORE:1/10", ((TextView) right.findViewById(R.id.marksText)).getText().toString());
        assertFalse(a.isClickable());

        TestActivity wrong = Screens.start(TestActivity.class, test("2.json", "2"));
        RadioButton c = wrong.findViewById(R.id.optionc);
        c.setChecked(true);
        wrong.check();
        assertEquals(Color.parseColor("#ff0000"), c.getCurrentTextColor());
        // A wrong choice turns red, option a is shown green as the right one, and the score stays
        // at 0.
        assertEquals(Color.parseColor("#008000"), ((TextView) wrong.findViewById(R.id.optiona)).getCurrentTextColor());
        assertEquals(R.drawable.wrong, shadowOf(wrong.findViewById(R.id.writewrong).getBackground()).getCreatedFromResId());
        assertEquals("SCORE:0/10", ((TextView) wrong.findViewById(R.id.marksText)).getText().toString());

        TestActivity none = Screens.start(TestActivity.class, test("2.json", "2"));
        // With nothing chosen, check() only shows the toast: the options stay clickable and the
        // indicator keeps the ww drawable.
        none.check();
        assertEquals("select atleast one option", ShadowToast.getTextOfLatestToast());
        assertTrue(none.findViewById(R.id.optiona).isClickable());
        assertEquals(R.drawable.ww, shadowOf(none.findViewById(R.id.writewrong).getBackground()).getCreatedFromResId());
    }

    @Test
    public void scoreScreenShowsTheScoreAndExplanationAndItsButtonsWork() throws Exception {
        ScoreActivity score = Screens.start(ScoreActivity.class, score("SCORE:7/10", "2.json", "2"));
        Screens.waitForInterstitial();
        // The score text replaces the action bar title.
        assertEquals("SCORE:7/10", ((TextView) score.getSupportActionBar().getCustomView()).getText().toString());
        WebView explanation = score.findViewById(R.id.explanationId);
        // For category 2 and test 2.json, the explanation is loaded from exp/chemistry/2.html.
        assertEquals("file:///android_asset/exp/chemistry/2.html", shadowOf(explanation).getLastLoadedUrl());

        score.findViewById(R.id.shareId).performClick();
        Intent chooser = shadowOf(score).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details"));

        score.findViewById(R.id.starId).performClick();
        Intent market = shadowOf(score).getNextStartedActivity();
        // By default the rate button uses the market: scheme with the app's package id.
        assertEquals("market://details?id=com.obnotro.arithmeticandreasoning", market.getDataString());

        score.findViewById(R.id.nextQuestion).performClick();
        Intent next = shadowOf(score).getNextStartedActivity();
        assertEquals(GrandTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("p"));
        // With CLEAR_TOP, the return to the test list drops the screens above an existing list
        // instead of stacking another copy of it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        // checkActivities(true) makes startActivity throw when no activity can handle an intent,
        // so the market: intent fails and the screen must fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // Registers a made-up browser that handles only http VIEW intents, so the fallback web URL
        // can be resolved.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);

        ScoreActivity score = Screens.start(ScoreActivity.class, score("SCORE:3/10", "1.json", "3"));
        Screens.waitForInterstitial();
        score.findViewById(R.id.starId).performClick();
        // The fallback uses http, the only scheme the browser's filter accepts.
        assertEquals("http://play.google.com/store/apps/details?id=com.obnotro.arithmeticandreasoning",
                shadowOf(score).getNextStartedActivity().getDataString());
    }

    @Test
    public void scoreScreenOfflineShowsRetryThatRestartsIt() {
        Screens.connect(false, false);
        Intent intent = score("SCORE:5/10", "1.json", "1");
        ScoreActivity score = Screens.start(ScoreActivity.class, intent);
        // Offline, the explanation WebView is never inflated.
        assertNull(score.findViewById(R.id.explanationId));

        score.findViewById(R.id.netImg).performClick();
        assertTrue(score.isFinishing());
        Intent again = shadowOf(score).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), again.getComponent().getClassName());
        // The restart must carry the same tscore; the other extras are not checked here.
        assertEquals("SCORE:5/10", again.getStringExtra("tscore"));
    }

    @Test
    public void screensDestroyedWhileWaitingForTheInterstitialBuildNothing() throws Exception {
        ListView rows = Screens.destroyWhileWaiting(GrandTestActivity.class, category("1")).findViewById(R.id.listQ);
        // Destroyed mid-wait, the list gets no adapter and the score screen inflates no
        // explanation view.
        assertNull(rows.getAdapter());
        assertNull(Screens.destroyWhileWaiting(ScoreActivity.class, score("SCORE:7/10", "2.json", "2")).findViewById(R.id.explanationId));
    }

    @Test
    public void connectionIsThereWithWifiOrMobileAndNotWithNeither() {
        // The detector is built on the application context; Screens.connect sets the wifi and
        // mobile network entries that it reads.
        ConnectionDetector detector = new ConnectionDetector(RuntimeEnvironment.getApplication());
        Screens.connect(true, false);
        assertTrue(detector.isConnectingToInternet());
        Screens.connect(false, true);
        assertTrue(detector.isConnectingToInternet());
        Screens.connect(false, false);
        // Either network alone counts as connected, and only both down gives false.
        assertFalse(detector.isConnectingToInternet());
    }
}
