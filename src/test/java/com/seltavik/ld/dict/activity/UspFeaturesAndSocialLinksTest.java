/*
 * Robolectric tests for the premium features list, the social links bottom sheet opened from the
 * toolbar menu, and the rule that the score card has no menu. Each test starts the app itself if
 * it needs to, because there is no shared setup. The sheet is shown on an activity that acts as
 * its listener; a plain AppCompatActivity host makes showing it fail with a ClassCastException.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppTestSupport.homeList;
import static com.seltavik.ld.dict.AppTestSupport.idle;
import static com.seltavik.ld.dict.AppTestSupport.nextStartedActivity;
import static com.seltavik.ld.dict.AppTestSupport.prefs;
import static com.seltavik.ld.dict.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.resources.IdResources;
import viewmodels.UspFeaturesViewModel;

@RunWith(RobolectricTestRunner.class)
public class UspFeaturesAndSocialLinksTest {

    /**
     * idle() runs first so that the toolbar menu is read after any pending work has settled.
     */
    private static Menu menu(Activity activity) {
        idle();
        return ((Toolbar) activity.findViewById(IdResources.toolbar)).getMenu();
    }

    @Test
    public void premiumFeaturesListsTheViewModelsFeatures() {
        prefs().edit().putBoolean("ispremium", true).apply();
        // ispremium is written before startApp, so home list item 4 leads to the features screen;
        // the intent it starts is reused to build that screen.
        homeList(startApp()).getChildAt(4).performClick();
        ActivityController<UspFeaturesActivity> controller =
                Robolectric.buildActivity(UspFeaturesActivity.class, nextStartedActivity()).setup();
        UspFeaturesActivity activity = controller.get();

        assertEquals("Premium features", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(IdResources.recyclerView);
        // A RecyclerView attaches no rows until it is measured and laid out; the 4 children here
        // are the features the view model supplies.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getChildCount());
        assertEquals(1, list.getItemDecorationCount());
        assertEquals(0.4f, activity.findViewById(IdResources.backgroundView).getAlpha(), 0f);

        // A ViewModelProvider on the same activity returns the instance the screen already holds,
        // so setting paused here is seen by the screen, which clears it again on resume.
        UspFeaturesViewModel viewModel = new ViewModelProvider(activity).get(UspFeaturesViewModel.class);
        viewModel.paused = true;
        controller.pause().resume();
        assertFalse(viewModel.paused);
    }

    @Test
    public void menuEntryShowsTheSheetWhoseRowsOpenTheirPages() {
        startApp();
        Activity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        Menu menu = menu(activity);
        assertEquals(1, menu.size());

        activity.onOptionsItemSelected(menu.getItem(0));
        idle();
        SocialLinksSheet sheet = (SocialLinksSheet) ((AppCompatActivity) activity)
                .getSupportFragmentManager().findFragmentByTag("socialLinks");
        // rows and hosts are paired by index: each row's click must start a view intent whose data
        // contains the matching host.
        int[] rows = {IdResources.facebookLayout, IdResources.twitterLayout, IdResources.instagramLayout,
                IdResources.tumblrLayout};
        String[] hosts = {"facebook.com", "twitter.com", "instagram.com", "tumblr.com"};
        for (int i = 0; i < rows.length; i++) {
            sheet.getDialog().findViewById(rows[i]).performClick();
            Intent page = nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString().contains(hosts[i]));
        }
    }

    @Test
    public void scorecardTurnsTheMenuOff() {
        startApp();
        Activity card = Robolectric.buildActivity(TimeAttackScoreCardActivity.class,
                new Intent().putExtra("fromPage", "SuddenDeath")
                        .putIntegerArrayListExtra("quizwordsid", new java.util.ArrayList<>())).setup().get();
        assertEquals(0, menu(card).size());
    }

    @Test
    public void hostWithoutTheListenerFails() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // show() only schedules the fragment transaction, so the cast failure only surfaces when
        // executePendingTransactions runs it.
        SocialLinksSheet.newInstance().show(host.getSupportFragmentManager(), "socialLinks");

        ClassCastException error = assertThrows(ClassCastException.class,
                () -> host.getSupportFragmentManager().executePendingTransactions());
        assertTrue(error.getMessage().endsWith(" must implement BottomSheetListener"));
    }
}
