/*
 * Drives the email confirmation screen from an EmailConfirmationViewModel and an
 * EmailConfirmationFragment, which are set through setVariable or their setters. The setters and
 * the observed viewModel.state LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads those bits and pushes the current LoadingState into the views: alpha,
 * enabled state, visibility, texts and the success animation. Span clicks, pin completion and the
 * end of the success animation reach the _internalCallback methods through four wrappers, each
 * tagged with a source id. Those methods read the current fragment and view model at event time
 * and forward user data to them.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.BindingAdapterKt;
import me.belravik.excellence.assessmentandroid.core.data.LoadingState;
import me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment;
import me.belravik.excellence.assessmentandroid.email.EmailConfirmationViewModel;
import me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData;

/**
 * Implements the three listener interfaces so that the wrappers built in the constructor can call
 * back into this instance, passing their source id.
 */
public class FragmentEmailConfirmationBindingImpl extends FragmentEmailConfirmationBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener, me.belravik.excellence.assessmentandroid.generated.callback.Runnable.Listener, me.belravik.excellence.assessmentandroid.generated.callback.OnPinEnteredListener.Listener {

    /**
     * Stays null because the layout includes no other layouts, and it is handed to mapBindings as
     * null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Header and caption take
     * slots 8 and 9, and no binding expression here touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.caption, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slot 3 of the bindings array; executeBindings shows or hides it from state.inProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Click handler for the edit span, with source id 4; it ends in fragment.onEditEmail.
     */
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Runs when the success vector animation ends, with source id 2; it ends in the fragment
     * listener's onEmailConfirmed.
     */
    private final java.lang.Runnable mCallback15;
    /**
     * Click handler for the resend span, with source id 3; it ends in fragment.onResendCode.
     */
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Pin completion listener, with source id 1; it forwards the entered text to
     * viewModel.onPinComplete.
     */
    private final com.alimuzaffar.lib.pin.PinEntryEditText.OnPinEnteredListener mCallback14;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree and fills a 10-slot array, with slot 0 holding the
     * root ScrollView. The private constructor then unpacks that array.
     */
    public FragmentEmailConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEmailConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, id 0, which executeBindings uses
        // for viewModel.state.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags are cleared once the views sit in the bindings array.
        this.edit.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.pin.setTag(null);
        this.resend.setTag(null);
        this.subtitle.setTag(null);
        this.success.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 4);
        // Each wrapper is built once and reused across rebinds. Its number is the source id that
        // the _internalCallback methods switch on.
        mCallback15 = new me.belravik.excellence.assessmentandroid.generated.callback.Runnable(this, 2);
        mCallback16 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 3);
        mCallback14 = new me.belravik.excellence.assessmentandroid.generated.callback.OnPinEnteredListener(this, 1);
        // Sets only bit 0x8, replacing the all-ones initial value. The first pass therefore runs
        // both the state block and the one-time listener setup.
        invalidateAll();
    }

    /**
     * Bit 0x8 marks a full invalidation. Because 0x8 is inside the 0xd mask, a full pass also
     * refreshes every state-dependent view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true for any set bit, including 0x2 from setFragment, even though no view reads the
     * fragment during a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 is the fragment and id 11 the view model. Any other id returns false and changes
     * nothing. A value of the wrong type for a known id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.email.EmailConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x2, which no check in executeBindings tests, so a new fragment changes no
     * view. It takes effect when a callback next reads mFragment.
     */
    @Override
    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside the 0xd mask, so the next pass re-reads viewModel.state and moves the
     * LiveData observer to the new view model's state.
     */
    @Override
    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.email.EmailConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Local field 0 is the state LiveData registered in executeBindings. Any other id is not
     * observed and returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 so that the next pass re-reads the state value. Returning true tells the caller
     * a rebind is needed.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData>> ViewModelState, int fieldId) {
        // 0 is the "all properties" field id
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
        // Flags are copied and cleared under the lock. A change that arrives during a pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EmailConfirmationFragment fragment = mFragment;
        // These defaults stand when the view model, state, value or data is null: alpha 1,
        // controls enabled, strings null, and inProgress, successful and userSignedIn false.
        float viewModelStateInProgressOrNotConsumedFloat = 0f;
        EmailConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelStateDataEmailFormatted = null;
        java.lang.String subtitleAndroidStringEmailConfirmationSubtitleViewModelStateDataEmailFormatted = null;
        java.lang.String viewModelStateErrorMessage = null;
        boolean viewModelStateInProgress = false;
        boolean viewModelStateSuccessful = false;
        java.lang.String viewModelStateDataPin = null;
        boolean viewModelStateDataUserSignedInNot = false;
        boolean viewModelStateInProgressOrNotConsumedNot = false;
        MutableLiveData<LoadingState<EmailConfirmationViewData>> viewModelState = null;
        LoadingState<EmailConfirmationViewData> viewModelStateValue = null;
        EmailConfirmationViewData viewModelStateData = null;
        boolean viewModelStateInProgressOrNotConsumed = false;
        boolean viewModelStateDataUserSignedIn = false;

        // The 0xd mask combines bits 0x1 (state changed), 0x4 (view model set) and 0x8 (full
        // invalidation). Any one of them makes the pass re-read the whole state chain.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
            // This call runs even when viewModelState is null, so losing the view model also drops
            // the observer on the old LiveData. While registered, a value change calls
            // onFieldChange with local id 0.
            updateLiveDataRegistration(0, viewModelState);

            if (viewModelState != null) {
                // read viewModel.state.value
                viewModelStateValue = viewModelState.getValue();
            }

            if (viewModelStateValue != null) {
                // read viewModel.state.value.errorMessage
                viewModelStateErrorMessage = viewModelStateValue.getErrorMessage();
                // read viewModel.state.value.inProgress
                viewModelStateInProgress = viewModelStateValue.getInProgress();
                // read viewModel.state.value.successful
                viewModelStateSuccessful = viewModelStateValue.getSuccessful();
                // read viewModel.state.value.data
                viewModelStateData = viewModelStateValue.getData();
                // read viewModel.state.value.inProgressOrNotConsumed
                viewModelStateInProgressOrNotConsumed = viewModelStateValue.getInProgressOrNotConsumed();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateInProgressOrNotConsumed) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // With no data, the pin and email stay null and userSignedIn stays false, which makes
            // viewModelStateDataUserSignedInNot true.
            if (viewModelStateData != null) {
                // read viewModel.state.value.data.pin
                viewModelStateDataPin = viewModelStateData.getPin();
                // read viewModel.state.value.data.emailFormatted
                viewModelStateDataEmailFormatted = viewModelStateData.getEmailFormatted();
                // read viewModel.state.value.data.userSignedIn
                viewModelStateDataUserSignedIn = viewModelStateData.getUserSignedIn();
            }

                // read viewModel.state.value.inProgressOrNotConsumed ? 0.2f : 1f
                viewModelStateInProgressOrNotConsumedFloat = ((viewModelStateInProgressOrNotConsumed) ? (0.2f) : (1f));
                // read !viewModel.state.value.inProgressOrNotConsumed
                viewModelStateInProgressOrNotConsumedNot = !viewModelStateInProgressOrNotConsumed;
                // read String.format(R.string.email_confirmation_subtitle, viewModel.state.value.data.emailFormatted)
                subtitleAndroidStringEmailConfirmationSubtitleViewModelStateDataEmailFormatted = java.lang.String.format(subtitle.getResources().getString(R.string.email_confirmation_subtitle), viewModelStateDataEmailFormatted);
                // read !viewModel.state.value.data.userSignedIn
                viewModelStateDataUserSignedInNot = !viewModelStateDataUserSignedIn;
        }
        // For example, when inProgressOrNotConsumed is true, edit, pin and resend get alpha 0.2
        // and enabled false. When it is false they get alpha 1 and enabled true, so the three
        // controls dim and lock together.
        if ((dirtyFlags & 0xdL) != 0) {
            // setAlpha exists only from API 11. Older devices skip the dimming but still get the
            // enabled changes below.
            if (getBuildSdkInt() >= 11) {

                    // api target 11

                    edit.setAlpha(viewModelStateInProgressOrNotConsumedFloat);
                    pin.setAlpha(viewModelStateInProgressOrNotConsumedFloat);
                    resend.setAlpha(viewModelStateInProgressOrNotConsumedFloat);
            }
            edit.setEnabled(viewModelStateInProgressOrNotConsumedNot);
            // The negated userSignedIn flag is passed, so edit gets true whenever the user is not
            // signed in or the data is null.
            BindingAdapterKt.bindIsInvisible(edit, viewModelStateDataUserSignedInNot);
            // errorMessage is passed through unchanged, including null.
            TextViewBindingAdapter.setText(error, viewModelStateErrorMessage);
            // The progress bar follows inProgress alone, while the controls follow
            // inProgressOrNotConsumed. The controls can therefore stay dimmed and disabled after
            // the progress bar hides.
            BindingAdapterKt.bindIsVisible(mboundView3, viewModelStateInProgress);
            pin.setEnabled(viewModelStateInProgressOrNotConsumedNot);
            // The pin text is pushed on every state pass, so data.pin from the view model
            // overwrites whatever the field holds.
            TextViewBindingAdapter.setText(pin, viewModelStateDataPin);
            resend.setEnabled(viewModelStateInProgressOrNotConsumedNot);
            // The subtitle is formatted even without data, in which case a null email is the
            // format argument.
            TextViewBindingAdapter.setText(subtitle, subtitleAndroidStringEmailConfirmationSubtitleViewModelStateDataEmailFormatted);
            // successful drives the vector animation. Its end fires mCallback15, which is
            // registered in the one-time block below.
            BindingAdapterKt.playVectorAnimation(success, viewModelStateSuccessful);
        }
        // Only invalidateAll sets bit 0x8, so this setup runs on the first pass and on later full
        // invalidations, never on a state change alone. None of it reads the fragment or the view
        // model.
        if ((dirtyFlags & 0x8L) != 0) {
            // The message resource is formatted with the edit word as its argument. The same word
            // is also passed on its own, together with mCallback17.
            BindingAdapterKt.bindNavigationOnSpanClick(this.edit, java.lang.String.format(edit.getResources().getString(R.string.email_confirmation_edit_message), edit.getResources().getString(R.string.email_confirmation_edit)), edit.getResources().getString(R.string.email_confirmation_edit), mCallback17);
            // The maximum pin length comes from an integer resource.
            this.pin.setMaxLength(pin.getResources().getInteger(R.integer.pin_max_length));
            // Pin completion is wired to mCallback14, which leads to _internalCallbackOnPinEntered
            // with source id 1.
            BindingAdapterKt.bindPinEntryDone(this.pin, mCallback14);
            // This follows the same pattern as the edit span, using the resend message and word
            // and mCallback16.
            BindingAdapterKt.bindNavigationOnSpanClick(this.resend, java.lang.String.format(resend.getResources().getString(R.string.email_confirmation_resend_message), resend.getResources().getString(R.string.email_confirmation_resend)), resend.getResources().getString(R.string.email_confirmation_resend), mCallback16);
            BindingAdapterKt.onVectorAnimationEnd(success, mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        me.belravik.excellence.assessmentandroid.email.EmailConfirmationViewModel viewModel = mViewModel;
        // fragment
        me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment fragment = mFragment;
        // viewModel.state.value.data != null
        boolean viewModelStateValueDataJavaLangObjectNull = false;
        // viewModel.state.value.data
        me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData viewModelStateValueData = null;
        // viewModel.state.value
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData> viewModelStateValue = null;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.state.value.data != null
        boolean viewModelStateValueDataJavaLangObjectNull_1 = false;
        // viewModel.state
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData>> viewModelState_1 = null;
        // viewModel.state.value
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData> viewModelStateValue_1 = null;
        // viewModel.state.value.data
        me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData viewModelStateValueData_1 = null;
        // viewModel.state
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData>> viewModelState = null;




        // mFragment and mViewModel are read when the click happens, so the handlers use the latest
        // variables rather than those of the last pass. Source 4 is the edit span and source 3 the
        // resend span; any other id does nothing.
        switch(sourceId) {
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                // Fragment, view model, state, value and data must each be non-null. Any null ends
                // the click without a call.
                if(fragmentJavaLangObjectNull) {
                    if(viewModelJavaLangObjectNull_1) {

                        // viewModel.state
                        viewModelState_1 = viewModel.getState();


                        // viewModel.state != null
                        viewModelJavaLangObjectNull_1 = (viewModelState_1) != (null);
                        if(viewModelJavaLangObjectNull_1) {


                            // viewModel.state.value
                            viewModelStateValue_1 = viewModelState_1.getValue();


                            // viewModel.state.value != null
                            viewModelStateValueDataJavaLangObjectNull_1 = (viewModelStateValue_1) != (null);
                            if(viewModelStateValueDataJavaLangObjectNull_1) {


                                // viewModel.state.value.data
                                viewModelStateValueData_1 = viewModelStateValue_1.getData();


                                // viewModel.state.value.data != null
                                viewModelStateValueDataJavaLangObjectNull_1 = (viewModelStateValueData_1) != (null);
                                // For example, a click while the state holds no data does nothing.
                                if(viewModelStateValueDataJavaLangObjectNull_1) {


                                    // fragment.onEditEmail(viewModel.state.value.data.user)
                                    fragment.onEditEmail(viewModelStateValueData_1.getUser());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if(fragmentJavaLangObjectNull) {
                    if(viewModelJavaLangObjectNull) {

                        // viewModel.state
                        viewModelState = viewModel.getState();


                        // viewModel.state != null
                        viewModelJavaLangObjectNull = (viewModelState) != (null);
                        if(viewModelJavaLangObjectNull) {


                            // viewModel.state.value
                            viewModelStateValue = viewModelState.getValue();


                            // viewModel.state.value != null
                            viewModelStateValueDataJavaLangObjectNull = (viewModelStateValue) != (null);
                            if(viewModelStateValueDataJavaLangObjectNull) {


                                // viewModel.state.value.data
                                viewModelStateValueData = viewModelStateValue.getData();


                                // viewModel.state.value.data != null
                                viewModelStateValueDataJavaLangObjectNull = (viewModelStateValueData) != (null);
                                // Passes data.user from the current state value, just as the edit
                                // path does.
                                if(viewModelStateValueDataJavaLangObjectNull) {


                                    // fragment.onResendCode(viewModel.state.value.data.user)
                                    fragment.onResendCode(viewModelStateValueData.getUser());
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    /**
     * Called with source id 2 when the success animation ends. The id is not checked because
     * mCallback15 is the only Runnable wrapper in this class.
     */
    @Override
    public final void _internalCallbackRun(int sourceId ) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.state.value.data != null
        boolean viewModelStateValueDataJavaLangObjectNull = false;
        // viewModel.state.value
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData> viewModelStateValue = null;
        // fragment.getListener()
        me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment.Listener fragmentListener = null;
        // viewModel
        me.belravik.excellence.assessmentandroid.email.EmailConfirmationViewModel viewModel = mViewModel;
        // viewModel.state
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData>> viewModelState = null;
        // fragment
        me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment fragment = mFragment;
        // viewModel.state.value.data
        me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData viewModelStateValueData = null;



            // fragment != null
            fragmentJavaLangObjectNull = (fragment) != (null);
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The fragment must be non-null before its listener is fetched.
            if(fragmentJavaLangObjectNull) {


                // fragment.getListener()
                fragmentListener = fragment.getListener();


                // fragment.getListener() != null
                fragmentJavaLangObjectNull = (fragmentListener) != (null);
                // The fragment's listener must be non-null before the view model chain is walked.
                if(fragmentJavaLangObjectNull) {
                    if(viewModelJavaLangObjectNull) {


                        // viewModel.state
                        viewModelState = viewModel.getState();


                        // viewModel.state != null
                        viewModelJavaLangObjectNull = (viewModelState) != (null);
                        if(viewModelJavaLangObjectNull) {


                            // viewModel.state.value
                            viewModelStateValue = viewModelState.getValue();


                            // viewModel.state.value != null
                            viewModelStateValueDataJavaLangObjectNull = (viewModelStateValue) != (null);
                            if(viewModelStateValueDataJavaLangObjectNull) {


                                // viewModel.state.value.data
                                viewModelStateValueData = viewModelStateValue.getData();


                                // viewModel.state.value.data != null
                                viewModelStateValueDataJavaLangObjectNull = (viewModelStateValueData) != (null);
                                // Passes the current data.userSignedIn value to the listener.
                                if(viewModelStateValueDataJavaLangObjectNull) {


                                    // fragment.getListener().onEmailConfirmed(viewModel.state.value.data.userSignedIn)
                                    fragmentListener.onEmailConfirmed(viewModelStateValueData.getUserSignedIn());
                                }
                            }
                        }
                    }
                }
            }
    }
    /**
     * Only the view model must be present. The entered text goes to onPinComplete as given, and
     * sourceId is not checked because mCallback14 is the only pin wrapper.
     */
    @Override
    public final void _internalCallbackOnPinEntered(int sourceId , java.lang.CharSequence callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        me.belravik.excellence.assessmentandroid.email.EmailConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {


            // viewModel.onPinComplete(callbackArg_0)
            viewModel.onPinComplete(callbackArg_0);
        }
    }
}
