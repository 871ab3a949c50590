/*
 * Declares the binding type for the fragment_main layout, holding its container, pager and tabs
 * views as final fields. Every static inflate or bind overload ends in inflateInternal or bind
 * with the fragment_main layout id, using the default binding component when the caller gives
 * none.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentMainBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView tabs;

    /**
     * _localFieldCount is handed straight to the base class as the number of observed fields; the
     * view arguments must be the views of this layout.
     */
    protected FragmentMainBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, androidx.viewpager2.widget.ViewPager2 pager, com.google.android.material.bottomnavigation.BottomNavigationView tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pager = pager;
        this.tabs = tabs;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, me.belravik.excellence.assessmentandroid.R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMainBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, me.belravik.excellence.assessmentandroid.R.layout.fragment_main, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_main; uses the default binding component.
     */
    @NonNull
    public static FragmentMainBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentMainBinding)bind(bindingComponent, view, me.belravik.excellence.assessmentandroid.R.layout.fragment_main);
    }
}
