/*
 * Scorecard shown after a quiz, filled entirely from intent extras. The "fromPage" extra picks one
 * of three modes (TimeAttack, RapidFire, or the sudden-death fallback), which decide which lists
 * are read, what the header fields show and which result adapter fills the list. Header controls
 * lead to the premium screen, a games list, a store developer page, a favorites save dialog and a
 * retry that restarts the same quiz type with the same extras. Back presses advance a counter in
 * RatePreferences that decides when a rating prompt appears. The handlers rely on the fields and
 * prefs that onCreate sets, so onCreate must have run first.
 */
package com.seltavik.ld.dict.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import app.resources.ColorIds;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringRes;

import helpers.AppUtils;
import helpers.FavoritesStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import adapters.RapidFireResultAdapter;
import adapters.SuddenDeathResultAdapter;
import adapters.TimeAttackResultAdapter;

import analytics.AnalyticsTracker;

import rating.RatePreferences;

public class TimeAttackScoreCardActivity extends ActionBarImplementation {

    private TextView resultLabel;
    private TextView attemptsLabel;
    private TextView bestLabel;

    private ImageView favoriteButton;
    private ImageView infoIcon;
    private ImageView retryButton;

    private Button otherAppsButton;

    private SharedPreferences prefs;

    private RelativeLayout moreGamesLayout;
    private LinearLayout adContainer;

    private TextView questionCountText;
    private TextView timeText;
    private TextView favoritesCountText;
    private TextView quizPremiumText;

    /**
     * Word ids of every question asked, read from "quizwordsid" in every mode; the favorites
     * dialog saves them as a group.
     */
    private ArrayList quizWordIds;

    private ArrayList quizTypes;
    /**
     * Read from "favoritesId" in TimeAttack and RapidFire; its size is shown as the result count
     * and subtracted from the question count.
     */
    private ArrayList favoriteIds;
    private ArrayList questions;
    private ArrayList userAnswers;
    private ArrayList rightAnswers;
    /**
     * In TimeAttack this is words asked minus favoriteIds size, and in sudden death it is words
     * asked minus one; RapidFire leaves it at 0.
     */
    private int incorrectCount;
    private ListView resultList;

    /**
     * Mode name from the launching intent, compared ignoring case in onCreate and onRetryClicked.
     */
    private String fromPage = "";

    int quizGamePlay = 0;

