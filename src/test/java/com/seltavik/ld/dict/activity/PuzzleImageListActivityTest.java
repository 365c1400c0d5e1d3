/*
 * Robolectric tests for the puzzle image picker, driven by real files written under the app's
 * external "dbimages" folder before the screen opens. Each test lays out the folder, opens the
 * screen through open(), then checks the grid count, the download button, any alert dialog, the
 * activity result or the preference counters the screen keeps. Preferences written before open()
 * choose which guide, download offer or back-press path the screen takes. writeImage copies the
 * bundled red.png asset, so every listed file is a real image rather than an empty placeholder.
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
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
public class PuzzleImageListActivityTest {

    private File dbimages;

    @Before
    public void setUp() {
        startApp();
        // The folder is only a path here; nothing creates it until writeImage makes the parent
        // directories, so a test that writes nothing leaves it absent.
        dbimages = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "dbimages");
    }

    /** Starts the screen; a missing images folder would open the download dialog once. */
    public static PuzzleImageListActivity open() {
        // setup() takes the activity through create, start and resume; the shared idle() helper
        // then runs, so every caller asserts against the same settled screen.
        PuzzleImageListActivity activity = Robolectric.buildActivity(PuzzleImageListActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void writeImage(File file) throws IOException {
        // mkdirs builds nested parents such as dbimages/animal_Endangered in one call and does
        // nothing if they already exist, so several images can share one folder.
        file.getParentFile().mkdirs();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("images/red.png");
                OutputStream out = new FileOutputStream(file)) {
            // Copies the whole asset; try-with-resources closes both streams even if the copy
            // throws.
            in.transferTo(out);
        }
    }

    public static GridView grid(Activity activity) {
        return activity.findViewById(IdResources.imageGrid);
    }

    private static View downloadButton(Activity activity) {
        return activity.findViewById(IdResources.downloadButton);
    }

    @Test
    public void listShowsTheEndangeredImagesAndTheSamples() throws IOException {
        writeImage(new File(dbimages, "animal_Endangered/lynx.jpg"));
        writeImage(new File(dbimages, "animal_Endangered/seal.png"));
        // An empty text file beside the images; the expected count of 3 (lynx, seal, kingfisher)
        // shows that the non-image file is left out while the loose top-level image is listed.
        new File(dbimages, "animal_Endangered/notes.txt").createNewFile();
        writeImage(new File(dbimages, "kingfisher.jpg"));

        Activity activity = open();

        assertEquals(3, grid(activity).getAdapter().getCount());
        assertEquals(View.GONE, downloadButton(activity).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void everyFifthVisitShowsTheQuickGuide() throws IOException {
        writeImage(new File(dbimages, "animal_Endangered/lynx.jpg"));
        // Starting the counter at 3 means the first open shows no guide and the second one does,
        // after which the counter reads 0 and puzzleGuidePending is true.
        prefs().edit().putInt("puzzleGuideCount", 3).apply();
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        open();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, prefs().getInt("puzzleGuideCount", -1));
        assertTrue(prefs().getBoolean("puzzleGuidePending", false));
    }

    @Test
    public void missingFolderOffersTheDownloadOnceAndKeepsTheButton() throws IOException {
        // Only a loose image and no animal_Endangered folder, so the screen offers the download
        // but still lists that one image.
        writeImage(new File(dbimages, "loose.jpg"));

        Activity first = open();
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals(View.VISIBLE, downloadButton(first).getVisibility());
        assertEquals(1, grid(first).getAdapter().getCount());
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Clears the recorded dialogs so the null check below sees only what the second open
        // shows, not the offer already dismissed.
        ShadowAlertDialog.reset();
        Activity second = open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, downloadButton(second).getVisibility());

        // The button stays visible after the offer is declined and reopens the same dialog on
        // demand.
        downloadButton(second).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void tappingAnImageHandsItsPathBack() throws IOException {
        writeImage(new File(dbimages, "animal_Endangered/lynx.jpg"));
        writeImage(new File(dbimages, "walrus.jpg"));
        Activity activity = open();
        GridView grid = grid(activity);
        // A GridView creates no child views until it is measured and laid out; without this,
        // getChildAt(1) would be null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);

        // Position 1 is walrus.jpg, so the endangered image sits at position 0 ahead of the loose
        // sample.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // Advances the main looper a full second so delayed work runs and the screen can finish
        // before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Both sides go through File.getPath so that differences in path spelling do not fail the
        // comparison.
        assertEquals(new File(dbimages, "walrus.jpg").getPath(),
                new File(shadowOf(activity).getResultIntent().getStringExtra("imagePath")).getPath());
    }

    @Test
    public void backGoesStraightBackForAdFreeUsersAndEarlyVisits() throws IOException {
        writeImage(new File(dbimages, "animal_Endangered/lynx.jpg"));
        Activity activity = open();
        // With no stored visit counter, back finishes the screen at once; a premium user later
        // gets the same result with no dialog at all.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        prefs().edit().putBoolean("ispremium", true).apply();
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backShowsThePromptOrCountsTheVisit() throws IOException {
        writeImage(new File(dbimages, "animal_Endangered/lynx.jpg"));
        // A counter of 1 makes back show a prompt and reset the counter to 0; the screen only
        // finishes after the positive button is pressed.
        prefs().edit().putInt("puzzleListVisits", 1).apply();
        Activity activity = open();

        activity.onBackPressed();
        assertEquals(0, prefs().getInt("puzzleListVisits", -1));
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        idle();
        assertTrue(activity.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; with the counter at 2, back then
        // finishes straight away and leaves the counter at 4.
        shadowOf(manager).setActiveNetworkInfo(null);
        prefs().edit().putInt("puzzleListVisits", 2).apply();
        activity = open();
        activity.onBackPressed();
        assertEquals(4, prefs().getInt("puzzleListVisits", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeHidesTheAdContainerForAdFreeUsers() throws IOException {
        writeImage(new File(dbimages, "animal_Endangered/lynx.jpg"));
        // The ad container is visible by default and gone once ispremium is set, because resume
        // reads the flag again.
        assertEquals(View.VISIBLE, open().findViewById(IdResources.adContainer).getVisibility());

        prefs().edit().putBoolean("ispremium", true).apply();
        assertEquals(View.GONE, open().findViewById(IdResources.adContainer).getVisibility());
    }
}
