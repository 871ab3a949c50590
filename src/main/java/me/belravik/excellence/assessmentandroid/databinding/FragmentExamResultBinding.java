/*
 * Holds typed references to the exam result layout's views, two bindable variables (the result
 * fragment and the exam result) and static factories that inflate or bind that layout. The setters
 * are abstract, so a concrete subclass decides how a new value reaches the views, while the
 * getters return the stored fields. Six of the fields are nested bindings for included skill rows,
 * each registered as contained in this binding during construction.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResult;
import me.belravik.excellence.assessmentandroid.exam.result.ExamResultFragment;

public abstract class FragmentExamResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView header;

  @NonNull
  public final IncludeSkillBinding language;

  @NonNull
  public final IncludeSkillBinding listening;

  @NonNull
  public final IncludeSkillBinding overall;

  @NonNull
  public final IncludeSkillBinding reading;

  @NonNull
  public final IncludeSkillBinding speaking;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final IncludeSkillBinding writing;

  @Bindable
  protected ExamResultFragment mFragment;

  @Bindable
  protected ExamResult mResult;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking.
   */
  protected FragmentExamResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, ImageView badge, ImageView header, IncludeSkillBinding language,
      IncludeSkillBinding listening, IncludeSkillBinding overall, IncludeSkillBinding reading,
      IncludeSkillBinding speaking, Button start, TextView title, AppBarLayout toolbar,
      TextView toolbarTitle, IncludeSkillBinding writing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.badge = badge;
    this.header = header;
    this.language = language;
    // setContainedBinding is applied to each of the six included skill bindings right after its
    // field is set, linking it to this binding as its container; plain views skip this step.
    setContainedBinding(this.language);
    this.listening = listening;
    setContainedBinding(this.listening);
    this.overall = overall;
    setContainedBinding(this.overall);
    this.reading = reading;
    setContainedBinding(this.reading);
    this.speaking = speaking;
    setContainedBinding(this.speaking);
    this.start = start;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.writing = writing;
    setContainedBinding(this.writing);
  }

  /**
   * The concrete subclass stores the fragment, marks it dirty and requests a rebind.
   */
  public abstract void setFragment(@Nullable ExamResultFragment fragment);

  @Nullable
  public ExamResultFragment getFragment() {
    return mFragment;
  }

  public abstract void setResult(@Nullable ExamResult result);

  @Nullable
  public ExamResult getResult() {
    return mResult;
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; when attachToRoot is true the
    // new view is added to root, following LayoutInflater's usual rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component
   */
  @NonNull
  @Deprecated
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_exam_result and returns the binding created for
    // that layout.
    return ViewDataBinding.<FragmentExamResultBinding>inflateInternal(inflater, R.layout.fragment_exam_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for default component
   */
  @NonNull
  @Deprecated
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so no parent supplies layout params for the
    // root.
    return ViewDataBinding.<FragmentExamResultBinding>inflateInternal(inflater, R.layout.fragment_exam_result, null, false, component);
  }

  public static FragmentExamResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for default component
   */
  @Deprecated
  public static FragmentExamResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_exam_result, whose layout id is passed so the matching
    // binding class is used.
    return (FragmentExamResultBinding)bind(component, view, R.layout.fragment_exam_result);
  }
}
