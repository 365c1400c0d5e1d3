/*
 * Shows each Item as one inflated TextView holding its title. When clickable is set, tapping a row
 * passes the row's position at click time to the view model's onItemClick. setItems replaces the
 * list reference as a whole, and the adapter reads that list directly for binding and for its
 * count.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.items.ListItemViewModel;
import models.Item;

/**
 * Rows of the home list, one TextView each; a click goes to the view model.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    private final boolean clickable;
    private final int layoutId;
    private final ListItemViewModel viewModel;
    private final LayoutInflater inflater;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any setItems call.
     */
    private List<Item> items = new ArrayList<>();

    public ItemAdapter(boolean clickable, int layoutId, ListItemViewModel viewModel, Context context) {
        this.clickable = clickable;
        this.layoutId = layoutId;
        this.viewModel = viewModel;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of the inflated layout must itself be a TextView, or this cast throws.
        Holder holder = new Holder((TextView) inflater.inflate(layoutId, parent, false));
        if (clickable) {
            // The position is read when the click happens, not captured here, because a holder is
            // reused for different rows.
            holder.title.setOnClickListener(v -> viewModel.onItemClick(holder.getAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
