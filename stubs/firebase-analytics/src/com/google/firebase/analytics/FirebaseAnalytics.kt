// Stand-in for Firebase Analytics (firebase-analytics-ktx is not served): the members the app calls, recording each
// event on the device log instead of sending it.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name $params")
    }
}
