/*
 * Builds NavDirections for the moves out of the main screen. Each static factory returns either an
 * action class that keeps its arguments in a private map, or a global action that
 * NavGraphDirections creates. The argument-carrying actions reject nulls when they are built and
 * in their setters. They turn the stored values into a fresh Bundle only when getArguments is
 * called. equals and hashCode cover the arguments and the action id together.
 */
package me.belravik.excellence.assessmentandroid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;
import me.belravik.excellence.assessmentandroid.product.entity.Product;

/**
 * Navigation entry points out of the main screen. The tab pages (exam sessions, store, profile)
 * are not destinations, so their moves are declared here too.
 */
public class MainFragmentDirections {
    /**
     * Private so the class is used only through its static factory methods; it holds no state of
     * its own.
     */
    private MainFragmentDirections() {
    }

    /**
     * Returns a fresh action on each call. A null product gets past the annotation at run time,
     * but the action's constructor rejects it with IllegalArgumentException.
     */
    @NonNull
    public static ActionMainFragmentToProductFragment actionMainFragmentToProductFragment(@NonNull Product product) {
        return new ActionMainFragmentToProductFragment(product);
    }

    /**
     * Takes a primitive boolean, so there is no null case; the value is stored boxed under the key
     * "success" and can be changed later through setSuccess.
     */
    @NonNull
    public static ActionProfileToEditEmail actionProfileToEditEmail(boolean success) {
        return new ActionProfileToEditEmail(success);
    }

    /**
     * Builds a new action per call; the session is checked for null only in the constructor and in
     * setAssessment, not again in getArguments.
     */
    @NonNull
    public static ActionMainFragmentToDownloadExamContentFragment actionMainFragmentToDownloadExamContentFragment(@NonNull ExamSession assessment) {
        return new ActionMainFragmentToDownloadExamContentFragment(assessment);
    }

    /**
     * Opens the grading screen, which takes the session as "assessment" and picks the result screen.
     */
    @NonNull
    public static ActionMainToExamResult actionMainToExamResult(@NonNull ExamSession assessment) {
        // This action and the download action store an ExamSession under the same key but return
        // different action ids, so they never compare equal, even with the same session.
        return new ActionMainToExamResult(assessment);
    }

