/*
 * Robolectric tests that boot the app through SplashActivity. They check the home list's titles,
 * the screen each entry opens, the ad on every third click with its clickCount reset, that premium
 * users skip the ad, and that a screen built while the database is closed restarts through the
 * splash and finishes.
 */
package com.seltavik.ld.dict;

import static com.seltavik.ld.dict.AppTestSupport.homeList;
import static com.seltavik.ld.dict.AppTestSupport.idle;
import static com.seltavik.ld.dict.AppTestSupport.nextStartedActivity;
import static com.seltavik.ld.dict.AppTestSupport.prefs;
import static com.seltavik.ld.dict.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.activity.ImageActivity;
import com.seltavik.ld.dict.activity.PeopleGridActivity;
import com.seltavik.ld.dict.activity.PuzzleImageListActivity;
import com.seltavik.ld.dict.activity.TimeAttackScoreCardActivity;
import com.seltavik.ld.dict.activity.TimelineActivity;
import com.seltavik.ld.dict.activity.UspFeaturesActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.resources.IdResources;
import core.DictionaryRepository;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Listed in home list order, so row i must open SCREENS[i].
     */
    private static final Class<?>[] SCREENS = {ImageActivity.class, TimelineActivity.class,
            PeopleGridActivity.class, PuzzleImageListActivity.class, UspFeaturesActivity.class};

    /**
     * idle runs whatever the click queued on the main looper before the caller checks which screen
     * started.
     */
    private static void click(RecyclerView list, int position) {
        list.getChildAt(position).performClick();
        idle();
    }

    @Test
    public void launcherSetsUpTheAppAndListsTheHomeItems() {
        RecyclerView list = homeList(startApp());

        // 1 marks set-up as done; the screens set it back to 0 when they find the database closed.
        assertEquals(1, SplashActivity.dbInitState);
        assertTrue(prefs().getInt("screenWidth", 0) > 0);
        String[] titles = {"Timeline", "Tournaments & Champions", "People", "Puzzle", "Premium features"};
        assertEquals(titles.length, list.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            String title = ((TextView) list.getChildAt(i)).getText().toString();
            assertEquals(titles[i], title);
            shown.append(i == 0 ? "" : " | ").append(title);
        }
        // Printed only for whoever reads the test log; it asserts nothing.
        System.out.println("Home list: " + shown);
    }

    @Test
    public void clickingAnItemOpensItsScreen() {
        // Premium is set first, so no ad dialog stands between a click and its screen.
        prefs().edit().putBoolean("ispremium", true).apply();
        RecyclerView list = homeList(startApp());

        for (int i = 0; i < SCREENS.length; i++) {
            // Each click's intent is taken off the queue, so the next check sees only the next
            // click's screen.
            click(list, i);
            assertEquals(SCREENS[i].getName(), nextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void everyThirdClickGoesThroughTheAdAndResetsTheCount() {
        RecyclerView list = homeList(startApp());

        click(list, 0);
        assertEquals(ImageActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        click(list, 1);
        assertEquals(TimelineActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Two clicks leave clickCount at 2. The third is intercepted: nothing starts, the count
        // goes back to 0 and the ad dialog shows.
        assertEquals(2, prefs().getInt("clickCount", -1));

        click(list, 2);
        assertNull(nextStartedActivity());
        assertEquals(0, prefs().getInt("clickCount", -1));
        AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());

        // Closing the ad with its positive button opens the entry that was clicked, People.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PeopleGridActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumUserNeverGoesThroughTheAd() {
        prefs().edit().putBoolean("ispremium", true).apply();
        RecyclerView list = homeList(startApp());

        // Four clicks on Puzzle, more than the three that bring the ad for other users, each start
        // the screen directly.
        for (int i = 0; i < 4; i++) {
            click(list, 3);
            assertEquals(PuzzleImageListActivity.class.getName(),
                    nextStartedActivity().getComponent().getClassName());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void screenStartedBeforeTheSplashRestartsThroughIt() {
        startApp();
        // Closing the database after set-up leaves each screen below to find it not open.
        DictionaryRepository.getInstance().getDatabase().close();
        Class<?>[] screens = {ImageActivity.class, TimelineActivity.class, PeopleGridActivity.class,
                PuzzleImageListActivity.class, UspFeaturesActivity.class, TimeAttackScoreCardActivity.class};

        for (Class<?> screen : screens) {
            // Set back to 1 before each screen, so the loop checks that screen's own reset to 0.
            SplashActivity.dbInitState = 1;
            // Only create runs: the screen must restart the app and finish within onCreate, before
            // a toolbar exists.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).create().get();
            Intent restart = nextStartedActivity();
            assertEquals(0, SplashActivity.dbInitState);
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertNull(activity.findViewById(IdResources.toolbar));
        }
    }
}
