/*
 * Drives the email-approval screen from an EmailApprovalViewModel. A rebind reads the current
 * LoadingState from the model's state LiveData, then sets the caption, subtitle, button label,
 * header image, email text and error, and toggles the inputs and a progress bar. setViewModel and
 * LiveData changes each set a dirty bit and request a rebind, and executeBindings consumes the
 * bits in one pass. The done button's single click wrapper sends the email field to the view
 * model.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.email.EmailApprovalViewModel;
import me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener;

public class FragmentEmailApprovalBindingImpl extends FragmentEmailApprovalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no id-only views, so each of the eight slots in the bindings array holds a
        // view that the code updates.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final ProgressBar mboundView6;
    // listeners
    private final View.OnClickListener mCallback37;
    /**
     * Bit 0x1 marks a state LiveData change, 0x2 a new view model and 0x4 a full refresh. Mask 0x7
     * in executeBindings covers all three bits.
     */
    private long mDirtyFlags = -1L;

    public FragmentEmailApprovalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentEmailApprovalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[2],
                (android.widget.Button) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3]);
        this.caption.setTag(null);
        this.done.setTag(null);
        this.email.setTag(null);
        this.emailLayout.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only id 11, the view model, belongs to this layout; any other id returns false.
        if (11 == variableId) {
            setViewModel((EmailApprovalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmailApprovalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData>> ViewModelState, int fieldId) {
        // Only a change of the LiveData's value (field id 0) marks bit 0x1.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.belravik.excellence.assessmentandroid.email.EmailApprovalViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData>> viewModelState = null;
        java.lang.String viewModelStateItemDetailedMessageErrorMessage = null;
        int viewModelStateItemDataEmailSubtitleRes = 0;
        boolean viewModelStateItemInProgressOrNotConsumedNot = false;
        java.lang.String viewModelStateItemDataEmailToApprove = null;
        int viewModelStateItemDataEmailDoneButtonRes = 0;
        int viewModelStateItemDataEmailTitleRes = 0;
        int viewModelStateItemDataEmailHeaderImageRes = 0;
        me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData> viewModelStateItem = null;
        me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData viewModelStateItemData = null;
        boolean viewModelStateItemInProgressOrNotConsumed = false;


        // Any of the three bits triggers the read. A null view model, state or item leaves the
        // strings null, the resource ids 0 and the flag false.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
            // Keeps local field 0 watching the current model's LiveData, so a later value lands in
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelState);


            if (viewModelState != null) {
                // read viewModel.state.item
                viewModelStateItem = viewModelState.getValue();
            }


            if (viewModelStateItem != null) {
                // read viewModel.state.item.data
                viewModelStateItemData = viewModelStateItem.getData();
                // read viewModel.state.item.errorMessage
                viewModelStateItemDetailedMessageErrorMessage = viewModelStateItem.getErrorMessage();
                // read viewModel.state.item.inProgressOrNotConsumed
                viewModelStateItemInProgressOrNotConsumed = viewModelStateItem.getInProgressOrNotConsumed();
            }


            // Resource ids are read only when data is present; otherwise they stay 0 and are still
            // passed to the setters below.
            if (viewModelStateItemData != null) {
                // read viewModel.state.item.data.titleRes
                viewModelStateItemDataEmailTitleRes = viewModelStateItemData.getTitleRes();
                // read viewModel.state.item.data.doneButtonRes
                viewModelStateItemDataEmailDoneButtonRes = viewModelStateItemData.getDoneButtonRes();
                // read viewModel.state.item.data.subtitleRes
                viewModelStateItemDataEmailSubtitleRes = viewModelStateItemData.getSubtitleRes();
                // read viewModel.state.item.data.headerImageRes
                viewModelStateItemDataEmailHeaderImageRes = viewModelStateItemData.getHeaderImageRes();
                // read viewModel.state.item.data.emailToApprove
                viewModelStateItemDataEmailToApprove = viewModelStateItemData.getEmailToApprove();
            }
                // Inverse of the progress flag. For example, an inProgressOrNotConsumed of true
                // gives false here, which disables the email input and the done button while the
                // progress bar shows.
                viewModelStateItemInProgressOrNotConsumedNot = (viewModelStateItemInProgressOrNotConsumed) ^ (true);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh; the wrapper is a final field
            // created in the constructor.
            this.done.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText with an int takes a string resource id, so titleRes, subtitleRes and
            // doneButtonRes must name strings.
            this.caption.setText(viewModelStateItemDataEmailTitleRes);
            this.done.setEnabled(viewModelStateItemInProgressOrNotConsumedNot);
            this.done.setText(viewModelStateItemDataEmailDoneButtonRes);
            this.email.setEnabled(viewModelStateItemInProgressOrNotConsumedNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelStateItemDataEmailToApprove);
            // The item's error message goes on the input layout, so a null message clears any
            // shown error.
            this.emailLayout.setError(viewModelStateItemDetailedMessageErrorMessage);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindImageRes(this.header, viewModelStateItemDataEmailHeaderImageRes);
            me.belravik.excellence.assessmentandroid.core.BindingAdapterKt.bindIsVisible(this.mboundView6, viewModelStateItemInProgressOrNotConsumed);
            this.subtitle.setText(viewModelStateItemDataEmailSubtitleRes);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        me.belravik.excellence.assessmentandroid.email.EmailApprovalViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the edit-text view itself. If no view model is set at click time, the click
            // does nothing.
            viewModel.onEmailApproved(email);
        }
    }
}
