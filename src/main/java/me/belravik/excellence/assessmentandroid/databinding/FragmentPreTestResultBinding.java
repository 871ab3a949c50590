/*
 * Declares the binding type for the fragment_pre_test_result layout: seven view fields and two
 * bindable variables, a CloseExamResultListener and an Exam. The setters are abstract and left to
 * a subclass; the getters return whatever sits in the protected fields, which is null until
 * something stores a value. Every static inflate or bind overload passes the
 * fragment_pre_test_result layout id to inflateInternal or bind, using the default binding
 * component when none is given.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import me.belravik.excellence.assessmentandroid.exam.entity.Exam;
import me.belravik.excellence.assessmentandroid.exam.result.CloseExamResultListener;

public abstract class FragmentPreTestResultBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected CloseExamResultListener mHandlers;
    /**
     * Read back through getExam; null until an implementation of setExam stores a value.
     */
    @Bindable
    protected Exam mExam;
    // views
    @NonNull
    public final android.widget.ImageButton back;
    @NonNull
    public final android.widget.ImageView footer;
    @NonNull
    public final android.widget.ImageView header;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;

    /**
     * Views are stored in parameter order, so a caller must pass them in that order to land each
     * one in its own field; _localFieldCount goes to the base class.
     */
    protected FragmentPreTestResultBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageButton back, android.widget.ImageView footer, android.widget.ImageView header, android.widget.TextView text, android.widget.TextView title, com.google.android.material.appbar.AppBarLayout toolbar, android.widget.TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.footer = footer;
        this.header = header;
        this.text = text;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    //getters and abstract setters
    public abstract void setHandlers(@Nullable CloseExamResultListener Handlers);
    @Nullable
    public CloseExamResultListener getHandlers() {
        return mHandlers;
    }
    public abstract void setExam(@Nullable Exam Exam);
    @Nullable
    public Exam getExam() {
        return mExam;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentPreTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPreTestResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, me.belravik.excellence.assessmentandroid.R.layout.fragment_pre_test_result, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentPreTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPreTestResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, me.belravik.excellence.assessmentandroid.R.layout.fragment_pre_test_result, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_pre_test_result; uses the default binding
     * component.
     */
    @NonNull
    public static FragmentPreTestResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPreTestResultBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentPreTestResultBinding)bind(bindingComponent, view, me.belravik.excellence.assessmentandroid.R.layout.fragment_pre_test_result);
    }
}
