/*
 * Carries the required "assessment" argument of the grading screen between its Bundle form and a
 * typed ExamSession. fromBundle validates what the screen receives, and throws if the key is
 * absent, the value is null, or the session type cannot be stored. Builder lets a sender set or
 * copy the session before build, and toBundle writes it back using the same key. A built instance
 * has no setters, so its session stays fixed.
 */
package me.belravik.excellence.assessmentandroid.exam.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;

public class ExamGradingFragmentArgs implements NavArgs {
    /**
     * Holds at most the "assessment" entry; every path that fills it rejects a null session.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Reserved for fromBundle, which adds the entry only after its checks pass.
     */
    private ExamGradingFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ExamGradingFragmentArgs(HashMap argumentsMap) {
        // Copies the Builder's entries so the new instance does not share its map with the
        // Builder.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ExamGradingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExamGradingFragmentArgs __result = new ExamGradingFragmentArgs();
        // Sets the app class loader so the stored session can be unmarshalled from the Bundle.
        bundle.setClassLoader(ExamGradingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("assessment")) {
            if (!Parcelable.class.isAssignableFrom(ExamSession.class) && !Serializable.class.isAssignableFrom(ExamSession.class)) {
                throw new UnsupportedOperationException(ExamSession.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of a different type stored under this key fails here with
            // ClassCastException, not with the null check below.
            ExamSession assessment = (ExamSession) bundle.get("assessment");
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("assessment", assessment);
        } else {
            // Thrown when the key is absent, because no default value exists to fall back on.
            throw new IllegalArgumentException("Required argument \"assessment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ExamSession getAssessment() {
        return (ExamSession) arguments.get("assessment");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("assessment")) {
            ExamSession assessment = (ExamSession) arguments.get("assessment");
            // The interface check looks at the declared ExamSession type, so a session type that
            // is Parcelable is always written as Parcelable.
            if (Parcelable.class.isAssignableFrom(ExamSession.class) || assessment == null) {
                __result.putParcelable("assessment", (Parcelable) Parcelable.class.cast(assessment));
            } else if (Serializable.class.isAssignableFrom(ExamSession.class)) {
                __result.putSerializable("assessment", (Serializable) Serializable.class.cast(assessment));
            } else {
                throw new UnsupportedOperationException(ExamSession.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ExamGradingFragmentArgs that = (ExamGradingFragmentArgs) object;
        // Unequal presence of the key fails fast; otherwise the sessions are compared null-safely.
        if (arguments.containsKey("assessment") != that.arguments.containsKey("assessment")) {
            return false;
        }
        if (getAssessment() != null ? !getAssessment().equals(that.getAssessment()) : that.getAssessment() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a session hash of 9 this yields 31+9 = 40, so instances that are equal also share a
        // hash.
        result = 31 * result + (getAssessment() != null ? getAssessment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExamGradingFragmentArgs{"
                + "assessment=" + getAssessment()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies another instance's arguments, so setAssessment on this Builder leaves the source
         * unchanged.
         */
        public Builder(@NonNull ExamGradingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ExamSession assessment) {
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
        }

        @NonNull
        public ExamGradingFragmentArgs build() {
            ExamGradingFragmentArgs result = new ExamGradingFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setAssessment(@NonNull ExamSession assessment) {
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ExamSession getAssessment() {
            return (ExamSession) arguments.get("assessment");
        }
    }
}
