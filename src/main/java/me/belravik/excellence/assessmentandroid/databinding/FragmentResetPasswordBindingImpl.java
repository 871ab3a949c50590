/*
 * Drives the reset-password form from the view model's changePasswordState LiveData. While that
 * state is in progress or not consumed, executeBindings disables the back link, pin and both
 * password fields and shows the progress bar. It also hands the state to adapters for field
 * errors, visibility, alerts, keyboard hiding and navigation on success. A pass carrying bit 0x4
 * does one-time wiring: IME done clicks the done button, focus clears field errors, the pin length
 * is capped, and done gets its click callback, which calls changePassword with the three field
 * texts. The LiveData is registered as local field 0; its changes reach onFieldChange, set bit 0x1
 * and cause a new pass.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views with no expressions are found by resource id and placed in slots 9 to 12,
        // after the tagged slots 0 to 8, for 13 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.title_image, 9);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.title, 10);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.snippet, 11);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.password, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The inner layout at slot 1 receives the alert, keyboard-hiding and navigation adapters.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the changePasswordState LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Only views found by tag have their tags cleared; password, snippet, title and titleImage
        // came from the id map and are left alone.
        this.back.setTag(null);
        this.confirmPassword.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.done.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordLayout.setTag(null);
        this.pin.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // The single callback has source id 1, so _internalCallbackOnClick does not branch on
        // sourceId.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 also falls inside the 0x7 mask, so a full invalidation runs both the
                // state block and the one-time setup block.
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
        // Id 11 is the only variable this binding accepts; anything else returns false.
        if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch changePasswordState from the new model and move
            // the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings.
                return onChangeViewModelChangePasswordState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChangePasswordState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User>> ViewModelChangePasswordState, int fieldId) {
        // Field id 0 reports a new LiveData value and marks bit 0x1.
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
        // Flags are copied and zeroed under the lock, so updates that arrive during the pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.changePasswordState.inProgressOrNotConsumed
        boolean viewModelChangePasswordStateInProgressOrNotConsumed = false;
        // viewModel.changePasswordState.value
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User> viewModelChangePasswordStateValue = null;
        // viewModel
        me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel.changePasswordState
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User>> viewModelChangePasswordState = null;
        // !viewModel.changePasswordState.inProgressOrNotConsumed
        boolean inputsEnabled = false;


        // Any of bits 0x1, 0x2 or 0x4 recomputes the state. For example, a LiveData update gives
        // 0x1 & 0x7 = 0x1, so this block runs while the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.changePasswordState
                viewModelChangePasswordState = viewModel.getChangePasswordState();
            }
            // Observes whichever LiveData is current, including none when there is no view model;
            // a binding observes LiveData only once a lifecycle owner is set on it.
            updateLiveDataRegistration(0, viewModelChangePasswordState);


            if (viewModelChangePasswordState != null) {
                // read viewModel.changePasswordState.value
                viewModelChangePasswordStateValue = viewModelChangePasswordState.getValue();
            }


            // With no view model or no value, inProgressOrNotConsumed stays false, so inputs stay
            // enabled and the adapters receive null.
            if (viewModelChangePasswordStateValue != null) {
                // read viewModel.changePasswordState.inProgressOrNotConsumed
                viewModelChangePasswordStateInProgressOrNotConsumed = viewModelChangePasswordStateValue.getInProgressOrNotConsumed();
            }
            // Example: when getInProgressOrNotConsumed returns true, inputsEnabled is false, so
            // the inputs are disabled while bindIsVisible gets true for the progress bar.
            inputsEnabled = !viewModelChangePasswordStateInProgressOrNotConsumed;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.back.setEnabled(inputsEnabled);
            this.confirmPasswordLayout.setEnabled(inputsEnabled);
            // The same state value, possibly null, drives every adapter call in this block, so all
            // the views switch together on one LiveData change.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindError(this.confirmPasswordLayout, viewModelChangePasswordStateValue);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindVisibilityOnNoProgress(this.confirmPasswordLayout, viewModelChangePasswordStateValue);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindVisibilityOnNoProgress(this.done, viewModelChangePasswordStateValue);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindAlertOnError(this.mboundView1, viewModelChangePasswordStateValue);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindKeyboardHiding(this.mboundView1, viewModelChangePasswordStateValue);
            // On success, navigation uses the given action id through the nav_host_fragment host.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindNavigationOnSuccess(this.mboundView1, viewModelChangePasswordStateValue, me.belravik.excellence.assessmentandroid.R.id.action_resetPasswordFragment_to_sign_in_fragment, me.belravik.excellence.assessmentandroid.R.id.nav_host_fragment);
            this.passwordLayout.setEnabled(inputsEnabled);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindError(this.passwordLayout, viewModelChangePasswordStateValue);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindVisibilityOnNoProgress(this.passwordLayout, viewModelChangePasswordStateValue);
            this.pin.setEnabled(inputsEnabled);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.progress, viewModelChangePasswordStateInProgressOrNotConsumed);
        }
        // Bit 0x4 is set only by invalidateAll and the all-ones starting value, so this wiring
        // runs on the first pass and on full invalidations, not on state changes.
        if ((dirtyFlags & 0x4L) != 0) {

            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindClickAfterImeDone(this.confirmPassword, this.done);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindResetErrorOnFocus(this.confirmPasswordLayout, this.confirmPassword);
            this.done.setOnClickListener(mCallback24);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindResetErrorOnFocus(this.passwordLayout, this.password);
            // The pin length cap is read from the pin_max_length integer resource.
            this.pin.setMaxLength(this.pin.getResources().getInteger(me.belravik.excellence.assessmentandroid.R.integer.pin_max_length));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // Without a view model, the done tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // All three views and their text must be non-null. The texts are passed as strings,
            // empty ones included, with no further checks here.
            if (pin != null && pin.getText() != null
                    && password != null && password.getText() != null
                    && confirmPassword != null && confirmPassword.getText() != null) {



                viewModel.changePassword(pin.getText().toString(), password.getText().toString(), confirmPassword.getText().toString());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changePasswordState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
