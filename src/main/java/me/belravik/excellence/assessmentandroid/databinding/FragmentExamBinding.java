/*
 * Declares the typed view holder for the fragment_exam layout: eleven non-null view references set
 * once by the constructor, plus static factories that inflate that layout or bind an existing view
 * to it. The layout exposes no binding variables, so the class has no view model field or setters.
 * Concrete behaviour comes from a subclass.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam.view.TimerView;

public abstract class FragmentExamBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout hint;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ViewPager2 itemsPager;

  @NonNull
  public final RelativeLayout modal;

  @NonNull
  public final ImageView modalClose;

  @NonNull
  public final ImageView modalImage;

  @NonNull
  public final TextView modalText;

  @NonNull
  public final ScrollView modalTextScroll;

  @NonNull
  public final ViewPager2 scenePager;

  @NonNull
  public final TimerView timer;

  /**
   * A subclass passes in views already taken from the layout. _localFieldCount is the number of
   * observed fields the subclass reserves.
   */
  protected FragmentExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout hint, ImageView hintIcon, TextView hintText, ViewPager2 itemsPager,
      RelativeLayout modal, ImageView modalClose, ImageView modalImage, TextView modalText,
      ScrollView modalTextScroll, ViewPager2 scenePager, TimerView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.itemsPager = itemsPager;
    this.modal = modal;
    this.modalClose = modalClose;
    this.modalImage = modalImage;
    this.modalText = modalText;
    this.modalTextScroll = modalTextScroll;
    this.scenePager = scenePager;
    this.timer = timer;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. attachToRoot follows the usual LayoutInflater
    // meaning, and a non-null root also supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the overload it reaches passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExamBinding>inflateInternal(inflater, R.layout.fragment_exam, null, false, component);
  }

  public static FragmentExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the fragment_exam layout id and casts the base result to this
    // type.
    return (FragmentExamBinding)bind(component, view, R.layout.fragment_exam);
  }
}
