/*
 * Shows a horizontal strip of titles above a paged image viewer, and reloads the viewer's images
 * whenever a title is chosen. onCreate reads the titles from DictionaryRepository, builds one
 * text-and-indicator column per title, and starts an ImageLoadTask for the first title. A tap on a
 * column runs onTitleSelected, which centers the column, moves the selected indicator and starts a
 * new task. Each task fills the shared images list off the main thread. It then rebuilds the pager
 * through setupViewPager on the main thread and closes the wait dialog its caller opened. When the
 * intent carries fromFavPage, favourite images are loaded instead, and the strip holds one fixed
 * label with no click handling.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringRes;

import com.seltavik.ld.dict.archit.SplashActivity;

import helpers.AppUtils;
import core.DictionaryRepository;

import analytics.AnalyticsTracker;

import listeners.ItemClickListener;

import adapters.ImagePagerAdapter;

import java.util.ArrayList;

public class ImageActivity extends ActionBarImplementation {

	PagerContainer pagerContainer;
	HorizontalScrollView scrollView;
	LinearLayout container;

	ImagePagerAdapter adapter;
	ViewPager viewPager;
	/**
	 * ImageLoadTask.doInBackground fills this on a worker thread, and setupViewPager reads it in
	 * onPostExecute on the main thread. Each load assigns a new list rather than adding to the old
	 * one.
	 */
	ArrayList images;
	/**
	 * Holds the indicator images in title order, one per title in the normal strip.
	 * resetIndicators walks this list, and it stays empty in the favourites layout.
	 */
	ArrayList indicatorViews;

    // Title of the data set being shown
    String selectedTitle;

    // Titles of the data sets shown in this activity
    private ArrayList titles;


	private ImageLoadTask loadTask = null;

	private int screenWidth;
	/**
	 * The side padding of the pager, a quarter of the saved width. screenWidth here comes from the
	 * "screenWidth" preference and is 0 when that key was never stored, which gives no padding.
	 */
	private int quarterWidth;

	private ProgressDialog progressDialog;

	SharedPreferences preferences;


	/**
	 * Static entry point that forwards a title tap to the private onTitleSelected. The screenWidth
	 * passed in is the one used for centering.
	 */
	public static void handleTitleClick(ImageActivity activity, int screenWidth, TextView item, LinearLayout layout,
			ImageView img, View v) {
		
		activity.onTitleSelected(screenWidth, item, layout,img, v);
	}

	private void onTitleSelected(int screenWidth, TextView item, LinearLayout layout, ImageView img,
			View v) {

        progressDialog = ProgressDialog.show(this, null, getText(StringRes.please_wait),
                true);
        progressDialog.setCancelable(true);
        progressDialog.show();

		int itemWidth = item.getWidth();
        // With screenWidth 1080 and a 200 px label, offset is 440. Scrolling to the column's left
        // minus 440 puts the label at 440..640, with its middle on 540, the screen's center.
        int offset = (screenWidth - itemWidth) / 2;
        // Center the selected title in the scroll view
        scrollView.scrollTo(layout.getLeft() - offset, layout.getTop());

        // All indicators are cleared before the tapped one is marked, so only that one shows as
        // selected. Doing these steps in the other order would clear the new mark as well.
        resetIndicators();
        selectedTitle = item.getText().toString();

		img.setImageResource(DrawableIds.indicator_selected);

        // A fresh task is needed each time, since an AsyncTask instance executes only once. Its
        // onPostExecute dismisses the dialog opened above.
        new ImageLoadTask().execute(selectedTitle);
	}

	/**
	 * Scales by densityDpi / 160 and truncates toward zero. For example, 6 dp at 480 dpi gives 6 ×
	 * 3 = 18 px.
	 */
	public int dpToPx(int dp) {
		float px = dp * (this.getResources().getDisplayMetrics().densityDpi / 160f);
		return (int) px;
	}

	/**
	 * Builds a new ImagePagerAdapter over the current images list and attaches it, so it must run
	 * after a load has filled images.
	 */
	public void setupViewPager() {

		viewPager = pagerContainer.getViewPager();
		adapter = new ImagePagerAdapter(this, images);
		viewPager.setAdapter(adapter);
		// Keeping as many offscreen pages as there are images holds every page, so swiping back
		// never rebuilds one.
		viewPager.setOffscreenPageLimit(adapter.getCount());
		viewPager.setPageMargin(50);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				System.out.println("onPageScrolled arg0(place) " + position);
				System.out.println("onPageScrolled arg1(float val) " + positionOffset);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				System.out.println("onPageScrollStateChanged " + state);
			}

			@Override
			public void onPageSelected(int position) {
				// Tells the adapter which page is now current.
				adapter.setSelectedPage(position);
				System.out.println("onPageSelected " + position);
			}
		});

		// With clipping off and quarter-width padding on both sides, the neighbouring pages show
		// at the edges. For a pager 1080 px wide, each pad is 270, leaving the current page 540
		// px.
		viewPager.setClipChildren(false);
		viewPager.setClipToPadding(false);
		viewPager.setPadding(quarterWidth, 0, quarterWidth, 0);


	}

	public void resetIndicators() {
        for(int i = 0; i < indicatorViews.size(); i++) {
            ((ImageView) indicatorViews.get(i)).setImageResource(DrawableIds.indicator_unselected);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		AppUtils.ensureDatabases();

		// Go back through the splash screen if it has not set up the app yet
		if (SplashActivity.dbInitState == 0) {
			AppUtils.restartApp(this);
			finish();
			return;
		}


        titles = DictionaryRepository.getInstance().getTimelineTitles();
        // The list must hold at least one title, or get(0) throws. This first title is the one
        // loaded first and matches the column marked selected in the loop below.
        String keyToBeDisplayed = ((String) titles.get(0)).trim();



		setContentView(LayoutResources.activity_image);

		this.preferences = this.getSharedPreferences("myPref",
				Context.MODE_PRIVATE);
		screenWidth = this.preferences.getInt("screenWidth", 0);
		quarterWidth = screenWidth / 4;

		setActionBarTitle("Timeline", null, null,
				true);

        setUpToolbar(this,
                IdResources.toolbar);

		pagerContainer = findViewById(IdResources.pager_container);
		scrollView = findViewById(IdResources.timeline_scroll);
		container = findViewById(IdResources.timeline_layout);



		// The first task's onPostExecute closes this dialog, or onDestroy does if the screen goes
		// first.
		progressDialog = ProgressDialog.show(this, null, getText(StringRes.please_wait),
				true);
		progressDialog.setCancelable(true);
		progressDialog.show();

		new ImageLoadTask().execute(keyToBeDisplayed);

		LinearLayout layout;
		TextView item;
		ImageView img;

		indicatorViews = new ArrayList();

        // This is the full display width in pixels, used for centering taps and for the single
        // label's margin. It is separate from the stored screenWidth.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

		// Favourites get one fixed, non-clickable label indented by half the display width. No
		// indicator is added to indicatorViews, so resetIndicators does nothing in this layout.
		if (getIntent().getBooleanExtra("fromFavPage", false)){
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			layout = new LinearLayout(ImageActivity.this);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			int marginLeft = width/2;
			item = new TextView(ImageActivity.this);
			img = new ImageView(ImageActivity.this);
			img.setImageResource(DrawableIds.indicator_selected);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(marginLeft, 0, 0, 0);
			img.setLayoutParams(lp);
			item.setLayoutParams(lp);
			item.setText("EduBank");
			item.setTextColor(Color.WHITE);

			LinearLayout.LayoutParams lp_layout_item = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Each label and indicator gets 30 px on both sides and a 6 dp top margin.
			lp_layout_item.setMargins(30, dpToPx(6), 30, 0);

			layout.addView(item, lp_layout_item);
			layout.addView(img, lp_layout_item);
			container.addView(layout);

		}
		else {
			// Builds one clickable column per title, each a label over its indicator, appended in
			// title order.
			for (int i = 0; i < titles.size(); i++) {

				item = new TextView(ImageActivity.this);
				img = new ImageView(ImageActivity.this);
				indicatorViews.add(img);

				layout = new LinearLayout(ImageActivity.this);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));

				item.setTextColor(getResources().getColor(ColorIds.timeline_text));


				// Only the first indicator starts selected, matching the first title loaded above.
				if (i == 0) {
					img.setImageResource(DrawableIds.indicator_selected);
				} else {
					img.setImageResource(DrawableIds.indicator_unselected);
				}

				item.setText(((String) titles.get(i)).trim());

				LinearLayout.LayoutParams lp_layout_item = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp_layout_item.setMargins(30, dpToPx(6), 30, 0);

				// The listener receives the display width and this column's views, which
				// onTitleSelected uses to center and mark the column.
				layout.setOnClickListener(new ItemClickListener(ImageActivity.this, width, item, layout, img));

				layout.addView(item, lp_layout_item);
				layout.addView(img, lp_layout_item);
				container.addView(layout);
			}
		}


	}


	public class ImageLoadTask extends AsyncTask<String, Integer, Integer> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected Integer doInBackground(String... params) {

			// The title is not used when the screen came from favourites, because favourite images
			// are loaded whatever title is passed.
			String selectedTitle = params[0];

			if (getIntent().getBooleanExtra("fromFavPage", false)){
				images = DictionaryRepository.getInstance().getFavouriteImages();
			}
			else {
				images = DictionaryRepository.getInstance().getTimelineImages(selectedTitle);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {

			// A screen destroyed while loading has closed its dialog and shows nothing more.
			if (isDestroyed()) {
				return;
			}
			/* clear the viewer before rebuilding it */
			viewPager = null;

			setupViewPager();

			progressDialog.dismiss();

		}

	}

	@Override
	protected void onStart() {

		try {
			// Analytics failures are printed and ignored, so they cannot stop the screen from
			// starting.
			AnalyticsTracker.getInstance(this).trackScreen("Timeline");

		} catch (Exception e) {

			e.printStackTrace();
		}
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// A load task still running would otherwise leave its wait dialog behind.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onStop() {

		
		super.onStop();


	}

}
