/*
 * Binds the forgot password form to the view model's requestResetPasswordState LiveData. While a
 * request is in progress or its result is not consumed, back, done and the email field are
 * disabled and the progress bar shows. The same LoadingState goes to helpers that set a field
 * error, show an alert on error, hide the keyboard and navigate on success. A done click reaches
 * _internalCallbackOnClick, which sends the email text to requestResetPassword. Dirty bits 0x1,
 * 0x2 and 0x4 mark a state change, a new view model and a full invalidate, and executeBindings
 * consumes them under the object's lock.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.belravik.excellence.assessmentandroid.core.data.LoadingState;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title_image, title and snippet have ids but no expressions and take slots 7 to 9; slots
        // 0 to 6 are the views the constructor casts and binds.
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.title_image, 7);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.title, 8);
        sViewsWithIds.put(me.belravik.excellence.assessmentandroid.R.id.snippet, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * One listener kept for the binding's life; it passes id 1 back as sourceId.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: seven bound views plus three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds requestResetPasswordState once executeBindings
        // registers it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.back.setTag(null);
        this.done.setTag(null);
        this.email.setTag(null);
        this.emailLayout.setTag(null);
        // The root ScrollView and its inner ConstraintLayout carry bindings but have no public
        // field; mboundView1 is the view the alert, keyboard and navigation helpers receive.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // Invalidate through binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x4, which passes both checks in executeBindings, so pending bits need not
            // be kept.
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
        // 11 is the id routed to setViewModel; other ids return false.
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
            // 0x2 makes the next pass read and observe the new view model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestResetPasswordState((androidx.lifecycle.MutableLiveData<LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRequestResetPasswordState(androidx.lifecycle.MutableLiveData<LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User>> ViewModelRequestResetPasswordState, int fieldId) {
        // Only whole-value changes, BR._all, set 0x1 and trigger a rebind.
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
            // The flags are taken and cleared in one locked step, so bits set during binding wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel viewModel = mViewModel;
        boolean viewModelRequestResetPasswordStateInProgressOrNotConsumed = false;
        boolean viewModelRequestResetPasswordStateNotInProgressOrNotConsumed = false;
        androidx.lifecycle.MutableLiveData<LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User>> viewModelRequestResetPasswordState = null;
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.User> viewModelRequestResetPasswordStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.requestResetPasswordState
                    viewModelRequestResetPasswordState = viewModel.getRequestResetPasswordState();
                }
                // Registering null drops the observer from a previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelRequestResetPasswordState);

                if (viewModelRequestResetPasswordState != null) {
                    // read viewModel.requestResetPasswordState.getValue()
                    viewModelRequestResetPasswordStateValue = viewModelRequestResetPasswordState.getValue();
                }

                if (viewModelRequestResetPasswordStateValue != null) {
                    // read viewModel.requestResetPasswordState.getValue().isInProgressOrNotConsumed
                    viewModelRequestResetPasswordStateInProgressOrNotConsumed = viewModelRequestResetPasswordStateValue.getInProgressOrNotConsumed();
                }

                // read !viewModel.requestResetPasswordState.getValue().isInProgressOrNotConsumed
                viewModelRequestResetPasswordStateNotInProgressOrNotConsumed = !viewModelRequestResetPasswordStateInProgressOrNotConsumed;
        }
        // Example: while a request runs, InProgressOrNotConsumed is true, so back, done and
        // emailLayout are disabled and progress shows. With no view model or no value, it is
        // false, leaving all controls enabled and progress hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            this.back.setEnabled(viewModelRequestResetPasswordStateNotInProgressOrNotConsumed);
            this.done.setEnabled(viewModelRequestResetPasswordStateNotInProgressOrNotConsumed);
            this.emailLayout.setEnabled(viewModelRequestResetPasswordStateNotInProgressOrNotConsumed);
            // These helpers get the raw LoadingState, which may be null before the first value
            // arrives.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindError(this.emailLayout, viewModelRequestResetPasswordStateValue);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindAlertOnError(this.mboundView1, viewModelRequestResetPasswordStateValue);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindKeyboardHiding(this.mboundView1, viewModelRequestResetPasswordStateValue);
            // Besides the state, this helper receives the action id toward resetPasswordFragment
            // and the nav_host_fragment id.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindNavigationOnSuccess(this.mboundView1, viewModelRequestResetPasswordStateValue, me.belravik.excellence.assessmentandroid.R.id.action_forgotPasswordFragment_to_resetPasswordFragment, me.belravik.excellence.assessmentandroid.R.id.nav_host_fragment);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.progress, viewModelRequestResetPasswordStateInProgressOrNotConsumed);
        }
        // Only invalidateAll sets 0x4, so the click listener and the email-to-done and
        // emailLayout-to-email wiring run on a full rebind rather than on each state change.
        if ((dirtyFlags & 0x4L) != 0) {

                this.done.setOnClickListener(mCallback1);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindClickAfterImeDone(this.email, this.done);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindResetErrorOnFocus(this.emailLayout, this.email);
        }
    }

    /**
     * Runs on a done click; sourceId and the clicked view are not read.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel viewModel = mViewModel;
        // email != null
        boolean emailJavaLangObjectNull = false;
        // email.getText() != null
        boolean emailTextJavaLangObjectNull = false;
        // email
        com.google.android.material.textfield.TextInputEditText email = this.email;
        // email.getText().toString()
        java.lang.String emailTextToString = null;

        // Each step runs only if the one before found a non-null value, so a missing view model or
        // text skips the request without error.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            emailJavaLangObjectNull = (email) != (null);
            if (emailJavaLangObjectNull) {
                email.getText();

                emailTextJavaLangObjectNull = (email.getText()) != (null);
                if (emailTextJavaLangObjectNull) {

                    email.getText();

                    // The text goes over as typed; an empty field still reaches
                    // requestResetPassword as an empty string.
                    emailTextToString = email.getText().toString();

                    viewModel.requestResetPassword(emailTextToString);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
