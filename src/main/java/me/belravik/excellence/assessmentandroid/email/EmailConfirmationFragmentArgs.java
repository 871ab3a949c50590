/*
 * Converts the PIN screen's single argument between a Bundle and a typed getter. fromBundle
 * validates the Bundle and copies "data" into a private map, and toBundle writes it back. Builder
 * assembles the same map from code, and build copies it into a new instance. Both fromBundle and
 * the Builder refuse a missing or null value, so getData returns a non-null value for the
 * instances they create.
 */
package me.belravik.excellence.assessmentandroid.email;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData;

/**
 * Reads and writes the PIN screen's single required "data" argument to and from a Bundle.
 */
public class EmailConfirmationFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; its only key is "data".
     */
    private final HashMap arguments = new HashMap();

    private EmailConfirmationFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private EmailConfirmationFragmentArgs(HashMap argumentsMap) {
        // putAll copies the Builder's entries, so later setData calls on that Builder do not reach
        // this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EmailConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailConfirmationFragmentArgs __result = new EmailConfirmationFragmentArgs();
        // The class loader lets the Bundle rebuild an app class when it unparcels "data".
        bundle.setClassLoader(EmailConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            EmailConfirmationViewData data;
            // Parcelable is tested first, then Serializable. If neither holds, the type cannot
            // travel in a Bundle and the read fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(EmailConfirmationViewData.class) || Serializable.class.isAssignableFrom(EmailConfirmationViewData.class)) {
                data = (EmailConfirmationViewData) bundle.get("data");
            } else {
                throw new UnsupportedOperationException(EmailConfirmationViewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null fails like a missing one, but with its own message.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("data", data);
        } else {
            // With no default value, a screen opened without data fails here rather than later,
            // when getData is used.
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EmailConfirmationViewData getData() {
        return (EmailConfirmationViewData) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // When the key is absent, the result is an empty Bundle.
        if (arguments.containsKey("data")) {
            EmailConfirmationViewData data = (EmailConfirmationViewData) arguments.get("data");
            // The null test routes a null value to putParcelable, which accepts it; other values
            // go by the class's declared interface.
            if (Parcelable.class.isAssignableFrom(EmailConfirmationViewData.class) || data == null) {
                __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(EmailConfirmationViewData.class)) {
                __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(EmailConfirmationViewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EmailConfirmationFragmentArgs that = (EmailConfirmationFragmentArgs) object;
        // Presence is compared first, then the value, with a null-aware equals.
        if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a data hash of 4 gives 31*1+4 = 35, and null data gives 31.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EmailConfirmationFragmentArgs{"
                + "data=" + getData()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies an existing instance's entries so its data can be replaced without changing the
         * original.
         */
        public Builder(@NonNull EmailConfirmationFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EmailConfirmationViewData data) {
            // Checked at runtime because the annotation does not stop a Java caller from passing
            // null.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        @NonNull
        public EmailConfirmationFragmentArgs build() {
            // The new instance gets its own copy of the map, so the Builder can be reused
            // afterwards.
            EmailConfirmationFragmentArgs result = new EmailConfirmationFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setData(@NonNull EmailConfirmationViewData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EmailConfirmationViewData getData() {
            return (EmailConfirmationViewData) arguments.get("data");
        }
    }
}
