package androidx.databinding;

import android.view.View;

import app.resources.LayoutResources;
import bindings.PeopleGridBinding;
import bindings.PuzzleImageListBinding;
import bindings.UspFeaturesBinding;

/**
 * Maps each of the app's data-bound layouts to its binding class, as the data-binding compiler
 * generates it.
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == LayoutResources.activity_people_grid) {
            return new PeopleGridBinding(root);
        }
        if (layoutId == LayoutResources.activity_puzzle_image_list) {
            return new PuzzleImageListBinding(root);
        }
        if (layoutId == LayoutResources.uspFeatures) {
            return new UspFeaturesBinding(root);
        }
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