    /**
     * The global actions forward to NavGraphDirections, as on every other screen.
     */
    @NonNull
    public static NavDirections actionGlobalToSignIn() {
        // Each call builds new directions through NavGraphDirections, so both classes yield the
        // same action id with no arguments.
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
     * Carries the product to the product screen under the key "product".
     */
    public static class ActionMainFragmentToProductFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMainFragmentToProductFragment(@NonNull Product product) {
            // The explicit check is needed because @NonNull is not enforced at run time; failing
            // here means an action without its required product is never built.
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("product", product);
        }

        /**
         * Replaces the stored product and returns this, so calls can be chained. The same null
         * check as the constructor keeps the key mapped to a non-null Product.
         */
        @NonNull
        public ActionMainFragmentToProductFragment setProduct(@NonNull Product product) {
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("product", product);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call, so a change made through setProduct after an
            // earlier call shows up in the next one.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("product")) {
                Product product = (Product) this.arguments.get("product");
                // The branch is picked from the declared class Product, not the runtime object, so
                // every instance takes the same path, with Parcelable tried first. Because the
                // constructor and setter reject null, the null test never decides the branch.
                if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                    __outBundle.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                } else if (Serializable.class.isAssignableFrom(Product.class)) {
                    __outBundle.putSerializable("product", (Serializable) Serializable.class.cast(product));
                } else {
                    // Reached only if Product is neither Parcelable nor Serializable; the failure
                    // appears when the arguments are read, not when the action is built.
                    throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Product getProduct() {
            // No containsKey check is needed: the constructor always puts the key, and setProduct
            // only replaces it.
            return (Product) this.arguments.get("product");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Compares getClass rather than using instanceof, so only another
            // ActionMainFragmentToProductFragment can be equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMainFragmentToProductFragment that = (ActionMainFragmentToProductFragment) object;
            if (this.arguments.containsKey("product") != that.arguments.containsKey("product")) {
                return false;
            }
            // Delegates to Product.equals, so equality of two actions is only as strict as that
            // method; the null branch keeps this from throwing if a product were ever missing.
            if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the product hash and the action id with the usual 31 multiplier, matching
            // the fields equals compares. For a product hashing to 5, the result is 31*(31*1+5)+id
            // = 1116+id.
            int result = 1;
            result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainFragmentToProductFragment(actionId=" + getActionId() + "){"
                    + "product=" + getProduct()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The id of this action in the navigation resource; equals and hashCode add it to the
            // argument comparison.
            return R.id.action_main_fragment_to_product_fragment;
        }
    }

    /**
     * Opens e-mail editing. "success" is a required boolean: true shows the saved-address message.
     */
    public static class ActionProfileToEditEmail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The boolean is autoboxed to Boolean when it goes into the map; no constructor path skips
         * the put, so the key is present from the start.
         */
        @SuppressWarnings("unchecked")
        private ActionProfileToEditEmail(boolean success) {
            this.arguments.put("success", success);
        }

        @NonNull
        public ActionProfileToEditEmail setSuccess(boolean success) {
            this.arguments.put("success", success);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("success")) {
                // Unboxes the stored Boolean; the key is always present here, so this never meets
                // a missing value.
                boolean success = (boolean) this.arguments.get("success");
                __outBundle.putBoolean("success", success);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        public boolean getSuccess() {
            // Direct unboxing cast: a missing key would throw NullPointerException, which the
            // constructor's put rules out.
            return (boolean) this.arguments.get("success");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionProfileToEditEmail that = (ActionProfileToEditEmail) object;
            if (this.arguments.containsKey("success") != that.arguments.containsKey("success")) {
                return false;
            }
            // Compares the two flags as primitives; no null case is possible, because both are
            // unboxed from values the constructor stored.
            if (getSuccess() != that.getSuccess()) {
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
            // true counts as 1 and false as 0. For success = true the result is 31*(31*1+1)+id =
            // 992+id, and for false it is 961+id.
            result = 31 * result + (getSuccess() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionProfileToEditEmail(actionId=" + getActionId() + "){"
                    + "success=" + getSuccess()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_profile_to_edit_email;
        }
    }

    /**
     * Carries the session to the download screen under the key "assessment".
     */
    public static class ActionMainFragmentToDownloadExamContentFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMainFragmentToDownloadExamContentFragment(@NonNull ExamSession assessment) {
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
        }

        @NonNull
        public ActionMainFragmentToDownloadExamContentFragment setAssessment(@NonNull ExamSession assessment) {
            // Lets a caller swap the session on an existing action; the next getArguments call
            // picks up the new one.
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("assessment")) {
                ExamSession assessment = (ExamSession) this.arguments.get("assessment");
                // Parcelable is checked before Serializable, so if ExamSession implemented both,
                // it would go into the Bundle as a Parcelable.
                if (Parcelable.class.isAssignableFrom(ExamSession.class) || assessment == null) {
                    __outBundle.putParcelable("assessment", (Parcelable) Parcelable.class.cast(assessment));
                } else if (Serializable.class.isAssignableFrom(ExamSession.class)) {
                    __outBundle.putSerializable("assessment", (Serializable) Serializable.class.cast(assessment));
                } else {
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMainFragmentToDownloadExamContentFragment that = (ActionMainFragmentToDownloadExamContentFragment) object;
            if (this.arguments.containsKey("assessment") != that.arguments.containsKey("assessment")) {
                return false;
            }
            // Sessions are compared with ExamSession.equals, so two actions built from separately
            // created but equal sessions compare equal.
            if (getAssessment() != null ? !getAssessment().equals(that.getAssessment()) : that.getAssessment() != null) {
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
            // Same formula as the product action, 31*(31*1+h)+id where h is the session's hash
            // code, so it agrees with equals above.
            result = 31 * result + (getAssessment() != null ? getAssessment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainFragmentToDownloadExamContentFragment(actionId=" + getActionId() + "){"
                    + "assessment=" + getAssessment()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_main_fragment_to_download_exam_content_fragment;
        }
    }

    /**
     * Carries the completed session to the grading screen under the key "assessment".
     */
    public static class ActionMainToExamResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMainToExamResult(@NonNull ExamSession assessment) {
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
        }

        @NonNull
        public ActionMainToExamResult setAssessment(@NonNull ExamSession assessment) {
            if (assessment == null) {
                throw new IllegalArgumentException("Argument \"assessment\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("assessment", assessment);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("assessment")) {
                ExamSession assessment = (ExamSession) this.arguments.get("assessment");
                // Same choice as the download action: the declared class decides between
                // Parcelable and Serializable, and a type implementing neither fails here with
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(ExamSession.class) || assessment == null) {
                    __outBundle.putParcelable("assessment", (Parcelable) Parcelable.class.cast(assessment));
                } else if (Serializable.class.isAssignableFrom(ExamSession.class)) {
                    __outBundle.putSerializable("assessment", (Serializable) Serializable.class.cast(assessment));
                } else {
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

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMainToExamResult that = (ActionMainToExamResult) object;
            if (this.arguments.containsKey("assessment") != that.arguments.containsKey("assessment")) {
                return false;
            }
            // Compared by value, not identity, so building this action twice from equal sessions
            // gives equal actions.
            if (getAssessment() != null ? !getAssessment().equals(that.getAssessment()) : that.getAssessment() != null) {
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
            result = 31 * result + (getAssessment() != null ? getAssessment().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMainToExamResult(actionId=" + getActionId() + "){"
                    + "assessment=" + getAssessment()
                    + "}";
        }

        @Override
        public int getActionId() {
            // This id is what separates the action from the download action, which carries the
            // same argument key.
            return R.id.action_main_to_exam_result;
        }
    }
}
