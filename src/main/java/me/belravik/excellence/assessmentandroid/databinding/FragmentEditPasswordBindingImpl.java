/*
 * Keeps the edit-password screen's views in step with an EditPasswordViewModel and sends its two
 * button clicks to a fragment and a back-button handler. Each of the three setters stores its
 * value, raises a dirty bit and requests a rebind. A later executeBindings pass reads those bits,
 * pulls the current LoadingState from the view model's state LiveData, and pushes text, errors and
 * enabled flags into the fields. Changes to that LiveData come back through onFieldChange, which
 * sets its own bit. The click handlers read the fragment and the handler when the click fires, so
 * changing either needs no view update.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler;
import me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener;
import me.belravik.excellence.assessmentandroid.profile.EditPasswordFragment;
import me.belravik.excellence.assessmentandroid.profile.EditPasswordViewModel;

/**
 * Implements OnClickListener.Listener so that both click wrappers built in the constructor report
 * back to _internalCallbackOnClick with their source id.
 */
public class FragmentEditPasswordBindingImpl extends FragmentEditPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression. They take slots 8 to 10, above the
        // bound views in slots 0 to 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.tool_bar_title, 9);
        sViewsWithIds.put(R.id.coordinator, 10);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * mCallback4 wraps source id 2, used by the done button. mCallback3 wraps source id 1, used by
     * the back button.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Bit 0x1 means the state LiveData changed, 0x2 the fragment, 0x4 the back-button handler, 0x8
     * the view model, and 0x10 a full refresh. Starting at all ones keeps hasPendingBindings true
     * until the first pass, and the constructor's invalidateAll then narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root ScrollView, seven bound views and the three id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for the view model's state LiveData that
        // executeBindings watches.
        super(bindingComponent, root, 1, (android.widget.ImageButton) bindings[1],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10],
                (android.widget.Button) bindings[7],
                (android.widget.TextView) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[2],
                (com.google.android.material.appbar.AppBarLayout) bindings[8],
                (android.widget.TextView) bindings[9]);
        this.back.setTag(null);
        this.confirmPassword.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.done.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 2);
        mCallback3 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets the click listeners and reads the state
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 on its own passes both masks in executeBindings
            // (0x10 and 0x19), so keeping other bits would add nothing to a full pass.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((EditPasswordFragment) variable);
        } else if (3 == variableId) {
            setBackButtonHandler((BackButtonHandler) variable);
        } else if (11 == variableId) {
            setViewModel((EditPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable EditPasswordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x2 is in neither mask of executeBindings, so setting the fragment changes no
            // view; the done click reads mFragment when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBackButtonHandler(@Nullable BackButtonHandler BackButtonHandler) {
        this.mBackButtonHandler = BackButtonHandler;
        synchronized (this) {
            // Like the fragment bit, 0x4 only requests a rebind; the back click reads
            // mBackButtonHandler directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EditPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls inside mask 0x19, so the next pass calls getState() again and points local
            // field 0 at the new LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditPasswordViewData>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditPasswordViewData>> ViewModelState, int fieldId) {
        // Only a change of the LiveData's value (field id 0) marks bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A setter call or LiveData change that arrives
        // during this pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.profile.EditPasswordFragment fragment = mFragment;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditPasswordViewData>> viewModelState = null;
        boolean viewModelStateItemInProgressNot = false;
        me.belravik.excellence.assessmentandroid.core.BackButtonHandler backButtonHandler = mBackButtonHandler;
        me.belravik.excellence.assessmentandroid.profile.EditPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelStatePasswordConfirmation = null;
        java.lang.String viewModelStatePassword = null;
        java.lang.String viewModelStateItemDetailedMessageIdErrorPasswordLayout = null;
        java.lang.String viewModelStateItemDetailedMessage = null;
        java.lang.String viewModelStateItemDetailedMessageIdErrorConfirmPasswordLayout = null;
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.profile.entity.EditPasswordViewData> viewModelStateItem = null;
        boolean viewModelStateItemInProgress = false;


        // Runs when the state changed (0x1), the view model changed (0x8) or a full refresh is due
        // (0x10). For example, calling setViewModel after construction leaves 0x18, which passes
        // this test and the 0x10 test below.
        if ((dirtyFlags & 0x19L) != 0) {



            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Called even when the state is null, so the watched field always matches the current
            // view model. A later value on this LiveData arrives as onFieldChange(0, ..., 0).
            updateLiveDataRegistration(0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.item
                viewModelStateItem = viewModelState.getValue();
            }


            // With no item, every string stays null and inProgress stays false. The fields are
            // then emptied, the errors cleared and all inputs enabled.
            if (viewModelStateItem != null) {
                // read viewModel.state.item.detailedMessage(R.id.error)
                viewModelStateItemDetailedMessage = viewModelStateItem.detailedMessage(R.id.error);
                // read viewModel.state.item.detailedMessage(R.id.confirm_password_layout)
                viewModelStateItemDetailedMessageIdErrorConfirmPasswordLayout = viewModelStateItem.detailedMessage(R.id.confirm_password_layout);
                // read viewModel.state.item.inProgress
                viewModelStateItemInProgress = viewModelStateItem.getInProgress();
                // read viewModel.state.item.detailedMessage(R.id.password_layout)
                viewModelStateItemDetailedMessageIdErrorPasswordLayout = viewModelStateItem.detailedMessage(R.id.password_layout);
                // read viewModel.state.item.data
                me.belravik.excellence.assessmentandroid.profile.entity.EditPasswordViewData viewModelStateItemData = viewModelStateItem.getData();


                if (viewModelStateItemData != null) {
                    // read viewModel.state.item.data.passwordConfirmation
                    viewModelStatePasswordConfirmation = viewModelStateItemData.getPasswordConfirmation();
                    // read viewModel.state.item.data.password
                    viewModelStatePassword = viewModelStateItemData.getPassword();
                }
            }
            // XOR with true is plain negation: the inputs and the done button are enabled only
            // while no request is in progress.
            viewModelStateItemInProgressNot = (viewModelStateItemInProgress) ^ (true);
        }
        // Listeners are set only on a full refresh, because the wrappers are final objects created
        // once in the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.back.setOnClickListener(mCallback3);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindClickAfterImeDone(this.confirmPassword, this.done);
            this.done.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.confirmPassword.setEnabled(viewModelStateItemInProgressNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, viewModelStatePasswordConfirmation);
            this.confirmPasswordLayout.setError(viewModelStateItemDetailedMessageIdErrorConfirmPasswordLayout);
            this.done.setEnabled(viewModelStateItemInProgressNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, viewModelStateItemDetailedMessage);
            this.password.setEnabled(viewModelStateItemInProgressNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelStatePassword);
            this.passwordLayout.setError(viewModelStateItemDetailedMessageIdErrorPasswordLayout);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A null fragment or handler at click time makes the click do nothing.
        switch (sourceId) {
            case 2: {
                // fragment
                me.belravik.excellence.assessmentandroid.profile.EditPasswordFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Passes the two edit-text views themselves, not their text.
                    fragment.onUpdateClick(password, confirmPassword);
                }
                break;
            }
            case 1: {
                // backButtonHandler
                me.belravik.excellence.assessmentandroid.core.BackButtonHandler backButtonHandler = mBackButtonHandler;
                // backButtonHandler != null
                boolean backButtonHandlerJavaLangObjectNull = false;



                backButtonHandlerJavaLangObjectNull = (backButtonHandler) != (null);
                if (backButtonHandlerJavaLangObjectNull) {




                    backButtonHandler.forceBackPress();
                }
                break;
            }
        }
    }
}
