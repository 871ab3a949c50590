package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.data.LoadingState;
import me.belravik.excellence.assessmentandroid.product.entity.Product;

/**
 * Binding for fragment_product_list. The loading state decides whether the list, the progress or
 * the message with its retry button shows.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Button retry;

  @Bindable
  protected LoadingState<List<Product>> mState;

  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appBar, RecyclerView products, SwipeRefreshLayout refresh, Button retry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // The included app bar rebinds together with this binding.
    setContainedBinding(this.appBar);
    this.products = products;
    this.refresh = refresh;
    this.retry = retry;
  }

  /**
   * Null hides the list, the progress and the message alike.
   */
  public abstract void setState(@Nullable LoadingState<List<Product>> state);

  @Nullable
  public LoadingState<List<Product>> getState() {
    return mState;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_product_list for this cast to hold.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
