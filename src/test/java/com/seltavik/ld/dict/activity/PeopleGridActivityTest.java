/*
 * Robolectric tests of the people grid, run after the app is booted. They cover the title, the
 * visit count, four people in three columns, the fast scroller's letter bubble, name search and
 * its icon, the details dialog, back handling with a rate prompt on every third visit, and the
 * background alpha for each theme setting.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppTestSupport.idle;
import static com.seltavik.ld.dict.AppTestSupport.prefs;
import static com.seltavik.ld.dict.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.ld.dict.util.FastScroller;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.resources.IdResources;

@RunWith(RobolectricTestRunner.class)
public class PeopleGridActivityTest {

    private PeopleGridActivity activity;

    /**
     * Booting the app first sets up the state the grid loads its people from.
     */
    @Before
    public void setUp() {
        startApp();
    }

    /**
     * Sends the same title extra that ItemRepository sends for the People entry; idle lets posted
     * loading work finish.
     */
    private void open() {
        activity = Robolectric.buildActivity(PeopleGridActivity.class,
                new Intent().putExtra("topics_list_title", "People")).setup().get();
        idle();
    }

    /**
     * Measured and laid out on every call, so children exist for the adapter's current contents
     * after a search.
     */
    private RecyclerView grid() {
        RecyclerView grid = activity.findViewById(IdResources.peopleRecyclerView);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private String name(int position) {
        return ((TextView) grid().getChildAt(position).findViewById(IdResources.person_name)).getText().toString();
    }

    private TextView search() {
        return activity.findViewById(IdResources.searchEditText);
    }

    private static String bubble(FastScroller scroller) {
        return ((TextView) scroller.getChildAt(0)).getText().toString();
    }

    @Test
    public void openShowsTheDataSetsPeopleAndCountsTheVisit() {
        open();

        assertEquals("People", activity.getSupportActionBar().getTitle());
        assertEquals(1, prefs().getInt("peopleGridVisits", 0));
        assertEquals(4, grid().getAdapter().getItemCount());
        assertEquals("Ada Lovelace", name(0));
        assertEquals("Nelson Mandela", name(3));
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        assertNotNull(search().getCompoundDrawables()[0]);

        FastScroller scroller = activity.findViewById(IdResources.fast_scroller);
        // At the top the bubble shows the first person's initial. A move to y 399 on a
        // 400-pixel-high scroller reaches the last person, Nelson Mandela, so it shows N.
        assertEquals("A", bubble(scroller));
        scroller.layout(0, 0, 40, 400);
        // obtain's arguments are down time 0, event time 0, the action, x 10, y 399 and meta state
        // 0.
        scroller.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 399, 0));
        assertEquals("N", bubble(scroller));
    }

    @Test
    public void searchShowsOnlyMatchingPeople() {
        open();

        search().requestFocus();
        // Of the four, only Marie Curie's name contains mar. While the field has text, the left
        // search icon is gone.
        search().setText("mar");
        assertNull(search().getCompoundDrawables()[0]);
        assertEquals(1, grid().getAdapter().getItemCount());
        assertEquals("Marie Curie", name(0));

        search().setText("zzz");
        assertEquals(View.GONE, grid().getVisibility());

        // Spaces alone count as no search: all 4 people return and the grid shows again.
        search().setText("  ");
        assertEquals(View.VISIBLE, grid().getVisibility());
        assertEquals(4, grid().getAdapter().getItemCount());

        search().setText("");
        search().clearFocus();
        // With the field empty and unfocused, the icon is back.
        assertNotNull(search().getCompoundDrawables()[0]);
    }

    @Test
    public void tappingAPersonShowsTheirDetails() {
        open();
        // Lower-case curie still finds Marie Curie, so this match ignores case.
        search().setText("curie");

        grid().getChildAt(0).performClick();
        // Advances the main looper clock by one second, so delayed work from the tap, such as
        // showing the dialog, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Marie Curie", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
        assertEquals("Won Nobel prizes in physics and chemistry.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void backClearsASearchFirst() {
        open();
        search().setText("ada");

        // With a search active, back clears it and brings all 4 people back instead of leaving the
        // screen.
        activity.onBackPressed();

        assertEquals("", search().getText().toString());
        assertEquals(4, grid().getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAfterThreeVisitsShowsThePromptThenFinishes() {
        // Preset to 2, so opening the grid makes this the third visit. Back then resets the count
        // to 0 and shows the prompt, and the screen finishes only after the prompt's positive
        // button.
        prefs().edit().putInt("peopleGridVisits", 2).apply();
        open();

        activity.onBackPressed();

        assertEquals(0, prefs().getInt("peopleGridVisits", -1));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(activity.isFinishing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackForAdFreeUsersAndEarlyVisits() {
        // A first visit counts 1, below three, so back finishes without a dialog.
        open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Premium with a count of 5 also finishes without a dialog.
        prefs().edit().putBoolean("ispremium", true).putInt("peopleGridVisits", 5).apply();
        open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backgroundAlphaFollowsTheThemeSetting() {
        // DARKMODE gives alpha 0.2 and LIGHTMODE gives 0.4. SYSTEMDEFAULT follows the device, and
        // the +night qualifier makes it dark, so the alpha is 0.2 again.
        prefs().edit().putString("SYSTEMDEFAULT", "DARKMODE").apply();
        open();
        assertEquals(0.2f, activity.findViewById(IdResources.backgroundImage).getAlpha(), 0f);

        prefs().edit().putString("SYSTEMDEFAULT", "LIGHTMODE").apply();
        open();
        assertEquals(0.4f, activity.findViewById(IdResources.backgroundImage).getAlpha(), 0f);

        prefs().edit().putString("SYSTEMDEFAULT", "SYSTEMDEFAULT").apply();
        RuntimeEnvironment.setQualifiers("+night");
        open();
        assertEquals(0.2f, activity.findViewById(IdResources.backgroundImage).getAlpha(), 0f);
    }
}
