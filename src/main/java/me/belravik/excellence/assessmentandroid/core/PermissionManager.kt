/*
 * Finds the platform permissions the app declares, asks the user for those not yet held, and turns
 * the answer into a listener callback, a retry dialog or a toast. checkAndRequestPermissions
 * starts the request, and the activity must pass its permission results to checkResult, which
 * interprets them. The activity is held only weakly, so every step that needs it quietly does
 * nothing once it is gone. The required list is rebuilt from the package info on each call.
 */
package me.belravik.excellence.assessmentandroid.core

import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import me.belravik.excellence.assessmentandroid.R
import java.lang.ref.WeakReference

/**
 * PermissionManager handles verification and requests to the user for the necessary permissions,
 * used in the execution of the application.
 */
class PermissionManager(activity: AppCompatActivity) {

    /**
     * Swapped for a new reference whenever checkAndRequestPermissions receives a different
     * activity; dialogs, toasts and callbacks all use the activity held here.
     */
    private var activityReference: WeakReference<AppCompatActivity> = WeakReference(activity)
    /**
     * Gets allPermissionsGranted once no required permission is denied, or userRejectPermissions
     * when the retry dialog is cancelled; the blocked case only shows a toast and calls neither.
     */
    var listener: Listener? = null

    interface Listener {
        fun userRejectPermissions(activity: FragmentActivity)
        fun allPermissionsGranted(activity: FragmentActivity)
    }

    /**
     * Returns true when nothing needs asking: below Android M, when every required permission is
     * already held, or when the required list is empty. Returns false after launching a system
     * request, whose answer comes later through checkResult.
     */
    fun checkAndRequestPermissions(activity: AppCompatActivity): Boolean {
        if (activity != activityReference.get()) {
            activityReference = WeakReference(activity)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = findPermissionsNeeded()
            val permissionsNotGranted = ArrayList<String>()
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        activity.applicationContext,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsNotGranted.add(permission)
                }
            }
            if (permissionsNotGranted.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    activity,
                    permissionsNotGranted.toTypedArray(),
                    PERMISSION_REQUEST_CODE
                )
                return false
            }
        }
        return true
    }

    fun checkResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Every required permission starts out as granted, so one missing from the result
                // arrays counts as granted. Example: required camera and location, result denies
                // only location, so status ends with camera granted and location denied.
                val requiredPermissions = findPermissionsNeeded()
                var status = mutableMapOf<String, Int>()
                for (permission in requiredPermissions) {
                    status[permission] = PackageManager.PERMISSION_GRANTED
                }
                // With empty grant results, no callback, dialog or toast follows.
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) {
                        status[permissions[i]] = grantResults[i]
                    }

                    // Grant status
                    var isLeastGranted = true

                    // Decides between the retry dialog and the final message
                    var isMayAskAgain = false
                    // Check here if permission was rejected
                    for (permission in requiredPermissions) {
                        // Stays true only if no required permission is denied, so a single denial
                        // turns the whole outcome into a rejection.
                        isLeastGranted = isLeastGranted.and(
                            status[permission] != PackageManager.PERMISSION_DENIED
                        )

                        // Becomes true if the system advises a rationale for any required
                        // permission; with no activity held it stays false.
                        activityReference.get()?.let { activity ->
                            isMayAskAgain = isMayAskAgain.or(
                                ActivityCompat.shouldShowRequestPermissionRationale(
                                    activity,
                                    permission
                                )
                            )
                        }
                    }

                    if (isLeastGranted) {
                        // All Permissions Granted
                        activityReference.get()?.let { activity ->
                            listener?.allPermissionsGranted(activity)
                        }
                    } else {
                        // A rejection with a rationale available offers a retry dialog; otherwise
                        // the denial is treated as final.
                        if (isMayAskAgain) {
                            // Shows that the user can request permission again
                            permissionCancellAndCanRequest()
                        } else {
                            // Shows that the user has already blocked any request to the same permission
                            permissionCancelledAndCannotRequest()
                        }
                    }
                }
            }
        }
    }

    //Check in the Manifest the necessary permissions to be requested from the user
    private fun findPermissionsNeeded(): List<String> {
        val result = ArrayList<String>()
        try {
            // A cleared activity reference or any exception while reading package info leaves the
            // list empty. checkAndRequestPermissions then returns true, and checkResult, given
            // non-empty results and a held activity, reports all granted.
            activityReference.get()?.let { activity ->
                val info = activity.applicationContext.packageManager
                    .getPackageInfo(activity.applicationContext.packageName, 0x1000) as PackageInfo
                info.requestedPermissions.forEach {
                    // Keeps only names with this prefix, so declared permissions outside it are
                    // never requested.
                    if (it.startsWith(TARGET_PERMISSION_GROUP)) {
                        result.add(it)
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return result
    }

    //Method when a user rejects permissions
    private fun permissionCancellAndCanRequest() {
        activityReference.get()?.let { activity ->
            val message = activityReference.get()?.getString(R.string.permission_cancelled_can_request) ?: ""
            // Both buttons share this listener: OK runs the check and request again for the same
            // activity, and Cancel reports the rejection to the listener.
            showOkDialog(message, DialogInterface.OnClickListener { _, which ->
                when (which) {
                    // Reopen the permission dialog box
                    DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions(activity)
                    // Notify the listener that the user rejected the permissions
                    DialogInterface.BUTTON_NEGATIVE -> listener?.userRejectPermissions(activity)
                }
            })
        }
    }

    //Method when the user rejects permissions and prohibits new inputs
    private fun permissionCancelledAndCannotRequest() {
        activityReference.get()?.let { activity ->
            val message = activity.getString(R.string.permission_cancelled_cannot_request)
            // The flow ends here; the listener is not notified on this path.
            Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
        }
    }

    //Method that loads a message and the options
    private fun showOkDialog(message: String, okListener: DialogInterface.OnClickListener) {
        activityReference.get()?.let { activity ->
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(activity.getString(android.R.string.ok), okListener)
                .setNegativeButton(activity.getString(android.R.string.cancel), okListener)
                .create()
                .show()
        }
    }

    data class StatusPermission(val denied: List<String>, val granted: List<String>)

    companion object {
        /**
         * checkResult interprets only results carrying this code and ignores all others.
         */
        const val PERMISSION_REQUEST_CODE = 4242
        const val TARGET_PERMISSION_GROUP = "android.permission"
    }
}
