/*
 * Connects the join-institution screen's views to three bound variables (a fragment, a back-button
 * handler and a view model) and to the view model's loading-state LiveData. Setters and the
 * LiveData observer record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object's lock and updates only the
 * views whose inputs changed. Clicks on back and skip, and a completed PIN, come back through
 * listeners built in the constructor, which forward by source id to the handler, the fragment or
 * the view model.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.appbar.AppBarLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler;
import me.belravik.excellence.assessmentandroid.core.BindingAdapterKt;
import me.belravik.excellence.assessmentandroid.core.data.LoadingState;
import me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener;
import me.belravik.excellence.assessmentandroid.generated.callback.OnPinEnteredListener;
import me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionFragment;
import me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionViewModel;
import me.belravik.excellence.assessmentandroid.join_group.entity.Enrollment;

public class FragmentJoinInstitutionBindingImpl extends FragmentJoinInstitutionBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener, me.belravik.excellence.assessmentandroid.generated.callback.OnPinEnteredListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slot in the bindings
        // array, so mapBindings can find them by id. Slots 9 and 10 both reach the base
        // constructor as TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296839, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shown through bindIsVisible while the state reports a request in progress or not yet
     * consumed.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Source id 1: a click calls forceBackPress() on the current back-button handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source id 2: a completed PIN is passed to the current view model's joinGroup.
     */
    @Nullable
    private final com.alimuzaffar.lib.pin.PinEntryEditText.OnPinEnteredListener mCallback12;
    // holds all changed states for each field
    private long mDirtyFlags = -1L;

    public FragmentJoinInstitutionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, indexes 0 to 10, which covers the highest slot used here and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentJoinInstitutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the state LiveData registered
        // in executeBindings. The casts follow the base constructor's parameter order, so each
        // slot lands in its own view field.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (PinEntryEditText) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[9]
            );
        // Bound views have their tags cleared once they have been mapped.
        this.back.setTag(null);
        this.caption.setTag(null);
        this.error.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.pin.setTag(null);
        this.skip.setTag(null);
        this.toolBar.setTag(null);
        // Ties the root view to this binding so later lookups on the root return this instance.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnPinEnteredListener(this, 2);
        // Queues the first pass so every view is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 0x10 falls inside every mask executeBindings tests (0x19,
            // 0x18 and 0x10), so this one bit makes the next pass refresh all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or state change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id to the matching setter; the ids are the ones each setter
     * passes to notifyPropertyChanged. Any other id returns false, telling the caller the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionFragment) variable);
        }
        else if (3 == variableId) {
            setBackButtonHandler((me.belravik.excellence.assessmentandroid.core.BackButtonHandler) variable);
        }
        else if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 matches no mask in executeBindings, so no view changes; the fragment is read only
     * when skip is clicked.
     */
    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * As with setFragment, bit 0x4 refreshes no view; the handler is read only when back is
     * clicked.
     */
    public void setBackButtonHandler(@Nullable me.belravik.excellence.assessmentandroid.core.BackButtonHandler BackButtonHandler) {
        this.mBackButtonHandler = BackButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies in masks 0x19 and 0x18. A new view model therefore makes the next pass re-read
     * its state and first-appearance flag and move the LiveData observer to its state.
     */
    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the state LiveData; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.join_group.entity.Enrollment>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<me.belravik.excellence.assessmentandroid.core.data.LoadingState<me.belravik.excellence.assessmentandroid.join_group.entity.Enrollment>> ViewModelState, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Marking 0x1 refreshes the
        // state-dependent views, and returning true lets the base class schedule the rebind.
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
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JoinInstitutionViewModel viewModel = this.mViewModel;
        float viewModelAlpha = 0.0f;
        String viewModelErrorMessage = null;
        boolean isFirstViewAppearance = false;
        boolean isNotFirstViewAppearance = false;
        boolean viewModelIsInProgressOrNotConsumed = false;
        boolean viewModelIsIdle = false;

        // Mask 0x19 is state (0x1), view model (0x8) or the initial bit (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<LoadingState<Enrollment>> viewModelState = null;
            if (viewModel != null) {
                viewModelState = viewModel.getState();
            }
            // Points observed field 0 at the current view model's LiveData. With no view model it
            // receives null and stops observing the previous one.
            updateLiveDataRegistration(0, viewModelState);
            LoadingState<Enrollment> viewModelStateValue = null;
            if (viewModelState != null) {
                viewModelStateValue = viewModelState.getValue();
            }
            // A missing state value leaves the error message null and the progress flag false, so
            // the screen shows the idle layout with no error text.
            if (viewModelStateValue != null) {
                viewModelErrorMessage = viewModelStateValue.getErrorMessage();
                viewModelIsInProgressOrNotConsumed = viewModelStateValue.getInProgressOrNotConsumed();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelIsInProgressOrNotConsumed) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // dim the inputs while a request is running
            viewModelAlpha = viewModelIsInProgressOrNotConsumed ? 0.2f : 1.0f;
            // Pin and skip are enabled only while no request is running.
            viewModelIsIdle = !viewModelIsInProgressOrNotConsumed;
            // Mask 0x18 is view model or initial bit only. firstAppearance is therefore read on
            // the first pass or when the view model is set, not when the state changes.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // Without a view model the flag stays false, so the not-first-appearance side
                    // applies.
                    isFirstViewAppearance = viewModel.getFirstAppearance();
                }
                isNotFirstViewAppearance = !isFirstViewAppearance;
            }
        }
        // Runs on the initial pass only, so the listeners and the PIN length are set once for the
        // binding's life.
        if ((dirtyFlags & 0x10L) != 0) {
            this.back.setOnClickListener(mCallback11);
            // The maximum PIN length comes from the pin_max_length integer resource.
            this.pin.setMaxLength(pin.getResources().getInteger(R.integer.pin_max_length));
            BindingAdapterKt.bindPinEntryDone(this.pin, mCallback12);
            this.skip.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Caption and skip follow isFirstViewAppearance while header and toolbar follow its
            // negation, so the two groups swap when the flag flips.
            BindingAdapterKt.bindIsVisible(this.caption, isFirstViewAppearance);
            BindingAdapterKt.bindIsInvisible(this.header, isNotFirstViewAppearance);
            BindingAdapterKt.bindIsVisible(this.skip, isFirstViewAppearance);
            BindingAdapterKt.bindIsVisible(this.toolBar, isNotFirstViewAppearance);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null message clears the error text.
            TextViewBindingAdapter.setText(this.error, viewModelErrorMessage);
            BindingAdapterKt.bindIsVisible(this.mboundView8, viewModelIsInProgressOrNotConsumed);
            this.pin.setEnabled(viewModelIsIdle);
            this.skip.setEnabled(viewModelIsIdle);
            // setAlpha needs API 11. Example: while a request runs alpha is 0.2f, dimming pin and
            // skip, and it returns to 1.0f once idle.
            if (getBuildSdkInt() >= 11) {
                this.pin.setAlpha(viewModelAlpha);
                this.skip.setAlpha(viewModelAlpha);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was given in the constructor: 1 is back, 3 is
        // skip, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BackButtonHandler handler = mBackButtonHandler;
                // With no handler set, the click is dropped.
                boolean handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.forceBackPress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                JoinInstitutionFragment handlerHandlers = mFragment;
                // With no fragment set, the skip click is dropped.
                boolean handlerHandlersJavaLangObjectNull = (handlerHandlers) != (null);
                if (handlerHandlersJavaLangObjectNull) {
                    handlerHandlers.skip();
                }
                break;
            }
        }
    }
    /**
     * Only callback 2 arrives here, so sourceId is not checked. The entered text goes to
     * joinGroup, and nothing happens when no view model is set.
     */
    @Override
    public final void _internalCallbackOnPinEntered(int sourceId , java.lang.CharSequence callbackArg_0) {
        // localize variables for thread safety
        me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionViewModel viewModel = mViewModel;
        boolean handlerJavaLangObjectNull = (viewModel) != (null);
        if (handlerJavaLangObjectNull) {
            viewModel.joinGroup(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): fragment
        flag 2 (0x4L): backButtonHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.state.value.inProgressOrNotConsumed is false
        flag 6 (0x40L): viewModel.state.value.inProgressOrNotConsumed is true
    flag mapping end*/
}
