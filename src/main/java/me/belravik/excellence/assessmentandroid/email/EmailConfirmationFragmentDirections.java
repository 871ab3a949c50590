/*
 * Builds the navigation actions out of the PIN screen. The local action,
 * ActionEmailConfirmationToApproval, keeps EmailApprovalViewData and an optional skipApproval flag
 * in a private map. Its getArguments turns them into the Bundle that
 * EmailApprovalFragmentArgs.fromBundle reads on the other side. The global actions return what
 * NavGraphDirections builds. setData and setSkipApproval change the same map and return the
 * action, so a caller can adjust it between the factory call and navigation.
 */
package me.belravik.excellence.assessmentandroid.email;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.NavGraphDirections;
import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

/**
 * Navigation entry points out of the PIN confirmation screen: back to approval, plus the global
 * actions.
 */
public class EmailConfirmationFragmentDirections {
    /**
     * The private constructor keeps this a holder of static factories only.
     */
    private EmailConfirmationFragmentDirections() {
    }

    @NonNull
    public static ActionEmailConfirmationToApproval actionEmailConfirmationToApproval(@NonNull EmailApprovalViewData data) {
        // The returned action has no skipApproval entry until setSkipApproval is called, yet
        // getArguments still sends false.
        return new ActionEmailConfirmationToApproval(data);
    }

    /**
     * The global actions forward to NavGraphDirections, as on every other screen.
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
        // This global action carries the approval data through NavGraphDirections instead of the
        // local action.
        return NavGraphDirections.actionGlobalToEmailConfirmation(data);
    }

    /**
     * Back to the e-mail approval screen, to edit the address or resend the code. "data" is
     * required and "skipApproval" defaults to false, as EmailApprovalFragmentArgs reads them back.
     */
    public static class ActionEmailConfirmationToApproval implements NavDirections {
        /**
         * The keys "data" and "skipApproval" must match the ones EmailApprovalFragmentArgs reads.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEmailConfirmationToApproval(@NonNull EmailApprovalViewData data) {
            // Checked at runtime because the NonNull annotation does not stop a Java caller from
            // passing null.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        @NonNull
        public ActionEmailConfirmationToApproval setData(@NonNull EmailApprovalViewData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            // Returns this so the flag can be set in the same chain.
            return this;
        }

        @NonNull
        public ActionEmailConfirmationToApproval setSkipApproval(boolean skipApproval) {
            // Boxed into the map; a later call overwrites the earlier value.
            this.arguments.put("skipApproval", skipApproval);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("data")) {
                EmailApprovalViewData data = (EmailApprovalViewData) this.arguments.get("data");
                // EmailApprovalViewData is Parcelable, so a real value goes in through
                // putParcelable.
                if (Parcelable.class.isAssignableFrom(EmailApprovalViewData.class) || data == null) {
                    __outBundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
                } else if (Serializable.class.isAssignableFrom(EmailApprovalViewData.class)) {
                    __outBundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
                } else {
                    throw new UnsupportedOperationException(EmailApprovalViewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // An unset skipApproval still goes out, with its default value.
            if (this.arguments.containsKey("skipApproval")) {
                boolean skipApproval = (boolean) this.arguments.get("skipApproval");
                __outBundle.putBoolean("skipApproval", skipApproval);
            } else {
                __outBundle.putBoolean("skipApproval", false);
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EmailApprovalViewData getData() {
            return (EmailApprovalViewData) this.arguments.get("data");
        }

        @SuppressWarnings("unchecked")
        public boolean getSkipApproval() {
            // The guard is needed because the key is absent until the setter runs; the cast
            // unboxes the stored Boolean.
            return this.arguments.containsKey("skipApproval") ? (boolean) this.arguments.get("skipApproval") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEmailConfirmationToApproval that = (ActionEmailConfirmationToApproval) object;
            if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            // An action whose flag was never set does not equal one set to false, even though both
            // read false and hash alike.
            if (this.arguments.containsKey("skipApproval") != that.arguments.containsKey("skipApproval")) {
                return false;
            }
            if (getSkipApproval() != that.getSkipApproval()) {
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
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + (getSkipApproval() ? 1 : 0);
            // For example, a data hash of 2 with the flag true gives 31*(31*1+2)+1 = 1024, then
            // 31*1024 = 31744 plus the action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEmailConfirmationToApproval(actionId=" + getActionId() + "){"
                    + "data=" + getData()
                    + ", skipApproval=" + getSkipApproval()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Ties the action to its entry in the navigation graph, which decides the destination
            // screen.
            return R.id.action_email_confirmation_to_approval;
        }
    }
}
