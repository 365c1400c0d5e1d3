/*
 * Writes favourite groups and their word rows through the database that DictionaryRepository
 * holds. addGroup must come before addWords, because word rows take the group id that the last
 * addGroup left on the shared instance.
 */
package helpers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import core.DictionaryRepository;

/**
 * Saves favourite groups and their words in the app's database.
 */
public class FavoritesStore {

    private static FavoritesStore instance;

    // The group that addWords fills: the one addGroup made last.
    private long currentGroupId = -1;

    public static synchronized FavoritesStore getInstance() {
        if (instance == null) {
            instance = new FavoritesStore();
        }
        return instance;
    }

    private SQLiteDatabase db() {
        return DictionaryRepository.getInstance().getDatabase();
    }

    public void addGroup(String title, String description) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("description", description);
        // insert gives the new row id, or -1 when the insert fails. Later addWords calls file
        // their rows under that value.
        currentGroupId = db().insert("favorite_groups", null, values);
    }

    /**
     * Makes one insert per element, with no transaction. An empty list writes nothing, and a
     * repeated id is inserted again.
     */
    public void addWords(List<Integer> wordIds) {
        for (Integer wordId : wordIds) {
            ContentValues values = new ContentValues();
            values.put("group_id", currentGroupId);
            values.put("word_id", wordId);
            db().insert("favorite_words", null, values);
        }
    }
}
