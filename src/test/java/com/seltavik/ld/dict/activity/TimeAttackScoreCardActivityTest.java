/*
 * Robolectric tests for the quiz score card, which changes its labels, list rows and retry target
 * according to the "fromPage" extra (TimeAttack, RapidFire or SuddenDeath). open() builds the
 * screen from an intent and stores it in card, and the text, row and click helpers always act on
 * that latest instance. Rows are read by asking the list adapter for a fresh view, so no layout
 * pass is needed. Further tests follow the buttons to the quiz, premium, store, more-games and
 * favourites screens, check the offline toasts and notices, read the saved favourites back from
 * the DictionaryRepository database, and count back presses for the rating prompt.
 */
package com.seltavik.ld.dict.activity;

import static com.seltavik.ld.dict.AppTestSupport.idle;
import static com.seltavik.ld.dict.AppTestSupport.nextStartedActivity;
import static com.seltavik.ld.dict.AppTestSupport.prefs;
import static com.seltavik.ld.dict.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.resources.IdResources;
import core.DictionaryRepository;

@RunWith(RobolectricTestRunner.class)
public class TimeAttackScoreCardActivityTest {

    /**
     * Replaced on every open(), so a test that opens twice checks only the second screen from then
     * on.
     */
    private TimeAttackScoreCardActivity card;

    @Before
    public void setUp() {
        startApp();
    }

    /**
     * Copies the values into an ArrayList, the list type that intent array-list extras are read
     * back as; an empty call gives an empty list.
     */
    private static ArrayList<Integer> ids(Integer... ids) {
        return new ArrayList<>(Arrays.asList(ids));
    }

    private static ArrayList<String> texts(String... texts) {
        return new ArrayList<>(Arrays.asList(texts));
    }

    private void open(Intent intent) {
        card = Robolectric.buildActivity(TimeAttackScoreCardActivity.class, intent).setup().get();
    }

