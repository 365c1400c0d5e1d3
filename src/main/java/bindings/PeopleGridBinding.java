/*
 * Holds the three views of the people grid layout, each found once by id on the given root, so
 * screens reach them as fields. A view missing from the root leaves its field null.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdResources;

/**
 * Binding of layout activity_people_grid.
 */
public class PeopleGridBinding extends ViewDataBinding {

    public final EditText searchEditText;
    public final ImageView backgroundImage;
    public final RecyclerView peopleRecyclerView;

    public PeopleGridBinding(View root) {
        super(root);
        searchEditText = root.findViewById(IdResources.searchEditText);
        backgroundImage = root.findViewById(IdResources.backgroundImage);
        peopleRecyclerView = root.findViewById(IdResources.peopleRecyclerView);
    }
}
