/*
 * Drives the app's store from sign-in to purchase and checks each purchase against the exam
 * sessions the server lists for the user. Each test calls openFirstProduct to reach a product's
 * detail screen, counts the user's sessions over the API with serverSessionCount, taps buy, then
 * waits for the newest showing dialog that Robolectric's ShadowDialog reports. BillingClient's
 * static paid flag decides whether launchBillingFlow reports a PENDING or a PURCHASED purchase. A
 * pending purchase must leave the count and the screen unchanged. A paid one must add exactly one
 * session and, once its alert is confirmed, lead back to main with that session last in the list
 * and visible.
 */
package me.belravik.excellence.assessmentandroid.product;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonParser;

import me.belravik.excellence.assessmentandroid.AppTest;
import me.belravik.excellence.assessmentandroid.MainActivity;
import me.belravik.excellence.assessmentandroid.R;
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The store job from MainActivity: sign in, store tab, a product's detail, buy through the billing stand-in. */
public class StoreTest extends AppTest {
    private MainActivity activity;

    @After
    public void unpaid() {
        // paid is static, so without this reset a test that sets it would make every later test's
        // purchase PURCHASED as well.
        BillingClient.paid = false;
    }

    @Test
    public void unpaidPurchaseShowsPendingAndRecordsNothing() throws Exception {
        openFirstProduct();
        // Taken before the click, so the final assertion compares with the server's state just
        // before buying.
        int sessions = serverSessionCount();

        activity.findViewById(R.id.buy).performClick();
        Dialog alert = waitForAlert();

        assertEquals(activity.getString(R.string.billing_error_pending), message(alert));
        // A pending purchase must not navigate away from the product screen.
        assertEquals(R.id.product_fragment, nav().getCurrentDestination().getId());
        // The buy button must be usable again after the pending answer.
        assertTrue(activity.findViewById(R.id.buy).isEnabled());
        assertEquals(sessions, serverSessionCount());
    }

    @Test
    public void paidPurchaseIsRecordedAndTheNewSessionShown() throws Exception {
        int pending = openFirstProduct();
        int sessions = serverSessionCount();
        // Set only after the product is open and the count is taken, so just the click below
        // yields a PURCHASED purchase.
        BillingClient.paid = true;

        activity.findViewById(R.id.buy).performClick();
        Dialog alert = waitForAlert();
        assertEquals(activity.getString(R.string.billing_success), message(alert));
        // Checked before the alert is dismissed: the session must already exist on the server by
        // the time success is shown.
        assertEquals(sessions + 1, serverSessionCount());

        ((AlertDialog) alert).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.main_fragment);
        // The new session comes last in the pending list and is scrolled into view.
        waitUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.sessions);
            // With pending = 3 before buying, the adapter must now hold 4 items and the last
            // visible position must be 3, the last zero-based index.
            return list != null && list.getAdapter().getItemCount() == pending + 1
                    && ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == pending;
        });
    }

    /** Signs in, opens the first product of the store tab and answers how many pending sessions main listed. */
    private int openFirstProduct() throws Exception {
        activity = signIn("student");
        RecyclerView sessions = activity.findViewById(R.id.sessions);
        // The signed-in user must have at least one session, or this wait is never satisfied; once
        // it is, the list is filled and the count read next is the loaded one.
        waitUntil(() -> sessions.getAdapter().getItemCount() > 0);
        int pending = sessions.getAdapter().getItemCount();
        activity.findViewById(R.id.product_list_fragment).performClick();
        waitUntil(() -> {
            RecyclerView products = activity.findViewById(R.id.products);
            // The products view may be missing until the store tab's fragment is shown, and
            // getChildCount counts only laid-out rows, so both are checked before child 0 is read.
            return products != null && products.getChildCount() > 0;
        });
        RecyclerView products = activity.findViewById(R.id.products);
        assertEquals(2, products.getAdapter().getItemCount());
        View first = products.getChildAt(0);
        // texts adds a trailing space after each TextView's text, so trim drops the last one; e.g.
        // TextViews "A" and "B" give "A B ", which becomes "A B".
        assertEquals("English Check: Teens 1 $9.99", texts(first).trim());
        first.findViewById(R.id.details).performClick();
        // buy exists only on the detail screen, so its presence marks the navigation as done.
        waitUntil(() -> activity.findViewById(R.id.buy) != null);
        return pending;
    }

    /**
     * Walks the tree depth-first in child order. Button is a TextView subclass, so it must be
     * tested first to keep button labels out of the text. A view that is neither a TextView nor a
     * ViewGroup gives an empty string.
     */
    private static String texts(View view) {
        if (view instanceof Button) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private Dialog waitForAlert() throws InterruptedException {
        // isShowing is checked too, so a dialog that has already been dismissed does not satisfy
        // the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog alert) {
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    /** All the seed user's exam sessions as the server holds them. */
    private int serverSessionCount() throws Exception {
        // Reads through Koin the token that PreferencesHelper holds after sign-in, then counts the
        // entries of the JSON:API data array that GET /exam_sessions returns.
        String token = KoinJavaComponent.<PreferencesHelper>get(PreferencesHelper.class).recoverToken().getToken();
        return JsonParser.parseString(call(200, "GET", "/exam_sessions", null, "student", token))
                .getAsJsonObject().getAsJsonArray("data").size();
    }
}
