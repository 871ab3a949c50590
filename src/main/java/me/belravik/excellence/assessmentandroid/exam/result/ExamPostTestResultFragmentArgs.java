/*
 * Carries one required Exam, under the key "exam", between navigation destinations, and holds it
 * in a private map. fromBundle reads the Exam from a Bundle and rejects a missing or null entry.
 * toBundle writes it back as a Parcelable or a Serializable, depending on which interface Exam
 * implements. Both constructors are private, so instances come only from fromBundle or
 * Builder.build(). Equality, hashing and toString depend on the stored Exam alone.
 */
package me.belravik.excellence.assessmentandroid.exam.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.exam.entity.Exam;

public class ExamPostTestResultFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "exam" is the only key ever stored, and every path that
     * stores it first checks that the value is non-null.
     */
    private final HashMap arguments = new HashMap();

    private ExamPostTestResultFragmentArgs() {
    }

    private ExamPostTestResultFragmentArgs(@NonNull HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ExamPostTestResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExamPostTestResultFragmentArgs __result = new ExamPostTestResultFragmentArgs();
        // Sets the class loader before reading, so that a custom Parcelable or Serializable Exam
        // can be unmarshalled with the app's classes.
        bundle.setClassLoader(ExamPostTestResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("exam")) {
            Exam exam;
            // The check looks at Exam's class, not at the stored value, so it gives the same
            // answer on every call; if Exam implements neither interface, this throws even when
            // the key is present.
            if (Parcelable.class.isAssignableFrom(Exam.class) || Serializable.class.isAssignableFrom(Exam.class)) {
                exam = (Exam) bundle.get("exam");
            } else {
                throw new UnsupportedOperationException(Exam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected just like a missing key, only with
            // a different message.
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
        return (Exam) arguments.get("exam");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("exam")) {
            Exam exam = (Exam) arguments.get("exam");
            // Parcelable wins when Exam implements both interfaces; a null value would go to
            // putParcelable whatever Exam's type is.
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
        ExamPostTestResultFragmentArgs that = (ExamPostTestResultFragmentArgs) object;
        // Compares key presence before values, so an instance lacking the key never equals one
        // that has it.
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
        // Seeded with 1 and multiplied by 31; for an Exam whose hashCode is 5 the result is 31*1+5
        // = 36, and a null Exam gives 31.
        result = 31 * result + (getExam() != null ? getExam().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExamPostTestResultFragmentArgs{"
                + "exam=" + getExam()
                + "}";
    }

    /**
     * The builder takes the Exam in its constructor, so build() cannot yield an instance without
     * one.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull Exam exam) {
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exam", exam);
        }

        /**
         * Copies the original's entries, so setExam on this builder leaves the original untouched.
         */
        public Builder(@NonNull ExamPostTestResultFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ExamPostTestResultFragmentArgs build() {
            // The constructor copies the builder's map, so later setExam calls on this builder do
            // not reach instances already built.
            ExamPostTestResultFragmentArgs result = new ExamPostTestResultFragmentArgs(arguments);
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
