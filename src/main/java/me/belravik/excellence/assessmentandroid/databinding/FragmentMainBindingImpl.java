/*
 * Concrete binding for fragment_main with no variables and no observed fields. The constructor
 * locates the three views, and a rebind pass only clears the dirty flag because nothing is written
 * to the views.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import me.belravik.excellence.assessmentandroid.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pager and tabs are found by id at slots 1 and 2; slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tabs, 2);
    }
    // holds all changed states for each field
    private long mDirtyFlags = -1L;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no data change can trigger a rebind.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ViewPager2) bindings[1]
            , (BottomNavigationView) bindings[2]
            );
        // Only the root's tag is cleared, since pager and tabs are located by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every id as set and ignores the value, as the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