    private void showFavoritesDialog(ArrayList allSelectedWords) {
        AnalyticsTracker.getInstance(this).trackScreen("Favorites Button Clicked");

        // Duplicates are stripped and the score card is saved before the dialog opens, so the
        // words are stored whichever button is then pressed. Ok only closes the dialog, while the
        // positive button opens FavoritesActivity and finishes this screen.
        ArrayList selectedWords = removeDuplicates(allSelectedWords);

        saveScoreCard(selectedWords, quizWordIds.size(),
                incorrectCount);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        final TextView subject = new TextView(this);
        subject.setText(StringRes.favoritesDialogTitle);
        subject.setPadding(10, 10, 10, 10);
        subject.setGravity(Gravity.CENTER);
        subject.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
        subject.setTextColor(Color.WHITE);
        subject.setTextSize(20);
        builder.setCustomTitle(subject);

        builder.setMessage(StringRes.favoritesDialogMessage);
        builder.setInverseBackgroundForced(true);
        builder.setNegativeButton("Ok", (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        builder.setPositiveButton("Show EduBank", this::openFavoritesPage);
        Dialog dialog = builder.show();
        // The button and message views exist only once the dialog is shown, so they are looked up
        // after show().
        Button positiveButton = dialog.findViewById(android.R.id.button1);
        Button negativeButton = dialog.findViewById(android.R.id.button2);
        // Clearing the transformation method stops the buttons from rendering their labels in all
        // caps.
        positiveButton.setTransformationMethod(null);
        negativeButton.setTransformationMethod(null);
        TextView message = dialog.findViewById(android.R.id.message);
        message.setGravity(Gravity.CENTER);
        dialog.show();

    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }

    private void openFavoritesPage(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
        // The origin extra marks the scorecard as the caller, and finishing means back from
        // favorites does not return here.
        Intent intent = new Intent(TimeAttackScoreCardActivity.this,
                FavoritesActivity.class);
        intent.putExtra("fromPage", "Scorecard Page");
        startActivity(intent);
        finish();
    }

    private void onFeaturedClicked(View v) {

        // Premium users get the store's developer page, and only when AppUtils.isConnected reports
        // a connection; everyone else is sent to PremiumActivity with a title and origin extra.
        if (this.prefs.getBoolean("ispremium", false)) {
            if (AppUtils.isConnected(this, true, null)) {
                AppUtils.openUrl(this,
                        "https://play.google.com/store/apps/dev?id=DEVELOPER_ID");

                AnalyticsTracker.getInstance(this).trackEvent("user_action", "Featured clicked",
                        "Other apps");

            }
        } else {
            Intent intent = new Intent(this, PremiumActivity.class);
            intent.putExtra("title", "Main Premium");
            intent.putExtra("fromPage", "ScoreCard Activity");
            startActivity(intent);
        }
    }

    private void onMoreGamesClicked(View v) {

        // The games list opens only when a connection is reported.
        if (AppUtils.isConnected(this, true, null)) {
            Intent intent = new Intent(this, MoreGameActivity.class);
            startActivity(intent);
        }
    }

    private void onFavoriteAllClicked(View v) {
        showFavoritesDialog(quizWordIds);
        // Hiding the button after saving keeps the same words from being saved as a second group
        // from this screen.
        favoriteButton.setVisibility(View.GONE);
    }

    private void enableRetry() {
        retryButton.setEnabled(true);
    }

    private void onRetryClicked(View v) {

        // The button is disabled and re-enabled 1200 ms later through a Handler, so a quick double
        // tap cannot start two quiz activities.
        retryButton.setEnabled(false);

        new Handler().postDelayed(this::enableRetry, 1200);

        Intent intent;
        // Any fromPage other than TimeAttack or RapidFire, case-insensitively, restarts the
        // sudden-death quiz, matching the fallback branch in onCreate.
        if (fromPage.equalsIgnoreCase("TimeAttack")) {
            intent = new Intent(TimeAttackScoreCardActivity.this,
                    TimeAttackQuizActivity.class);

        }
        else if (fromPage.equalsIgnoreCase("RapidFire"))
        {
            intent = new Intent(TimeAttackScoreCardActivity.this,
                    RapidFireQuizActivity.class);

            // Only RapidFire carries the question count over; if the current intent lacks it, 5 is
            // used.
            intent.putExtra("number_of_qus", getIntent().getIntExtra("number_of_qus", 5));
        }

        else {
            intent = new Intent(TimeAttackScoreCardActivity.this,
                    SuddenDeathQuizActivity.class);
        }

        // These extras are copied from this screen's own intent, so the retried quiz gets the same
        // play mode, categories and sound setting as the one just finished.
        intent.putExtra("quizGamePlay", getIntent().getIntExtra("quizGamePlay", 0));
        intent.putStringArrayListExtra("selCatNames", getIntent().getStringArrayListExtra("selCatNames"));
        intent.putExtra("sound",getIntent().getBooleanExtra("sound",false));

        startActivity(intent);
        // Finishing keeps the old scorecard off the back stack once the new quiz starts.
        finish();

    }

    private void onQuizPremiumClicked(View v) {
        Intent intent = new Intent(TimeAttackScoreCardActivity.this, PremiumActivity.class);
        intent.putExtra("title", "Quiz Premium");
        intent.putExtra("fromPage", "Scorecard Page");
        startActivity(intent);
    }

    private static void dismissNoticeDialog(DialogInterface dialogInterface, int i) {

        dialogInterface.dismiss();
    }

    private void onInfoClicked(View v) {

        // The notice appears only when AppUtils.checkAvailability returns false; otherwise the tap
        // does nothing.
        if (!AppUtils.checkAvailability(
                this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            final TextView subject = new TextView(this);
            subject.setText(StringRes.noticeTitle);
            subject.setPadding(10, 10, 10, 10);
            subject.setGravity(Gravity.CENTER);
            subject.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
            subject.setTextColor(Color.WHITE);
            subject.setTextSize(20);
            builder.setCustomTitle(subject);

            builder.setMessage(StringRes.noticeMessage);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", (dialog, which) -> dismissNoticeDialog(dialog, which));

            Dialog dialog = builder.show();

            Button okButton = dialog.findViewById(android.R.id.button1);
            okButton.setTransformationMethod(null);

            TextView message = dialog.findViewById(android.R.id.message);
            message.setGravity(Gravity.CENTER);

            dialog.show();


        }

    }

    /**
     * Keeps the first occurrence of each id in original order, using a HashSet for membership. For
     * example, [5, 3, 5, 7] gives [5, 3, 7], and an empty list gives an empty list. Elements must
     * be Integers because of the cast in the loop.
     */
    private ArrayList removeDuplicates(ArrayList list) {

        ArrayList newList = new ArrayList<>();

        HashSet duplicateKiller = new HashSet<>();

        for (Integer element : (ArrayList<Integer>) list) {
            if (!duplicateKiller.contains(element)) {
                newList.add(element);
                duplicateKiller.add(element);
            }
        }

        return newList;
    }

    /**
     * Creates a favorites group titled with the current time formatted yyyy/MM/dd HH:mm:ss, then
     * adds the ids to that store. addGroup runs before addWords. The incorrect figure is the first
     * count minus the second, so 10 and 3 give "Incorrect Answers : 7".
     */
    public void saveScoreCard(ArrayList selectedIds, int totalQuizWords, int correctAnswers) {

        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss", Locale.US);
        String currentDateTimeString = formatter.format(new Date());

        String title = "Quiz :  " + currentDateTimeString;

        String description = "Total questions : "
                + totalQuizWords
                + ", Incorrect Answers : "
                + (totalQuizWords - correctAnswers)
                + ", Favorited";

        FavoritesStore.getInstance().addGroup(title,
                description);

        FavoritesStore.getInstance().addWords(selectedIds);

    }

    @Override
    public void onBackPressed() {
        // At 4 or more, the counter resets to 0, a prompt is marked pending and shown. At 0 on
        // first launch, the prompt is shown once and the first-launch flag is cleared. Every other
        // press adds one. Counting from a reset, the next four presses raise the counter to 4 and
        // the fifth shows the prompt. Every path then finishes the screen.
        if (RatePreferences.getPromptCounter(this) >= 4) {
            RatePreferences.setPromptCounter(this, 0);
            RatePreferences.setPromptPending(this, true);
            AppUtils
                    .showRatePrompt(this, "scoreCard");

            System.out
                    .println("Appirater call after 5 times");
        } else {
            if (RatePreferences.getPromptCounter(this) == 0) {
                if (RatePreferences.isFirstLaunch(this)) {
                    RatePreferences.setPromptCounter(this, 0);
                    RatePreferences.setPromptPending(this, true);
                    RatePreferences.setFirstLaunch(this, false);
                    AppUtils
                            .showRatePrompt(this, "scoreCard");
                    System.out
                            .println("Appirater call in first times");
                } else {
                    RatePreferences.setPromptCounter(this, RatePreferences.getPromptCounter(this) + 1);
                    System.out
                            .println("Appirater call add one in call.");
                }
            } else {
                RatePreferences.setPromptCounter(this, RatePreferences.getPromptCounter(this) + 1);
                System.out
                        .println("Appirater call add one in call.");
            }

        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.ensureDatabases();

        // A dbInitState of 0 means the app must restart through the splash screen. Returning here
        // stops any layout code from running.
        if (SplashActivity.dbInitState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }

        setContentView(LayoutResources.scoreCard);

        setActionBarTitle("Scorecard", null, null, true);

        menuEnabled=false;

        this.prefs = getSharedPreferences("myPref", MODE_PRIVATE);

        this.otherAppsButton = findViewById(IdResources.otherAppsButton);
        if (this.prefs.getBoolean("ispremium", false)) {
            this.otherAppsButton.setVisibility(View.GONE);
        }

        setUpToolbar(this, IdResources.toolbar);

        this.questionCountText = findViewById(IdResources.questionCountText);
        this.timeText = findViewById(IdResources.timeText);
        this.favoritesCountText = findViewById(IdResources.favoritesCountText);

        this.infoIcon = findViewById(IdResources.infoIcon);

            this.infoIcon.setVisibility(View.GONE);


        this.retryButton = findViewById(IdResources.retryButton);
        this.quizPremiumText = findViewById(IdResources.quizPremiumText);
        this.resultList = findViewById(IdResources.resultList);

        this.attemptsLabel = findViewById(IdResources.attemptsLabel);
        this.resultLabel = findViewById(IdResources.resultLabel);
        this.bestLabel = findViewById(IdResources.bestLabel);

        this.favoriteButton = findViewById(IdResources.favoriteButton);

        this.adContainer = findViewById(IdResources.adContainer);
        this.moreGamesLayout = findViewById(IdResources.moreGamesLayout);

        // Every branch below calls equalsIgnoreCase on this value, so every launcher must send the
        // "fromPage" extra.
        this.fromPage = getIntent().getStringExtra("fromPage");

        quizGamePlay = getIntent().getIntExtra("quizGamePlay",0);

        this.favoriteButton.setVisibility(View.GONE);

            if (!this.prefs.getBoolean("ispremium", false)) {
                this.otherAppsButton.setVisibility(View.VISIBLE);
            } else {
                this.otherAppsButton.setVisibility(View.GONE);
            }

        this.adContainer.setVisibility(View.GONE);

        // These are defaults, question count from number_of_qus and time from quizTotalTime with "
        // sec"; each mode branch below overwrites some of these fields.
        this.questionCountText.setText(""
                + getIntent().getIntExtra("number_of_qus", 0));

        this.timeText.setText(getIntent().getIntExtra("quizTotalTime", 0)
                + " sec");

        // TimeAttack shows the favoriteIds size as the result and the difference as incorrect; for
        // example, 12 words with 9 ids gives 3. The adapter receives the word, type and id lists
        // together.
        if (fromPage.equalsIgnoreCase("TimeAttack")) {

            this.attemptsLabel.setText("All Attempts");

            this.favoriteIds = getIntent().getIntegerArrayListExtra(
                    "favoritesId");

            this.quizWordIds = getIntent().getIntegerArrayListExtra(
                    "quizwordsid");
            this.questionCountText.setText(quizWordIds.size() + "");

            this.quizTypes = getIntent()
                    .getIntegerArrayListExtra("allQuizType");

            incorrectCount = quizWordIds.size() - favoriteIds.size();

            this.favoritesCountText.setText("" + favoriteIds.size());
            this.resultList.setAdapter(new TimeAttackResultAdapter(this, quizWordIds,
                    quizTypes, favoriteIds));

        }
        else if (fromPage.equalsIgnoreCase("RapidFire")) {



            // RapidFire takes its question count from the questionsAll list, and the time field
            // instead shows questions minus favoriteIds, so 10 and 7 show 3. The adapter receives
            // the question, user answer and right answer lists.
            this.quizWordIds = getIntent().getIntegerArrayListExtra(
                    "quizwordsid");
            resultLabel.setText("Correct");
            attemptsLabel.setText("All Attempts");

            this.favoriteIds = getIntent().getIntegerArrayListExtra(
                    "favoritesId");

            this.questions = getIntent().getStringArrayListExtra("questionsAll");

            this.favoritesCountText.setText("" + favoriteIds.size());

            this.questionCountText.setText("" + questions.size());

            this.timeText.setText("" + (questions.size() - favoriteIds.size()));


            this.userAnswers = getIntent().getStringArrayListExtra("userAnswersAll");
            this.rightAnswers = getIntent().getStringArrayListExtra("rightAnswersAll");

            this.resultList.setAdapter(new RapidFireResultAdapter(this, questions, userAnswers, rightAnswers));

        }

        else {

            // Sudden death shows the current score, number_of_qus minus one, in the time field,
            // and counts every word but one as incorrect.
            this.attemptsLabel.setText("All Attempts");
            this.bestLabel.setText("Best");
            this.resultLabel.setText("Current");

            this.quizWordIds = getIntent().getIntegerArrayListExtra(
                    "quizwordsid");

            this.quizTypes = getIntent()
                    .getIntegerArrayListExtra("allQuizType");
            this.questionCountText.setText("" + quizWordIds.size());

            this.timeText.setText("" + (getIntent().getIntExtra("number_of_qus", 0) - 1));

            incorrectCount = quizWordIds.size() - 1;

            int bestPrevious = this.prefs.getInt("bestprevious", 0);

            // The best score is kept in prefs under "bestprevious". With number_of_qus 8 the
            // current score is 7: a stored 9 is shown unchanged, while a stored 5 or 7 is replaced
            // by 7 and saved with apply(), which writes in the background.
            if (bestPrevious > getIntent().getIntExtra("number_of_qus", 0) - 1){

                favoritesCountText.setText("" + bestPrevious);

            }
            else {

                favoritesCountText.setText("" + (getIntent().getIntExtra("number_of_qus", 0) - 1));

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("bestprevious", (getIntent().getIntExtra("number_of_qus", 0) - 1));
                editor.apply();

            }

            this.resultList.setAdapter(new SuddenDeathResultAdapter(this, quizWordIds,
                    quizTypes));

        }

        // Listeners are attached only after every field is set, so the handlers can use
        // quizWordIds and prefs.
        this.otherAppsButton.setOnClickListener(this::onFeaturedClicked);

        this.moreGamesLayout.setOnClickListener(this::onMoreGamesClicked);

        this.favoriteButton.setOnClickListener(this::onFavoriteAllClicked);

        this.retryButton.setOnClickListener(this::onRetryClicked);

        this.quizPremiumText.setOnClickListener(this::onQuizPremiumClicked);

        this.infoIcon.setOnClickListener(this::onInfoClicked);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {

        this.prefs.getBoolean("ispremium", false);

        try {
            // Analytics failures are caught and printed so they cannot stop the screen from
            // starting.
            AnalyticsTracker.getInstance(this).trackScreen("Scorecard Page");
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
