/*
 * Declares the typed binding for the fragment_reset_password layout: eleven view references set
 * once by the constructor, plus a bindable ForgotPasswordViewModel that subclasses assign through
 * setViewModel. Every inflate and bind factory ends in the ViewDataBinding helpers with that
 * layout id. The short forms supply the default binding component.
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

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.auth.ForgotPasswordViewModel;

/**
 * The views are public final fields, so callers reach them directly without lookups; only the view
 * model can change after construction.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final Button done;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final PinEntryEditText pin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView snippet;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImage;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns it as-is, null
   * until set.
   */
  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observed fields
   * the subclass tracks.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextInputEditText confirmPassword, TextInputLayout confirmPasswordLayout,
      Button done, TextInputEditText password, TextInputLayout passwordLayout,
      PinEntryEditText pin, ProgressBar progress, TextView snippet, TextView title,
      ImageView titleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.done = done;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.pin = pin;
    this.progress = progress;
    this.snippet = snippet;
    this.title = title;
    this.titleImage = titleImage;
  }

  /**
   * FragmentResetPasswordBindingImpl stores the model, marks it dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit binding component; inflateInternal inflates
   * fragment_reset_password and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  /**
   * For a view already inflated from fragment_reset_password, returning the binding for it.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
