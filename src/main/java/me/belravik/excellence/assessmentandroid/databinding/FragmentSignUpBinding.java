/*
 * Declares the typed view references and the two bindable variables for the sign-up layout, plus
 * static factories that inflate or bind R.layout.fragment_sign_up. Subclasses must supply
 * setFragment and setViewModel; the getters return the protected fields, which stay null until a
 * setter runs.
 */
package me.belravik.excellence.assessmentandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.auth.SignUpFragment;
import me.belravik.excellence.assessmentandroid.auth.SignUpViewModel;

/**
 * Abstract; the inflate and bind factories return whichever concrete subclass the data binding
 * library creates for this layout.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {

    @NonNull
    public final TextView caption;
    @NonNull
    public final TextInputEditText confirmPassword;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    @NonNull
    public final Button done;
    @NonNull
    public final TextInputEditText email;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText firstName;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TextInputEditText lastName;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView signIn;
    @NonNull
    public final ScrollView signUpForm;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextInputEditText userName;
    @NonNull
    public final TextInputLayout userNameLayout;
    /**
     * Protected so subclass setters can write them; the getters read these fields directly.
     */
    @Bindable
    protected SignUpFragment mFragment;
    @Bindable
    protected SignUpViewModel mViewModel;

    /**
     * Only stores the view references. _localFieldCount tells the base class how many observable
     * fields the subclass will register.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView caption, TextInputEditText confirmPassword,
        TextInputLayout confirmPasswordLayout, Button done, TextInputEditText email,
        TextInputLayout emailLayout, TextInputEditText firstName,
        TextInputLayout firstNameLayout, ImageView header, TextInputEditText lastName,
        TextInputLayout lastNameLayout, TextInputEditText password,
        TextInputLayout passwordLayout, ProgressBar progress, TextView signIn,
        ScrollView signUpForm, TextView subtitle, TextInputEditText userName,
        TextInputLayout userNameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.confirmPassword = confirmPassword;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.done = done;
        this.email = email;
        this.emailLayout = emailLayout;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.header = header;
        this.lastName = lastName;
        this.lastNameLayout = lastNameLayout;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.progress = progress;
        this.signIn = signIn;
        this.signUpForm = signUpForm;
        this.subtitle = subtitle;
        this.userName = userName;
        this.userNameLayout = userNameLayout;
    }

    /**
     * Implementations are expected to store the fragment into mFragment, which getFragment
     * returns.
     */
    public abstract void setFragment(@Nullable SignUpFragment Fragment);

    @Nullable
    public SignUpFragment getFragment() {
        return mFragment;
    }

    /**
     * Likewise stores into mViewModel for getViewModel.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel ViewModel);

    @Nullable
    public SignUpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. attachToRoot has the usual LayoutInflater meaning: when
     * true, the inflated view is added to root.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit component typed as Object.
     */
    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so layout params that a parent would generate
     * for the root are not applied.
     */
    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, matching the overload above.
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
    }
    /**
     * For a view already inflated from fragment_sign_up; uses the default component.
     */
    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type, using the layout id to choose the binding.
        return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
    }
}
