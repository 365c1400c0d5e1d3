/*
 * Screen listing feature items in a RecyclerView through data binding. onCreate first makes sure
 * the databases are ready, or restarts through the splash screen and stops. initViews then creates
 * the view model, sets the bound layout, sets up the toolbar and list, observes the view model's
 * features and dims the background to suit the theme. Each non-null features value observed is
 * passed back to the view model's setFeatures.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltavik.ld.dict.archit.SplashActivity;

import viewmodels.UspFeaturesViewModel;

import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringRes;

import helpers.AppUtils;

import bindings.UspFeaturesBinding;

import java.util.ArrayList;

public class UspFeaturesActivity extends ActionBarImplementation{

    private UspFeaturesBinding binding;
    private UspFeaturesViewModel viewModel;

    private void initViews() {
        // The view model is created before the layout so it can be attached and bound right after.
        viewModel = new ViewModelProvider(this).get(UspFeaturesViewModel.class);
        // The content view comes from the binding, and the toolbar setup below needs this layout
        // in place first.
        binding =  DataBindingUtil.setContentView(this, LayoutResources.uspFeatures);
        setUpToolbar(this, IdResources.toolbar);
        setActionBarTitle(getString(StringRes.uspFeaturesTitle), null, null, true);
        viewModel.attach(this);
        binding.setViewModel(viewModel);
        observeData(viewModel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
                layoutManager.getOrientation());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        applyThemeAlpha(
                getSharedPreferences("myPref", MODE_PRIVATE)
        );
    }

    private static void submitList(UspFeaturesViewModel viewModel, ArrayList features) {
        // Null values are ignored, so an empty LiveData never reaches setFeatures.
        if(features != null){
            viewModel.setFeatures(features);
        }
    }
    /**
     * Restarts through the splash screen when dbInitState is 0.
     */
    private void ensureSplashShown() {
        AppUtils.ensureDatabases();
        if (SplashActivity.dbInitState == 0) {
            AppUtils.restartApp(this);
            finish();
        }
    }
    private void applyThemeAlpha(SharedPreferences preferences) {
        // The "SYSTEMDEFAULT" pref picks the background alpha: DARKMODE gives 0.2 and LIGHTMODE
        // gives 0.4. Any other value follows the system night flag, and an undefined night mode
        // leaves the alpha unchanged.
        if (preferences.getString("SYSTEMDEFAULT","SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            binding.backgroundView.setAlpha(0.2f);
        }
        else if (preferences.getString("SYSTEMDEFAULT","SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            binding.backgroundView.setAlpha(0.4f);
        } else {
            System.out.println("Theme : system default");
            if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                binding.backgroundView.setAlpha(0.2f);
            } else if ((this.getApplicationContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                binding.backgroundView.setAlpha(0.4f);
            }
        }
    }
    private void observeData(UspFeaturesViewModel viewModel) {
        viewModel.getFeatures().observe(this,
                features ->
                        submitList(viewModel, (ArrayList) features)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureSplashShown();
        // ensureSplashShown may already have finished the activity; returning here skips building
        // views for a screen that is closing.
        if (isFinishing()) {
            return;
        }
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the view model's paused flag each time the screen comes back to the foreground.
        viewModel.paused = false;
    }
}
