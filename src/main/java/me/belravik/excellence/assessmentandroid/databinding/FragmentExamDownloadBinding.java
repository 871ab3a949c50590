/*
 * Declares the typed view holder for the fragment_exam_download layout: ten non-null view
 * references and one bindable ExamViewModel variable, plus static factories that inflate that
 * layout or bind an existing view to it. Storing the view model is left to the abstract
 * setViewModel, while getViewModel reads back the protected field that a subclass fills.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel;

public abstract class FragmentExamDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ConstraintLayout containerExamDownload;

  @NonNull
  public final ImageView examDownloadImg;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected ExamViewModel mViewModel;

  /**
   * Each view is stored as given, and _localFieldCount is forwarded to the base class as the
   * number of observed-field slots.
   */
  protected FragmentExamDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton back, ConstraintLayout containerExamDownload,
      ImageView examDownloadImg, TextView message, TextView percentageText, ProgressBar progress,
      Button start, TextView title, AppBarLayout toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.containerExamDownload = containerExamDownload;
    this.examDownloadImg = examDownloadImg;
    this.message = message;
    this.percentageText = percentageText;
    this.progress = progress;
    this.start = start;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * A subclass must store the value in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable ExamViewModel viewModel);

  @Nullable
  public ExamViewModel getViewModel() {
    // Returns null before any view model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentExamDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_exam_download into the given parent, attaching it or not according to
    // attachToRoot.
    return ViewDataBinding.<FragmentExamDownloadBinding>inflateInternal(inflater, R.layout.fragment_exam_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is inflated detached.
    return ViewDataBinding.<FragmentExamDownloadBinding>inflateInternal(inflater, R.layout.fragment_exam_download, null, false, component);
  }

  public static FragmentExamDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the fragment_exam_download layout id and casts the base
    // result to this type.
    return (FragmentExamDownloadBinding)bind(component, view, R.layout.fragment_exam_download);
  }
}
