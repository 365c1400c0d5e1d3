/*
 * Lists the people of one named data set in a grid, with a search box and a fast scroller.
 * onCreate loads every person of the set, named by the intent or defaulting to People, and passes
 * them to populateGrid. Each edit of the search box either queries the repository with the trimmed
 * text or restores the full list. populateGrid rebuilds the adapter and scroller labels from
 * whichever list it receives, and taps open a person only once a grid is populated. Back first
 * clears an active search, then may show a visit-counted prompt before leaving.
 */
package com.seltavik.ld.dict.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.resources.DrawableIds;
import app.resources.IdResources;
import app.resources.IntegerRes;
import app.resources.LayoutResources;
import app.resources.StringRes;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.util.FastScroller;

import helpers.AppUtils;
import core.DictionaryRepository;

import bindings.PeopleGridBinding;

import model.PersonItem;

import callbacks.OnFinishListener;

import analytics.AnalyticsTracker;

import adapters.PeopleGridAdapter;

import prefs.Prefs;

import java.util.ArrayList;

public class PeopleGridActivity extends ActionBarImplementation implements OnFinishListener {

    // Data binding objects
    private PeopleGridBinding binding;


    /**
     * Holds the full list for the data set, so clearing the search can restore it without a new
     * query.
     */
    ArrayList allPeople;
    /**
     * Holds the latest search result, replaced on each non-empty query.
     */
    ArrayList filteredPeople;
    ArrayList gridIds;
    String pageTitle;

    // Grid is populated or not
    boolean gridPopulated;

    // Name of the data set whose people are listed
    String dataSetName;

    private void onSearchFocusChanged(View v, boolean hasFocus) {

        // The search icon hides while the box has focus. It returns only when focus leaves and the
        // trimmed text is empty, so a typed query keeps the box without an icon.
        if (hasFocus) {
            binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        else
        if (binding.searchEditText.getText().toString().trim().length() == 0) {
            binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_search, 0, 0, 0);
        }

    }


    /**
     * Handles a click on a grid item once the grid is populated.
     *
     * @param v
     *  clicked view
     * @param id
     *  id of the selected item
     */
    private void onPersonClicked(View v, int id) {

        if (gridPopulated) {
            // The value here is the position the adapter lambda in populateGrid reports. It
            // reaches PeopleGridItemClickHandler after the click animation.
            AppUtils.animateItemClick(v, new PeopleGridItemClickHandler(PeopleGridActivity.this, id));
        }
    }


