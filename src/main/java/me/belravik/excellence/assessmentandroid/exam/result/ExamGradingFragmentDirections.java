/*
 * Builds the three navigation requests that leave the grading screen: two to the pre-test and
 * post-test destinations, each carrying an Exam under "exam", and one to the result details
 * carrying an ExamResult under "result". Each request stores its one argument in a private map,
 * rejects null on construction and on its setter, and converts it to a new Bundle only in
 * getArguments. The navigation controller reads getActionId to pick the transition and
 * getArguments for the data, and equality and hashing cover both.
 */
package me.belravik.excellence.assessmentandroid.exam.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.exam.entity.Exam;
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResult;

public class ExamGradingFragmentDirections {
    private ExamGradingFragmentDirections() {
    }

    /**
     * The factory methods rely on the action constructors for the null check, so a null argument
     * fails here with IllegalArgumentException.
     */
    @NonNull
    public static ActionGradingToPostTest actionGradingToPostTest(@NonNull Exam exam) {
        return new ActionGradingToPostTest(exam);
    }

    @NonNull
    public static ActionGradingToPreTest actionGradingToPreTest(@NonNull Exam exam) {
        return new ActionGradingToPreTest(exam);
    }

    @NonNull
    public static ActionGradingToResultDetails actionGradingToResultDetails(@NonNull ExamResult result) {
        return new ActionGradingToResultDetails(result);
    }

    /**
     * Sends one ExamResult to the details destination; after construction its map always holds a
     * non-null "result" entry.
     */
    public static class ActionGradingToResultDetails implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGradingToResultDetails(@NonNull ExamResult result) {
            // Checked at run time, since the annotation does not stop Java callers from passing
            // null.
            if (result == null) {
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("result", result);
        }

        /**
         * Overwrites the stored result and returns the same object, so calls can be chained before
         * navigating.
         */
        @NonNull
        public ActionGradingToResultDetails setResult(@NonNull ExamResult result) {
            if (result == null) {
                throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("result", result);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is made on each call; the declared ExamResult type decides between
            // Parcelable and Serializable, and Parcelable is tried first.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("result")) {
                ExamResult result = (ExamResult) this.arguments.get("result");
                if (Parcelable.class.isAssignableFrom(ExamResult.class) || result == null) {
                    __outBundle.putParcelable("result", (Parcelable) Parcelable.class.cast(result));
                } else if (Serializable.class.isAssignableFrom(ExamResult.class)) {
                    __outBundle.putSerializable("result", (Serializable) Serializable.class.cast(result));
                } else {
                    // Thrown only if ExamResult implements neither interface, and only when the
                    // arguments are requested.
                    throw new UnsupportedOperationException(ExamResult.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ExamResult getResult() {
            return (ExamResult) this.arguments.get("result");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The getClass check already keeps the three action types apart, so from here on the
            // comparison covers only the result and the action id.
            ActionGradingToResultDetails that = (ActionGradingToResultDetails) object;
            if (this.arguments.containsKey("result") != that.arguments.containsKey("result")) {
                return false;
            }
            if (getResult() != null ? !getResult().equals(that.getResult()) : that.getResult() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The local name result is an int accumulator, separate from the stored ExamResult;
            // for a result hash of 4 and action id 10 it gives (31+4)*31+10 = 1095.
            int result = 1;
            result = 31 * result + (getResult() != null ? getResult().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGradingToResultDetails(actionId=" + getActionId() + "){"
                    + "result=" + getResult()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Resource id of the transition to the result details in the navigation graph.
            return R.id.action_grading_to_result_details;
        }
    }

    /**
     * Sends one Exam to the pre-test destination; its structure matches the post-test action but
     * with its own action id.
     */
    public static class ActionGradingToPreTest implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGradingToPreTest(@NonNull Exam exam) {
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            // Key "exam" must match what the destination screen reads, or the value will not be
            // found there.
            this.arguments.put("exam", exam);
        }

        /**
         * Replaces the stored exam after the same null check as the constructor.
         */
        @NonNull
        public ActionGradingToPreTest setExam(@NonNull Exam exam) {
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exam", exam);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("exam")) {
                Exam exam = (Exam) this.arguments.get("exam");
                // Because this check is on the Exam class itself, every exam takes the same branch
                // no matter which subclass the value has at run time.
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

        @SuppressWarnings("unchecked")
        @NonNull
        public Exam getExam() {
            return (Exam) this.arguments.get("exam");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Equal when key presence, exams and action ids all match; two null exams compare
            // equal.
            ActionGradingToPreTest that = (ActionGradingToPreTest) object;
            if (this.arguments.containsKey("exam") != that.arguments.containsKey("exam")) {
                return false;
            }
            if (getExam() != null ? !getExam().equals(that.getExam()) : that.getExam() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An exam hash of 2 with action id 5 yields (31+2)*31+5 = 1028.
            result = 31 * result + (getExam() != null ? getExam().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGradingToPreTest(actionId=" + getActionId() + "){"
                    + "exam=" + getExam()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The pre-test and post-test actions differ in this id and in their class.
            return R.id.action_grading_to_pre_test;
        }
    }

    /**
     * Sends one Exam to the post-test destination, stored and converted the same way as in the
     * pre-test action.
     */
    public static class ActionGradingToPostTest implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGradingToPostTest(@NonNull Exam exam) {
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            // Stored under "exam", the key the post-test destination reads its argument from.
            this.arguments.put("exam", exam);
        }

        /**
         * Returns this action so the caller can chain the call, and a null exam is rejected just
         * as in the constructor.
         */
        @NonNull
        public ActionGradingToPostTest setExam(@NonNull Exam exam) {
            if (exam == null) {
                throw new IllegalArgumentException("Argument \"exam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("exam", exam);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Always returns a fresh Bundle holding the exam, or an empty Bundle if the key were
            // ever absent.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("exam")) {
                Exam exam = (Exam) this.arguments.get("exam");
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

        @SuppressWarnings("unchecked")
        @NonNull
        public Exam getExam() {
            return (Exam) this.arguments.get("exam");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // An instance of the pre-test action never equals one of this class, even with the
            // same exam, because the classes differ.
            ActionGradingToPostTest that = (ActionGradingToPostTest) object;
            if (this.arguments.containsKey("exam") != that.arguments.containsKey("exam")) {
                return false;
            }
            if (getExam() != null ? !getExam().equals(that.getExam()) : that.getExam() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For an exam hash of 0 and action id 3 the result is 31*31+3 = 964.
            result = 31 * result + (getExam() != null ? getExam().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGradingToPostTest(actionId=" + getActionId() + "){"
                    + "exam=" + getExam()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Resource id that selects the post-test transition in the navigation graph.
            return R.id.action_grading_to_post_test;
        }
    }
}
