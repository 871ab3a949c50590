/*
 * Binds the sign-up form to a SignUpFragment and a SignUpViewModel. Setters and the observed state
 * LiveData set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits
 * under the lock, reads the view model's current LoadingState once, and writes error messages,
 * enabled flags, alpha and progress visibility onto the views. Text-change and click listeners are
 * attached only on a full invalidation. Each listener calls back into _internalCallbackRun or
 * _internalCallbackOnClick with its number, and that method looks up the fragment or view model at
 * that moment. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.belravik.excellence.assessmentandroid.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding implements me.belravik.excellence.assessmentandroid.generated.callback.Runnable.Listener, me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no included layouts are bound here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no expressions to its slot in the bindings array,
        // slots 12 to 18 of the 19 passed to mapBindings; slots 0 to 11 hold the views the
        // bindings work with.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.caption, 13);
        sViewsWithIds.put(R.id.subtitle, 14);
        sViewsWithIds.put(R.id.first_name, 15);
        sViewsWithIds.put(R.id.last_name, 16);
        sViewsWithIds.put(R.id.user_name, 17);
        sViewsWithIds.put(R.id.email, 18);
    }
    // listeners
    @Nullable
    private final java.lang.Runnable mCallback11;
    /**
     * Runnable number 1, attached to firstNameLayout text changes; it clears the first-name
     * detailed message.
     */
    @Nullable
    private final java.lang.Runnable mCallback6;
    /**
     * OnClickListener number 7, set on the done button; it calls attemptSignUp on the fragment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Runnable number 4, attached to emailLayout text changes; it clears the email detailed
     * message.
     */
    @Nullable
    private final java.lang.Runnable mCallback9;
    /**
     * OnClickListener number 8, handed to the sign-in text; it calls navigateUp on the fragment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Runnable number 3, attached to userNameLayout text changes; it clears the user-name detailed
     * message.
     */
    @Nullable
    private final java.lang.Runnable mCallback8;
    /**
     * Runnable number 5, attached to passwordLayout text changes; it clears the password detailed
     * message.
     */
    @Nullable
    private final java.lang.Runnable mCallback10;
    /**
     * Runnable number 2, attached to lastNameLayout text changes; it clears the last-name detailed
     * message.
     */
    @Nullable
    private final java.lang.Runnable mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 19-slot array with its views, which the
     * private constructor then casts into the typed fields.
     */
    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: each bindings index is cast to the view type expected at that position.
     * The 1 passed before them is the number of observed fields, used here for viewModel.state as
     * local field 0.
     */
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        // Sets the tag of each bound view to null once mapBindings has located it.
        this.confirmPassword.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.done.setTag(null);
        this.emailLayout.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        this.password.setTag(null);
        this.passwordLayout.setTag(null);
        this.progress.setTag(null);
        this.signIn.setTag(null);
        this.signUpForm.setTag(null);
        this.userNameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 6);
        mCallback6 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 1);
        mCallback12 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 7);
        mCallback9 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 4);
        mCallback13 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 8);
        mCallback8 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 3);
        mCallback10 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 5);
        mCallback7 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 2);
        // Replaces the all-ones starting flags with 0x8 and schedules the first pass, which
        // attaches every listener and applies the current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x8 alone passes the 0xd test in
                // executeBindings, errors, enabled flags and alpha are redone together with the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setter or state change and the next
        // executeBindings.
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
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.auth.SignUpFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.auth.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.auth.SignUpFragment Fragment) {
        // Bit 0x2 is in neither the 0xd nor the 0x8 mask, so a new fragment on its own repaints
        // nothing; the click callbacks read mFragment only when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports property 5, the same id setVariable uses for the fragment, before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.auth.SignUpViewModel ViewModel) {
        // Bit 0x4 falls in the 0xd mask, so the next pass reads the new view model's state
        // LiveData and registers that LiveData in place of the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model's state LiveData, is observed. Returning true asks
        // for a rebind; returning false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult>> ViewModelState, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 alone passes the 0xd test but not the 0x8 test, so only the
                    // state-driven values are recomputed and the listeners stay as attached.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.auth.SignUpViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult>> viewModelState = null;
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.auth.entity.AuthResult> viewModelStateValue = null;
        boolean viewModelStateValueInProgressOrNotConsumed = false;
        boolean viewModelStateValueInProgressOrNotConsumedNot = false;
        float viewModelStateValueInProgressOrNotConsumedAlpha = 0f;
        java.lang.String viewModelStateValueFirstNameLayoutMessage = null;
        java.lang.String viewModelStateValueLastNameLayoutMessage = null;
        java.lang.String viewModelStateValueUserNameLayoutMessage = null;
        java.lang.String viewModelStateValueEmailLayoutMessage = null;
        java.lang.String viewModelStateValuePasswordLayoutMessage = null;
        java.lang.String viewModelStateValueConfirmPasswordLayoutMessage = null;

        // 0xd covers a state change (0x1), a replaced view model (0x4) and a full refresh (0x8).
        // For example, setFragment alone leaves only 0x2, which skips both this block and the one
        // that writes to the views.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Registers the current state LiveData as local field 0, or none when the view
                // model is null, so later changes to it reach onFieldChange.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }

                // With no view model, no state or no value, every message stays null and the
                // in-progress flag stays false. The form then ends up enabled, at alpha 1, with no
                // errors, and bindIsVisible gets false for the progress bar.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().detailedMessage(R.id.first_name_layout)
                    viewModelStateValueFirstNameLayoutMessage = viewModelStateValue.detailedMessage(R.id.first_name_layout);
                    // read viewModel.state.getValue().getInProgressOrNotConsumed()
                    viewModelStateValueInProgressOrNotConsumed = viewModelStateValue.getInProgressOrNotConsumed();
                    // read viewModel.state.getValue().detailedMessage(R.id.email_layout)
                    viewModelStateValueEmailLayoutMessage = viewModelStateValue.detailedMessage(R.id.email_layout);
                    // read viewModel.state.getValue().detailedMessage(R.id.confirm_password_layout)
                    viewModelStateValueConfirmPasswordLayoutMessage = viewModelStateValue.detailedMessage(R.id.confirm_password_layout);
                    // read viewModel.state.getValue().detailedMessage(R.id.last_name_layout)
                    viewModelStateValueLastNameLayoutMessage = viewModelStateValue.detailedMessage(R.id.last_name_layout);
                    // read viewModel.state.getValue().detailedMessage(R.id.user_name_layout)
                    viewModelStateValueUserNameLayoutMessage = viewModelStateValue.detailedMessage(R.id.user_name_layout);
                    // read viewModel.state.getValue().detailedMessage(R.id.password_layout)
                    viewModelStateValuePasswordLayoutMessage = viewModelStateValue.detailedMessage(R.id.password_layout);
                }

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelStateValueInProgressOrNotConsumed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read !viewModel.state.getValue().getInProgressOrNotConsumed()
                    viewModelStateValueInProgressOrNotConsumedNot = !viewModelStateValueInProgressOrNotConsumed;
                    // read viewModel.state.getValue().getInProgressOrNotConsumed() ? 0.4f : 1f
                    viewModelStateValueInProgressOrNotConsumedAlpha = viewModelStateValueInProgressOrNotConsumed ? 0.4f : 1f;
        }
        // Bit 0x8 is set only by invalidateAll, so listeners, password fonts and the sign-in text
        // are set up on the first pass and after later full invalidations, not on every state
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindClickAfterImeDone(this.confirmPassword, this.done);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindPasswordFont(this.confirmPassword, me.belravik.excellence.assessmentandroid.R.font.avenir_light);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.confirmPasswordLayout, mCallback11);
            // A click on done runs callback 7, which does nothing if no fragment is set.
            this.done.setOnClickListener(mCallback12);
            // Each layout gets the callback that clears its own detailed message on the view
            // model.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.emailLayout, mCallback9);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.firstNameLayout, mCallback6);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.lastNameLayout, mCallback7);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindPasswordFont(this.password, me.belravik.excellence.assessmentandroid.R.font.avenir_light);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.passwordLayout, mCallback10);
            // Formats already_account with the sign_in string to build the full text, and also
            // passes sign_in on its own plus callback 8, which calls navigateUp on the fragment.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindNavigationOnSpanClick(this.signIn, java.lang.String.format(this.signIn.getResources().getString(me.belravik.excellence.assessmentandroid.R.string.already_account), this.signIn.getResources().getString(me.belravik.excellence.assessmentandroid.R.string.sign_in)), this.signIn.getResources().getString(me.belravik.excellence.assessmentandroid.R.string.sign_in), mCallback13);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.onTextChanged(this.userNameLayout, mCallback8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // View.setAlpha exists from API 11, so older platforms skip the dimming but still get
            // the enabled flags and errors below.
            if(getBuildSdkInt() >= 11) {

                    this.confirmPasswordLayout.setAlpha(viewModelStateValueInProgressOrNotConsumedAlpha);
                    this.emailLayout.setAlpha(viewModelStateValueInProgressOrNotConsumedAlpha);
                    this.firstNameLayout.setAlpha(viewModelStateValueInProgressOrNotConsumedAlpha);
                    this.lastNameLayout.setAlpha(viewModelStateValueInProgressOrNotConsumedAlpha);
                    this.passwordLayout.setAlpha(viewModelStateValueInProgressOrNotConsumedAlpha);
                    this.signIn.setAlpha(viewModelStateValueInProgressOrNotConsumedAlpha);
                    this.userNameLayout.setAlpha(viewModelStateValueInProgressOrNotConsumedAlpha);
            }
            // Controls are enabled exactly when nothing is in progress. For example,
            // inProgressOrNotConsumed true gives enabled false and alpha 0.4, and false gives
            // enabled true and alpha 1.
            this.confirmPasswordLayout.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            // A null message passed to setError removes any error shown on that layout.
            this.confirmPasswordLayout.setError(viewModelStateValueConfirmPasswordLayoutMessage);
            this.done.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            this.emailLayout.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            this.emailLayout.setError(viewModelStateValueEmailLayoutMessage);
            this.firstNameLayout.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            this.firstNameLayout.setError(viewModelStateValueFirstNameLayoutMessage);
            this.lastNameLayout.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            this.lastNameLayout.setError(viewModelStateValueLastNameLayoutMessage);
            this.passwordLayout.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            this.passwordLayout.setError(viewModelStateValuePasswordLayoutMessage);
            // The progress bar gets the raw in-progress flag, the opposite of what the form
            // controls get.
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.progress, viewModelStateValueInProgressOrNotConsumed);
            this.signIn.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            this.userNameLayout.setEnabled(viewModelStateValueInProgressOrNotConsumedNot);
            this.userNameLayout.setError(viewModelStateValueUserNameLayoutMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        me.belravik.excellence.assessmentandroid.auth.SignUpFragment Fragment = mFragment;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;



        // Numbers 7 and 8 belong to the done button and the sign-in text. With no fragment set, a
        // click does nothing, and the clicked view argument is never used.
        switch(sourceId) {
            case 7: {
                // fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                // fragment != null
                if (FragmentJavaLangObjectNull) {


                    Fragment.attemptSignUp();
                }
                break;
            }
            case 8: {
                // fragment != null
                FragmentJavaLangObjectNull = (Fragment) != (null);
                // fragment != null
                if (FragmentJavaLangObjectNull) {


                    Fragment.navigateUp();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        me.belravik.excellence.assessmentandroid.auth.SignUpViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // Numbers 1 to 6 each clear one layout's detailed message on the view model. A text change
        // with no view model set does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // viewModel != null
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.clearDetailsMessage(R.id.email_layout);
                }
                break;
            }
            case 3: {
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // viewModel != null
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.clearDetailsMessage(R.id.user_name_layout);
                }
                break;
            }
            case 6: {
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // viewModel != null
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.clearDetailsMessage(R.id.confirm_password_layout);
                }
                break;
            }
            case 2: {
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // viewModel != null
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.clearDetailsMessage(R.id.last_name_layout);
                }
                break;
            }
            case 1: {
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // viewModel != null
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.clearDetailsMessage(R.id.first_name_layout);
                }
                break;
            }
            case 5: {
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                // viewModel != null
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.clearDetailsMessage(R.id.password_layout);
                }
                break;
            }
        }
    }
}
