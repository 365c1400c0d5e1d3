package adapters;

import android.content.Context;

import java.util.List;

/**
 * Time attack results: each word of the quiz, marked when its id is in the favourites.
 */
public class TimeAttackResultAdapter extends ResultAdapter {

    private final List<Integer> wordIds;
    private final List<Integer> favoriteIds;

    public TimeAttackResultAdapter(Context context, List<Integer> wordIds, List<Integer> quizTypes,
            List<Integer> favoriteIds) {
        super(context, wordIds.size());
        this.wordIds = wordIds;
        this.favoriteIds = favoriteIds;
    }

    @Override
    String title(int position) {
        return word(wordIds.get(position));
    }

    @Override
    String detail(int position) {
        return favoriteIds.contains(wordIds.get(position)) ? "★ Favourite" : "";
    }
}
