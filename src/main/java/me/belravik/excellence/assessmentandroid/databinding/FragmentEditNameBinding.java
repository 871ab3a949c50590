/*
 * Declares the typed binding for the fragment_edit_name layout. It holds a final field for each
 * view with an id, and protected bindable slots for the view model, the fragment and the
 * back-button handler, whose abstract setters a subclass implements. The static inflate and bind
 * methods hand the layout id to ViewDataBinding's inflateInternal or bind and cast the result to
 * this type. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and the
 * ones that take a component are marked deprecated.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler;
import me.belravik.excellence.assessmentandroid.profile.EditNameFragment;
import me.belravik.excellence.assessmentandroid.profile.EditNameViewModel;

public abstract class FragmentEditNameBinding extends ViewDataBinding {
    /**
     * These view references are set once in the constructor and never reassigned, so they remain
     * valid for the life of the binding.
     */
    @NonNull
    public final ImageButton back;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final Button done;
    @NonNull
    public final TextView error;
    @NonNull
    public final TextInputEditText firstName;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputEditText lastName;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final AppBarLayout toolBar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * The three bindable slots are protected so the implementing subclass can write them from its
     * setters. The getters here only return what was last stored, possibly null.
     */
    @Bindable
    protected EditNameViewModel mViewModel;
    @Bindable
    protected EditNameFragment mFragment;
    @Bindable
    protected BackButtonHandler mBackButtonHandler;
    /**
     * The subclass pulls each view from its mapped bindings array and passes it in this parameter
     * order. _localFieldCount sizes the table of observed fields.
     */
    protected FragmentEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton back, CoordinatorLayout coordinator, Button done, TextView error,
        TextInputEditText firstName, TextInputLayout firstNameLayout,
        TextInputEditText lastName, TextInputLayout lastNameLayout, TextView subtitle,
        AppBarLayout toolBar, TextView toolbarTitle) {
        // Hands the component, the root view and the observed-field count to ViewDataBinding
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.coordinator = coordinator;
        this.done = done;
        this.error = error;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.lastName = lastName;
        this.lastNameLayout = lastNameLayout;
        this.subtitle = subtitle;
        this.toolBar = toolBar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind. A null view model
     * leaves the inputs enabled and empty.
     */
    public abstract void setViewModel(@Nullable EditNameViewModel viewModel);

    @Nullable
    public EditNameViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable EditNameFragment fragment);

    @Nullable
    public EditNameFragment getFragment() {
        return mFragment;
    }

    public abstract void setBackButtonHandler(@Nullable BackButtonHandler backButtonHandler);

    @Nullable
    public BackButtonHandler getBackButtonHandler() {
        return mBackButtonHandler;
    }

    @NonNull
    public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_edit_name into root, attached or not as attachToRoot says.
        // The cast relies on that layout mapping to this binding type.
        return (FragmentEditNameBinding)inflateInternal(inflater, R.layout.fragment_edit_name, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, leaving the caller to add the root view.
        return (FragmentEditNameBinding)inflateInternal(inflater, R.layout.fragment_edit_name, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentEditNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditNameBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from fragment_edit_name rather than inflating a
        // new one. Any other layout would fail the cast.
        return (FragmentEditNameBinding)bind(bindingComponent, view, R.layout.fragment_edit_name);
    }
}
