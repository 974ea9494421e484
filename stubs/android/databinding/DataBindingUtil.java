package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Stand-in for the data-binding runtime's entry point (not served by a registry here). A layout's
 * root carries the tag "layout/NAME_0"; its binding class is NAME in camel case with "Binding",
 * in the app's databinding package, and its static bind(View, DataBindingComponent) is used.
 */
public class DataBindingUtil {

    /** No binding adapters are set, so there is no default component. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view, bindingComponent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        String layout = String.valueOf(root.getTag()).replaceFirst("^layout/(.*)_0$", "$1");
        StringBuilder name = new StringBuilder(root.getContext().getPackageName()).append(".databinding.");
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        try {
            Method bind = Class.forName(name.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class);
            return (T) bind.invoke(null, root, bindingComponent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no binding for the layout of view " + root, e);
        }
    }
}
