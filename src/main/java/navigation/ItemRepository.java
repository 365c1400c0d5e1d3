package navigation;

import android.app.Activity;
import android.content.Intent;

import com.seltavik.ld.dict.activity.ImageActivity;
import com.seltavik.ld.dict.activity.PeopleGridActivity;
import com.seltavik.ld.dict.activity.PuzzleImageListActivity;
import com.seltavik.ld.dict.activity.TimelineActivity;
import com.seltavik.ld.dict.activity.UspFeaturesActivity;

import ads.InterstitialAd;
import data.ItemStore;

/**
 * Opens the screen of a home list entry, either at once or after an interstitial ad.
 */
public class ItemRepository {

    private final Activity activity;

    public ItemRepository(Activity activity) {
        this.activity = activity;
    }

    /** An ad can be shown before the next screen. */
    public boolean shouldIntercept() {
        return InterstitialAd.isAvailable(activity);
    }

    /** Shows the ad first when showAd is set; the entry opens once the ad is closed. */
    public void openIntercepted(boolean showAd, int id) {
        if (showAd) {
            InterstitialAd.show(activity, () -> open(id));
        } else {
            open(id);
        }
    }

    public void open(int id) {
        Intent intent;
        switch (id) {
            case ItemStore.TIMELINE:
                intent = new Intent(activity, ImageActivity.class);
                break;
            case ItemStore.TOURNAMENTS:
                intent = new Intent(activity, TimelineActivity.class);
                break;
            case ItemStore.PEOPLE:
                intent = new Intent(activity, PeopleGridActivity.class);
                intent.putExtra("topics_list_title", "People");
                break;
            case ItemStore.PUZZLE:
                intent = new Intent(activity, PuzzleImageListActivity.class);
                break;
            case ItemStore.PREMIUM_FEATURES:
                intent = new Intent(activity, UspFeaturesActivity.class);
                break;
            default:
                throw new IllegalArgumentException("No screen for item " + id);
        }
        activity.startActivity(intent);
    }
}
