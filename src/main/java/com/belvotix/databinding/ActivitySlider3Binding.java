/*
 * Gives typed handles to the two images in the activity_slider3 layout and keeps a Slider3Activity
 * under the variable name "main". Every static inflate and bind overload ends in the constructor,
 * which pulls the views out of the four-slot array, clears the tags of the root and its
 * RelativeLayout, and schedules a first rebind through invalidateAll. The dirty flags, guarded by
 * the object's lock, only record that a pass is due; executeBindings clears them and writes
 * nothing to the views.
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

public class ActivitySlider3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivSlider3 goes to slot 2 and ivEnterDatesNow to slot 3; slots 0 and 1 are the two
        // layouts without ids.
        sViewsWithIds.put(R.id.ivSlider3, 2);
        sViewsWithIds.put(R.id.ivEnterDatesNow, 3);
    }
    public final android.widget.ImageView ivEnterDatesNow;
    public final android.widget.ImageView ivSlider3;
    private com.belvotix.Slider3Activity mMain;

    /**
     * -1 has every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public ActivitySlider3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If the view at a slot is not of the type cast to below, the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivEnterDatesNow = (android.widget.ImageView) bindings[3];
        this.ivSlider3 = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // BR.main names the "main" variable; a value of another type fails the cast with
            // ClassCastException.
            case BR.main :
                setMain((com.belvotix.Slider3Activity) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the activity; no view in this layout depends on it.
     */
    public void setMain(com.belvotix.Slider3Activity Main) {
        this.mMain = Main;
    }
    public com.belvotix.Slider3Activity getMain() {
        return mMain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: nothing in this layout is observed, so every change reports false and no
        // rebind follows.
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
    public static ActivitySlider3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySlider3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is also added to root; either way the binding
        // for it is returned.
        return (ActivitySlider3Binding) DataBindingUtil.inflate(inflater, com.belvotix.R.layout.activity_slider3, root, attachToRoot, bindingComponent);
    }
    public static ActivitySlider3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySlider3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.belvotix.R.layout.activity_slider3, null, false), bindingComponent);
    }
    public static ActivitySlider3Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySlider3Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from some other layout.
        if (!"layout/activity_slider3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySlider3Binding(bindingComponent, view);
    }
}
