/*
 * Typed view binding for the dialog_input layout, holding the header image, the text input and its
 * TextInputLayout. Instances come from inflating, with or without a parent, or from binding an
 * existing view, and each path resolves R.layout.dialog_input. The overloads without a component
 * pass the default component to the deprecated ones. No bindable variables are declared.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.R;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView header;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The parameter order here (header, input, inputLayout) is fixed by this constructor, not by the
   * layout. The subclass chooses which array slot feeds each parameter.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView header, TextInputEditText input, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.input = input;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When a root is given, its layout params shape the inflated view, and
    // attachToRoot decides whether the view is also added as a child.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent and never attaches, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.dialog_input.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
