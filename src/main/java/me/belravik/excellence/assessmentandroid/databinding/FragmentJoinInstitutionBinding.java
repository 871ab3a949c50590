/*
 * Holds typed references to the join institution layout's views, among them a PinEntryEditText
 * named pin, an error TextView and an AppBarLayout field named toolBar. It also holds three
 * bindable variables: the view model, the JoinInstitutionFragment and a BackButtonHandler. Static
 * factories inflate R.layout.fragment_join_institution or bind an existing view, each ending in a
 * ViewDataBinding call with that layout id. The setters are abstract, so the concrete subclass
 * decides how a new value reaches the views, and each getter returns null until its value is set.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.appbar.AppBarLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler;
import me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionFragment;
import me.belravik.excellence.assessmentandroid.join_group.JoinInstitutionViewModel;

public abstract class FragmentJoinInstitutionBinding extends ViewDataBinding {
@NonNull
public final ImageButton back;
@NonNull
public final TextView caption;
@NonNull
public final TextView error;
@NonNull
public final ImageView header;
@NonNull
public final PinEntryEditText pin;
@NonNull
public final TextView skip;
@NonNull
public final TextView subtitle;
@NonNull
public final AppBarLayout toolBar;
@NonNull
public final TextView toolbarTitle;
/**
 * Set through setViewModel; getViewModel returns null until then.
 */
@Bindable
protected JoinInstitutionViewModel mViewModel;
/**
 * The fragment itself is exposed to layout expressions as a bindable variable.
 */
@Bindable
protected JoinInstitutionFragment mFragment;
/**
 * Stored like the other two variables; its getter returns null until a handler is set.
 */
@Bindable
protected BackButtonHandler mBackButtonHandler;

/**
 * _localFieldCount sets how many observable values the subclass may watch; the views are stored as
 * passed.
 */
protected FragmentJoinInstitutionBinding(Object _bindingComponent, View _root,
    int _localFieldCount, ImageButton back, TextView caption, TextView error, ImageView header,
    PinEntryEditText pin, TextView skip, TextView subtitle, AppBarLayout toolBar,
    TextView toolbarTitle) {
  super(_bindingComponent, _root, _localFieldCount);
  this.back = back;
  this.caption = caption;
  this.error = error;
  this.header = header;
  this.pin = pin;
  this.skip = skip;
  this.subtitle = subtitle;
  this.toolBar = toolBar;
  this.toolbarTitle = toolbarTitle;
}

/**
 * Each of the three setters is abstract, so the subclass can mark the binding dirty when it stores
 * the value.
 */
public abstract void setViewModel(@Nullable JoinInstitutionViewModel viewModel);

@Nullable
public JoinInstitutionViewModel getViewModel() {
  return mViewModel;
}

public abstract void setFragment(@Nullable JoinInstitutionFragment fragment);

@Nullable
public JoinInstitutionFragment getFragment() {
  return mFragment;
}

public abstract void setBackButtonHandler(@Nullable BackButtonHandler backButtonHandler);

@Nullable
public BackButtonHandler getBackButtonHandler() {
  return mBackButtonHandler;
}

/**
 * Uses the default component from DataBindingUtil, which is null unless the app has set one.
 */
@NonNull
public static FragmentJoinInstitutionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}

@NonNull
@Deprecated
public static FragmentJoinInstitutionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.<FragmentJoinInstitutionBinding>inflateInternal(inflater, R.layout.fragment_join_institution, root, attachToRoot, component);
}

@NonNull
public static FragmentJoinInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}

/**
 * Inflates without a parent, so the caller attaches getRoot() itself.
 */
@NonNull
@Deprecated
public static FragmentJoinInstitutionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
  return ViewDataBinding.<FragmentJoinInstitutionBinding>inflateInternal(inflater, R.layout.fragment_join_institution, null, false, component);
}

/**
 * The view must be the root of a fragment_join_institution layout.
 */
public static FragmentJoinInstitutionBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}

@Deprecated
public static FragmentJoinInstitutionBinding bind(@NonNull View view, @Nullable Object component) {
  return (FragmentJoinInstitutionBinding)bind(component, view, R.layout.fragment_join_institution);
}
}
