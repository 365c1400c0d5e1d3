/*
 * Stand-in for the data-binding runtime's DataBindingUtil (the runtime is not served where this
 * project builds): only the members the app calls. As in the real runtime, the app's generated
 * DataBinderMapperImpl makes the binding of each layout.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) DataBinderMapperImpl.getDataBinder(content.getChildAt(0), layoutId);
    }
}
