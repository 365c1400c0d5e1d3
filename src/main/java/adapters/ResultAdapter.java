/*
 * Base for the quiz result lists: it inflates a two-line platform row, or reuses one, and fills
 * the lines from the subclass's title and detail for that position. The count is fixed when the
 * adapter is built, so later changes to a subclass's lists do not alter the number of rows. word()
 * turns a word id into its text through the database singleton, which must already be open.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import core.DictionaryRepository;

/**
 * Rows of a list of quiz results, each a main line and a detail line.
 */
abstract class ResultAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int count;

    ResultAdapter(Context context, int count) {
        this.inflater = LayoutInflater.from(context);
        this.count = count;
    }

    abstract String title(int position);

    abstract String detail(int position);

    static String word(Object id) {
        // The id must be an Integer or this cast throws; an id with no row gives the empty string
        // from getWord.
        return DictionaryRepository.getInstance().getWord((Integer) id);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The item at a position is its title text.
        return title(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row already has both text views, so only a fresh row is inflated.
        View row = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(title(position));
        ((TextView) row.findViewById(android.R.id.text2)).setText(detail(position));
        return row;
    }
}
