/*
 * Binds the item_exam_scene layout, which exposes a single SceneLayout called scene, and offers
 * static factories to inflate that layout or to wrap a view already inflated from it. The plain
 * inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * Object-typed overloads. Those hand R.layout.item_exam_scene to ViewDataBinding, which picks the
 * concrete subclass.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam.SceneLayout;

@SuppressWarnings("unchecked")
public abstract class ItemExamSceneBinding extends ViewDataBinding {
  @NonNull
  public final SceneLayout scene;

  /**
   * scene is final and assigned only here, so code holding this binding can keep the reference
   * without it ever changing.
   */
  protected ItemExamSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SceneLayout scene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scene = scene;
  }

  @NonNull
  public static ItemExamSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged; with a null root the inflated view is not
    // attached anywhere.
    return ViewDataBinding.<ItemExamSceneBinding>inflateInternal(inflater, R.layout.item_exam_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExamSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExamSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates parentless and unattached, so adding the returned root to a view hierarchy
    // is left to the caller.
    return ViewDataBinding.<ItemExamSceneBinding>inflateInternal(inflater, R.layout.item_exam_scene, null, false, component);
  }

  public static ItemExamSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemExamSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which binding class to build for view, and
    // the cast relies on that class being this type.
    return (ItemExamSceneBinding)bind(component, view, R.layout.item_exam_scene);
  }
}
