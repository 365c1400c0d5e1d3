package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.seltavik.ld.dict.pushnotification.DownloadPackageService;

import ads.InterstitialAd;
import callbacks.OnFinishListener;

/**
 * Base of the app's screens: installs the screen's Toolbar as its action bar, keeps its title
 * whichever of the two is set first, and offers the social links sheet in the options menu.
 */
public class ActionBarImplementation extends AppCompatActivity implements SocialLinksSheet.BottomSheetListener {

    // While true the options menu has the entry that shows the social links sheet.
    protected boolean menuEnabled = true;

    protected boolean firstTimeLaunched = true;

    private CharSequence title;
    private CharSequence subtitle;
    private Drawable logo;
    private boolean showHomeAsUp;

    public void setActionBarTitle(CharSequence title, CharSequence subtitle, Drawable logo,
            boolean showHomeAsUp) {
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
        this.showHomeAsUp = showHomeAsUp;
        applyActionBar();
    }

    public void setUpToolbar(AppCompatActivity activity, int toolbarId) {
        activity.setSupportActionBar((Toolbar) activity.findViewById(toolbarId));
        applyActionBar();
    }

    private void applyActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
            actionBar.setLogo(logo);
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /**
     * Shows the interstitial when one is available; once it closes the screen is asked to finish.
     * Returns whether it was shown.
     */
    public boolean showBackPrompt(Activity activity) {
        if (!InterstitialAd.isAvailable(activity)) {
            return false;
        }
        InterstitialAd.show(activity, () -> ((OnFinishListener) activity).onFinishRequested(true));
        return true;
    }

    public boolean isNotDownloading(Activity activity) {
        return !DownloadPackageService.isDownloading();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menuEnabled) {
            menu.add("Follow us");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            SocialLinksSheet.newInstance().show(getSupportFragmentManager(), "socialLinks");
        }
        return true;
    }
}
