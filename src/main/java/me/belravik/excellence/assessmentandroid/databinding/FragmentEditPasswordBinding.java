/*
 * Declares the typed binding for the fragment_edit_password layout. It exposes the back button,
 * both password fields with their layouts, the done button, the error text, the coordinator and
 * the toolbar views as final fields. It also keeps protected bindable slots for an
 * EditPasswordViewModel, an EditPasswordFragment and a BackButtonHandler, whose setters a subclass
 * implements. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.fragment_edit_password and cast the result. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import me.belravik.excellence.assessmentandroid.profile.EditPasswordFragment;
import me.belravik.excellence.assessmentandroid.profile.EditPasswordViewModel;

public abstract class FragmentEditPasswordBinding extends ViewDataBinding {
    /**
     * These final view fields are assigned once by the constructor, in the parameter order a
     * subclass passes them.
     */
    @NonNull
    public final ImageButton back;
    @NonNull
    public final TextInputEditText confirmPassword;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final Button done;
    @NonNull
    public final TextView error;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final AppBarLayout toolBar;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Written by the subclass's setters. The getters return whatever was stored last, which may be
     * null.
     */
    @Bindable
    protected EditPasswordViewModel mViewModel;
    @Bindable
    protected EditPasswordFragment mFragment;
    @Bindable
    protected BackButtonHandler mBackButtonHandler;
    /**
     * The view parameters are in alphabetical order of their field names, and a subclass must pass
     * its mapped views in exactly this sequence. _localFieldCount tells ViewDataBinding how many
     * observables may be registered.
     */
    protected FragmentEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton back, TextInputEditText confirmPassword,
        TextInputLayout confirmPasswordLayout, CoordinatorLayout coordinator, Button done,
        TextView error, TextInputEditText password, TextInputLayout passwordLayout,
        AppBarLayout toolBar, TextView toolbarTitle) {
        // The superclass must be built before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.coordinator = coordinator;
        this.done = done;
        this.error = error;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.toolBar = toolBar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Each of the three abstract setters is left to the subclass, which decides how a change is
     * marked and rebound.
     */
    public abstract void setViewModel(@Nullable EditPasswordViewModel viewModel);

    @Nullable
    public EditPasswordViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setFragment(@Nullable EditPasswordFragment fragment);

    @Nullable
    public EditPasswordFragment getFragment() {
        return mFragment;
    }

    public abstract void setBackButtonHandler(@Nullable BackButtonHandler backButtonHandler);

    @Nullable
    public BackButtonHandler getBackButtonHandler() {
        return mBackButtonHandler;
    }

    @NonNull
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_edit_password under root, attaching only if attachToRoot is
        // true. The cast expects that layout to produce this binding type.
        return (FragmentEditPasswordBinding)inflateInternal(inflater, R.layout.fragment_edit_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and unattached, for callers that add the view themselves.
        return (FragmentEditPasswordBinding)inflateInternal(inflater, R.layout.fragment_edit_password, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentEditPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditPasswordBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view already inflated from fragment_edit_password. A view from another layout
        // would fail the cast.
        return (FragmentEditPasswordBinding)bind(bindingComponent, view, R.layout.fragment_edit_password);
    }
}
