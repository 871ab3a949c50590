/*
 * Holds the Exam that is passed to the pre-test result destination, stored under "exam" in a
 * private map. fromBundle restores it from a Bundle and throws IllegalArgumentException when the
 * key is missing or its value is null. toBundle puts it back as a Parcelable, or as a Serializable
 * if Exam is not Parcelable. Builder is the only other way to get an instance. Builder snapshots
 * its map on build(), and comparisons and hashes use only the Exam.
 */
package me.belravik.excellence.assessmentandroid.exam.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.exam.entity.Exam;

public class ExamPreTestResultFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, with "exam" as the only key; a null value is refused before every
     * put.
     */
    private final HashMap arguments = new HashMap();

    private ExamPreTestResultFragmentArgs() {
    }

    private ExamPreTestResultFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ExamPreTestResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExamPreTestResultFragmentArgs __result = new ExamPreTestResultFragmentArgs();
        // Without the app's class loader, the Bundle may not be able to rebuild a custom Exam
        // object when it is read.
        bundle.setClassLoader(ExamPreTestResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("exam")) {
            Exam exam;
            // This type test is on Exam.class itself and does not vary per call; only a type that
            // implements neither interface reaches the UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Exam.class) || Serializable.class.isAssignableFrom(Exam.class)) {
                exam = (Exam) bundle.get("exam");
            } else {
                throw new UnsupportedOperationException(Exam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Guards against a key that is present but mapped to null, which containsKey alone
            // would accept.
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("exam", exam);
        } else {
            throw new IllegalArgumentException("Required argument \"exam\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Exam getExam() {
        // Returns non-null for any instance from fromBundle or build(), because both paths refuse
        // null.
        return (Exam) arguments.get("exam");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("exam")) {
            Exam exam = (Exam) arguments.get("exam");
            // Parcelable takes precedence if Exam is both Parcelable and Serializable; the null
            // test sends a null value to putParcelable regardless of type.
            if (Parcelable.class.isAssignableFrom(Exam.class) || exam == null) {
                __outBundle.putParcelable("exam", (Parcelable) Parcelable.class.cast(exam));
            } else if (Serializable.class.isAssignableFrom(Exam.class)) {
                __outBundle.putSerializable("exam", (Serializable) Serializable.class.cast(exam));
            } else {
                throw new UnsupportedOperationException(Exam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ExamPreTestResultFragmentArgs that = (ExamPreTestResultFragmentArgs) object;
        // An instance without the key is never equal to one that has it, even before the values
        // are compared.
        if (arguments.containsKey("exam") != that.arguments.containsKey("exam")) {
            return false;
        }
        if (getExam() != null ? !getExam().equals(that.getExam()) : that.getExam() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // 31 times the seed 1 plus the Exam's hash; an Exam hashing to 10 gives 41, and null gives
        // 31.
        result = 31 * result + (getExam() != null ? getExam().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExamPreTestResultFragmentArgs{"
                + "exam=" + getExam()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Requires the Exam at construction, so every built instance has it.
         */
        public Builder(@NonNull Exam exam) {
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exam", exam);
        }

        /**
         * Copies the entries, so this builder's changes stay separate from the original.
         */
        public Builder(@NonNull ExamPreTestResultFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ExamPreTestResultFragmentArgs build() {
            // The private constructor copies the map, so the builder can be changed and reused
            // without affecting this result.
            ExamPreTestResultFragmentArgs result = new ExamPreTestResultFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setExam(@NonNull Exam exam) {
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exam", exam);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Exam getExam() {
            return (Exam) arguments.get("exam");
        }
    }
}
