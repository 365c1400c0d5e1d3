/*
 * Holds the fixed home list as LiveData behind one lazily made shared instance. The int constants
 * are the ids that ItemRepository's open switches on, so an entry added here needs a matching case
 * there.
 */
package data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import models.Item;

/**
 * The entries of the home list, one per screen that ItemRepository opens.
 */
public class ItemStore {

    public static final int TIMELINE = 1;
    public static final int TOURNAMENTS = 2;
    public static final int PEOPLE = 3;
    public static final int PUZZLE = 4;
    public static final int PREMIUM_FEATURES = 5;

    private static ItemStore instance;

    /**
     * The list is given as the value at construction, so an observer gets all five entries at
     * once. The list from Arrays.asList is fixed-size.
     */
    private final MutableLiveData<List<Item>> items = new MutableLiveData<>(Arrays.asList(
            new Item(TIMELINE, "Timeline"),
            new Item(TOURNAMENTS, "Tournaments & Champions"),
            new Item(PEOPLE, "People"),
            new Item(PUZZLE, "Puzzle"),
            new Item(PREMIUM_FEATURES, "Premium features")));

    public static synchronized ItemStore getInstance() {
        if (instance == null) {
            instance = new ItemStore();
        }
        return instance;
    }

    public LiveData<List<Item>> getItems() {
        return items;
    }
}
