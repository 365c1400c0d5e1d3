/*
 * Stand-in for the data-binding runtime's ViewDataBinding (the runtime is not served where this
 * project builds): only the members the app calls. A binding holds the root of its layout.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
