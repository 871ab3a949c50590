/*
 * Carries the e-mail editing screen's one required boolean, success, between a Bundle and typed
 * code, kept boxed in an untyped map. fromBundle refuses a Bundle without the key, and toBundle
 * writes the flag back with putBoolean. The Builder keeps its own map, which build copies into a
 * new instance. equals and hashCode rest on the flag alone.
 */
package me.belravik.excellence.assessmentandroid.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads and writes the e-mail editing screen's required boolean "success" argument.
 */
public class EditEmailFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EditEmailFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private EditEmailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EditEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditEmailFragmentArgs __result = new EditEmailFragmentArgs();
        bundle.setClassLoader(EditEmailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("success")) {
            boolean success;
            // A value of another type stored under this key reads as false, the Bundle default.
            success = bundle.getBoolean("success");
            __result.arguments.put("success", success);
        } else {
            throw new IllegalArgumentException("Required argument \"success\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSuccess() {
        // Unboxes the stored value; every public path puts the key, so it is never missing here.
        return (boolean) arguments.get("success");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("success")) {
            boolean success = (boolean) arguments.get("success");
            __result.putBoolean("success", success);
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
        EditEmailFragmentArgs that = (EditEmailFragmentArgs) object;
        // Both sides hold the key whenever they were built through the shown paths, so equality
        // comes down to the two flags.
        if (arguments.containsKey("success") != that.arguments.containsKey("success")) {
            return false;
        }
        if (getSuccess() != that.getSuccess()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 32 for true and 31 for false.
        result = 31 * result + (getSuccess() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints, for example, EditEmailFragmentArgs{success=true}.
        return "EditEmailFragmentArgs{"
                + "success=" + getSuccess()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull EditEmailFragmentArgs original) {
            // Starts from a copy of the original's entries, so setSuccess here leaves the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(boolean success) {
            this.arguments.put("success", success);
        }

        @NonNull
        public EditEmailFragmentArgs build() {
            // The new instance copies this map, so later setSuccess calls do not reach instances
            // already built.
            EditEmailFragmentArgs result = new EditEmailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSuccess(boolean success) {
            this.arguments.put("success", success);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getSuccess() {
            return (boolean) arguments.get("success");
        }
    }
}
