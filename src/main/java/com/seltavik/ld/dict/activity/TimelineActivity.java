/*
 * Tournament browser: a horizontal strip of tournament names with dot indicators sits above a
 * ViewPager of timeline items for the selected tournament. onCreate shows a wait dialog and starts
 * LoadTimelineTask for the first tournament. Each tap on a name centres it, moves the selected dot
 * and starts another task for that name. The task fills the shared timelineItems list off the main
 * thread, then rebuilds the pager from it and dismisses the current wait dialog.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringRes;

import helpers.AppUtils;
import core.DictionaryRepository;

import java.util.ArrayList;

import adapters.ImagePagerAdapter;

import analytics.AnalyticsTracker;

import models.Tournament;

public class TimelineActivity extends ActionBarImplementation {

	LinearLayout timelineContainer;
	PagerContainer pagerContainer;
	SharedPreferences prefs;
	ImagePagerAdapter pagerAdapter;
	private int screenWidth;
	private int sidePadding;
	HorizontalScrollView timelineScroll;
	private LoadTimelineTask loadTask = null;
	/**
	 * Holds whichever wait dialog was shown last; onPostExecute and onDestroy dismiss it through
	 * this field.
	 */
	private ProgressDialog loadingDialog ;
	String selectedName;
	ArrayList tournaments;
	ArrayList timelineItems;
	ArrayList dotIndicators;
	ViewPager viewPager;
	/**
	 * Click event on Item of Timeline 
	 */

	private void onItemClicked(int screenWidth,
			TextView titleLabel, LinearLayout layout, ImageView indicator,
			View v) {
		loadingDialog = ProgressDialog.show(TimelineActivity.this, null, getText(StringRes.please_wait), true);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
		
		// Centres the tapped label. With a 1080 px display and a 200 px label the offset is 440,
		// so the strip scrolls to the item's left edge minus 440.
		int offset=(screenWidth-titleLabel.getWidth())/2;
		timelineScroll.scrollTo(layout.getLeft()-offset, layout.getTop());
		
		resetIndicators();
		
		
		// The label text, trimmed in onCreate, is the tournament name passed to the repository.
		selectedName = titleLabel.getText().toString();
		
		indicator.setImageResource(DrawableIds.indicator_selected);
		
		new LoadTimelineTask().execute(selectedName);
	}
	
	/**
	 * Convert dp to pixel
	 */
	
	public int dpToPx(int dp) {
	    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	    // Scales by densityDpi over the 160 dpi baseline and truncates, so 6 dp at 480 dpi is 18
	    // px.
	    return (int) (dp * (displayMetrics.densityDpi / 160f));
	}
	
	/**
	 * Set ViewPager for the loaded timeline items
	 */
	public void setupViewPager()
	{
		// The padding comes from the width stored in prefs, divided by 6.3, cast to int and read
		// as dp. A 1080 width gives 171 dp, and a missing value gives 0, so the pages fill the
		// width.
		sidePadding =  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)(screenWidth / 6.3), getResources().getDisplayMetrics());
		
		viewPager = pagerContainer.getViewPager();
		
		pagerAdapter = new ImagePagerAdapter(this, timelineItems);
		viewPager.setAdapter(pagerAdapter);
		// The offscreen limit equals the page count, so every page stays created once built.
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

		viewPager.setPageMargin(50);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				System.out.println("onPageScrolled arg0(place) " + position);
				System.out.println("onPageScrolled arg1(float val) " + positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				// Passes each newly selected position to the adapter.
				pagerAdapter.setSelectedPage(position);
				System.out.println("onPageSelected " + position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				System.out.println("onPageScrollStateChanged " + state);
			}
		});

		// Let pages draw outside the pager's bounds.
		viewPager.setClipChildren(false);

		// Let pages draw into the pager's padding.
		viewPager.setClipToPadding(false);
		viewPager.setPadding(sidePadding, 0, sidePadding, 0);

	}
	
	public void resetIndicators()
	{
		// Every dot is cleared before the tapped one is set, so only one shows as selected.
		for(int i=0; i<dotIndicators.size(); i++)
		{
			((ImageView)dotIndicators.get(i)).setImageResource(DrawableIds.indicator_unselected);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.ensureDatabases();
		
        if (SplashActivity.dbInitState == 0) {
                AppUtils.restartApp(this);
                finish();
                return;
        }

		this.tournaments = DictionaryRepository
				.getInstance().getTournaments();
		
		getWindow().setStatusBarColor(getResources().getColor(ColorIds.statusBar));
		setContentView(LayoutResources.activity_image);
		
		prefs = getSharedPreferences("myPref", MODE_PRIVATE);
		screenWidth = prefs.getInt("screenWidth", 0);
		
		setActionBarTitle("Tournaments & Champions", null,
				null, true);
		
		setUpToolbar(this,
				IdResources.toolbar);
		
		pagerContainer = findViewById(IdResources.pager_container);
		timelineScroll = findViewById(IdResources.timeline_scroll);
		timelineContainer = findViewById(IdResources.timeline_layout);
		loadingDialog = ProgressDialog.show(TimelineActivity.this, null, getText(StringRes.please_wait), true);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
		// The first tournament loads straight away, so the tournament list must not be empty.
		new LoadTimelineTask().execute( ((Tournament)tournaments.get(0)).getName().trim());
		dotIndicators = new ArrayList();
		
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Label centring uses the real display width, while the pager padding uses the stored
		// prefs value.
		int displayWidth=size.x;
		
		for(int i=0; i<tournaments.size(); i++)
		{
			final TextView titleLabel = new TextView(this);
			final ImageView indicator = new ImageView(this);
			dotIndicators.add(indicator);
			final LinearLayout layout = new LinearLayout(this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			titleLabel.setTextColor(this.getResources().getColor(ColorIds.timeline_text));
			
			// The first dot starts selected, matching the tournament loaded above.
			if(i==0)
				indicator.setImageResource(DrawableIds.indicator_selected);
			else
				indicator.setImageResource(DrawableIds.indicator_unselected);
			
			titleLabel.setText(((Tournament)this.tournaments.get(i)).getName().trim());
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Fixed 30 px sides with a 6 dp top gap, shared by the label and its dot.
			layoutParam.setMargins(30, dpToPx(6), 30, 0);
			layout.setOnClickListener((v) ->
			{
				onItemClicked(displayWidth, titleLabel, layout, indicator, v);
					
			});
			layout.addView(titleLabel, layoutParam);
			layout.addView(indicator, layoutParam);
			timelineContainer.addView(layout);
		}
	}

	@Override
	protected void onStart() {

		try {
			AnalyticsTracker.getInstance(this).trackScreen("Timeline");
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// A load task still running would otherwise leave its wait dialog behind.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	public class LoadTimelineTask extends AsyncTask<String, Integer, Integer> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}		
		
		@Override
		protected Integer doInBackground(String... params) {
				String name = params[0];
				// Runs off the main thread and writes the shared timelineItems field, which
				// onPostExecute reads back on the main thread.
				timelineItems = DictionaryRepository.getInstance().getTimelineItems(name);
			return null;
		}
 
		@Override
		protected void onPostExecute(Integer result) {
			// A screen destroyed while loading has closed its dialog and shows nothing more.
			if (isDestroyed()) {
				return;
			}
			// Each completed load fetches the pager again and gives it a new adapter built from
			// the fresh list.
			viewPager = null;
			setupViewPager();
			loadingDialog.dismiss();
		}
	}

}
