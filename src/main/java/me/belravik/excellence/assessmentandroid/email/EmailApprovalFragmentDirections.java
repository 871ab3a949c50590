/*
 * Builds the NavDirections values used to leave the approval screen. The one local action wraps
 * EmailConfirmationViewData in an ActionEmailApprovalToConfirmation, whose getArguments turns it
 * into a Bundle under "data" next to a fixed action id. The global actions return whatever
 * NavGraphDirections builds. The class holds no state and cannot be instantiated, so all use goes
 * through its static methods.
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
import me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData;

/**
 * Navigation entry points out of the e-mail approval screen: on to the PIN confirmation, plus the
 * global actions.
 */
public class EmailApprovalFragmentDirections {
    /**
     * The private constructor keeps this a holder of static factories only.
     */
    private EmailApprovalFragmentDirections() {
    }

    @NonNull
    public static ActionEmailApprovalToConfirmation actionEmailApprovalToConfirmation(@NonNull EmailConfirmationViewData data) {
        // A null data value is rejected by the action's constructor with IllegalArgumentException.
        return new ActionEmailApprovalToConfirmation(data);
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
        // Unlike the other global actions, this one takes the approval data as its argument.
        return NavGraphDirections.actionGlobalToEmailConfirmation(data);
    }

    /**
     * Carries the confirmation data under the key "data", which EmailConfirmationFragmentArgs reads back.
     */
    public static class ActionEmailApprovalToConfirmation implements NavDirections {
        /**
         * Holds only "data". The constructor and setData both refuse null, so getData returns the
         * last value given.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEmailApprovalToConfirmation(@NonNull EmailConfirmationViewData data) {
            // Checked at runtime because the NonNull annotation does not stop a Java caller from
            // passing null.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        /**
         * Returns this so the change can be chained before the action is handed to navigation.
         */
        @NonNull
        public ActionEmailApprovalToConfirmation setData(@NonNull EmailConfirmationViewData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            return this;
        }

        @Override
        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("data")) {
                EmailConfirmationViewData data = (EmailConfirmationViewData) this.arguments.get("data");
                // Parcelable or Serializable is chosen from the class's declared interfaces,
                // Parcelable first. The "data" key must match the one
                // EmailConfirmationFragmentArgs.fromBundle reads.
                if (Parcelable.class.isAssignableFrom(EmailConfirmationViewData.class) || data == null) {
                    __outBundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
                } else if (Serializable.class.isAssignableFrom(EmailConfirmationViewData.class)) {
                    __outBundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
                } else {
                    throw new UnsupportedOperationException(EmailConfirmationViewData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EmailConfirmationViewData getData() {
            return (EmailConfirmationViewData) this.arguments.get("data");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEmailApprovalToConfirmation that = (ActionEmailApprovalToConfirmation) object;
            if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            // The action id takes part in equality alongside data, so an equal payload aimed at
            // another action would not match.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            // For example, a data hash of 7 gives 31*(31+7) = 1178, to which the action id is
            // added.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEmailApprovalToConfirmation(actionId=" + getActionId() + "){"
                    + "data=" + getData()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The id must match the action declared in the navigation graph resource, which
            // decides the destination.
            return R.id.action_email_approval_to_confirmation;
        }
    }
}
