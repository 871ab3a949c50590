/*
 * Holds typed references to the views of the exam sessions layout and the ExamSessionViewModel
 * they display. Its static factories either inflate R.layout.fragment_exam_sessions or attach to a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id, which yields a concrete subclass such as FragmentExamSessionsBindingImpl
 * that implements setViewModel. Callers create the binding first and then set the view model;
 * until then getViewModel returns null.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel;

public abstract class FragmentExamSessionsBinding extends ViewDataBinding {
/**
 * Each view field is final and assigned once in the constructor, so a reference taken from the
 * binding stays valid for its whole life.
 */
@NonNull
public final AppBarLayout appbar;
@NonNull
public final CoordinatorLayout coordinator;
@NonNull
public final TextView emptyCaption;
@NonNull
public final ImageView emptyHeader;
@NonNull
public final TextView emptyMessage;
@NonNull
public final ConstraintLayout examSessionForm;
@NonNull
public final ContentLoadingProgressBar progress;
@NonNull
public final RecyclerView sessions;
@NonNull
public final TabLayout tabs;
@NonNull
public final Toolbar toolBar;
@NonNull
public final TextView toolbarTitle;
@Bindable
protected ExamSessionViewModel mViewModel;

/**
 * _localFieldCount is how many observable values ViewDataBinding keeps listener slots for; the
 * views arrive already looked up and are stored unchanged.
 */
protected FragmentExamSessionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
    AppBarLayout appbar, CoordinatorLayout coordinator, TextView emptyCaption, ImageView emptyHeader,
    TextView emptyMessage, ConstraintLayout examSessionForm, ContentLoadingProgressBar progress,
    RecyclerView sessions, TabLayout tabs, Toolbar toolBar, TextView toolbarTitle) {
  super(_bindingComponent, _root, _localFieldCount);
  this.appbar = appbar;
  this.coordinator = coordinator;
  this.emptyCaption = emptyCaption;
  this.emptyHeader = emptyHeader;
  this.emptyMessage = emptyMessage;
  this.examSessionForm = examSessionForm;
  this.progress = progress;
  this.sessions = sessions;
  this.tabs = tabs;
  this.toolBar = toolBar;
  this.toolbarTitle = toolbarTitle;
}

/**
 * Abstract so the subclass can mark the binding dirty and schedule a rebind as well as store the
 * value.
 */
public abstract void setViewModel(@Nullable ExamSessionViewModel viewModel);

@Nullable
public ExamSessionViewModel getViewModel() {
  return mViewModel;
}

/**
 * Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has set
 * one.
 */
@NonNull
public static FragmentExamSessionsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

/**
 * With attachToRoot true and a non-null root, the new layout is added to root; otherwise the
 * caller adds getRoot() itself.
 */
@NonNull
@Deprecated
public static FragmentExamSessionsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.<FragmentExamSessionsBinding>inflateInternal(inflater, R.layout.fragment_exam_sessions, root, attachToRoot, component);
}

@NonNull
public static FragmentExamSessionsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a container.
 */
@NonNull
@Deprecated
public static FragmentExamSessionsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
  return ViewDataBinding.<FragmentExamSessionsBinding>inflateInternal(inflater, R.layout.fragment_exam_sessions, null, false, component);
}

/**
 * For a view inflated elsewhere; the view must be the root of a fragment_exam_sessions layout.
 */
public static FragmentExamSessionsBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static FragmentExamSessionsBinding bind(@NonNull View view, @Nullable Object component) {
  return (FragmentExamSessionsBinding)bind(component, view, R.layout.fragment_exam_sessions);
}
}
