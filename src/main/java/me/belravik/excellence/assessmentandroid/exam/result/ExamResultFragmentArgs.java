/*
 * Passes one required ExamResult, under the key "result", to the result destination, held in a
 * private map. fromBundle reads it back from a Bundle and throws when the key is absent or the
 * value is null. toBundle writes it back as a Parcelable, or as a Serializable when ExamResult is
 * not Parcelable. Instances come only from fromBundle or Builder. Equality and hashing look only
 * at the stored ExamResult.
 */
package me.belravik.excellence.assessmentandroid.exam.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.exam.entity.ExamResult;

public class ExamResultFragmentArgs implements NavArgs {
    /**
     * Map from argument name to value; "result" is the only key, and a null value is refused
     * before every put.
     */
    private final HashMap arguments = new HashMap();

    private ExamResultFragmentArgs() {
    }

    private ExamResultFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ExamResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExamResultFragmentArgs __result = new ExamResultFragmentArgs();
        // Sets the class loader first, so that the Bundle can rebuild a custom ExamResult when the
        // value is read.
        bundle.setClassLoader(ExamResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("result")) {
            ExamResult result;
            // Decided by ExamResult's class, not by the value, so the outcome is fixed; a type
            // with neither interface throws even when the key is present.
            if (Parcelable.class.isAssignableFrom(ExamResult.class) || Serializable.class.isAssignableFrom(ExamResult.class)) {
                result = (ExamResult) bundle.get("result");
            } else {
                throw new UnsupportedOperationException(ExamResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key mapped to null fails here, with its own message distinct from the
            // missing-key one.
            if (result == null) {
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("result", result);
        } else {
            throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ExamResult getResult() {
        // Non-null for every instance from fromBundle or build(), since neither path stores null.
        return (ExamResult) arguments.get("result");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("result")) {
            ExamResult result = (ExamResult) arguments.get("result");
            // Parcelable is chosen over Serializable when ExamResult implements both; a null value
            // would go to putParcelable whatever the type.
            if (Parcelable.class.isAssignableFrom(ExamResult.class) || result == null) {
                __outBundle.putParcelable("result", (Parcelable) Parcelable.class.cast(result));
            } else if (Serializable.class.isAssignableFrom(ExamResult.class)) {
                __outBundle.putSerializable("result", (Serializable) Serializable.class.cast(result));
            } else {
                throw new UnsupportedOperationException(ExamResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ExamResultFragmentArgs that = (ExamResultFragmentArgs) object;
        // Checks key presence first, so an instance with the key never equals one without it.
        if (arguments.containsKey("result") != that.arguments.containsKey("result")) {
            return false;
        }
        if (getResult() != null ? !getResult().equals(that.getResult()) : that.getResult() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This local int named result is the hash accumulator, unrelated to the "result" argument
        // key.
        int result = 1;
        // 31 times the seed 1 plus the ExamResult's hash; a hash of 7 gives 38, and null gives 31.
        result = 31 * result + (getResult() != null ? getResult().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExamResultFragmentArgs{"
                + "result=" + getResult()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Requires the ExamResult in the constructor, so build() can never yield an instance
         * lacking it.
         */
        public Builder(@NonNull ExamResult result) {
            if (result == null) {
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("result", result);
        }

        /**
         * Copies the original's entries, so setResult here does not touch the original.
         */
        public Builder(@NonNull ExamResultFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ExamResultFragmentArgs build() {
            // The private constructor copies the builder's map, so later setResult calls do not
            // change this instance.
            ExamResultFragmentArgs result = new ExamResultFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setResult(@NonNull ExamResult result) {
            if (result == null) {
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("result", result);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ExamResult getResult() {
            return (ExamResult) arguments.get("result");
        }
    }
}
