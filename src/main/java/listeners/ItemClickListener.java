/*
 * Keeps the activity, the screen width and a title's text, layout and image views from
 * construction. On each click it passes them, with the clicked view, to ImageActivity's static
 * handleTitleClick, which does all the work.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.ImageActivity;

/**
 * Click on a title of the timeline strip: hands the title's views to ImageActivity.
 */
public class ItemClickListener implements View.OnClickListener {

    private final ImageActivity activity;
    private final int screenWidth;
    private final TextView item;
    private final LinearLayout layout;
    private final ImageView img;

    public ItemClickListener(ImageActivity activity, int screenWidth, TextView item, LinearLayout layout,
            ImageView img) {
        this.activity = activity;
        this.screenWidth = screenWidth;
        this.item = item;
        this.layout = layout;
        this.img = img;
    }

    @Override
    public void onClick(View v) {
        // This class only carries the references; all handling and any state live in
        // handleTitleClick.
        ImageActivity.handleTitleClick(activity, screenWidth, item, layout, img, v);
    }
}
