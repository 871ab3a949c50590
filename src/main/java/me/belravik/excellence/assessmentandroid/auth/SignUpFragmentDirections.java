/*
 * Offers the sign-up screen only the global actions, each one forwarding to NavGraphDirections,
 * because this screen defines no local action of its own.
 */
package me.belravik.excellence.assessmentandroid.auth;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.belravik.excellence.assessmentandroid.NavGraphDirections;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

public class SignUpFragmentDirections {
  /**
   * Private, so the class cannot be instantiated.
   */
  private SignUpFragmentDirections() {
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
    // Requires non-null EmailApprovalViewData, the one argument any of these actions takes.
    return NavGraphDirections.actionGlobalToEmailConfirmation(data);
  }
}
