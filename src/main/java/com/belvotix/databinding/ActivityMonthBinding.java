/*
 * Binds the activity_month layout: it finds the title text, twelve month text views and the submit
 * image once, exposes them as final fields, and holds a MonthActivity variable. Every static
 * inflate and bind overload ends in the constructor after the root's layout tag is checked. The
 * constructor maps the views and then calls invalidateAll, which marks bindings pending and asks
 * for a rebind. executeBindings later clears the pending flags under the same lock; it writes
 * nothing to any view, so the rebind pass leaves the screen unchanged.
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

public class ActivityMonthBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids take slots 1 to 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 1);
        sViewsWithIds.put(R.id.tvJan, 2);
        sViewsWithIds.put(R.id.tvFeb, 3);
        sViewsWithIds.put(R.id.tvMar, 4);
        sViewsWithIds.put(R.id.tvApr, 5);
        sViewsWithIds.put(R.id.tvMay, 6);
        sViewsWithIds.put(R.id.tvJune, 7);
        sViewsWithIds.put(R.id.tvJuly, 8);
        sViewsWithIds.put(R.id.tvAug, 9);
        sViewsWithIds.put(R.id.tvSep, 10);
        sViewsWithIds.put(R.id.tvOct, 11);
        sViewsWithIds.put(R.id.tvNov, 12);
        sViewsWithIds.put(R.id.tvDec, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    public final android.widget.ImageView submit;
    public final android.widget.TextView textView4;
    public final android.widget.TextView tvApr;
    public final android.widget.TextView tvAug;
    public final android.widget.TextView tvDec;
    public final android.widget.TextView tvFeb;
    public final android.widget.TextView tvJan;
    public final android.widget.TextView tvJuly;
    public final android.widget.TextView tvJune;
    public final android.widget.TextView tvMar;
    public final android.widget.TextView tvMay;
    public final android.widget.TextView tvNov;
    public final android.widget.TextView tvOct;
    public final android.widget.TextView tvSep;
    private com.belvotix.MonthActivity mMonth;

    /**
     * Starts nonzero, so the binding reports pending work even before invalidateAll runs; every
     * read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;

    public ActivityMonthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 is the slot count, the root plus the fourteen ids above, and each cast below must
        // match the view type at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that bind has checked it.
        this.mboundView0.setTag(null);
        this.submit = (android.widget.ImageView) bindings[14];
        this.textView4 = (android.widget.TextView) bindings[1];
        this.tvApr = (android.widget.TextView) bindings[5];
        this.tvAug = (android.widget.TextView) bindings[9];
        this.tvDec = (android.widget.TextView) bindings[13];
        this.tvFeb = (android.widget.TextView) bindings[3];
        this.tvJan = (android.widget.TextView) bindings[2];
        this.tvJuly = (android.widget.TextView) bindings[8];
        this.tvJune = (android.widget.TextView) bindings[7];
        this.tvMar = (android.widget.TextView) bindings[4];
        this.tvMay = (android.widget.TextView) bindings[6];
        this.tvNov = (android.widget.TextView) bindings[12];
        this.tvOct = (android.widget.TextView) bindings[11];
        this.tvSep = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to zero.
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
            // Only the "month" variable is known; any other id is refused with false so the
            // caller knows it was not set.
            case BR.month :
                setMonth((com.belvotix.MonthActivity) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the reference; no view reads it, so setting it starts no rebind.
     */
    public void setMonth(com.belvotix.MonthActivity Month) {
        this.mMonth = Month;
    }
    public com.belvotix.MonthActivity getMonth() {
        return mMonth;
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
        // Reads and clears the flags in one locked step, so an invalidateAll on another thread is
        // either taken by this pass or left pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMonthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMonthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMonthBinding) DataBindingUtil.inflate(inflater, com.belvotix.R.layout.activity_month, root, attachToRoot, bindingComponent);
    }
    public static ActivityMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMonthBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container; bind then
        // checks its tag.
        return bind(inflater.inflate(com.belvotix.R.layout.activity_month, null, false), bindingComponent);
    }
    public static ActivityMonthBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMonthBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag passes; a view from any other layout throws
        // here.
        if (!"layout/activity_month_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMonthBinding(bindingComponent, view);
    }
}
