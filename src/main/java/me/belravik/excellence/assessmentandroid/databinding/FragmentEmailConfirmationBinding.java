/*
 * Declares the typed view fields for the email-confirmation layout, two variables (a fragment and
 * a view model), and static factories that inflate R.layout.fragment_email_confirmation or bind an
 * existing root of it. The short factories forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those call inflateInternal or bind with the layout id and cast the result
 * to this type. Both setters are abstract, so a subclass stores each value and schedules the
 * rebind. The getters here just return the stored field, which may be null.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment;
import me.belravik.excellence.assessmentandroid.email.EmailConfirmationViewModel;

public abstract class FragmentEmailConfirmationBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected EmailConfirmationFragment mFragment;
    @Bindable
    protected EmailConfirmationViewModel mViewModel;
    @NonNull
    public final TextView caption;
    @NonNull
    public final TextView edit;
    @NonNull
    public final TextView error;
    @NonNull
    public final ImageView header;
    /**
     * The pin input view, taken from the inflated layout like the other seven views.
     */
    @NonNull
    public final PinEntryEditText pin;
    @NonNull
    public final TextView resend;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView success;

    /**
     * The eight views arrive in the order caption, edit, error, header, pin, resend, subtitle,
     * success, and each is stored in its matching final field. _localFieldCount tells the base
     * class how many observables the subclass may watch.
     */
    protected FragmentEmailConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, TextView edit, TextView error, ImageView header, PinEntryEditText pin, TextView resend, TextView subtitle, ImageView success
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.caption = caption;
        this.edit = edit;
        this.error = error;
        this.header = header;
        this.pin = pin;
        this.resend = resend;
        this.subtitle = subtitle;
        this.success = success;
    }

    @Nullable
    public EmailConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EmailConfirmationViewModel ViewModel);

    @Nullable
    public EmailConfirmationFragment getFragment() {
        return mFragment;
    }

    public abstract void setFragment(@Nullable EmailConfirmationFragment Fragment);

    @NonNull
    public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEmailConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_confirmation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root is attached nowhere and has no layout
        // parameters from a parent.
        return (FragmentEmailConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_email_confirmation, null, false, bindingComponent);
    }

    public static FragmentEmailConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEmailConfirmationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated fragment_email_confirmation layout for this cast to
        // hold.
        return (FragmentEmailConfirmationBinding) bind(bindingComponent, view, R.layout.fragment_email_confirmation);
    }

}
