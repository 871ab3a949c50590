/*
 * Carries the single required "assessment" argument of the download screen, turning a Bundle into
 * a typed object and back. The receiving screen calls fromBundle on the Bundle it was given, which
 * fails fast if the session is absent or null. Callers that send to this screen use Builder to
 * assemble an instance and toBundle to turn it back into a Bundle. Instances are filled once,
 * either by fromBundle or by the Builder, and offer no setters, so a built object keeps its value.
 */
package me.belravik.excellence.assessmentandroid.exam.download;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;

public class DownloadExamFragmentArgs implements NavArgs {
    /**
     * Keyed store of arguments; after fromBundle or a Builder with a session, it holds exactly one
     * non-null "assessment" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself after validating the Bundle.
     */
    private DownloadExamFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to the Builder's map do not show up in an instance
     * already built.
     */
    @SuppressWarnings("unchecked")
    private DownloadExamFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DownloadExamFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DownloadExamFragmentArgs __result = new DownloadExamFragmentArgs();
        // Without this class loader the Bundle may be unable to rebuild ExamSession objects that
        // were stored as Parcelable or Serializable.
        bundle.setClassLoader(DownloadExamFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("assessment")) {
            // Fails before reading if the session type cannot be stored in a Bundle at all.
            if (!Parcelable.class.isAssignableFrom(ExamSession.class) && !Serializable.class.isAssignableFrom(ExamSession.class)) {
                throw new UnsupportedOperationException(ExamSession.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns an Object, so the cast fails with ClassCastException if another
            // type was stored under this key.
            ExamSession assessment = (ExamSession) bundle.get("assessment");
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("assessment", assessment);
        } else {
            // There is no default for this argument, so an absent key is an error, not a null
            // result.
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
        DownloadExamFragmentArgs that = (DownloadExamFragmentArgs) object;
        // Presence of the key is compared first; after that, two null sessions count as equal and
        // the sessions themselves are compared.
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
        // Depends only on the session; a session hash of 5 gives 31*1+5 = 36, and a missing
        // session gives 31.
        result = 31 * result + (getAssessment() != null ? getAssessment().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DownloadExamFragmentArgs{"
                + "assessment=" + getAssessment()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of another instance's arguments so one value can be changed without
         * touching the original.
         */
        public Builder(@NonNull DownloadExamFragmentArgs original) {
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
        public DownloadExamFragmentArgs build() {
            // Each build call makes a separate instance from the Builder's current map, so one
            // Builder can produce several independent objects.
            DownloadExamFragmentArgs result = new DownloadExamFragmentArgs(arguments);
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
