/*
 * Builds each ViewPager page as a vertical layout, with an image filling the free height above a
 * centred white caption, from the (image, caption) pair at that position. Every built page is kept
 * in pageViews under its position until destroyItem drops it, so setSelectedPage can restyle the
 * live pages in place. The selected page is shown opaque and every other page at NEIGHBOUR_ALPHA.
 * Pages built later read selectedPage, so they get the same styling as the pages already shown.
 */
package adapters;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import helpers.AppUtils;

/**
 * Pages of (image, caption); the selected page shows in full, its neighbours faded.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private static final float NEIGHBOUR_ALPHA = 0.5f;

    private final Context context;
    private final List<Pair<String, String>> pages;
    /**
     * Maps position to page view only for pages the pager currently holds; destroyItem removes the
     * entry, so the alpha loop never touches a discarded view.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();
    /**
     * Starts at 0, so before any setSelectedPage call the first page is drawn opaque and the
     * others faded.
     */
    private int selectedPage;

    public ImagePagerAdapter(Context context, List<Pair<String, String>> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public void setSelectedPage(int position) {
        selectedPage = position;
        for (int i = 0; i < pageViews.size(); i++) {
            // Keys are positions, so only a page whose position equals the new selection turns
            // opaque; for example, selecting 2 fades the pages at 1 and 3.
            pageViews.valueAt(i).setAlpha(pageViews.keyAt(i) == position ? 1f : NEIGHBOUR_ALPHA);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);

        ImageView image = new ImageView(context);
        image.setImageBitmap(AppUtils.loadImage(context, pages.get(position).first));
        // A height of 0 with weight 1 makes the image take whatever height the caption leaves.
        page.addView(image, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView caption = new TextView(context);
        caption.setText(pages.get(position).second);
        caption.setGravity(Gravity.CENTER);
        caption.setTextColor(0xFFFFFFFF);
        page.addView(caption);

        // Gives a page built after the last setSelectedPage call the same styling as the pages
        // already shown.
        page.setAlpha(position == selectedPage ? 1f : NEIGHBOUR_ALPHA);
        pageViews.put(position, page);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pageViews.remove(position);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity check
        // is enough.
        return view == object;
    }
}
