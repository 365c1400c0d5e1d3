/*
 * Serves one combined list to a grid: positions below imagePaths.size() are file paths, and later
 * ones index into bitmaps, which count only when useBitmaps is true. getView decodes a path into a
 * bitmap, or uses a Bitmap as it is. It shows the result in a square ImageView a third of the
 * screen wide, reusing the recycled view when the grid passes one in.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Cells of the puzzle image grid: the image files first, then, when useBitmaps is set, the
 * decoded sample bitmaps.
 */
public class PuzzleImageAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> imagePaths;
    private final List<Bitmap> bitmaps;
    private final boolean useBitmaps;

    public PuzzleImageAdapter(Context context, List<String> imagePaths, List<Bitmap> bitmaps,
            boolean useBitmaps) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.bitmaps = bitmaps;
        this.useBitmaps = useBitmaps;
    }

    @Override
    public int getCount() {
        // For example, 4 paths and 2 bitmaps give 6 cells with useBitmaps set and 4 without.
        return imagePaths.size() + (useBitmaps ? bitmaps.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // With 4 paths, position 5 returns bitmaps.get(1).
        return position < imagePaths.size() ? imagePaths.get(position)
                : bitmaps.get(position - imagePaths.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A third of the display width per side; a display 1080 pixels wide gives 360-pixel
            // squares.
            int size = context.getResources().getDisplayMetrics().widthPixels / 3;
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        Object item = getItem(position);
        // Paths are decoded from disk on every call, even when a recycled view is being refilled.
        view.setImageBitmap(item instanceof String ? BitmapFactory.decodeFile((String) item)
                : (Bitmap) item);
        return view;
    }
}
