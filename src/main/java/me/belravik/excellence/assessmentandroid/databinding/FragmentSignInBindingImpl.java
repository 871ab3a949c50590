/*
 * Binds the sign-in form's views to a SignInFragment and a SignInViewModel. Setting either
 * variable sets a dirty bit and requests a rebind. executeBindings then reads the view model's
 * state LiveData to dim and disable the inputs, show field errors and toggle the progress bar.
 * Click and text-change events go through six callback objects, each holding a source id, into
 * _internalCallbackRun or _internalCallbackOnClick. Those methods forward to the view model or
 * fragment only when it is non-null. The dirty bits are shared state guarded by
 * synchronized(this), and executeBindings clears them once per pass.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

/**
 * Implements both callback listener interfaces so the callback objects built in the constructor
 * can call back into this instance with their source id.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding implements me.belravik.excellence.assessmentandroid.generated.callback.Runnable.Listener, me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 12 of the bindings array for views that have an id but no
     * binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 is passed to the base constructor as the ConstraintLayout argument.
        sViewsWithIds.put(R.id.sign_in_form_container, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.caption, 11);
        // Slot 12 is the first TextInputEditText passed to the base constructor.
        sViewsWithIds.put(2131296463, 12);
    }
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Source id 1 clears the email/username error when its text changes. Id 2 below does the same
     * for the password.
     */
    @Nullable
    private final java.lang.Runnable mCallback27;
    /**
     * Ids 3 to 6 are dispatched in _internalCallbackOnClick, which picks the action by id, not by
     * which field holds the listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final java.lang.Runnable mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings walks the root view and fills a 13-slot array, 0 to 12, with the tagged views
     * and the ids listed in sViewsWithIds.
     */
    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is later used for viewModel.state.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags mapBindings used to find bound views, then tags the root so the binding
        // can later be looked up from it.
        this.confirmEmail.setTag(null);
        this.done.setTag(null);
        this.emailUsernameLayout.setTag(null);
        this.password.setTag(null);
        this.passwordLayout.setTag(null);
        this.progress.setTag(null);
        this.restorePassword.setTag(null);
        this.signInForm.setTag(null);
        this.signUp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 1);
        // Each callback is built with this and a source id, so a single dispatch method per
        // listener type can tell them apart.
        mCallback29 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 3);
        mCallback30 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 4);
        mCallback28 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 2);
        mCallback32 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 6);
        mCallback31 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 5);
        // Must run after the callbacks are created, because the first pass (bit 0x8) installs them
        // on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes both masks in executeBindings, so
                // every view is refreshed and every listener installed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 for the fragment, counts as pending even though no view
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 11 match the ids passed to notifyPropertyChanged in the setters. Other ids
        // return false and change nothing, and a value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.auth.SignInFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.auth.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is outside mask 0xd, so a new fragment updates no view; click callbacks read
     * mFragment only when they fire.
     */
    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.auth.SignInFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0xd, so a new view model makes the next pass re-read its state and
     * re-register the LiveData observer.
     */
    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.auth.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state LiveData registered in executeBindings; other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult>> ViewModelState, int fieldId) {
        // LiveData updates arrive with field id 0. Marking 0x1 and returning true lets the base
        // class schedule a rebind.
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
        // Snapshots and clears the bits under the lock, so bits set by a setter during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateGetDetailedMessageEmailUsernameLayout = null;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult>> viewModelState = null;
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult> viewModelStateValue = null;
        java.lang.String viewModelStateGetDetailedMessagePasswordLayout = null;
        boolean viewModelStateGetInProgressOrNotConsumed = false;
        me.belravik.excellence.assessmentandroid.auth.SignInFragment fragment = mFragment;
        me.belravik.excellence.assessmentandroid.auth.SignInViewModel viewModel = mViewModel;
        float viewModelStateGetInProgressOrNotConsumedActionAlpha = 0f;
        float viewModelStateGetInProgressOrNotConsumedInputAlpha = 0f;
        boolean viewModelStateGetInProgressOrNotConsumedNot = false;

        // 0xd is 0x1 | 0x4 | 0x8: the state changed, the view model was replaced, or a full pass
        // was requested.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even with null so that clearing the view model drops the observer on the
                // old state.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }


                // With a null view model, state or value, the defaults stand: no errors, not in
                // progress, alphas of 1 and every control enabled.
                if (viewModelStateValue != null) {
                    // read viewModel.state.value.detailedMessage(email_username_layout)
                    viewModelStateGetDetailedMessageEmailUsernameLayout = viewModelStateValue.detailedMessage(R.id.email_username_layout);
                    // read viewModel.state.value.detailedMessage(password_layout)
                    viewModelStateGetDetailedMessagePasswordLayout = viewModelStateValue.detailedMessage(R.id.password_layout);
                    // read viewModel.state.value.inProgressOrNotConsumed
                    viewModelStateGetInProgressOrNotConsumed = viewModelStateValue.getInProgressOrNotConsumed();
                }
            // Records which alpha branch was taken in bits 0x10 to 0x80 of the local copy; nothing
            // later reads them.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetInProgressOrNotConsumed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.state.value.inProgressOrNotConsumed ? 0.2f : 1f
                viewModelStateGetInProgressOrNotConsumedActionAlpha = viewModelStateGetInProgressOrNotConsumed ? 0.2f : 1f;
                // read viewModel.state.value.inProgressOrNotConsumed ? 0.4f : 1f
                viewModelStateGetInProgressOrNotConsumedInputAlpha = viewModelStateGetInProgressOrNotConsumed ? 0.4f : 1f;
                // read !viewModel.state.value.inProgressOrNotConsumed
                viewModelStateGetInProgressOrNotConsumedNot = !viewModelStateGetInProgressOrNotConsumed;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                // Example: in progress gives action alpha 0.2, input alpha 0.4, controls disabled
                // and the progress bar shown. Otherwise every alpha is 1 and the controls are
                // enabled. The done button gets no alpha, only enabled.
                this.confirmEmail.setAlpha(viewModelStateGetInProgressOrNotConsumedActionAlpha);
                this.emailUsernameLayout.setAlpha(viewModelStateGetInProgressOrNotConsumedInputAlpha);
                this.passwordLayout.setAlpha(viewModelStateGetInProgressOrNotConsumedInputAlpha);
                this.restorePassword.setAlpha(viewModelStateGetInProgressOrNotConsumedActionAlpha);
                this.signUp.setAlpha(viewModelStateGetInProgressOrNotConsumedActionAlpha);
            }
                this.confirmEmail.setEnabled(viewModelStateGetInProgressOrNotConsumedNot);
                this.done.setEnabled(viewModelStateGetInProgressOrNotConsumedNot);
                this.emailUsernameLayout.setEnabled(viewModelStateGetInProgressOrNotConsumedNot);
                // A null message removes any error shown on the layout.
                this.emailUsernameLayout.setError(viewModelStateGetDetailedMessageEmailUsernameLayout);
                this.passwordLayout.setEnabled(viewModelStateGetInProgressOrNotConsumedNot);
                this.passwordLayout.setError(viewModelStateGetDetailedMessagePasswordLayout);
                // Visibility follows the same flag that disables the inputs, so the spinner shows
                // exactly while the form is locked.
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.progress, viewModelStateGetInProgressOrNotConsumed);
                this.restorePassword.setEnabled(viewModelStateGetInProgressOrNotConsumedNot);
                this.signUp.setEnabled(viewModelStateGetInProgressOrNotConsumedNot);
        }
        // Runs only on a full pass, so listeners, the password font and the sign-up span are not
        // rebuilt when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

                // Wiring: confirmEmail uses id 6, done id 3, restorePassword id 4, and the sign-up
                // span id 5.
                this.confirmEmail.setOnClickListener(mCallback32);
                this.done.setOnClickListener(mCallback29);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.emailUsernameLayout, mCallback27);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindClickAfterImeDone(this.password, this.done);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindPasswordFont(this.password, R.font.avenir_light);
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.passwordLayout, mCallback28);
                this.restorePassword.setOnClickListener(mCallback30);
                // The sign-up text is do_not_have_account formatted with sign_in_sign_up, and the
                // same sign_in_sign_up string is passed as the span target with callback 5.
                // Resources are read only during a full pass.
                me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindNavigationOnSpanClick(this.signUp, java.lang.String.format(this.signUp.getResources().getString(R.string.do_not_have_account), this.signUp.getResources().getString(R.string.sign_in_sign_up)), this.signUp.getResources().getString(R.string.sign_in_sign_up), mCallback31);
        }
    }
    /**
     * Reads mViewModel once into a local so the null check and the call use the same object.
     * Source ids other than 1 and 2 do nothing.
     */
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        me.belravik.excellence.assessmentandroid.auth.SignInViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    // Fires on text change in the email/username layout, clearing its error
                    // through the view model so the next state update drops it.
                    viewModel.clearDetailsMessage(R.id.email_username_layout);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {




                    // Same as id 1 but for the password layout's error.
                    viewModel.clearDetailsMessage(R.id.password_layout);
                }
                break;
            }
        }
    }
    /**
     * The clicked view argument is ignored; only the source id picks the action. A null fragment,
     * or a null listener where one is used, makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment.getListener()
        me.belravik.excellence.assessmentandroid.auth.SignInFragment.Listener fragmentListener = null;
        // fragment.getListener() != null
        boolean fragmentListenerJavaLangObjectNull = false;
        // fragment
        me.belravik.excellence.assessmentandroid.auth.SignInFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {




                    // Done button: starts the login attempt on the fragment.
                    fragment.attemptLogin();
                }
                break;
            }
            case 4: {

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {



                    // fragment.getListener()

                    fragmentListener = fragment.getListener();

                    // fragment.getListener() != null
                    fragmentListenerJavaLangObjectNull = (fragmentListener) != (null);
                    // fragment.getListener() != null
                    if (fragmentListenerJavaLangObjectNull) {




                        // Restore-password click goes to the fragment's listener, not the fragment
                        // itself.
                        fragmentListener.onRestorePassword();
                    }
                }
                break;
            }
            case 5: {

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {




                    // Sign-up span click is handled by the fragment directly.
                    fragment.openSignUp();
                }
                break;
            }
            case 6: {

                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {



                    // fragment.getListener()

                    fragmentListener = fragment.getListener();

                    // fragment.getListener() != null
                    fragmentListenerJavaLangObjectNull = (fragmentListener) != (null);
                    // fragment.getListener() != null
                    if (fragmentListenerJavaLangObjectNull) {




                        // The confirm-email click passes User.EMPTY and true, so no user from the
                        // form is sent.
                        fragmentListener.onEmailUnconfirmed(me.belravik.excellence.assessmentandroid.auth.entity.User.EMPTY, true);
                    }
                }
                break;
            }
        }
    }
}
