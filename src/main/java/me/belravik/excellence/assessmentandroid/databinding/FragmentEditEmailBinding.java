/*
 * Typed binding for the fragment_edit_email layout. It exposes eight views: back button,
 * coordinator, done button, email field with its layout, error text, app bar and title. It also
 * holds three @Bindable variables: the EditEmailViewModel, the EditEmailFragment and a
 * BackButtonHandler. The getters read the protected fields directly, while the setters are
 * abstract, so a concrete subclass decides how each value is stored and applied. Instances come
 * from the inflate or bind methods, which all resolve R.layout.fragment_edit_email.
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
import me.belravik.excellence.assessmentandroid.profile.EditEmailFragment;
import me.belravik.excellence.assessmentandroid.profile.EditEmailViewModel;

public abstract class FragmentEditEmailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Button done;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView error;

  @NonNull
  public final AppBarLayout toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected EditEmailViewModel mViewModel;

  @Bindable
  protected EditEmailFragment mFragment;

  @Bindable
  protected BackButtonHandler mBackButtonHandler;

  /**
   * Each view field is assigned once here. Note that toolBar holds an AppBarLayout, not a Toolbar.
   */
  protected FragmentEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, CoordinatorLayout coordinator, Button done, TextInputEditText email,
      TextInputLayout emailLayout, TextView error, AppBarLayout toolBar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.coordinator = coordinator;
    this.done = done;
    this.email = email;
    this.emailLayout = emailLayout;
    this.error = error;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Null is accepted. getViewModel returns mViewModel, so it reflects this call only if the
   * subclass writes that field.
   */
  public abstract void setViewModel(@Nullable EditEmailViewModel viewModel);

  @Nullable
  public EditEmailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel: getFragment returns whatever the subclass stored in mFragment,
   * possibly null.
   */
  public abstract void setFragment(@Nullable EditEmailFragment fragment);

  @Nullable
  public EditEmailFragment getFragment() {
    return mFragment;
  }

  /**
   * A null handler is allowed. getBackButtonHandler reads mBackButtonHandler as the subclass left
   * it.
   */
  public abstract void setBackButtonHandler(@Nullable BackButtonHandler backButtonHandler);

  @Nullable
  public BackButtonHandler getBackButtonHandler() {
    return mBackButtonHandler;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so the caller does not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When a root is given, its layout params shape the inflated view, and
    // attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, null, false, component);
  }

  public static FragmentEditEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_edit_email, because bind
    // selects the binding class by that layout id.
    return (FragmentEditEmailBinding)bind(component, view, R.layout.fragment_edit_email);
  }
}
