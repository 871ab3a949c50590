/*
 * Holds typed references to the two views of the item_exam_item layout, a SceneLayout called scene
 * and an ImageView called next, and supplies static factories that either inflate that layout or
 * wrap a view already inflated from it. The convenience overloads add DataBindingUtil's default
 * component and forward to the Object-typed overloads, which pass R.layout.item_exam_item to
 * ViewDataBinding. The instance returned is whatever subclass ViewDataBinding builds for that
 * layout id.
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

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam.SceneLayout;

@SuppressWarnings("unchecked")
public abstract class ItemExamItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView next;

  @NonNull
  public final SceneLayout scene;

  /**
   * Both view references are final and set only here, so they stay fixed for the binding's life;
   * the field count goes to ViewDataBinding unchanged.
   */
  protected ItemExamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView next, SceneLayout scene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.next = next;
    this.scene = scene;
  }

  @NonNull
  public static ItemExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged with the layout id, so whether the new
    // view joins root is the caller's choice.
    return ViewDataBinding.<ItemExamItemBinding>inflateInternal(inflater, R.layout.item_exam_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller has to place the returned root
    // view in a hierarchy.
    return ViewDataBinding.<ItemExamItemBinding>inflateInternal(inflater, R.layout.item_exam_item, null, false, component);
  }

  public static ItemExamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemExamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from item_exam_item, since the layout id decides which
    // binding class is built.
    return (ItemExamItemBinding)bind(component, view, R.layout.item_exam_item);
  }
}
