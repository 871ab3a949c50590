/*
 * Checks push handling by driving PushNotificationService directly. A token that arrives while
 * signed out gets 401 from the server, and the token stored before sign-in is registered once the
 * app reaches main. A later token is registered by the service, and a received message shows a
 * notification. Registration is seen only through the server's log lines, which are copied from
 * System.out into a buffer for the sign-in part.
 */
package me.belravik.excellence.assessmentandroid;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import me.belravik.excellence.assessmentandroid.core.notifications.push.PushNotificationService;

import org.apache.commons.io.output.TeeOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushNotificationTest extends AppTest {
    @Test
    public void tokenRegisteredAndMessageShown() throws Exception {
        // The stand-in server's lines reach this JVM's System.out; keep a copy to read what it recorded.
        ByteArrayOutputStream server = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The tee keeps output flowing to the real System.out while the buffer collects it, and
        // autoflush makes each line readable as soon as it is printed.
        System.setOut(new PrintStream(new TeeOutputStream(out, server), true));
        MainActivity activity = launch();
        // Firebase can't start here without Google's services; drive the declared service as Android would.
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        try {
            service.onNewToken("fcm-token-1");
            // Before sign-in, the devices request is answered with 401.
            waitUntil(() -> server.toString().contains("/devices -> 401"));

            // Signed in, MainFragment registers the stored token; a later token is registered by the service.
            ((EditText) activity.findViewById(R.id.email_username)).setText("student");
            ((EditText) activity.findViewById(R.id.password)).setText("secret123");
            activity.findViewById(R.id.done).performClick();
            waitUntil(() -> server.toString().contains("DEVICE user=1 os=android token=fcm-token-1"));
            assertEquals(R.id.main_fragment, nav().getCurrentDestination().getId());
            service.onNewToken("fcm-token-2");
            waitUntil(() -> server.toString().contains("DEVICE user=1 os=android token=fcm-token-2"));
        } finally {
            // System.out is restored even on failure, so later tests write only to the console.
            System.setOut(out);
        }

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "New assessment")
                .addData("gcm.n.body", "Your exam is ready")
                .build());
        Context context = RuntimeEnvironment.getApplication();
        // The notification is looked up under id 1 in Robolectric's shadow of the notification
        // manager.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals("New assessment", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your exam is ready", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
