package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;

/**
 * Binding for the recorder control: the record button and the playback button. It has no
 * variables; the exam code loads their images and handles their clicks.
 */
@SuppressWarnings("unchecked")
public abstract class RecordViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView player;

  @NonNull
  public final ImageView recorder;

  protected RecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView player, ImageView recorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.recorder = recorder;
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordViewBinding>inflateInternal(inflater, R.layout.record_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordViewBinding>inflateInternal(inflater, R.layout.record_view, null, false, component);
  }

  public static RecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from record_view for this cast to hold.
    return (RecordViewBinding)bind(component, view, R.layout.record_view);
  }
}
