/*
 * Supplies navigation directions for the reset-password screen. One local action leads back to
 * sign-in, and the shared global actions pass straight through to NavGraphDirections. Nothing is
 * stored between calls.
 */
package me.belravik.excellence.assessmentandroid.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.belravik.excellence.assessmentandroid.NavGraphDirections;
import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

public class ResetPasswordFragmentDirections {
  /**
   * Private, so no instance is made and only the static methods are used.
   */
  private ResetPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionResetPasswordFragmentToSignInFragment() {
    // Only the action id is passed, so the sign-in screen reached this way gets an empty argument
    // bundle.
    return new ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_sign_in_fragment);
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
    // This is the only action in the class that needs an argument: the EmailApprovalViewData,
    // which must be non-null.
    return NavGraphDirections.actionGlobalToEmailConfirmation(data);
  }
}
