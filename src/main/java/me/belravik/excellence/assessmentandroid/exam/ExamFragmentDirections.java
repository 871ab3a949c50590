/*
 * Builds the navigation requests that leave the exam screen: one action to the result screen that
 * carries an ExamSession under the key "assessment", plus global actions that are all handed on to
 * NavGraphDirections. The caller gets a NavDirections object and passes it to the navigation
 * controller. The controller reads the destination from getActionId and the arguments from
 * getArguments. The result action holds its one argument in a private map, checks it for null on
 * every write, and converts it to a Bundle only when asked.
 */
package me.belravik.excellence.assessmentandroid.exam;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.NavGraphDirections;
import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;

/**
 * Holds only static factories, so the private constructor keeps it from being instantiated.
 */
public class ExamFragmentDirections {
    private ExamFragmentDirections() {
    }

    /**
     * Rejects a null session with IllegalArgumentException through the action's constructor; the
     * returned object can still be changed with setAssessment before it is used.
     */
    @NonNull
    public static ActionExamFragmentToExamResultFragment actionExamFragmentToExamResultFragment(@NonNull ExamSession assessment) {
        return new ActionExamFragmentToExamResultFragment(assessment);
    }

    /**
     * Each global action below returns the same object NavGraphDirections would, so this screen
     * reaches shared destinations without a route of its own.
     */
    @NonNull
    public static NavDirections actionGlobalToSignIn() {
        return NavGraphDirections.actionGlobalToSignIn();
    }

    @NonNull
    public static NavDirections actionGlobalToJoinInstitution() {
        return NavGraphDirections.actionGlobalToJoinInstitution();
    }

    @NonNull
    public static NavDirections actionGlobalToMain() {
        return NavGraphDirections.actionGlobalToMain();
    }

    @NonNull
    public static NavDirections actionGlobalToEditName() {
        return NavGraphDirections.actionGlobalToEditName();
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalToEmailConfirmation actionGlobalToEmailConfirmation(@NonNull EmailApprovalViewData data) {
        return NavGraphDirections.actionGlobalToEmailConfirmation(data);
    }

    /**
     * Pairs the result-screen action id with the session argument, and equality and hashing are
     * defined over both.
     */
    public static class ActionExamFragmentToExamResultFragment implements NavDirections {
        /**
         * Raw map from argument key to value; the only key used is "assessment", and both write
         * paths reject null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionExamFragmentToExamResultFragment(@NonNull ExamSession assessment) {
            // The annotation alone does not stop Java callers from passing null, so the check is
            // made at run time.
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
        }

        @NonNull
        public ActionExamFragmentToExamResultFragment setAssessment(@NonNull ExamSession assessment) {
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
            return this;
        }

        /**
         * Builds a new Bundle on every call, so changes the caller makes to the returned Bundle do
         * not reach this action.
         */
        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("assessment")) {
                ExamSession assessment = (ExamSession) this.arguments.get("assessment");
                // The test is on the declared class ExamSession, not on the runtime class of the
                // value, so Parcelable wins whenever ExamSession implements it, even if it is also
                // Serializable.
                if (Parcelable.class.isAssignableFrom(ExamSession.class) || assessment == null) {
                    __outBundle.putParcelable("assessment", (Parcelable) Parcelable.class.cast(assessment));
                } else if (Serializable.class.isAssignableFrom(ExamSession.class)) {
                    __outBundle.putSerializable("assessment", (Serializable) Serializable.class.cast(assessment));
                } else {
                    // Reached only if ExamSession implements neither interface, which makes the
                    // failure show up when navigating rather than when the action is created.
                    throw new UnsupportedOperationException(ExamSession.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ExamSession getAssessment() {
            return (ExamSession) this.arguments.get("assessment");
        }

        /**
         * Two actions are equal only when both hold or both lack the key, the sessions are equal
         * by their own equals, and the action ids match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionExamFragmentToExamResultFragment that = (ActionExamFragmentToExamResultFragment) object;
            if (this.arguments.containsKey("assessment") != that.arguments.containsKey("assessment")) {
                return false;
            }
            if (getAssessment() != null ? !getAssessment().equals(that.getAssessment()) : that.getAssessment() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Mixes the session hash and the action id with factor 31; for a session hash of 5 and
         * action id 7 it gives (31*1+5)*31+7 = 1123.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAssessment() != null ? getAssessment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionExamFragmentToExamResultFragment(actionId=" + getActionId() + "){"
                    + "assessment=" + getAssessment()
                    + "}";
        }

        /**
         * This resource id tells the navigation graph which transition to run; changing it breaks
         * equals and hashCode agreement with older instances.
         */
        @Override
        public int getActionId() {
            return R.id.action_exam_fragment_to_exam_result_fragment;
        }
    }
}
