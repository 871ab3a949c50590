/*
 * Moves the approval screen's arguments between a navigation Bundle and typed getters. fromBundle
 * reads "data" and "skipApproval" into a private map, and toBundle writes that map back out.
 * Builder fills the same kind of map from code, and build copies it into a new instance. The map
 * is the only state: each getter reads it by key, and skipApproval falls back to false when
 * absent. equals compares which keys are present as well as their values.
 */
package me.belravik.excellence.assessmentandroid.email;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

/**
 * Arguments of the e-mail approval screen: the required "data" and "skipApproval", which
 * defaults to false when the Bundle lacks it.
 */
public class EmailApprovalFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name, holding an EmailApprovalViewData under "data" and a Boolean
     * under "skipApproval".
     */
    private final HashMap arguments = new HashMap();

    private EmailApprovalFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private EmailApprovalFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so later setter calls on the
        // Builder that produced it leave it unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EmailApprovalFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmailApprovalFragmentArgs __result = new EmailApprovalFragmentArgs();
        // The class loader lets the Bundle rebuild EmailApprovalViewData, an app class, when it
        // unparcels "data".
        bundle.setClassLoader(EmailApprovalFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            EmailApprovalViewData data;
            // Parcelable is tested first, then Serializable. EmailApprovalViewData is Parcelable,
            // so the read goes ahead.
            if (Parcelable.class.isAssignableFrom(EmailApprovalViewData.class) || Serializable.class.isAssignableFrom(EmailApprovalViewData.class)) {
                data = (EmailApprovalViewData) bundle.get("data");
            } else {
                throw new UnsupportedOperationException(EmailApprovalViewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected just as firmly as a missing key.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("data", data);
        } else {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("skipApproval")) {
            boolean skipApproval;
            skipApproval = bundle.getBoolean("skipApproval");
            __result.arguments.put("skipApproval", skipApproval);
        } else {
            // Storing the default makes the key present, so an instance from fromBundle carries
            // both keys. For example, a Bundle holding only "data" yields skipApproval=false.
            __result.arguments.put("skipApproval", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EmailApprovalViewData getData() {
        return (EmailApprovalViewData) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    public boolean getSkipApproval() {
        // An instance built by the Builder may lack the key, hence the containsKey guard before
        // unboxing the Boolean.
        return arguments.containsKey("skipApproval") ? (boolean) arguments.get("skipApproval") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("data")) {
            EmailApprovalViewData data = (EmailApprovalViewData) arguments.get("data");
            // Since EmailApprovalViewData is Parcelable, real values take this branch. The null
            // test routes a null value here as well, and putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(EmailApprovalViewData.class) || data == null) {
                __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(EmailApprovalViewData.class)) {
                __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(EmailApprovalViewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("skipApproval")) {
            boolean skipApproval = (boolean) arguments.get("skipApproval");
            __result.putBoolean("skipApproval", skipApproval);
        } else {
            // The flag is written even when unset, so a round trip through fromBundle yields the
            // key present with false.
            __result.putBoolean("skipApproval", false);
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
        EmailApprovalFragmentArgs that = (EmailApprovalFragmentArgs) object;
        // Key presence is compared before values. An instance missing skipApproval therefore
        // differs from one holding false, even though getSkipApproval returns false for both and
        // hashCode matches.
        if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        if (arguments.containsKey("skipApproval") != that.arguments.containsKey("skipApproval")) {
            return false;
        }
        if (getSkipApproval() != that.getSkipApproval()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier fold. For example, a data hash of 5 with skipApproval true gives
        // 31*(31*1+5)+1 = 1117.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        result = 31 * result + (getSkipApproval() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EmailApprovalFragmentArgs{"
                + "data=" + getData()
                + ", skipApproval=" + getSkipApproval()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies an existing instance's entries so one argument can be changed without altering
         * the original.
         */
        public Builder(@NonNull EmailApprovalFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EmailApprovalViewData data) {
            // The annotation does not stop a Java caller from passing null, so the check runs at
            // runtime.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        @NonNull
        public EmailApprovalFragmentArgs build() {
            EmailApprovalFragmentArgs result = new EmailApprovalFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setData(@NonNull EmailApprovalViewData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            return this;
        }

        @NonNull
        public Builder setSkipApproval(boolean skipApproval) {
            // No null check is needed for a primitive; it is boxed into the map, and a later call
            // overwrites it.
            this.arguments.put("skipApproval", skipApproval);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EmailApprovalViewData getData() {
            return (EmailApprovalViewData) arguments.get("data");
        }

        @SuppressWarnings("unchecked")
        public boolean getSkipApproval() {
            return arguments.containsKey("skipApproval") ? (boolean) arguments.get("skipApproval") : false;
        }
    }
}
