/*
 * Holds the download button, image grid and ad container of the puzzle image list layout, each
 * found once by id on the given root. A view missing from the root leaves its field null.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.resources.IdResources;

/**
 * Binding of layout activity_puzzle_image_list.
 */
public class PuzzleImageListBinding extends ViewDataBinding {

    public final Button downloadButton;
    public final GridView imageGrid;
    public final LinearLayout adContainer;

    public PuzzleImageListBinding(View root) {
        super(root);
        downloadButton = root.findViewById(IdResources.downloadButton);
        imageGrid = root.findViewById(IdResources.imageGrid);
        adContainer = root.findViewById(IdResources.adContainer);
    }
}
