/*
 * Serves the shared item list from ItemStore to a list screen, builds an adapter that is handed
 * this view model, and sends each item click to the repository, using a stored click counter to
 * choose between a plain open and an intercepted open.
 */
package app.items;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.ItemAdapter;
import data.ItemStore;
import models.Item;
import navigation.ItemRepository;
import prefs.Prefs;
import app.resources.LayoutResources;

import java.util.List;

public class ListItemViewModel extends AndroidViewModel {
    private ItemRepository repository;
    private LiveData<List<Item>> items;
    private ItemAdapter adapter;
    private MutableLiveData<Item> selectedItem = new MutableLiveData<>();

    public ListItemViewModel (Application application, ItemRepository repository) {
        super(application);
        this.repository = repository;
        this.items = ItemStore.getInstance().getItems();
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public LiveData<List<Item>> getItems() {
        return items;
    }

    /**
     * Call this before submitList or getAdapter, since adapter stays null until then.
     */
    public void createAdapter(Context context) {
        adapter = new ItemAdapter(true, LayoutResources.list_item, this, context);
    }

    public void submitList(List<Item> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The position indexes the current value of items, so a null list or an out-of-range position
     * throws here.
     */
    private Item selectItem(Integer position) {
        Item item = getItems().getValue().get(position);
        selectedItem.setValue(item);
        return selectedItem.getValue();
    }

    // Every third click (unless premium) goes through the intercepted open path and resets the counter.
    public void onItemClick(Integer position) {
        Item item = selectItem(position);
        // The counter goes up before the check, so a third click reads 3; if shouldIntercept is
        // false, the counter is not reset and keeps growing.
        Prefs.setClickCount(getApplication(), (Prefs.getClickCount(getApplication()) + 1));
        if (!Prefs.isAdFree(getApplication())
                && Prefs.getClickCount(getApplication()) >= 3 &&
                repository.shouldIntercept()) {
            repository.openIntercepted(true, item.id);
            Prefs.setClickCount(getApplication(), 0);
        }
        else {
            repository.open(item.id);
        }
    }
}
