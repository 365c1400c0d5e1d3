/*
 * Fills each grid cell from the PersonItem at its position, putting the name in one TextView and
 * the image loaded through AppUtils.loadImage in an ImageView. Each holder finds both views once
 * by id. A click anywhere on a cell hands the clicked view and its position at click time to the
 * listener given to the constructor, so the caller maps positions back to people itself.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.resources.IdResources;
import app.resources.LayoutResources;
import helpers.AppUtils;
import model.PersonItem;

/**
 * Cells of the people grid, a picture and a name each; a click reports the cell's position.
 */
public class PeopleGridAdapter extends RecyclerView.Adapter<PeopleGridAdapter.Holder> {

    public interface OnPersonClickListener {
        void onPersonClick(View view, int position);
    }

    private final Context context;
    private final List<PersonItem> people;
    private final OnPersonClickListener listener;

    public PeopleGridAdapter(Context context, List<PersonItem> people, OnPersonClickListener listener) {
        this.context = context;
        this.people = people;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView, not the inflater, adds the cell to
        // the grid.
        Holder holder = new Holder(LayoutInflater.from(context).inflate(LayoutResources.people_grid_item,
                parent, false));
        // Reads the adapter position when clicked, since a recycled holder shows a different
        // person than the one it was created for.
        holder.itemView.setOnClickListener(v -> listener.onPersonClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PersonItem person = people.get(position);
        holder.name.setText(person.getName());
        // The image is loaded again on every bind, including when a recycled cell is rebound.
        holder.image.setImageBitmap(AppUtils.loadImage(context, person.getImage()));
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // Both ids must exist in people_grid_item; a missing one leaves its field null and
            // binding then fails.
            image = itemView.findViewById(IdResources.person_image);
            name = itemView.findViewById(IdResources.person_name);
        }
    }
}
