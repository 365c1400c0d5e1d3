/*
 * Lists each quiz word by looking up its id in the dictionary, with an empty detail line; the row
 * count is the number of word ids when the adapter is built.
 */
package adapters;

import android.content.Context;

import java.util.List;

/**
 * Sudden death results: the words of the quiz.
 */
public class SuddenDeathResultAdapter extends ResultAdapter {

    private final List<Integer> wordIds;

    public SuddenDeathResultAdapter(Context context, List<Integer> wordIds, List<Integer> quizTypes) {
        super(context, wordIds.size());
        this.wordIds = wordIds;
    }

    @Override
    String title(int position) {
        return word(wordIds.get(position));
    }

    @Override
    String detail(int position) {
        return "";
    }
}
