/*
 * Builds navigation directions for the forgot-password screen. Its one local action, to the
 * reset-password screen, is wrapped here. The global actions forward to NavGraphDirections, so
 * callers can reach them through this class as well. All members are static and the class keeps no
 * state.
 */
package me.belravik.excellence.assessmentandroid.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.belravik.excellence.assessmentandroid.NavGraphDirections;
import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

public class ForgotPasswordFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factory methods.
   */
  private ForgotPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgotPasswordFragmentToResetPasswordFragment() {
    // ActionOnlyNavDirections carries just the action id with an empty argument bundle, so the
    // reset-password destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_resetPasswordFragment);
  }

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
  public static NavGraphDirections.ActionGlobalToEmailConfirmation actionGlobalToEmailConfirmation(
      @NonNull EmailApprovalViewData data) {
    return NavGraphDirections.actionGlobalToEmailConfirmation(data);
  }
}