    private void openTimeAttack() {
        // Word id 2 appears twice and is the only favourite; the expected question count of 4
        // shows that duplicates are counted, and the favourite count is 1.
        open(new Intent().putExtra("fromPage", "TimeAttack").putExtra("quizTotalTime", 45)
                .putExtra("quizwordsid", ids(1, 2, 2, 3)).putExtra("favoritesId", ids(2))
                .putExtra("allQuizType", ids(0, 0, 0, 0)));
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private String row(int position, int line) {
        ListView list = card.findViewById(IdResources.resultList);
        // Passing a null convertView makes the adapter build a new row for any position, without
        // the ListView being laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(line)).getText().toString();
    }

    private void click(int id) {
        card.findViewById(id).performClick();
        idle();
    }

    private static void offline() {
        // A null active network makes the connectivity checks on the card report no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void timeAttackShowsCountsAndEachWordWithItsFavouriteMark() {
        openTimeAttack();

        assertEquals("4", text(IdResources.questionCountText));
        assertEquals("1", text(IdResources.favoritesCountText));
        assertEquals("45 sec", text(IdResources.timeText));
        assertEquals("All Attempts", text(IdResources.attemptsLabel));
        assertEquals("abundant", row(0, android.R.id.text1));
        assertEquals("", row(0, android.R.id.text2));
        assertEquals("benevolent", row(1, android.R.id.text1));
        assertTrue(row(1, android.R.id.text2).contains("Favourite"));
    }

    @Test
    public void rapidFireShowsEachQuestionWithBothAnswers() {
        // The answers given (4, 6, 8) against the right ones (4, 9, 8) give 2 correct, which the
        // card shows in the time field under a "Correct" label.
        open(new Intent().putExtra("fromPage", "RapidFire").putExtra("quizwordsid", ids(1, 2, 3))
                .putExtra("favoritesId", ids(1)).putExtra("questionsAll", texts("2+2", "3*3", "9-1"))
                .putExtra("userAnswersAll", texts("4", "6", "8"))
                .putExtra("rightAnswersAll", texts("4", "9", "8")));

        assertEquals("Correct", text(IdResources.resultLabel));
        assertEquals("3", text(IdResources.questionCountText));
        assertEquals("2", text(IdResources.timeText));
        assertEquals("3*3", row(1, android.R.id.text1));
        assertTrue(row(1, android.R.id.text2).contains("6"));
        assertTrue(row(1, android.R.id.text2).contains("9"));
    }

    @Test
    public void suddenDeathKeepsTheBestScore() {
        // With number_of_qus at 8 the current score shown is 7, which also becomes the best.
        open(new Intent().putExtra("fromPage", "SuddenDeath").putExtra("number_of_qus", 8)
                .putExtra("quizwordsid", ids(4, 5)).putExtra("allQuizType", ids(0, 0)));
        assertEquals("Current", text(IdResources.resultLabel));
        assertEquals("Best", text(IdResources.bestLabel));
        assertEquals("7", text(IdResources.timeText));
        assertEquals("7", text(IdResources.favoritesCountText));
        assertEquals("eloquent", row(1, android.R.id.text1));

        // A later run with 4 shows a current score of 3 while the best stays at 7, both on screen
        // and in the bestprevious preference.
        open(new Intent().putExtra("fromPage", "SuddenDeath").putExtra("number_of_qus", 4)
                .putExtra("quizwordsid", ids(4)).putExtra("allQuizType", ids(0)));
        assertEquals("3", text(IdResources.timeText));
        assertEquals("7", text(IdResources.favoritesCountText));
        assertEquals(7, prefs().getInt("bestprevious", 0));
    }

    @Test
    public void retryStartsTheSameQuizAgain() {
        String[][] quizzes = {{"TimeAttack", TimeAttackQuizActivity.class.getName()},
                {"SuddenDeath", SuddenDeathQuizActivity.class.getName()}};
        // TimeAttack and SuddenDeath each restart their own quiz screen from the same minimal
        // intent.
        for (String[] quiz : quizzes) {
            open(new Intent().putExtra("fromPage", quiz[0]).putExtra("quizwordsid", ids(1))
                    .putExtra("favoritesId", ids()).putExtra("allQuizType", ids(0)));
            click(IdResources.retryButton);
            assertEquals(quiz[1], nextStartedActivity().getComponent().getClassName());
        }

        // The Rapid Fire retry has to carry the game settings forward, so these extras are checked
        // on the intent it starts.
        open(new Intent().putExtra("fromPage", "RapidFire").putExtra("quizwordsid", ids(1))
                .putExtra("favoritesId", ids()).putExtra("questionsAll", texts("q"))
                .putExtra("userAnswersAll", texts("a")).putExtra("rightAnswersAll", texts("a"))
                .putExtra("quizGamePlay", 2).putExtra("sound", true)
                .putStringArrayListExtra("selCatNames", texts("Animals")));
        click(IdResources.retryButton);

        // The retry button is disabled right after the click and the card finishes; after 1200 ms
        // of looper time the button is enabled again.
        assertFalse(card.findViewById(IdResources.retryButton).isEnabled());
        Intent retry = nextStartedActivity();
        assertEquals(RapidFireQuizActivity.class.getName(), retry.getComponent().getClassName());
        // The retry asks for 5 questions even though only one was played.
        assertEquals(5, retry.getIntExtra("number_of_qus", 0));
        assertEquals(2, retry.getIntExtra("quizGamePlay", 0));
        assertTrue(retry.getBooleanExtra("sound", false));
        assertEquals(texts("Animals"), retry.getStringArrayListExtra("selCatNames"));
        assertTrue(card.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(card.findViewById(IdResources.retryButton).isEnabled());
    }

    @Test
    public void featuredSendsOthersToPremiumAndPremiumUsersToTheDeveloperPage() {
        openTimeAttack();
        assertEquals(View.VISIBLE, card.findViewById(IdResources.otherAppsButton).getVisibility());
        // A click still fires on a button whose visibility is GONE, which is how the premium
        // branch below can be checked.
        click(IdResources.otherAppsButton);
        Intent premium = nextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("Main Premium", premium.getStringExtra("title"));

        click(IdResources.quizPremiumText);
        assertEquals("Quiz Premium", nextStartedActivity().getStringExtra("title"));

        prefs().edit().putBoolean("ispremium", true).apply();
        openTimeAttack();
        assertEquals(View.GONE, card.findViewById(IdResources.otherAppsButton).getVisibility());
        click(IdResources.otherAppsButton);
        Intent page = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // For premium users the same button opens a view intent to the store's developer page
        // instead of the premium screen.
        assertTrue(page.getDataString().startsWith("https://play.google.com/store/apps/dev"));
    }

    @Test
    public void moreGamesNeedsAConnection() {
        openTimeAttack();
        click(IdResources.moreGamesLayout);
        assertEquals(MoreGameActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        offline();
        click(IdResources.moreGamesLayout);
        // Offline, no activity starts and a toast says so instead.
        assertNull(nextStartedActivity());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteAllSavesTheWordsOnceAndOpensEduBank() {
        openTimeAttack();
        // The button is hidden, but performClick still runs its listener.
        assertEquals(View.GONE, card.findViewById(IdResources.favoriteButton).getVisibility());

        click(IdResources.favoriteButton);

        // Counts the words in each favourites group; the expected 3 is the distinct ids 1, 2 and 3
        // out of the four with a duplicate, and the group title begins with "Quiz :  ".
        try (Cursor group = DictionaryRepository.getInstance().getDatabase().rawQuery(
                "SELECT title, (SELECT COUNT(*) FROM favorite_words WHERE group_id = g.id) FROM favorite_groups g", null)) {
            assertTrue(group.moveToFirst());
            assertTrue(group.getString(0).startsWith("Quiz :  "));
            assertEquals(3, group.getInt(1));
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the dialog that follows the save opens FavoritesActivity and
        // finishes the card.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(FavoritesActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(card.isFinishing());
    }

    @Test
    public void infoShowsTheNoticeOnlyWhenUnavailable() {
        openTimeAttack();
        // While online, the info icon shows no dialog; the notice appears only once the device is
        // offline.
        click(IdResources.infoIcon);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        offline();
        click(IdResources.infoIcon);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backPromptsForARatingOnFirstLaunchThenEveryFifthTime() {
        for (int press = 0; press < 6; press++) {
            // Reset on every pass so that prompted reflects only this press; the assertion message
            // names the press that failed.
            ShadowAlertDialog.reset();
            openTimeAttack();
            card.onBackPressed();
            assertTrue(card.isFinishing());
            boolean prompted = ShadowAlertDialog.getLatestAlertDialog() != null;
            // Prompts on presses 0 and 5 only, so the first press and then every fifth one after
            // it show the rating prompt, and the counter ends at 0.
            assertEquals("press " + press, press == 0 || press == 5, prompted);
        }
        assertEquals(0, prefs().getInt("ratePromptCounter", -1));
    }
}
