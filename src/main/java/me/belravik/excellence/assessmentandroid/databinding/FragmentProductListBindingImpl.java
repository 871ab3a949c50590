package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.belravik.excellence.assessmentandroid.core.data.LoadingState;

/**
 * Binding for the product list. The included app bar has its own binding, so it is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
@SuppressWarnings("unchecked")
public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 6 receives the app_bar include, which is attached under the root view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {6},
            new int[] {me.belravik.excellence.assessmentandroid.R.layout.app_bar});
        // Every other view with an id also has an expression, so none is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are: 0 the root, 1 refresh, 2 products, 3 the progress, 4 the message,
        // 5 retry, and 6 the app bar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the app bar, and onFieldChange handles it.
        super(bindingComponent, root, 1
            , (me.belravik.excellence.assessmentandroid.databinding.AppBarBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.products.setTag(null);
        this.refresh.setTag(null);
        this.retry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The app bar keeps its own dirty flags, so it has to be invalidated separately.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the state variable id. Any other id leaves everything unchanged and returns false.
        if (10 == variableId) {
            setState((LoadingState<java.util.List<me.belravik.excellence.assessmentandroid.product.entity.Product>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable LoadingState<java.util.List<me.belravik.excellence.assessmentandroid.product.entity.Product>> State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((me.belravik.excellence.assessmentandroid.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(me.belravik.excellence.assessmentandroid.databinding.AppBarBinding AppBar, int fieldId) {
        if (fieldId == me.belravik.excellence.assessmentandroid.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        LoadingState<java.util.List<me.belravik.excellence.assessmentandroid.product.entity.Product>> state = mState;
        boolean stateLoadingWithNotEmptyData = false;
        boolean stateLoadingWithNoDataOrEmpty = false;
        boolean stateErrorWithNoDataOrEmpty = false;
        java.lang.String stateErrorMessage = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null state leaves every flag false and the message null.
                if (state != null) {
                    // read state.loadingWithNotEmptyData
                    stateLoadingWithNotEmptyData = state.getLoadingWithNotEmptyData();
                    // read state.loadingWithNoDataOrEmpty
                    stateLoadingWithNoDataOrEmpty = state.getLoadingWithNoDataOrEmpty();
                    // read state.errorWithNoDataOrEmpty
                    stateErrorWithNoDataOrEmpty = state.getErrorWithNoDataOrEmpty();
                    // read state.errorMessage
                    stateErrorMessage = state.getErrorMessage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The list shows only with items. The swipe spinner shows while reloading over
                // them, and the progress while loading with nothing to show.
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindVisibilityOnHasNotEmptyData(this.products, state);
                this.refresh.setRefreshing(stateLoadingWithNotEmptyData);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.mboundView3, stateLoadingWithNoDataOrEmpty);
                // The message is the empty-list or error text; retry shows with it.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stateErrorMessage);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.mboundView4, stateErrorWithNoDataOrEmpty);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.retry, stateErrorWithNoDataOrEmpty);
        }
        // Runs the app bar's pending bindings after this binding's own.
        executeBindingsOn(appBar);
    }
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
