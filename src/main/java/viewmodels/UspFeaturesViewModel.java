/*
 * Keeps the premium feature names in LiveData, plus a RecyclerView adapter that shows them. attach
 * must run first, since it builds the adapter and sets the list; until then getAdapter returns
 * null. Each value an observer passes to setFeatures is handed to the adapter, and every row is
 * refreshed.
 */
package viewmodels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources.LayoutResources;

/**
 * Supplies the premium features that UspFeaturesActivity lists.
 */
public class UspFeaturesViewModel extends ViewModel {

    // Cleared each time the screen returns to the foreground.
    public boolean paused;

    private final MutableLiveData<List<String>> features = new MutableLiveData<>();
    private FeaturesAdapter adapter;

    /** Makes the rows with the activity's inflater and supplies the features. */
    public void attach(Activity activity) {
        // A new adapter is made on each attach, so rows use the inflater of the activity attached
        // last.
        adapter = new FeaturesAdapter(LayoutInflater.from(activity));
        features.setValue(new ArrayList<>(Arrays.asList("No ads", "Every quiz unlocked",
                "Unlimited EduBank favourites", "All puzzle images")));
    }

    public LiveData<List<String>> getFeatures() {
        return features;
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /** Shows the list in the adapter; the LiveData, whose observer calls this, is left as it is. */
    public void setFeatures(List<String> list) {
        // The adapter keeps the given list itself, not a copy, so later changes to that list show
        // on the next bind.
        adapter.items = list;
        adapter.notifyDataSetChanged();
    }

    private static class FeaturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final LayoutInflater inflater;
        /**
         * Starts empty, so the item count is 0 until setFeatures runs.
         */
        private List<String> items = new ArrayList<>();

        FeaturesAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract and
            // the row needs no fields.
            return new RecyclerView.ViewHolder(
                    inflater.inflate(LayoutResources.usp_feature_row, parent, false)) { };
        }

        /**
         * The cast requires the root of the usp_feature_row layout to be a TextView.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
