/*
 * Single activity that hosts the navigation graph and turns callbacks from its fragments into
 * navigation actions. onCreate wires up orientation handling, fullscreen tracking for
 * ExamFragment, the permission listener and connectivity monitoring. If a valid token is stored,
 * onCreate also replaces the sign-in start destination. Permission requests flow from
 * onWalkthroughDone through PermissionManager back into allPermissionsGranted or
 * userRejectPermissions. Back presses go first to listeners that fragments register, and
 * PreferencesHelper holds the state shared across flows, such as sign-in, join-institution and
 * email-confirmation flags.
 */
package me.belravik.excellence.assessmentandroid

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras

import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.android.synthetic.main.activity_main.*

import me.belravik.excellence.assessmentandroid.auth.SignInFragment
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.core.FullscreenLifecycleCallback
import me.belravik.excellence.assessmentandroid.core.OrientationAction
import me.belravik.excellence.assessmentandroid.core.PermissionManager
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.core.network.Connectivity
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.email.EmailApprovalFragment
import me.belravik.excellence.assessmentandroid.email.EmailApprovalFragmentDirections
import me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragment
import me.belravik.excellence.assessmentandroid.email.EmailConfirmationFragmentDirections
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData
import me.belravik.excellence.assessmentandroid.email.entity.EmailConfirmationViewData
import me.belravik.excellence.assessmentandroid.exam.ExamFragment
import me.belravik.excellence.assessmentandroid.exam.download.DownloadExamFragment
import me.belravik.excellence.assessmentandroid.exam.result.CloseExamResultListener
import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel
import me.belravik.excellence.assessmentandroid.exam_session.RefreshExamSessionsListener
import me.belravik.excellence.assessmentandroid.product.ProductFragment
import me.belravik.excellence.assessmentandroid.product.ProductListFragment
import me.belravik.excellence.assessmentandroid.product.entity.Product
import me.belravik.excellence.assessmentandroid.profile.ProfileFragment
import me.belravik.excellence.assessmentandroid.walkthrough.WalkthroughFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class MainActivity : AppCompatActivity(), KoinComponent, RefreshExamSessionsListener, WalkthroughFragment.Listener,
    DownloadExamFragment.Listener, PermissionManager.Listener, BackButtonHandler, ProfileFragment.Listener,
    ProductListFragment.Listener, ProductFragment.Listener, CloseExamResultListener, EmailApprovalFragment.Listener,
    EmailConfirmationFragment.Listener, SignInFragment.Listener {

    /**
     * The NavController is looked up on every access, so it only works after setContentView has
     * inflated the nav host. Because of the fresh lookup, it also reflects any graph that was
     * replaced later.
     */
    private val navHostController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    /**
     * Koin resolves this lazily on first use, passing the nav host id so the orientation helper
     * can find the hosted fragments.
     */
    private val orientationAction: OrientationAction by inject { parametersOf(R.id.nav_host_fragment) }
    private val fullscreenManager: FullscreenLifecycleCallback by inject()
    private val preferences: PreferencesHelper by inject()
    /**
     * The activity is passed as a constructor parameter, but the callback listener is still
     * assigned separately in onCreate.
     */
    private val permissionManager: PermissionManager by inject { parametersOf(this) }

    /**
     * mutableSetOf keeps insertion order, which onBackPressed relies on. Adding a listener that is
     * already present is ignored.
     */
    private val backButtonListeners = mutableSetOf<BackButtonHandler.Listener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Ties orientation handling to the exam fragment destination id.
        orientationAction.attach(this, R.id.exam_fragment)
        // Registered recursively, so fragments nested in the nav host also trigger the fullscreen
        // callbacks.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fullscreenManager, true)
        fullscreenManager.registerFragmentType(ExamFragment::class)
        permissionManager.listener = this

        // This has to run after setContentView, because it reads the nav host's graph and current
        // destination.
        skipLoginIfAuthorized()

        // Connectivity Status
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)

        // Only broadcasts sent through LocalBroadcastManager in this process reach
        // networkReceiver, not system-wide ones.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, filter)

        // Paired with unRegisterNetworkCallback in onDestroy.
        Connectivity.registerNetworkCallback(this)

        // display the header bar depending on internet speed right away
        headerInternetSignal.visibility = if (Connectivity.isConnectedFast) View.GONE else View.VISIBLE

        // get and store firebase cloud messaging token
        try {
            // The token arrives asynchronously. A failed task stores nothing, and a null result is
            // stored as an empty string. The surrounding catch only covers exceptions thrown while
            // starting the request.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    preferences.firebaseToken = it.result ?: ""
                }
            }
        } catch (e: Exception) {}
    }

    private fun skipLoginIfAuthorized() {
        // if we are at the login fragment remove it
        val startDestination = navHostController.graph.startDestination
        // Acts only while the controller still sits on the graph's start destination. For example,
        // it does nothing if the current destination is null or the user is already elsewhere in
        // the graph.
        if (navHostController.currentDestination == null || startDestination != navHostController.currentDestination?.id) {
            return
        }

        // logged in this user previously
        if (!preferences.recoverToken().isValid) {
            return
        }

        // skip sign in flow
        preferences.onAlreadySignedIn()
        // A freshly inflated graph with a new start destination is assigned to the controller.
        // Assigning it resets the back stack, so the sign-in screen cannot be reached with back.
        // For example, if joinInstitutionShown is true, the start becomes main_fragment.
        val graph = navHostController.navInflater.inflate(R.navigation.nav_graph)
        graph.startDestination = if (preferences.joinInstitutionShown) R.id.main_fragment else R.id.join_institution
        navHostController.graph = graph
        Firebase.analytics.logEvent(Constants.AnalyticsEvent.SIGN_IN.key) {}

        // in case if the user didn't confirm their email
        val user = preferences.retrieveUser()
        // Compared with true because the stored user may be null.
        if (user?.emailIsUnconfirmed == true) {
            // If a confirmation code was already sent, that flag becomes skipApproval for the
            // confirmation route.
            onEmailUnconfirmed(user, preferences.emailConfirmationCodeSent)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navHostController.navigateUp()
    }

    override fun onStartExam() {
        navHostController.navigate(R.id.action_download_exam_content_fragment_to_walkthrough_fragment)
    }

    override fun onWalkthroughDone() {
        onRefreshAssessmentList()
        // The list is refreshed before permissions are checked. A true result means navigation can
        // happen now. Otherwise the outcome returns later through onRequestPermissionsResult and
        // checkResult to allPermissionsGranted or userRejectPermissions.
        if (permissionManager.checkAndRequestPermissions(this)) {
            orientationAction.requestDifferentOrientationForAction(this, R.id.action_walkthrough_fragment_to_exam_fragment)
        }
    }

    override fun onJoinGroup() {
        navHostController.navigate(R.id.action_main_to_join_institution)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationAction.onConfigurationChanged(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any IllegalArgumentException from unregistering is only printed, so the rest of
            // teardown still runs.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Connectivity.unRegisterNetworkCallback()
        }
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fullscreenManager)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionManager evaluates the result and calls back into this activity as its
        // listener.
        permissionManager.checkResult(requestCode, permissions, grantResults)
    }

    override fun userRejectPermissions(activity: FragmentActivity) {
        alert(R.string.permission_rejected_message, R.string.permission_error_title)
        // After the alert, the graph is replaced with main_fragment as its start, which clears the
        // back stack leading to the walkthrough.
        val graph = navHostController.navInflater.inflate(R.navigation.nav_graph)
        graph.startDestination = R.id.main_fragment
        navHostController.graph = graph
    }

    override fun allPermissionsGranted(activity: FragmentActivity) {
        orientationAction.requestDifferentOrientationForAction(this, R.id.action_walkthrough_fragment_to_exam_fragment)
    }

    override fun forceBackPress() {
        // Calls the base implementation directly, bypassing the registered back-button listeners.
        super.onBackPressed()
    }

    override fun addBackPressListener(listener: BackButtonHandler.Listener): Boolean {
        // Returns false when the listener was already registered.
        return backButtonListeners.add(listener)
    }

    override fun removeBackPressListener(listener: BackButtonHandler.Listener): Boolean {
        return backButtonListeners.remove(listener)
    }

    override fun onLogout() {
        // Starts a fresh instance and finishes this one. The new onCreate then decides again from
        // stored preferences whether to skip sign-in.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        // listeners are asked in insertion order until one consumes the press
        val listeners = backButtonListeners.iterator()
        var consumed = false
        while (listeners.hasNext()) {
            val action = listeners.next()
            // Once a listener consumes the press, the remaining listeners are skipped without
            // being asked. For example, with listeners A returning false, B returning true and C:
            // A and B are asked and C is not.
            if (!consumed && !action.onBackButtonPress()) {
                continue
            }
            consumed = true
        }
        // Falls back to default back navigation only if no listener consumed the press.
        if (!consumed) { super.onBackPressed() }
    }

    override fun onProductSelected(product: Product, image: ImageView) {
        // Maps the tapped image to its transition name so the product screen can run a
        // shared-element transition.
        val extras = FragmentNavigatorExtras(image to image.transitionName)
        navHostController.navigate(MainFragmentDirections.actionMainFragmentToProductFragment(product), extras)
    }

    override fun onProductPurchased() {
        navHostController.navigate(R.id.action_global_to_main)
    }

    override fun onExamResultClose() {
        navHostController.navigate(R.id.action_global_to_main)
    }

    override fun onChangeNameTapped() {
        navHostController.navigate(R.id.action_global_to_edit_name)
    }

    override fun onRefreshAssessmentList() {
        getViewModel<ExamSessionViewModel>().refreshExamSessions()
    }

    override fun onEmailUnconfirmed(user: User?, skipApproval: Boolean) {
        // Falls back to the stored user. If both are null, no navigation happens.
        val userInternal = user ?: preferences.retrieveUser()
        userInternal?.let {
            val args = NavGraphDirections.actionGlobalToEmailConfirmation(EmailApprovalViewData(it))
            // Set on the directions object before navigating, so it travels as an argument.
            args.skipApproval = skipApproval
            navHostController.navigate(args)
        }
    }

    override fun onRestorePassword() {
        navHostController.navigate(R.id.action_sign_in_fragment_to_forgotPasswordFragment)
    }

    override fun onNavigateToConfirmation(data: EmailApprovalViewData) {
        navHostController.navigate(
            EmailApprovalFragmentDirections.actionEmailApprovalToConfirmation(
                EmailConfirmationViewData(data.user))
        )
        // Set after navigating, and read later by skipLoginIfAuthorized to pass skipApproval.
        preferences.emailConfirmationCodeSent = true
    }

    override fun onEditEmail(user: User, resend: Boolean) {
        navHostController.navigate(
            EmailConfirmationFragmentDirections.actionEmailConfirmationToApproval(
                EmailApprovalViewData(user, resendCode = resend)
            )
        )
    }

    override fun onEmailConfirmed(userSignedIn: Boolean) {
        // A user who is not signed in goes to sign-in. A signed-in user goes to join-institution
        // if it has not been shown yet, otherwise to main.
        navHostController.navigate(
            if (!userSignedIn) {
                R.id.action_global_to_sign_in
            } else {
                if (!preferences.joinInstitutionShown) {
                    R.id.action_global_to_join_institution
                } else {
                    R.id.action_global_to_main
                }
            }
        )
    }

    override fun onEditUserName() {
        navHostController.navigate(R.id.action_profile_to_edit_name)
    }

    override fun onEditEmail() {
        // The false argument is passed as the edit-email route's boolean parameter.
        navHostController.navigate(MainFragmentDirections.actionProfileToEditEmail(false))
    }

    override fun onChangePassword() {
        navHostController.navigate(R.id.action_profile_to_edit_password)
    }

    override fun onLanguageChange() {
        startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing extra or a null intent counts as false and shows the header. Only a true
            // value hides it.
            val isConnectedFast = intent?.getBooleanExtra("SlowConnection", false) ?: false
            headerInternetSignal.visibility = if (isConnectedFast) View.GONE else View.VISIBLE
        }
    }

    // Google in app review
    fun launchReviewFlow() {
        // start the review after a delay
        window.decorView.postDelayed(
            {
                // Runs on the main thread 5000 ms (1000 * 5) after the call, posted through the
                // decor view.
                val manager = ReviewManagerFactory.create(this)
                val request = manager.requestReviewFlow()
                // A failed review request is ignored, and the flow is launched only when a
                // ReviewInfo is returned.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        manager.launchReviewFlow(this, reviewInfo)
                    }
                }
            }, 1000 * 5
        )
    }
}
