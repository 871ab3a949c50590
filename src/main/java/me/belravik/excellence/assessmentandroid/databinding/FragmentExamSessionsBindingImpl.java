/*
 * Drives the exam sessions screen from the view model's state LiveData. Each rebind reads the
 * current LoadingState: the empty-state views show on an error with no data, a full progress bar
 * shows while loading with no data, and the SwipeRefreshLayout's spinner runs while reloading data
 * already shown. A pull to refresh comes back through mCallback1 to _internalCallbackOnRefresh,
 * which asks the view model to refresh exam sessions. Three dirty bits share mDirtyFlags: 0x1 when
 * the state LiveData changes, 0x2 when a new view model is set, and 0x4 on a full invalidate.
 * executeBindings consumes these bits under the object's lock, so callers on any thread only mark
 * bits and request a rebind.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.belravik.excellence.assessmentandroid.core.data.LoadingState;

public class FragmentExamSessionsBindingImpl extends FragmentExamSessionsBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, with their slots 6 to 11 in the
        // bindings array; slots 0 to 5 hold the views that expressions touch, as the constructor's
        // casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.tool_bar, 6);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.toolbar_title, 7);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.coordinator, 8);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.appbar, 9);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.tabs, 10);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.sessions, 11);
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    /**
     * A single listener reused for the binding's life; it passes id 1 back as sourceId.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentExamSessionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, covering the six bound views and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentExamSessionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, slot 0, which executeBindings fills with the view
        // model's state LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags marked these views for mapBindings; once the views are held in fields, the tags
        // are cleared.
        this.emptyCaption.setTag(null);
        this.emptyHeader.setTag(null);
        this.emptyMessage.setTag(null);
        this.examSessionForm.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback1 = new me.belravik.excellence.assessmentandroid.generated.callback.OnRefreshListener(this, 1);
        // Invalidate through binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone passes both the 0x7 mask and the 0x4 check
            // in executeBindings, covering every other bit.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id this binding routes to setViewModel; any other id is ignored and
        // reported as false.
        if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next executeBindings re-read the state from the new view model and
            // move the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<LoadingState<java.util.List<me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<LoadingState<java.util.List<me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession>>> ViewModelState, int fieldId) {
        // Only a whole-value change, BR._all, marks 0x1 and returns true to ask for a rebind; any
        // other field id is ignored.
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
        // Copying and then clearing the flags under the lock means changes that arrive during this
        // pass set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<LoadingState<java.util.List<me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession>>> viewModelState = null;
        LoadingState<java.util.List<me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession>> viewModelStateValue = null;
        // These defaults apply when the view model, its state or the value is null: all three
        // flags stay false, so the empty views and progress hide while the refresh layout shows
        // without spinning.
        boolean viewModelStateErrorWithNoDataOrEmpty = false;
        boolean viewModelIsLoadingWithNoDataOrEmpty = false;
        boolean viewModelIsLoadingWithNotEmptyData = false;
        boolean viewModelStateNotErrorWithNoDataOrEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even with null, so a new or removed view model moves the observer off the
                // old LiveData.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }

                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().errorWithNoDataOrEmpty
                    viewModelStateErrorWithNoDataOrEmpty = viewModelStateValue.getErrorWithNoDataOrEmpty();
                    // read viewModel.state.getValue().isLoadingWithNoDataOrEmpty
                    viewModelIsLoadingWithNoDataOrEmpty = viewModelStateValue.getLoadingWithNoDataOrEmpty();
                    // read viewModel.state.getValue().isLoadingWithNotEmptyData
                    viewModelIsLoadingWithNotEmptyData = viewModelStateValue.getLoadingWithNotEmptyData();
                }

                // read !viewModel.state.getValue().errorWithNoDataOrEmpty
                viewModelStateNotErrorWithNoDataOrEmpty = !viewModelStateErrorWithNoDataOrEmpty;
        }
        // The empty views and the refresh layout get opposite visibility: with
        // errorWithNoDataOrEmpty true, only the empty views show. Progress covers loading with
        // nothing shown, while setRefreshing covers reloading over existing items.
        if ((dirtyFlags & 0x7L) != 0) {

                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.emptyCaption, viewModelStateErrorWithNoDataOrEmpty);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.emptyHeader, viewModelStateErrorWithNoDataOrEmpty);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.emptyMessage, viewModelStateErrorWithNoDataOrEmpty);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.mboundView1, viewModelStateNotErrorWithNoDataOrEmpty);
                this.mboundView1.setRefreshing(viewModelIsLoadingWithNotEmptyData);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.progress, viewModelIsLoadingWithNoDataOrEmpty);
        }
        // Only invalidateAll sets 0x4, so the refresh listener is attached on a full rebind rather
        // than on each state change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.mboundView1.setOnRefreshListener(mCallback1);
        }
    }

    /**
     * Called when the user pulls to refresh; sourceId is not read, since mCallback1 is the only
     * listener.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, the pull does nothing here.
        if (viewModelJavaLangObjectNull) {

            viewModel.refreshExamSessions();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
