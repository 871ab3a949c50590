/*
 * Shows the signed-in user's profile and gives sign-out feedback, handing navigation to a host
 * that implements Listener. A view model shared with the host activity supplies two LiveData
 * streams. The first is me: a successful result fills the toolbar title and may report an
 * unconfirmed email. The second is logoutState: its states show a progress dialog, an error alert
 * or a logout callback. Data binding exposes the view model and this fragment to the layout.
 * Observers attach in onViewCreated, and onStop tears down the progress dialog.
 */
package me.belravik.excellence.assessmentandroid.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.core.ui.AlertDialogFragment
import me.belravik.excellence.assessmentandroid.databinding.FragmentProfileBinding

class ProfileFragment : Fragment() {

    /**
     * Set from the attached context; stays null when that context does not implement Listener, so
     * every callback is skipped.
     */
    var listener: Listener? = null

    private var progressDialog: AlertDialogFragment? = null

    private val profileViewModel: ProfileViewModel by sharedViewModel()
    private val userObserver by lazy {
        Observer<Result<User>> { result ->
            result?.let { onUser(result) }
        }
    }
    /**
     * Null values are ignored, which lets onLoadingStateChanged clear the state without reacting
     * to its own reset.
     */
    private var stateObserver = Observer<LoadingState<Unit>?> { loadingState ->
        loadingState?.let { onLoadingStateChanged(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.listener = context as? Listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val dataBinding = FragmentProfileBinding.inflate(inflater, container, false)
        dataBinding.viewModel = profileViewModel
        dataBinding.fragment = this
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        profileViewModel.me.observe(viewLifecycleOwner, userObserver)
        // Observation starts first so the refreshed result reaches onUser.
        profileViewModel.refreshMe()
        profileViewModel.logoutState.observe(viewLifecycleOwner, stateObserver)
    }

    private fun onLoadingStateChanged(loadingState: LoadingState<Unit>) {
        // Loading reuses any open dialog so repeats show only one; Error closes it before the
        // alert.
        when (loadingState) {
            is LoadingState.Loading -> progressDialog = progressDialog ?: alert(R.string.progress_message, cancelable = false)
            is LoadingState.Successful -> listener?.onLogout()
            is LoadingState.Error -> {
                progressDialog?.dismissSilently()
                progressDialog = null
                alert(loadingState.message)
            }
            is LoadingState.Initial -> {}
        }
        // Each state is consumed once: resetting to null keeps a recreated view from replaying it.
        profileViewModel.logoutState.value = null
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent(
            Constants.AnalyticsEvent.PROFILE_SETTINGS_ENTER.key,
            ParametersBuilder().bundle
        )
    }

    fun onUser(result: Result<User>) {
        // Non-success results are ignored; requireView assumes the view exists, which the
        // viewLifecycleOwner-bound observer ensures.
        if (result is Result.Success) {
            val usernameTv = requireView().findViewById<TextView>(R.id.toolbar_title)
            usernameTv.text = getString(
                R.string.profile_username_pattern, result.data.firstName,
                result.data.lastName
            )
            if (result.data.emailIsUnconfirmed) {
                listener?.onEmailUnconfirmed(result.data)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the dialog reference so the next Loading state after a restart creates a fresh
        // one.
        progressDialog?.dismissSilently()
        progressDialog = null
    }

    interface Listener {
        fun onChangePassword()
        fun onEmailUnconfirmed(user: User? = null, skipApproval: Boolean = false)
        fun onEditEmail()
        fun onEditUserName()
        fun onLogout()
        fun onLanguageChange()
        fun onJoinGroup()
    }
}
