/*
 * Looks up the list and background views of the layout once by id. setViewModel only installs the
 * view model's adapter on the list and does not keep the view model, so calling it again swaps in
 * whatever adapter the new one returns.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdResources;
import viewmodels.UspFeaturesViewModel;

/**
 * Binding of layout uspFeatures; its view model's features show in recyclerView.
 */
public class UspFeaturesBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ImageView backgroundView;

    public UspFeaturesBinding(View root) {
        super(root);
        recyclerView = root.findViewById(IdResources.recyclerView);
        backgroundView = root.findViewById(IdResources.backgroundView);
    }

    public void setViewModel(UspFeaturesViewModel viewModel) {
        recyclerView.setAdapter(viewModel.getAdapter());
    }
}
