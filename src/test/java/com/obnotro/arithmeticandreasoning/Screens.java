package com.obnotro.arithmeticandreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** What the screen tests share: the start of a screen, the connection state, the wait for the interstitial and the rows shown. */
final class Screens {

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static void connect(boolean wifi, boolean mobile) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Online screens show "please wait..." and poll the interstitial on a Timer thread that posts
     * to the main looper; this runs the looper until that wait has ended.
     */
    static void waitForInterstitial() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("please wait...", shadowOf((ProgressDialog) dialog).getMessage());
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
    }

    /**
     * Destroys an online screen while "please wait..." is up and its first tick is queued, checks
     * that its dialog went with it, and returns it once the main looper has run what was queued.
     */
    static <T extends Activity> T destroyWhileWaiting(Class<T> screen, Intent intent) throws InterruptedException {
        // Not setup(): its visible() step runs the main looper, and with it the first tick.
        ActivityController<T> controller = Robolectric.buildActivity(
                screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).create().start().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Thread.sleep(200);
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The texts of the rows that the list shows after layout: its child views, not its adapter. */
    static List<String> shownRows(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
