/*
 * Binds the activity_slider2 layout, giving typed access to the slider image and the
 * enter-dates-now image and holding a Slider2Activity as its "main" variable. The static inflate
 * and bind methods all reach the constructor, which maps the four views, clears the tags of the
 * root and its inner layout, and schedules a first rebind. Dirty flags are kept under a lock so
 * invalidateAll and executeBindings can run on different threads; executeBindings only clears them
 * and writes nothing to the views.
 */
package com.belvotix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvotix.BR;
import com.belvotix.R;

public class ActivitySlider2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Only the two images have ids in the table; slots 0 and 1, the root LinearLayout and the
     * RelativeLayout, are not listed and end up as private fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivSlider2, 2);
        sViewsWithIds.put(R.id.ivEnterDatesNow, 3);
    }
    public final android.widget.ImageView ivEnterDatesNow;
    public final android.widget.ImageView ivSlider2;
    private com.belvotix.Slider2Activity mMain;

    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public ActivitySlider2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, RelativeLayout, then the two ids above at 2 and 3; a layout change
        // that moves or retypes one of these views breaks the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivEnterDatesNow = (android.widget.ImageView) bindings[3];
        this.ivSlider2 = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // The inner layout has its tag cleared after mapping, the same as the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so a pending pass is recorded until executeBindings zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction on, since mDirtyFlags starts at -1 and invalidateAll sets it
        // nonzero again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only the "main" variable is known; other ids return false.
            case BR.main :
                setMain((com.belvotix.Slider2Activity) variable);
                return true;
        }
        return false;
    }

    public void setMain(com.belvotix.Slider2Activity Main) {
        this.mMain = Main;
    }
    public com.belvotix.Slider2Activity getMain() {
        return mMain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySlider2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers that never set one still get a binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySlider2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySlider2Binding) DataBindingUtil.inflate(inflater, com.belvotix.R.layout.activity_slider2, root, attachToRoot, bindingComponent);
    }
    public static ActivitySlider2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySlider2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(com.belvotix.R.layout.activity_slider2, null, false), bindingComponent);
    }
    public static ActivitySlider2Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySlider2Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view from another layout does not carry this tag and fails here with a
        // RuntimeException instead of a bad cast later.
        if (!"layout/activity_slider2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySlider2Binding(bindingComponent, view);
    }
}
