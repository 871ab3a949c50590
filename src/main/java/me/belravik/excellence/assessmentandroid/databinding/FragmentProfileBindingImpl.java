/*
 * Binds the profile screen: an included app bar binding, a root ConstraintLayout and six buttons.
 * Clicks on all six buttons arrive in _internalCallbackOnClick, tagged with a source id from 1 to
 * 6. Ids 1 to 5 are forwarded to the ProfileFragment's Listener, and id 6 calls logout on the
 * ProfileViewModel; each target is read at click time and skipped when null. Setters and the app
 * bar change hook record pending work as bits in mDirtyFlags under the instance lock, and
 * executeBindings takes and clears those bits in one step. The click listeners are attached only
 * on a pass that carries bit 0x8, which invalidateAll sets and the constructor triggers by calling
 * it last.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the slot count given to mapBindings. The single include puts the
        // app_bar layout, found under the "app_bar" tag inside the view at slot 0, into slot 7 as
        // an AppBarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar"},
            new int[] {7},
            new int[] {me.belravik.excellence.assessmentandroid.R.layout.app_bar});
        // With no id map, every view in the 8 slots is located through its layout tag rather than
        // its resource id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * mapBindings walks the root hierarchy once and returns 8 slots: the root layout, the six
     * buttons and the included app bar binding. The private constructor casts these into fields.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; the app bar is that field, reported as
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (me.belravik.excellence.assessmentandroid.databinding.AppBarBinding) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, once the views are held in fields.
        this.email.setTag(null);
        this.joinGroup.setTag(null);
        this.language.setTag(null);
        this.logout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.password.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 6);
        // Each callback keeps this binding and a fixed source id. mCallback18 through mCallback23
        // carry ids 1 through 6, and that id selects the branch in _internalCallbackOnClick.
        mCallback21 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 4);
        mCallback22 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 5);
        mCallback18 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 1);
        mCallback19 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 2);
        mCallback20 = new me.belravik.excellence.assessmentandroid.generated.callback.OnClickListener(this, 3);
        // Runs after every callback field is assigned, so the first binding pass attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with only 0x8,
                // the bit executeBindings tests before attaching listeners.
                mDirtyFlags = 0x8L;
        }
        // The app bar keeps its own dirty state, so it is invalidated separately before this
        // binding asks for a rebind.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding's flags or the included app bar have any
            // outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 goes to the fragment and 11 to the view model; any other id returns false
        // to tell the caller it was not handled here.
        if (5 == variableId) {
            setFragment((me.belravik.excellence.assessmentandroid.profile.ProfileFragment) variable);
        }
        else if (11 == variableId) {
            setViewModel((me.belravik.excellence.assessmentandroid.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, but executeBindings attaches nothing for it; a new fragment takes effect
     * because each click reads mFragment when it happens.
     */
    public void setFragment(@Nullable me.belravik.excellence.assessmentandroid.profile.ProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Same pattern as setFragment, using bit 0x4. Logout clicks read mViewModel at click time, so
     * no listener needs rebinding.
     */
    public void setViewModel(@Nullable me.belravik.excellence.assessmentandroid.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included app bar so anything it observes follows the same
        // lifecycle as this binding.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar, is observed; a true result means the change should
        // trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((me.belravik.excellence.assessmentandroid.databinding.AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(me.belravik.excellence.assessmentandroid.databinding.AppBarBinding AppBar, int fieldId) {
        // Only field id 0 marks bit 0x1 and asks for a rebind; any other field id reported by the
        // app bar returns false.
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
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Fragment
        me.belravik.excellence.assessmentandroid.profile.ProfileFragment Fragment = mFragment;
        // viewModel
        me.belravik.excellence.assessmentandroid.profile.ProfileViewModel viewModel = mViewModel;
        // Only bit 0x8 gates this block, so setting the fragment or view model alone never
        // reattaches listeners. For example, after setFragment the flags are 0x2, 0x2 & 0x8 is 0,
        // and the block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.email.setOnClickListener(mCallback19);
            this.joinGroup.setOnClickListener(mCallback22);
            this.language.setOnClickListener(mCallback21);
            this.logout.setOnClickListener(mCallback23);
            this.name.setOnClickListener(mCallback18);
            this.password.setOnClickListener(mCallback20);
        }
        // Hands the included app bar its own binding pass on every call, whatever bits were taken
        // above.
        executeBindingsOn(appBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the callback that fired; an id with no case is ignored.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // viewModel
                me.belravik.excellence.assessmentandroid.profile.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the logout tap does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.logout();
                }
                break;
            }
            // Source id 4, the language button, is forwarded only when both the fragment and its
            // listener exist; if either is null the tap is a no-op.
            case 4: {
                // localize variables for thread safety
                // Fragment
                me.belravik.excellence.assessmentandroid.profile.ProfileFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    me.belravik.excellence.assessmentandroid.profile.ProfileFragment.Listener FragmentListener = Fragment.getListener();

                    if (FragmentListener != null) {
                        FragmentListener.onLanguageChange();
                    }
                }
                break;
            }
            // Source id 5, join group, follows the same two null checks as the language case.
            case 5: {
                // localize variables for thread safety
                // Fragment
                me.belravik.excellence.assessmentandroid.profile.ProfileFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    me.belravik.excellence.assessmentandroid.profile.ProfileFragment.Listener FragmentListener = Fragment.getListener();

                    if (FragmentListener != null) {
                        FragmentListener.onJoinGroup();
                    }
                }
                break;
            }
            // Source id 1, the name button, calls onEditUserName under the same checks.
            case 1: {
                // localize variables for thread safety
                // Fragment
                me.belravik.excellence.assessmentandroid.profile.ProfileFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    me.belravik.excellence.assessmentandroid.profile.ProfileFragment.Listener FragmentListener = Fragment.getListener();

                    if (FragmentListener != null) {
                        FragmentListener.onEditUserName();
                    }
                }
                break;
            }
            // Source id 2, the email button, calls onEditEmail under the same checks.
            case 2: {
                // localize variables for thread safety
                // Fragment
                me.belravik.excellence.assessmentandroid.profile.ProfileFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    me.belravik.excellence.assessmentandroid.profile.ProfileFragment.Listener FragmentListener = Fragment.getListener();

                    if (FragmentListener != null) {
                        FragmentListener.onEditEmail();
                    }
                }
                break;
            }
            // Source id 3, the password button, calls onChangePassword under the same checks.
            case 3: {
                // localize variables for thread safety
                // Fragment
                me.belravik.excellence.assessmentandroid.profile.ProfileFragment Fragment = mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    me.belravik.excellence.assessmentandroid.profile.ProfileFragment.Listener FragmentListener = Fragment.getListener();

                    if (FragmentListener != null) {
                        FragmentListener.onChangePassword();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): Fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
