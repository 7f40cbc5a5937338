/*
 * Robolectric checks of app start-up. The launcher intent must resolve to SplashActivity, whose
 * animations end by starting MainActivity and finishing the splash. The main menu's three buttons
 * must each start FourActivity with their category code. Each test builds its activity through
 * setup(), which runs the lifecycle up to resumed.
 */
package com.obnotro.arithmeticandreasoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherSplashRunsItsAnimationsThenOpensMainMenu() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.obnotro.arithmeticandreasoning");
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);

        // The splash is built from the launch intent, so it starts the way the launcher would
        // start it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Past the logo's 2000 ms animation and the title's 3000 ms one after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // getNextStartedActivity returns null when nothing was started, so a splash that never
        // finishes its animations fails at the next line.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenuOpensEachCategoryWithItsCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.categoryOne, R.id.categoryTwo, R.id.categoryThree};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(FourActivity.class.getName(), started.getComponent().getClassName());
            // Button i must send code i + 1, so categoryThree at i = 2 sends "3";
            // getNextStartedActivity also consumes each intent, so each pass sees only its own
            // click.
            assertEquals(String.valueOf(i + 1), started.getStringExtra("p"));
        }
    }
}
