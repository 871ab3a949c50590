/*
 * Tests how Connectivity classifies the active network as fast or slow, and how the header banner
 * follows network changes. Robolectric's ShadowConnectivityManager plays the platform: tests set
 * the active NetworkInfo directly. switchTo also tells the registered callbacks and runs the main
 * looper, so UI updates land before the asserts. In the classification test no callback is fired,
 * so isConnectedFast is expected to reflect whatever info was just set.
 */
package me.belravik.excellence.assessmentandroid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import me.belravik.excellence.assessmentandroid.core.network.Connectivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import static android.net.ConnectivityManager.TYPE_ETHERNET;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConnectivityTest extends AppTest {
    /**
     * Gets the application's ConnectivityManager; shadowOf on it reaches the shadow state the
     * tests change.
     */
    private static ConnectivityManager manager() {
        Context context = RuntimeEnvironment.getApplication();
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Builds an available NetworkInfo whose detailed state and connected flag both follow
     * connected; callers pass 0 as the subtype for types other than mobile.
     */
    private static NetworkInfo network(int type, int subType, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                type, subType, true, connected);
    }

    /** The platform's side: the default network changes, then the registered callbacks hear of it. */
    private static void switchTo(NetworkInfo info) {
        ShadowConnectivityManager shadow = shadowOf(manager());
        // Captured before the switch, because onLost must name the network that went away, while
        // onAvailable is given the new active one.
        Network previous = manager().getActiveNetwork();
        shadow.setActiveNetworkInfo(info);
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            if (info == null) callback.onLost(previous);
            else callback.onAvailable(manager().getActiveNetwork());
        }
        // Work the callbacks post to the main thread runs only when the looper idles, so without
        // this the banner's visibility would not have changed yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsWhileSlowOrOffline() {
        View banner = launch().findViewById(R.id.headerInternetSignal);
        // Robolectric's default network is a connected mobile link of subtype EDGE: slow.
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Wi-Fi hides the banner; losing the network shows it again.
        switchTo(network(TYPE_WIFI, 0, true));
        assertEquals(View.GONE, banner.getVisibility());
        switchTo(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void fastOrSlowByTypeAndSubtype() {
        Connectivity.INSTANCE.registerNetworkCallback(RuntimeEnvironment.getApplication());
        // Wi-Fi and the listed LTE, HSPA, UMTS and EVDO subtypes count as fast. The older mobile
        // subtypes and, notably, Ethernet count as slow.
        int[][] fast = {{TYPE_WIFI, 0}, {TYPE_MOBILE, NETWORK_TYPE_LTE}, {TYPE_MOBILE, NETWORK_TYPE_HSPA},
                {TYPE_MOBILE, NETWORK_TYPE_UMTS}, {TYPE_MOBILE, NETWORK_TYPE_EVDO_0}};
        int[][] slow = {{TYPE_MOBILE, NETWORK_TYPE_GPRS}, {TYPE_MOBILE, NETWORK_TYPE_1xRTT},
                {TYPE_MOBILE, NETWORK_TYPE_EDGE}, {TYPE_MOBILE, NETWORK_TYPE_CDMA}, {TYPE_MOBILE, NETWORK_TYPE_IDEN},
                {TYPE_ETHERNET, 0}};
        for (int[] n : fast) {
            shadowOf(manager()).setActiveNetworkInfo(network(n[0], n[1], true));
            // The message names type and subtype, so a failing row shows up as, say, "1/0" for
            // Wi-Fi.
            assertEquals(n[0] + "/" + n[1], true, Connectivity.INSTANCE.isConnectedFast());
        }
        for (int[] n : slow) {
            shadowOf(manager()).setActiveNetworkInfo(network(n[0], n[1], true));
            assertEquals(n[0] + "/" + n[1], false, Connectivity.INSTANCE.isConnectedFast());
        }
        // A disconnected Wi-Fi and no active network at all both count as not fast.
        shadowOf(manager()).setActiveNetworkInfo(network(TYPE_WIFI, 0, false));
        assertEquals(false, Connectivity.INSTANCE.isConnectedFast());
        shadowOf(manager()).setActiveNetworkInfo(null);
        assertEquals(false, Connectivity.INSTANCE.isConnectedFast());
    }
}