    private void applyThemeAlpha(SharedPreferences preferences) {
        // Setting alpha for ImageView based on theme.
        String theme = preferences.getString("SYSTEMDEFAULT","SYSTEMDEFAULT");
        // Dark backgrounds get 0.2 alpha and light ones get 0.4.
        if (theme.equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.backgroundImage.setAlpha(0.2f);
        } else if (theme.equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundImage.setAlpha(0.4f);
        } else {
            System.out.println("Theme : system default");
            // When the night bits are neither yes nor no, neither branch runs and the image keeps
            // its layout alpha.
            if ((getApplicationContext().getResources().getConfiguration()
                    .uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.backgroundImage.setAlpha(0.2f);
            } else if ((getApplicationContext().getResources().getConfiguration()
                    .uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO){
                System.out.println("Theme : system default : light theme");
                binding.backgroundImage.setAlpha(0.4f);
            }
        }
    }


    @Override
    public void onFinishRequested(boolean isFinishRequestedFromPause) {
        // Only a finish requested from pause ends the activity; other requests are ignored.
        if (isFinishRequestedFromPause) {
            finish();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppUtils.ensureDatabases();

        // Go back through the splash screen if it has not set up the app yet
        if (SplashActivity.dbInitState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this,
                LayoutResources.activity_people_grid);

        binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_search, 0, 0, 0);



        /* Send analytics */
        try {
            AnalyticsTracker.getInstance(this).trackScreen("People GridView Page");

        } catch (Exception e) {

            e.printStackTrace();
        }

        setUpToolbar(PeopleGridActivity.this,
                IdResources.toolbar);

        pageTitle = getResources().getString(StringRes.people_title);

        // Defaults to the People data set
        dataSetName = getIntent().getStringExtra("data_set_name_usp_list");
        // A missing extra selects the People data set.
        if (dataSetName == null) {
            dataSetName = "People";
        }

        setActionBarTitle(getIntent().getStringExtra("topics_list_title"), null, null,
                true);


        // Increase visit count by 1 and save it into preference.
        Prefs.setPeopleGridVisits(this, Prefs.getPeopleGridVisits(this) + 1);

        // The column count comes from an integer resource, so it can differ by configuration.
        binding.peopleRecyclerView.setLayoutManager(new GridLayoutManager(this,
                getResources().getInteger(IntegerRes.grid_columns)));

        // A null filter asks for the whole set; the search watcher passes the trimmed text
        // instead.
        allPeople = DictionaryRepository.getInstance().getPeople(dataSetName, null);

        populateGrid(allPeople);

        binding.searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            PeopleGridActivity.this.onSearchFocusChanged(v, hasFocus);
        });

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change first makes the grid visible, then decides what to show from the
                // trimmed text.
                binding.peopleRecyclerView.setVisibility(View.VISIBLE);
                if(binding.searchEditText.getText().toString().trim().length() > 0){
                    filteredPeople = DictionaryRepository.getInstance().getPeople(dataSetName,binding.searchEditText.getText().toString().trim());
                    // An empty result hides the grid without repopulating it. The previous adapter
                    // stays attached but out of sight until the text changes again.
                    if (filteredPeople.size() == 0) {
                        binding.peopleRecyclerView.setVisibility(View.GONE);
                    } else {
                        binding.peopleRecyclerView.setVisibility(View.VISIBLE);
                        populateGrid(filteredPeople);
                    }
                }
                else {
                    // Blank or whitespace-only text shows everyone again.
                    binding.peopleRecyclerView.setVisibility(View.VISIBLE);
                    populateGrid(allPeople);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        SharedPreferences preferences = this.getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        applyThemeAlpha(preferences);

    }

    /**
     * Rebuilds the ids, adapter and scroller names from the given list. gridIds and names share
     * the list's order, so index i matches grid position i.
     */
    public void populateGrid(ArrayList people) {

        gridIds = new ArrayList();
        for (var i = 0; i < people.size(); i++) {
            // Every element must be a PersonItem, or this cast throws.
            var item = (PersonItem) people.get(i);

            gridIds.add(item.getId());

        }

        // This is set before the new adapter exists, so onPersonClicked accepts taps on the new
        // grid.
        gridPopulated = true;

        PeopleGridAdapter adapter = new PeopleGridAdapter(PeopleGridActivity.this, people, (v, pos)-> {
            onPersonClicked(v, pos);
        });

        binding.peopleRecyclerView.setAdapter(adapter);

        FastScroller fastScroller = findViewById(IdResources.fast_scroller);
        ArrayList<String> names = new ArrayList<>();
        for (var i = 0; i < people.size(); i++) {
            PersonItem person =(PersonItem) people.get(i);
            names.add(person.getName());
        }
        // The scroller gets names in grid order, so its label for position i is person i's name.
        fastScroller.setRecyclerView(binding.peopleRecyclerView, names);

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // While a search is active, back only clears it, restores the icon and full list, and
        // keeps the activity open.
        if (binding.searchEditText!=null && binding.searchEditText.getText().toString().trim().length()>0){
            binding.searchEditText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_search, 0, 0, 0);
            binding.searchEditText.setText("");
            binding.searchEditText.clearFocus();
            binding.peopleRecyclerView.setVisibility(View.VISIBLE);
            populateGrid(allPeople);
        }
        else if (!Prefs.isAdFree(this) && Prefs
                .getPeopleGridVisits(this) >= 3 && showBackPrompt(this)) {
            Prefs.setPeopleGridVisits(this, 0);
        } else {
            // A false prompt result, an ad-free user or fewer than three visits falls through to
            // the normal back action.
            super.onBackPressed();
        }
    }


    @Override
    protected void onResume() {

        super.onResume();

    }


    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }
}
