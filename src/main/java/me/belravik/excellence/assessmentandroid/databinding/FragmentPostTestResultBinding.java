/*
 * Declares the binding type for the fragment_post_test_result layout: nine view fields plus two
 * bindable variables, a CloseExamResultListener and an Exam. Subclasses implement the setters,
 * which store the variable and request a rebind; the getters return whatever was last stored, or
 * null before any set. The static inflate and bind overloads all pass the
 * fragment_post_test_result layout id to inflateInternal or bind, falling back to the default
 * binding component.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import me.belravik.excellence.assessmentandroid.exam.entity.Exam;
import me.belravik.excellence.assessmentandroid.exam.result.CloseExamResultListener;

public abstract class FragmentPostTestResultBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected CloseExamResultListener mHandlers;
    /**
     * In FragmentPostTestResultBindingImpl, supplies the header image and the toolbar title.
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
    public final android.widget.TextView link;
    @NonNull
    public final android.widget.TextView paragraph;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout toolbar;
    @NonNull
    public final android.widget.TextView toolbarTitle;

    /**
     * Views arrive in parameter order and are only stored; _localFieldCount goes to the base class
     * as the number of observed fields.
     */
    protected FragmentPostTestResultBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.ImageButton back, android.widget.ImageView footer, android.widget.ImageView header, android.widget.TextView link, android.widget.TextView paragraph, android.widget.TextView text, android.widget.TextView title, com.google.android.material.appbar.AppBarLayout toolbar, android.widget.TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.footer = footer;
        this.header = header;
        this.link = link;
        this.paragraph = paragraph;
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
    /**
     * An implementation stores the value in mExam and requests a rebind so the header and title
     * reflect it.
     */
    public abstract void setExam(@Nullable Exam Exam);
    @Nullable
    public Exam getExam() {
        return mExam;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
     */
    @NonNull
    public static FragmentPostTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPostTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPostTestResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, me.belravik.excellence.assessmentandroid.R.layout.fragment_post_test_result, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentPostTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPostTestResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPostTestResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, me.belravik.excellence.assessmentandroid.R.layout.fragment_post_test_result, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_post_test_result; uses the default binding
     * component.
     */
    @NonNull
    public static FragmentPostTestResultBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPostTestResultBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentPostTestResultBinding)bind(bindingComponent, view, me.belravik.excellence.assessmentandroid.R.layout.fragment_post_test_result);
    }
}
