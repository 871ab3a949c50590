/*
 * Lists the navigation requests available from the download screen. Two of them go to the
 * walkthrough screen under two different action ids and carry no arguments. The others are global
 * actions handed on to NavGraphDirections.
 */
package me.belravik.excellence.assessmentandroid.exam.download;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.belravik.excellence.assessmentandroid.NavGraphDirections;
import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;

public class DownloadExamFragmentDirections {
    private DownloadExamFragmentDirections() {
    }

    /**
     * ActionOnlyNavDirections supplies only the action id and an empty argument set, so no data
     * travels to the walkthrough.
     */
    @NonNull
    public static NavDirections actionDownloadExamContentFragmentToWalkthroughFragment() {
        return new ActionOnlyNavDirections(R.id.action_download_exam_content_fragment_to_walkthrough_fragment);
    }

    /**
     * Goes to the same kind of target as the method above but uses its own action id, and the
     * graph entry for that id decides which transition runs.
     */
    @NonNull
    public static NavDirections actionDownloadExamFragmentToWalkthroughFragment() {
        return new ActionOnlyNavDirections(R.id.action_download_exam_fragment_to_walkthrough_fragment);
    }

    /**
     * The global actions return exactly what NavGraphDirections returns, so their arguments and
     * checks come from there.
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
}
