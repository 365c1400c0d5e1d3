/*
 * Robolectric tests for the two timeline screens, ImageActivity and TimelineActivity, each showing
 * a strip of titles with indicator images above a pager of captioned pages. Loading runs through
 * AsyncTask behind a ProgressDialog; setUp runs such tasks inline, so the dialog is already closed
 * once open() returns. Tapping a title marks its indicator and reloads the pager, and swiping
 * changes the alpha of pages. The helpers read views by child position: a strip item holds its
 * title at child 0 and its indicator at child 1, and a page holds its caption at child 1. The last
 * test queues the loads instead, to check what happens when the screen is destroyed before a load
 * finishes.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppTestSupport.idle;
import static com.seltavik.ld.dict.AppTestSupport.prefs;
import static com.seltavik.ld.dict.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.IdResources;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimelineScreensTest {

    @Before
    public void setUp() {
        // Set before startApp so that any AsyncTask started during app or screen startup runs at
        // once on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        startApp();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static LinearLayout strip(Activity activity) {
        return activity.findViewById(IdResources.timeline_layout);
    }

    private static String title(Activity activity, int i) {
        return ((TextView) ((ViewGroup) strip(activity).getChildAt(i)).getChildAt(0)).getText().toString();
    }

    private static int indicator(Activity activity, int i) {
        ImageView img = (ImageView) ((ViewGroup) strip(activity).getChildAt(i)).getChildAt(1);
        // getCreatedFromResId gives the drawable resource the image was loaded from, which is
        // compared with the DrawableIds constants.
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    private static ViewPager pager(Activity activity) {
        // The ViewPager sits inside a PagerContainer; pager() measures and lays it out at exactly
        // 1080x1500 because page views are only attached as children after layout.
        ViewPager pager = ((PagerContainer) activity.findViewById(IdResources.pager_container)).getViewPager();
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1500);
        return pager;
    }

    private static View page(ViewPager pager, String caption) {
        // Searches only the attached pages, which are the current page and the ones the pager
        // keeps alongside it, not every item in the adapter.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (((TextView) page.getChildAt(1)).getText().toString().equals(caption)) {
                return page;
            }
        }
        // Fails the test and names the missing caption.
        throw new AssertionError("No page " + caption);
    }

    private static void assertWaitDialogClosed() {
        // The most recent dialog must be the wait ProgressDialog, and it must be closed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void timelineShowsTitlesAndTheFirstTitlesImages() {
        ImageActivity activity = open(ImageActivity.class, new Intent());

        assertWaitDialogClosed();
        assertEquals("Timeline", activity.getSupportActionBar().getTitle());
        assertEquals(3, strip(activity).getChildCount());
        assertEquals("Ancient World", title(activity, 0));
        assertEquals("Modern Era", title(activity, 2));
        assertEquals(DrawableIds.indicator_selected, indicator(activity, 0));
        assertEquals(DrawableIds.indicator_unselected, indicator(activity, 1));
        ViewPager pager = pager(activity);
        assertEquals(2, pager.getAdapter().getCount());
        page(pager, "The first cities rise in Mesopotamia");
        page(pager, "The pyramids of Giza are built");
        // Side padding is a quarter of the stored screenWidth; a stored 1080 would give 270.
        assertEquals(prefs().getInt("screenWidth", 0) / 4, pager.getPaddingLeft());
    }

    @Test
    public void tappingATitleMarksItAndReloadsThePager() {
        ImageActivity activity = open(ImageActivity.class, new Intent());

        strip(activity).getChildAt(1).performClick();
        // The tap shows the wait dialog again before idle() lets the reload finish.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();

        assertWaitDialogClosed();
        assertEquals(DrawableIds.indicator_unselected, indicator(activity, 0));
        assertEquals(DrawableIds.indicator_selected, indicator(activity, 1));
        assertEquals(DrawableIds.indicator_unselected, indicator(activity, 2));
        ViewPager pager = pager(activity);
        assertEquals(2, pager.getAdapter().getCount());
        page(pager, "The printing press spreads books");
    }

    @Test
    public void fromFavouritesShowsEduBankAndTheFavouriteImages() {
        ImageActivity activity = open(ImageActivity.class,
                new Intent().putExtra("fromFavPage", true));

        // With fromFavPage set there is a single EduBank title, and the pager holds the favourite
        // images instead of a timeline.
        assertEquals(1, strip(activity).getChildCount());
        assertEquals("EduBank", title(activity, 0));
        ViewPager pager = pager(activity);
        assertEquals(2, pager.getAdapter().getCount());
        page(pager, "The first cities rise in Mesopotamia");
        page(pager, "Universities open across Europe");
    }

    @Test
    public void tournamentsShowEachTournamentsTimeline() {
        TimelineActivity activity = open(TimelineActivity.class, new Intent());

        assertWaitDialogClosed();
        assertEquals("Tournaments & Champions", activity.getSupportActionBar().getTitle());
        // The tournaments screen also colours the status bar with the statusBar colour resource.
        assertEquals(activity.getResources().getColor(ColorIds.statusBar),
                activity.getWindow().getStatusBarColor());
        assertEquals("World Cup", title(activity, 0));
        assertEquals("Wimbledon", title(activity, 1));
        assertEquals(3, pager(activity).getAdapter().getCount());

        strip(activity).getChildAt(1).performClick();
        idle();

        assertEquals(DrawableIds.indicator_unselected, indicator(activity, 0));
        assertEquals(DrawableIds.indicator_selected, indicator(activity, 1));
        ViewPager pager = pager(activity);
        assertEquals(2, pager.getAdapter().getCount());
        page(pager, "2023 Carlos Alcaraz");
    }

    @Test
    public void swipingMarksTheSelectedPageApartFromItsNeighbours() {
        TimelineActivity activity = open(TimelineActivity.class, new Intent());
        ViewPager pager = pager(activity);
        // The selected page is fully opaque while its neighbours are faded; after
        // setCurrentItem(1) the fading moves with the selection.
        assertEquals(1f, page(pager, "2014 Germany").getAlpha(), 0f);
        assertTrue(page(pager, "2018 France").getAlpha() < 1f);

        pager.setCurrentItem(1);
        idle();

        assertTrue(page(pager, "2014 Germany").getAlpha() < 1f);
        assertEquals(1f, page(pager, "2018 France").getAlpha(), 0f);
        assertTrue(page(pager, "2022 Argentina").getAlpha() < 1f);
    }

    @Test
    public void leavingWhileLoadingClosesTheWaitDialogAndIgnoresTheLateResult() {
        List<Runnable> loads = new ArrayList<>();
        // Queues each load instead of running it, so a load is still pending while the screen is
        // torn down.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        for (Class<? extends Activity> screen : List.of(ImageActivity.class, TimelineActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());

            // Destroying the screen must close the wait dialog even though its load has not
            // finished.
            controller.pause().stop().destroy();
            assertFalse(wait.isShowing());
            // The queued loads run only after destroy; the pager adapter staying null shows that
            // the late result is not applied to the destroyed screen.
            loads.forEach(Runnable::run);
            idle();
            assertNull(((PagerContainer) controller.get().findViewById(IdResources.pager_container))
                    .getViewPager().getAdapter());
        }
    }
}
