/*
 * Declares the typed view fields and the view-model variable for the email-approval layout, plus
 * static factories that inflate R.layout.fragment_email_approval or bind an existing root of it.
 * Each factory without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin. The twin calls inflateInternal or bind with the layout id and casts the result
 * to this type. setViewModel is abstract; a subclass stores the value and schedules the rebind
 * that updates the views.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.EmailApprovalViewModel;

public abstract class FragmentEmailApprovalBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected EmailApprovalViewModel mViewModel;
    @NonNull
    public final TextView caption;
    @NonNull
    public final Button done;
    @NonNull
    public final TextInputEditText email;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TextView subtitle;

    /**
     * _localFieldCount tells the base class how many observables the subclass may watch. The six
     * views arrive already found in the inflated layout and stay fixed for the binding's life.
     */
    protected FragmentEmailApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, Button done, TextInputEditText email, TextInputLayout emailLayout, ImageView header, TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.caption = caption;
        this.done = done;
        this.email = email;
        this.emailLayout = emailLayout;
        this.header = header;
        this.subtitle = subtitle;
    }

    @Nullable
    public EmailApprovalViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EmailApprovalViewModel ViewModel);

    @NonNull
    public static FragmentEmailApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEmailApprovalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_approval, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEmailApprovalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailApprovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the returned root to
        // a container.
        return (FragmentEmailApprovalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_approval, null, false, bindingComponent);
    }

    public static FragmentEmailApprovalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailApprovalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated fragment_email_approval layout for this cast to
        // hold.
        return (FragmentEmailApprovalBinding) bind(bindingComponent, view, R.layout.fragment_email_approval);
    }

}
