/*
 * Connects the edit-name layout to an EditNameFragment, a BackButtonHandler and an
 * EditNameViewModel with AndroidX data binding. The setters record which variable changed as a bit
 * in mDirtyFlags, and onFieldChange adds bit 0x1 whenever the observed state LiveData changes.
 * Each executeBindings pass clears those bits, reads the LoadingState, and from it enables or
 * disables the two name fields and the done button, fills in both names and sets the error texts.
 * Listeners are attached only on a pass that follows invalidateAll. Back and done clicks come back
 * through _internalCallbackOnClick, where the handler or fragment is read at click time.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

public class FragmentEditNameBindingImpl extends FragmentEditNameBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    /**
     * Null here, since this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 11 hold the toolbar, its title, the subtitle and the coordinator, views that
        // have ids but no binding expressions. The constructor reads them from those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.coordinator, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root at 0, the bound views at 1 to 7 and the id-only views
        // at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one field is observed, the state LiveData at local id 0. The error TextView comes
        // from slot 6, between the last-name layout and the done button.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tags after mapBindings has located each view. subtitle and the toolbar
        // views had no binding tags and are left alone.
        this.back.setTag(null);
        this.done.setTag(null);
        this.error.setTag(null);
        this.firstName.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastName.setTag(null);
        this.lastNameLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 2);
        mCallback38 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // Brings the flags down from all ones to 0x10, so the first pass wires listeners and also
        // reads state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending bits, but 0x10 passes mask 0x19 as well, so
                // nothing is skipped by the overwrite.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, including the bits left by setters that need no
            // view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, letting a caller probe several
        // bindings with one id.
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.profile.EditNameFragment) variable);
        }
        else if (3 == variableId) {
            setBackButtonHandler((me.belravik.excellence.assessmentandroid.core.BackButtonHandler) variable);
        }
        else if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.profile.EditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.profile.EditNameFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 matches neither execution mask, so the views stay as they are. The new
            // fragment matters only when done is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setBackButtonHandler(@Nullable me.belravik.excellence.assessmentandroid.core.BackButtonHandler BackButtonHandler) {
        this.mBackButtonHandler = BackButtonHandler;
        synchronized(this) {
            // Bit 0x4 triggers no view update either. The handler is read only inside the back
            // click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.profile.EditNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside 0x19, so the next pass reads the state LiveData from this view
            // model and reregisters the observer on it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditNameViewData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditNameViewData>> ViewModelState, int fieldId) {
        // Marks bit 0x1 only for field id 0, which is what an update from the registered LiveData
        // produces here.
        if (fieldId == 0) {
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
            // Copies and resets under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.profile.EditNameFragment fragment = mFragment;
        me.belravik.excellence.assessmentandroid.core.BackButtonHandler backButtonHandler = mBackButtonHandler;
        me.belravik.excellence.assessmentandroid.profile.EditNameViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditNameViewData>> viewModelState = null;
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditNameViewData> viewModelStateGetValue = null;
        java.lang.String lastNameLayoutViewModelStateGetValueDetailedMessageL = null;
        me.belravik.excellence.assessmentandroid.profile.entity.EditNameViewData viewModelStateGetValueData = null;
        java.lang.String viewModelStateGetValueDetailedMessageError = null;
        java.lang.String firstNameLayoutViewModelStateGetValueDetailedMessageF = null;
        java.lang.String viewModelStateGetValueDataLastName = null;
        java.lang.String viewModelStateGetValueDataFirstName = null;
        boolean viewModelStateGetValueInProgress = false;

        // The state block runs for a state change, a new view model or a full invalidate. For
        // example, after setViewModel the flags are 0x8, and 0x8 & 0x19 = 8.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Registers before reading, and registers null when there is no view model or
                // state, so the old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // With no LoadingState value, every message stays null, the data stays null and
                // the in-progress flag stays false.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().detailedMessage(R.id.last_name_layout)
                    lastNameLayoutViewModelStateGetValueDetailedMessageL = viewModelStateGetValue.detailedMessage(R.id.last_name_layout);
                    // read viewModel.state.getValue().getInProgress()
                    viewModelStateGetValueInProgress = viewModelStateGetValue.getInProgress();
                    // read viewModel.state.getValue().getData()
                    viewModelStateGetValueData = viewModelStateGetValue.getData();
                    // read viewModel.state.getValue().detailedMessage(R.id.error)
                    viewModelStateGetValueDetailedMessageError = viewModelStateGetValue.detailedMessage(R.id.error);
                    // read viewModel.state.getValue().detailedMessage(R.id.first_name_layout)
                    firstNameLayoutViewModelStateGetValueDetailedMessageF = viewModelStateGetValue.detailedMessage(R.id.first_name_layout);
                }


                // read !viewModel.state.getValue().getInProgress()
                viewModelStateGetValueInProgress = !viewModelStateGetValueInProgress;


                // When data is null, both name texts stay null.
                if (viewModelStateGetValueData != null) {
                    // read viewModel.state.getValue().getData().getLastName()
                    viewModelStateGetValueDataLastName = viewModelStateGetValueData.getLastName();
                    // read viewModel.state.getValue().getData().getFirstName()
                    viewModelStateGetValueDataFirstName = viewModelStateGetValueData.getFirstName();
                }
        }
        // Wired only after invalidateAll. bindClickAfterImeDone is given the last-name field and
        // the done button, not the first-name field.
        if ((dirtyFlags & 0x10L) != 0) {

            this.back.setOnClickListener(mCallback38);
            this.done.setOnClickListener(mCallback39);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindClickAfterImeDone(this.lastName, this.done);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // One negated flag drives the done button and both name fields, so they are enabled
            // and disabled together.
            this.done.setEnabled(viewModelStateGetValueInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, viewModelStateGetValueDetailedMessageError);
            this.firstName.setEnabled(viewModelStateGetValueInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, viewModelStateGetValueDataFirstName);
            // Each layout receives the message looked up under its own view id. A null message
            // clears any earlier error.
            this.firstNameLayout.setError(firstNameLayoutViewModelStateGetValueDetailedMessageF);
            this.lastName.setEnabled(viewModelStateGetValueInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, viewModelStateGetValueDataLastName);
            this.lastNameLayout.setError(lastNameLayoutViewModelStateGetValueDetailedMessageL);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // backButtonHandler != null
        boolean backButtonHandlerJavaLangObjectNull = false;
        // fragment
        me.belravik.excellence.assessmentandroid.profile.EditNameFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // backButtonHandler
        me.belravik.excellence.assessmentandroid.core.BackButtonHandler backButtonHandler = mBackButtonHandler;


        // A null handler or fragment means the click is ignored rather than failing.
        switch(sourceId) {
            case 1: {
                // backButtonHandler != null
                backButtonHandlerJavaLangObjectNull = (backButtonHandler) != (null);
                if (backButtonHandlerJavaLangObjectNull) {




                    // backButtonHandler.forceBackPress()
                    backButtonHandler.forceBackPress();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // fragment.onUpdateClick(FirstName,LastName)
                    fragment.onUpdateClick(firstName, lastName);
                }
                break;
            }
        }
    }
    // callbacks
    private me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener mCallback39;
    private me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener mCallback38;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): fragment
        flag 2 (0x4L): backButtonHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
