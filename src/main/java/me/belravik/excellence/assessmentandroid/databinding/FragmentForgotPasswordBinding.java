/*
 * Holds typed references to the forgot password layout's views and the ForgotPasswordViewModel
 * bound to them. The views include the email input and its TextInputLayout, the done button and a
 * progress bar. Static factories inflate R.layout.fragment_forgot_password or bind an existing
 * view, each ending in a ViewDataBinding call with that layout id, which yields a subclass such as
 * FragmentForgotPasswordBindingImpl. The view model is set after creation through the abstract
 * setViewModel, and getViewModel returns null until then.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
/**
 * Final and set once in the constructor; back is declared as a TextView here, not a Button.
 */
@NonNull
public final TextView back;
@NonNull
public final Button done;
@NonNull
public final TextInputEditText email;
@NonNull
public final TextInputLayout emailLayout;
@NonNull
public final ProgressBar progress;
@NonNull
public final TextView snippet;
@NonNull
public final TextView title;
@NonNull
public final ImageView titleImage;
/**
 * Only the subclass's setViewModel writes it; getViewModel reads it.
 */
@Bindable
protected ForgotPasswordViewModel mViewModel;

/**
 * The view arguments arrive already looked up and are stored unchanged; _localFieldCount sizes the
 * observable slots in ViewDataBinding.
 */
protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
    TextView back, Button done, TextInputEditText email, TextInputLayout emailLayout,
    ProgressBar progress, TextView snippet, TextView title, ImageView titleImage) {
  super(_bindingComponent, _root, _localFieldCount);
  this.back = back;
  this.done = done;
  this.email = email;
  this.emailLayout = emailLayout;
  this.progress = progress;
  this.snippet = snippet;
  this.title = title;
  this.titleImage = titleImage;
}

/**
 * Abstract so the subclass can also mark the binding dirty and request a rebind.
 */
public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

@Nullable
public ForgotPasswordViewModel getViewModel() {
  return mViewModel;
}

/**
 * Uses DataBindingUtil's default component, which is null unless the app has set one.
 */
@NonNull
public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
}

@NonNull
public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * Uses no parent and attachToRoot false, so the caller adds getRoot() to a container.
 */
@NonNull
@Deprecated
public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
  return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
}

/**
 * The view must be the root of a fragment_forgot_password layout.
 */
public static FragmentForgotPasswordBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
  return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
}
}
