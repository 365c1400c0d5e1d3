package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Hands the path of the image at a grid position back to the screen that opened the list.
 */
public class PuzzleImageItemClickHandler implements Runnable {

    private final PuzzleImageListActivity activity;
    private final int position;

    public PuzzleImageItemClickHandler(PuzzleImageListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("imagePath", imagePath()));
        activity.finish();
    }

    /** The grid lists the image files, then the sample images that exist, in sample order. */
    private String imagePath() {
        if (position < activity.imagePaths.size()) {
            return (String) activity.imagePaths.get(position);
        }
        int sample = position - activity.imagePaths.size();
        for (Object name : activity.sampleImageNames) {
            File file = new File(activity.imageDir + name);
            if (file.exists() && sample-- == 0) {
                return file.getPath();
            }
        }
        return null;
    }
}
