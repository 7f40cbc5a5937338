/*
 * Robolectric checks of the lesson and shortcut screens. The lists must show the titles from their
 * JSON assets and pass the tapped row and category on, and the pages must load the HTML asset
 * chosen by p and id once the interstitial wait ends. Screens destroyed during that wait must
 * build nothing, and offline screens must offer a retry that restarts them with the same extras.
 * Starting screens, setting the connection and waiting for the interstitial go through the Screens
 * helpers.
 */
package com.obnotro.arithmeticandreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * Extras for a page screen: the category as the String "p" and the row as the int "id", the
     * same types the list screens send.
     */
    private static Intent page(String p, int id) {
        return new Intent().putExtra("p", p).putExtra("id", id);
    }

    /**
     * Returns null when the WebView never loaded anything, which the destroyed-screen test relies
     * on.
     */
    private static String loadedUrl(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webviewId)).getLastLoadedUrl();
    }

    /** The list shows the two titles of its file; tapping a row opens its page with the row and p. */
    private static void assertRowOpens(Activity list, int row, String title, Class<?> opens, String p) {
        ListView rows = list.findViewById(R.id.listQ);
        List<String> shown = Screens.shownRows(rows);
        // Each list under test has exactly two titles; shownRows reads laid-out child views, so
        // this counts what the screen displays.
        assertEquals(2, shown.size());
        assertEquals(title, shown.get(row));
        // A null view is enough here, since the listeners read only the position.
        rows.performItemClick(null, row, row);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(opens.getName(), started.getComponent().getClassName());
        assertEquals(row, started.getIntExtra("id", -1));
        assertEquals(p, started.getStringExtra("p"));
    }

    @Test
    public void lessonListShowsTheCategorysTitlesAndOpensALesson() {
        // InterviewQActivity has no interstitial wait on its path, so its list is ready right
        // after start without waitForInterstitial.
        InterviewQActivity list = Screens.start(InterviewQActivity.class, new Intent().putExtra("p", "2"));
        assertRowOpens(list, 1, "పోలికలు", InterviewAActivity.class, "2");
    }

    @Test
    public void lessonPageLoadsAfterTheInterstitial() throws Exception {
        InterviewAActivity lesson = Screens.start(InterviewAActivity.class, page("2", 1));
        Screens.waitForInterstitial();
        // The URL is read only after the wait, since these pages load their asset only once the
        // interstitial has ended.
        assertEquals("file:///android_asset/2.html", loadedUrl(lesson));
    }

    @Test
    public void shortcutListShowsTheSubjectsTitlesAndOpensAShortcut() throws Exception {
        ShartCutActivity list = Screens.start(ShartCutActivity.class, new Intent().putExtra("p", "1"));
        Screens.waitForInterstitial();
        assertRowOpens(list, 0, "11 తో గుణకారం", SharCutViewActivity.class, "1");
    }

    @Test
    public void shortcutPageLoadsAfterTheInterstitial() throws Exception {
        SharCutViewActivity shortcut = Screens.start(SharCutViewActivity.class, page("2", 1));
        Screens.waitForInterstitial();
        // For category 2 and row 1, the shortcut page comes from the shart/chemistry folder as
        // 2.html.
        assertEquals("file:///android_asset/shart/chemistry/2.html", loadedUrl(shortcut));
    }

    @Test
    public void screensDestroyedWhileWaitingForTheInterstitialBuildNothing() throws Exception {
        // Each screen is destroyed before its wait ends: the lesson page has no WebView inflated,
        // the shortcut list gets no adapter and the shortcut page loads no URL.
        assertNull(Screens.destroyWhileWaiting(InterviewAActivity.class, page("2", 1)).findViewById(R.id.webviewId));
        ListView rows = Screens.destroyWhileWaiting(ShartCutActivity.class, page("1", 0)).findViewById(R.id.listQ);
        assertNull(rows.getAdapter());
        assertNull(loadedUrl(Screens.destroyWhileWaiting(SharCutViewActivity.class, page("2", 1))));
    }

    @Test
    public void aksharamShowsItsPage() {
        assertEquals("file:///android_asset/ak.html", loadedUrl(Screens.start(Aksharam.class, new Intent())));
    }

    @Test
    public void offlineScreensShowRetryThatRestartsThemWithTheSameExtras() {
        // Both networks are set down before the screens are built, so each screen takes its
        // offline path.
        Screens.connect(false, false);
        Activity[] screens = {
                Screens.start(InterviewAActivity.class, page("1", 0)),
                Screens.start(ShartCutActivity.class, page("1", 0)),
                Screens.start(SharCutViewActivity.class, page("2", 1))};
        for (Activity screen : screens) {
            screen.findViewById(R.id.netImg).performClick();
            // The retry finishes the current screen and starts a new one of the same class; both
            // the String "p" and the int "id" must carry over, with -1 marking a missing id.
            assertTrue(screen.isFinishing());
            Intent again = shadowOf(screen).getNextStartedActivity();
            assertEquals(screen.getClass().getName(), again.getComponent().getClassName());
            assertEquals(screen.getIntent().getStringExtra("p"), again.getStringExtra("p"));
            assertEquals(screen.getIntent().getIntExtra("id", -1), again.getIntExtra("id", -1));
        }
    }
}
