/*
 * Holds the four views of the skill row layout and the Score it shows. setScore is left to the
 * concrete subclass, which marks the binding dirty. Static factories inflate
 * R.layout.include_skill or bind an existing view, and each short overload passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes the component as
 * Object.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam.entity.Score;

public abstract class IncludeSkillBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView value;

  /**
   * Set only through setScore; getScore returns it as is, and it is null until a score is given.
   */
  @Bindable
  protected Score mScore;

  protected IncludeSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, ImageView icon, ProgressBar progress, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.icon = icon;
    this.progress = progress;
    this.value = value;
  }

  /**
   * Implementations store the score and schedule a rebind. Passing null is allowed and resets the
   * row's values to their fallbacks.
   */
  public abstract void setScore(@Nullable Score score);

  @Nullable
  public Score getScore() {
    return mScore;
  }

  @NonNull
  public static IncludeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static IncludeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_skill, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static IncludeSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must attach the returned root.
    return ViewDataBinding.<IncludeSkillBinding>inflateInternal(inflater, R.layout.include_skill, null, false, component);
  }

  public static IncludeSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static IncludeSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from include_skill.
    return (IncludeSkillBinding)bind(component, view, R.layout.include_skill);
  }
}
