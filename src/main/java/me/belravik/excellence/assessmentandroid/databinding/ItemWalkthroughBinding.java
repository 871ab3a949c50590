package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

/**
 * Binding for one walkthrough page, an image above its caption. It has no variables; the adapter
 * sets both views.
 */
@SuppressWarnings("unchecked")
public abstract class ItemWalkthroughBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView image;

  protected ItemWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.image = image;
  }

  @NonNull
  public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWalkthroughBinding>inflateInternal(inflater, R.layout.item_walkthrough, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemWalkthroughBinding>inflateInternal(inflater, R.layout.item_walkthrough, null, false, component);
  }

  public static ItemWalkthroughBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWalkthroughBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_walkthrough for this cast to hold.
    return (ItemWalkthroughBinding)bind(component, view, R.layout.item_walkthrough);
  }
}
