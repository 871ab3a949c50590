/*
 * Builds NavDirections for actions usable from any destination. Four of them carry only an action
 * id. The e-mail confirmation action holds a required data object and a boolean flag in a map and
 * packs them into a Bundle on request. Callers build an action, adjust it through the chaining
 * setters if needed, and navigation then reads it through getActionId and getArguments.
 */
package me.belravik.excellence.assessmentandroid;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

/**
 * The graph-wide actions of nav_graph. Every screen's Directions class forwards to these.
 */
public class NavGraphDirections {
    /**
     * Private: the class offers only static factories.
     */
    private NavGraphDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalToSignIn() {
        // ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so
        // these four actions take no data.
        return new ActionOnlyNavDirections(R.id.action_global_to_sign_in);
    }

    @NonNull
    public static NavDirections actionGlobalToJoinInstitution() {
        return new ActionOnlyNavDirections(R.id.action_global_to_join_institution);
    }

    @NonNull
    public static NavDirections actionGlobalToMain() {
        return new ActionOnlyNavDirections(R.id.action_global_to_main);
    }

    @NonNull
    public static NavDirections actionGlobalToEditName() {
        return new ActionOnlyNavDirections(R.id.action_global_to_edit_name);
    }

    /**
     * The data is required; skipApproval starts at its default, false, and can be changed on the
     * returned action.
     */
    @NonNull
    public static ActionGlobalToEmailConfirmation actionGlobalToEmailConfirmation(@NonNull EmailApprovalViewData data) {
        return new ActionGlobalToEmailConfirmation(data);
    }

    /**
     * Action to the e-mail approval screen with a required "data" and an optional "skipApproval".
     * The keys match the argument names EmailApprovalFragmentArgs reads back.
     */
    public static class ActionGlobalToEmailConfirmation implements NavDirections {
        /**
         * Raw map keyed by argument name; "skipApproval" is absent until setSkipApproval is
         * called, and equals can see that absence.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalToEmailConfirmation(@NonNull EmailApprovalViewData data) {
            // A run-time null check, since the annotation alone does not stop a null; the "data"
            // key is therefore always set and never null.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        @NonNull
        public ActionGlobalToEmailConfirmation setData(@NonNull EmailApprovalViewData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            return this;
        }

        @NonNull
        public ActionGlobalToEmailConfirmation setSkipApproval(boolean skipApproval) {
            // Stores the flag boxed; after this call the key counts as explicitly set, even if the
            // value is false.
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
                // The declared class EmailApprovalViewData picks the Bundle method, Parcelable
                // first; a class implementing neither throws UnsupportedOperationException when
                // the arguments are read.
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
            // Falls back to false when the key is missing, the same value getArguments writes, so
            // readers of the getter and of the Bundle see the same flag.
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
            ActionGlobalToEmailConfirmation that = (ActionGlobalToEmailConfirmation) object;
            if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            }
            if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
                return false;
            }
            // Key presence matters here. An action never given skipApproval and one given
            // setSkipApproval(false) both report false and hash the same, yet they are not equal.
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
            // A three-step hash with multiplier 31. With data hashing to 7 and skipApproval true:
            // 31*(31*(31*1+7)+1)+id = 36549+id.
            result = 31 * result + (getData() != null ? getData().hashCode() : 0);
            result = 31 * result + (getSkipApproval() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the defaulted skipApproval value, so the log does not show whether it was set
            // explicitly.
            return "ActionGlobalToEmailConfirmation(actionId=" + getActionId() + "){"
                    + "data=" + getData()
                    + ", skipApproval=" + getSkipApproval()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.action_global_to_email_confirmation;
        }
    }
}
