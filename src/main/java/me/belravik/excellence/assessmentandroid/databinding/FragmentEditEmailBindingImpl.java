/*
 * Connects the edit-email layout to an EditEmailFragment, a BackButtonHandler and an
 * EditEmailViewModel through AndroidX data binding. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. A change to the view model's state LiveData comes in through
 * onFieldChange and sets bit 0x1. executeBindings takes and clears the bits, reads the current
 * LoadingState once, and then pushes enabled flags, the email text and error messages into the
 * views. Bit 0x10 is set only by invalidateAll, and it is what attaches the click listeners. Back
 * and done clicks return through _internalCallbackOnClick as source ids 1 and 2.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

public class FragmentEditEmailBindingImpl extends FragmentEditEmailBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression of their own to slots in the bindings
        // array. The constructor reads the toolbar, its title and the coordinator from slots 6, 7
        // and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEditEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 9 slots. The count must be at
        // least the highest slot used, 8, plus one, or the casts below would index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the state LiveData, as local field 0. The
        // order of the casts must match the parameter order of the FragmentEditEmailBinding
        // constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views, so nothing else sees them
        // as binding markers.
        this.back.setTag(null);
        this.done.setTag(null);
        this.email.setTag(null);
        this.emailLayout.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId that _internalCallbackOnClick switches on: 1 for
        // mCallback25 (back) and 2 for mCallback26 (done).
        mCallback26 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x10, so the first executeBindings both
        // attaches listeners and reads state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 still passes the 0x19 mask (0x10 & 0x19 =
                // 0x10), so a full invalidate reruns both the listener block and the state block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. A value read during a pass that has
            // already cleared the flags returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids fall through to false so the caller can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.profile.EditEmailFragment) variable);
        }
        else if (3 == variableId) {
            setBackButtonHandler((me.belravik.excellence.assessmentandroid.core.BackButtonHandler) variable);
        }
        else if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.profile.EditEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.profile.EditEmailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 lies outside both masks (0x19 and 0x10), so a new fragment changes no view.
            // The click handler reads mFragment only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setBackButtonHandler(@Nullable me.belravik.excellence.assessmentandroid.core.BackButtonHandler BackButtonHandler) {
        this.mBackButtonHandler = BackButtonHandler;
        synchronized(this) {
            // Bit 0x4 is also outside both masks. mBackButtonHandler is read only when the back
            // button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.profile.EditEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x19. A new view model therefore makes executeBindings
            // fetch its state LiveData again and move the observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...). A true
        // return means a rebind was scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditEmailViewData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditEmailViewData>> ViewModelState, int fieldId) {
        // Only field id 0 marks bit 0x1. Any other id returns false and causes no rebind.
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
            // The flags are copied and cleared under the lock. A setter or LiveData change that
            // arrives during this pass then sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.profile.EditEmailFragment fragment = mFragment;
        me.belravik.excellence.assessmentandroid.core.BackButtonHandler backButtonHandler = mBackButtonHandler;
        me.belravik.excellence.assessmentandroid.profile.EditEmailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditEmailViewData>> viewModelState = null;
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditEmailViewData> viewModelStateGetValue = null;
        me.belravik.excellence.assessmentandroid.profile.entity.EditEmailViewData viewModelStateGetValueData = null;
        boolean viewModelStateGetValueInProgressOrNotConsumed = false;
        java.lang.String viewModelStateGetValueDetailedMessageError = null;
        java.lang.String emailLayoutViewModelStateGetValueDetailedMessageE = null;
        java.lang.String viewModelStateGetValueDataEmail = null;

        // 0x19 covers the state change (0x1), a new view model (0x8) and invalidateAll (0x10). For
        // example, a LiveData update sets 0x1, and 0x1 & 0x19 = 1, so this block runs.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // This runs even when viewModelState is null, which drops the observer left over
                // from a previous view model. It runs before getValue so later updates are
                // tracked.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // If the LiveData holds no value, the data, the messages and the flag keep their
                // null or false defaults.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().getData()
                    viewModelStateGetValueData = viewModelStateGetValue.getData();
                    // read viewModel.state.getValue().detailedMessage(R.id.error)
                    viewModelStateGetValueDetailedMessageError = viewModelStateGetValue.detailedMessage(R.id.error);
                    // read viewModel.state.getValue().getInProgressOrNotConsumed()
                    viewModelStateGetValueInProgressOrNotConsumed = viewModelStateGetValue.getInProgressOrNotConsumed();
                    // read viewModel.state.getValue().detailedMessage(R.id.email_layout)
                    emailLayoutViewModelStateGetValueDetailedMessageE = viewModelStateGetValue.detailedMessage(R.id.email_layout);
                }




                // If the data is null, the email text stays null.
                if (viewModelStateGetValueData != null) {
                    // read viewModel.state.getValue().getData().getEmail()
                    viewModelStateGetValueDataEmail = viewModelStateGetValueData.getEmail();
                }
                // read !viewModel.state.getValue().getInProgressOrNotConsumed()
                viewModelStateGetValueInProgressOrNotConsumed = !viewModelStateGetValueInProgressOrNotConsumed;
        }
        // This block runs only after invalidateAll, so listeners are not reattached on every state
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.back.setOnClickListener(mCallback25);
            this.done.setOnClickListener(mCallback26);
            // The email field and done button are passed together, once, in the one-time listener
            // block.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindClickAfterImeDone(this.email, this.done);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The done button and the email field share one enabled value. A null message passed
            // to setError or setText clears the earlier error.
            this.done.setEnabled(viewModelStateGetValueInProgressOrNotConsumed);
            this.email.setEnabled(viewModelStateGetValueInProgressOrNotConsumed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelStateGetValueDataEmail);
            this.emailLayout.setError(emailLayoutViewModelStateGetValueDetailedMessageE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, viewModelStateGetValueDetailedMessageError);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // backButtonHandler != null
        boolean backButtonHandlerJavaLangObjectNull = false;
        // fragment
        me.belravik.excellence.assessmentandroid.profile.EditEmailFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // backButtonHandler
        me.belravik.excellence.assessmentandroid.core.BackButtonHandler backButtonHandler = mBackButtonHandler;


        // The fragment and handler are read at click time and skipped when null, so a click before
        // the variables are set does nothing.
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




                    // fragment.onUpdateClick(Email)
                    fragment.onUpdateClick(email);
                }
                break;
            }
        }
    }
    // callbacks
    private me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener mCallback26;
    private me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener mCallback25;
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
