/*
 * Gives the sign-in screen its navigation directions. The two local actions, to sign-up and to
 * forgot-password, are carried as ActionOnlyNavDirections with no arguments. The remaining methods
 * forward the global actions to NavGraphDirections, so the sign-in fragment can reach every route
 * through one class.
 */
package me.belravik.excellence.assessmentandroid.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.belravik.excellence.assessmentandroid.NavGraphDirections;
import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

public class SignInFragmentDirections {
  /**
   * Private constructor, because the class is used only through its static methods.
   */
  private SignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignInFragmentToSignUpFragment() {
    // Wraps the id with an empty argument bundle, so nothing travels to the sign-up screen.
    return new ActionOnlyNavDirections(R.id.action_sign_in_fragment_to_sign_up_fragment);
  }

  @NonNull
  public static NavDirections actionSignInFragmentToForgotPasswordFragment() {
    // Same pattern as the sign-up action, but the id points at the forgot-password destination.
    return new ActionOnlyNavDirections(R.id.action_sign_in_fragment_to_forgotPasswordFragment);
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
