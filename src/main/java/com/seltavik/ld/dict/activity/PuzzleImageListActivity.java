/*
 * Presents a grid of puzzle images read from the app's storage folder, and offers to download the
 * image package when it is absent. onCreate picks the storage root from preferences and collects
 * image paths from dbimages/animal_Endangered, or from dbimages itself when that folder is
 * missing. It also decodes the sample files it finds into bitmaps, and both lists go to
 * PuzzleImageAdapter. The download dialog appears once automatically and afterwards from the
 * download button. It enqueues DownloadPackageService when storage permission is granted and no
 * download is running. Preference counters track openings for the quick guide and the back prompt.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.JobIntentService;
import androidx.databinding.DataBindingUtil;

import app.resources.ColorIds;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringRes;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.pushnotification.DownloadPackageService;

import helpers.AppUtils;

import bindings.PuzzleImageListBinding;

import callbacks.OnFinishListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import analytics.AnalyticsTracker;

import adapters.PuzzleImageAdapter;

import prefs.Prefs;

public class PuzzleImageListActivity extends ActionBarImplementation implements OnFinishListener {
	
	/* Data binding objects
     */
    PuzzleImageListBinding binding;

	 private String fromPage = "";
	 private int visitCount;
	 ArrayList sampleImageNames;
	 ArrayList imagePaths;
	 String imageDir = "";
	 /**
	  * Passed to the adapter; onCreate sets this to true.
	  */
	 boolean useBitmaps;

	    // Handles clicks on the download button
	    private void onDownloadButtonClicked(View v) {
			showDownloadDialog(PuzzleImageListActivity.this);
	    }

	    
	    private void onImageItemClicked(AdapterView parent, View view, int position, long id)
	    {
	        // The grid position selects the image for PuzzleImageItemClickHandler, which runs
	        // after the click animation.
	        AppUtils.animateItemClick(view, new PuzzleImageItemClickHandler(
	                PuzzleImageListActivity.this, position ));
	    }

	    private void onDownloadConfirmed(Activity activity, DialogInterface dialog, int which) {
	    	
	    	// The dialog closes before the permission check, so a refusal leaves no dialog open.
	    	dialog.dismiss();
			if (AppUtils.checkStoragePermission(activity, true, null)) {
				// Work is enqueued only when no download is running, under job id 1003 with an
				// empty intent. Otherwise a centered toast tells the user a download is under way.
				if (isNotDownloading(activity)) {
					// Not downloading. So start download service intent.
					Intent i = new Intent();
					JobIntentService.enqueueWork(activity, DownloadPackageService.class, 1003, i);
				} else {
					Toast toast = Toast.makeText(getApplicationContext(), "Downloading is in progess.", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0); //Sets notification at center of the page
					toast.show();
				}
			}
	    }
	 
	    private static void onCancelClicked(DialogInterface dialog, int which) {
	    	dialog.dismiss();
	    }
	    
	    private void showDownloadDialog(Activity activity) {
	    
	    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    	
	    	TextView title = new TextView(activity);
			title.setText(StringRes.download_title);
			title.setBackgroundColor(getResources().getColor(ColorIds.dialog_title_background));
			title.setPadding(10, 10, 10, 10);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.WHITE);
		    title.setTextSize(20);
	    	
			// The dialog is not cancelable, so it closes only through Download or Cancel.
			builder.setCancelable(false)
				   .setCustomTitle(title)
				   .setMessage(StringRes.download_message)
				   .setPositiveButton("Download",
				           (dialog, which) -> PuzzleImageListActivity.this.onDownloadConfirmed(activity,
				        		   dialog, which))
				   .setNegativeButton("Cancel",
				           (dialog, which) -> onCancelClicked(dialog, which));
	    	
	    	// show returns the displayed dialog. The message view exists only once the dialog is
	    	// shown, so it is looked up afterwards.
	    	Dialog dialog = builder.show();
	    	
	    	/*Centering the message of dialog*/
		    TextView messageText = dialog.findViewById(android.R.id.message);
		    messageText.setGravity(Gravity.CENTER);
	    	
	    	dialog.show();
	    	
	    }
	    
	    
	    @Override
	    public void finish() {
	    	super.finish();
	    }


	    @Override
		  public void onBackPressed() {
			// Back leaves normally for ad-free users or with fewer than 2 counted visits. A count
			// starting at 0 reaches 1 on the first opening, so that opening leaves normally.
			if (Prefs.isAdFree( this )
					|| Prefs.getPuzzleListVisits( this) < 2) {
				super.onBackPressed();
			} else {
				// A shown prompt resets the count and keeps the activity. Otherwise the count
				// grows by one and the activity finishes.
				if (showBackPrompt( this)) {
					Prefs.setPuzzleListVisits( this, 0 );
				} else {
					Prefs.setPuzzleListVisits( this, Prefs.getPuzzleListVisits( this) + 1 );
					finish();
				}
			}
		  }
	    
	    
		@Override
		protected void onCreate(Bundle savedInstanceState){
			
			super.onCreate(savedInstanceState);
			
			AppUtils.ensureDatabases();

			// Go back through the splash screen if it has not set up the app yet
    		if (SplashActivity.dbInitState == 0) {
    			AppUtils.restartApp(this);
    			finish();
    			return;
    		}
			
			/* Send analytics */
			try {
				AnalyticsTracker.getInstance(this).trackScreen("Puzzle Image List Page");
			
			} catch (Exception e) {
			
				e.printStackTrace();
			}
			
			binding = DataBindingUtil.setContentView(this,
	                LayoutResources.activity_puzzle_image_list);
			
			setUpToolbar(PuzzleImageListActivity.this,
	    			IdResources.toolbar);

			setActionBarTitle(getString(
	                StringRes.puzzle_title), null, null, true);


			binding.downloadButton.setVisibility(View.GONE);

			firstTimeLaunched = false;
			
			sampleImageNames = new ArrayList();

			// These names are looked up directly in dbimages, and only the ones that exist are
			// decoded below.
			sampleImageNames.add("african elephant.jpg");
			sampleImageNames.add("clown fish.jpg");
			sampleImageNames.add("kingfisher.jpg");
			sampleImageNames.add("tayra.jpg");
			sampleImageNames.add("walrus.jpg");

			fromPage  =  getIntent().getStringExtra("fromPage");

			// The guide counter is raised and read back. At 5 it resets to 0, marks the guide
			// pending and shows it, so the guide appears on the fifth opening after a reset.
			visitCount = Prefs.getPuzzleGuideCount(this);
			visitCount++;
			Prefs.setPuzzleGuideCount(this, visitCount);

			visitCount = Prefs.getPuzzleGuideCount(this);
			if (visitCount >= 5) {
				Prefs.setPuzzleGuideCount(this, 0);
				Prefs.setPuzzleGuidePending( this, true);
				AppUtils.showQuickGuide( this, "quickguide" );

			}
			
			Prefs.setPuzzleListVisits( this, Prefs.getPuzzleListVisits( this) + 1 );
			
			// An empty custom path falls back to the default storage path.
			if (Prefs.getCustomStoragePath( this).equalsIgnoreCase( "" )) {
				imageDir = Prefs.getDefaultStoragePath( this );
			} else {
				imageDir = Prefs.getCustomStoragePath( this );
			}
			
			imageDir = imageDir + "/dbimages/";
			imagePaths = new ArrayList();

			File f = new File(imageDir + "animal_Endangered");

			File[] files = null;
			// files stays null when the subfolder is not a directory. That null is what later
			// selects the download prompt and the fallback folder.
			if (f.isDirectory()) {
				files = f.listFiles();
				for (File file : files) {
					if (file.getName().endsWith(".jpg")  || file.getName().endsWith(".jpeg")  || file.getName().endsWith(".png")) {
						imagePaths.add(file.getAbsolutePath());
					}
				}
			}
			
			if (files == null) {
			   // The persisted flag limits the automatic dialog to one showing. The download
			   // button becomes visible whenever the subfolder is missing.
			   if( ! Prefs.isDownloadDialogShown(this) ) {
				   Prefs.setDownloadDialogShown(this, true);
				   showDownloadDialog(PuzzleImageListActivity. this);
			   }
			   binding.downloadButton.setVisibility(View.VISIBLE);
			}
			
			binding.downloadButton.setOnClickListener((v)->{

				onDownloadButtonClicked(v);
				
			});
			
			
			if (files == null) {

				// Falls back to image files directly under dbimages, skipping subfolders. Names
				// are matched by a case-sensitive .jpg, .jpeg or .png suffix.
				File file = new File(imageDir);

				if (file.isDirectory()) {
					for (File inFile : file.listFiles()) {
						if (!inFile.isDirectory() && (inFile.getName().endsWith(".jpg") || inFile.getName().endsWith(".jpeg") || inFile.getName().endsWith(".png"))) {
							imagePaths.add(inFile.getAbsolutePath());
						}
					}
				}
			}
			
			ArrayList bitmaps = new ArrayList();

			for (int i = 0; i < sampleImageNames.size(); i++) {
				
				File file = new File(imageDir + sampleImageNames.get(i));
				// Missing samples are skipped, so bitmaps holds at most five entries.
				if (!file.exists()) {
					continue;
				}
				
				Bitmap bitmap = null;
				String filePath = imageDir + sampleImageNames.get(i);
				try (FileInputStream in = new FileInputStream(filePath)) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A failed open or decode leaves bitmap null, and the null is still added, so an
				// entry can be null.
				bitmaps.add(bitmap);				
			}
			
			System.out.println("Puzzle count, images:"+imagePaths.size()+" bitmaps:"+bitmaps.size());
			
			useBitmaps = true;
			
			// The adapter receives both the collected paths and the sample bitmaps.
			PuzzleImageAdapter adapter = new PuzzleImageAdapter(PuzzleImageListActivity.this, imagePaths, bitmaps, useBitmaps);
			
			binding.imageGrid.setAdapter(adapter);
			
			binding.imageGrid.setOnItemClickListener((parent,view,position,id)->{
				onImageItemClicked(parent,view,position,id);
	            }
			);


		}
	  	
	    @Override
	    protected void onDestroy() {
	    	
	    	super.onDestroy();
	    }

		@Override
		protected void onResume() {
			super.onResume();
			// This is checked on each resume, so an ad-free state set while paused hides the ad
			// container on return.
			if( Prefs.isAdFree( this )) {
				binding.adContainer.setVisibility( View.GONE );
			}
		}

		@Override
	    protected void onStart() {
	    		
	    	super.onStart();
	    	

	    }
	    
	    @Override
	    protected void onStop() {

	    	super.onStop();
	    	

	    }

	@Override
	public void onFinishRequested(boolean isFinishRequestedFromPause) {
    	// Only a finish requested from pause closes the screen.
    	if(isFinishRequestedFromPause){
			finish();
		}
	}

}
