/*
 * Declares the typed binding for the fragment_sign_in layout: thirteen view references set once by
 * the constructor, plus two bindable variables, a SignInFragment and a SignInViewModel, assigned
 * through abstract setters. Every inflate and bind factory passes the fragment_sign_in layout id
 * to ViewDataBinding. The short forms fill in the default binding component.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.auth.SignInFragment;
import me.belravik.excellence.assessmentandroid.auth.SignInViewModel;

/**
 * The views are public final fields marked non-null, so callers use them directly without lookups.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final Button confirmEmail;

  @NonNull
  public final Button done;

  @NonNull
  public final TextInputEditText emailUsername;

  @NonNull
  public final TextInputLayout emailUsernameLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView restorePassword;

  @NonNull
  public final ScrollView signInForm;

  @NonNull
  public final ConstraintLayout signInFormContainer;

  @NonNull
  public final TextView signUp;

  /**
   * Protected so a subclass's setFragment can store it; getFragment returns it, null until set.
   */
  @Bindable
  protected SignInFragment mFragment;

  /**
   * Protected so a subclass's setViewModel can store it; getViewModel returns it, null until set.
   */
  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * Each view parameter is stored in its same-named field; _localFieldCount goes straight to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, Button confirmEmail, Button done, TextInputEditText emailUsername,
      TextInputLayout emailUsernameLayout, ImageView header, TextInputEditText password,
      TextInputLayout passwordLayout, ProgressBar progress, TextView restorePassword,
      ScrollView signInForm, ConstraintLayout signInFormContainer, TextView signUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.confirmEmail = confirmEmail;
    this.done = done;
    this.emailUsername = emailUsername;
    this.emailUsernameLayout = emailUsernameLayout;
    this.header = header;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.progress = progress;
    this.restorePassword = restorePassword;
    this.signInForm = signInForm;
    this.signInFormContainer = signInFormContainer;
    this.signUp = signUp;
  }

  /**
   * Abstract so callers can set the fragment through this type; the value is read back through
   * getFragment.
   */
  public abstract void setFragment(@Nullable SignInFragment fragment);

  @Nullable
  public SignInFragment getFragment() {
    return mFragment;
  }

  /**
   * Same contract as setFragment, for the view model read back through getViewModel.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; inflateInternal inflates
   * fragment_sign_in and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  /**
   * For a view already inflated from fragment_sign_in, returning the binding for it.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
