/*
 * Drives the authentication screens through their views and checks the results both in the app and
 * on the server. In the app it reads the navigation destination, field errors, and the stored
 * token and user; the server's mailbox endpoint yields each PIN. newUser and signInOnServer make
 * accounts on the server directly, so a test can start from a known account state. Each action is
 * followed by a looper run, and each server round trip by await, which polls until the expected
 * destination appears.
 */
package me.belravik.excellence.assessmentandroid;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken;
import me.belravik.excellence.assessmentandroid.auth.entity.User;
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.shadows.ShadowDialog;

import kotlin.jvm.JvmClassMappingKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up, sign in, forgot and reset password, the stored sign-in, and e-mail confirmation with a PIN, run from
 * MainActivity against the stand-in server.
 */
public class AuthJobsTest extends AppTest {
    /**
     * Added to each generated name, so two users made within one nanoTime reading still get
     * different names.
     */
    private static int users;

    @Test
    public void signUpShowsFieldErrorsThenGoesToConfirmation() throws Exception {
        launch();
        clickSpan(R.id.sign_up);
        assertEquals(R.id.sign_up_fragment, dest());

        // Every field except the last name holds one bad value, so each layout shows its own
        // check's message and the last name shows none.
        fillSignUp("", "Lee", "1ab", "mail@", "12345", "54321");
        click(R.id.done);
        assertEquals(str(R.string.error_blank), error(R.id.first_name_layout));
        assertNull(error(R.id.last_name_layout));
        assertEquals(str(R.string.error_invalid_user_name), error(R.id.user_name_layout));
        assertEquals(str(R.string.error_email), error(R.id.email_layout));
        assertEquals(str(R.string.error_password_length), error(R.id.password_layout));
        assertEquals(str(R.string.error_confirm_password), error(R.id.confirm_password_layout));

        String name = "signup" + System.nanoTime();
        String email = name + "@example.com";
        // The name student belongs to an account that already exists on the server, so this error
        // arrives only after the round trip, hence the wait.
        fillSignUp("Ann", "Lee", "student", email, "secret12", "secret12");
        click(R.id.done);
        waitUntil(() -> error(R.id.user_name_layout) != null);
        assertEquals("has already been taken", error(R.id.user_name_layout));

        fillSignUp("Ann", "Lee", name, email, "secret12", "secret12");
        click(R.id.done);
        await(() -> dest() == R.id.email_confirmation);
        // After sign-up, the stored token carries the e-mail as its login.
        assertEquals(email, prefs().recoverToken().getLogin());
        assertTrue(prefs().recoverToken().isValid());
        // The server mailed a six-character PIN to the new address.
        assertEquals(6, mail(email).length());

        // Back shows the form again, not the confirmation once more; the app opened anew goes back to it.
        controller.get().onBackPressed();
        idle();
        assertEquals(R.id.sign_up_fragment, dest());
        // A second launch on the same stored state goes back to the confirmation screen.
        launch();
        await(() -> dest() == R.id.email_confirmation);

        // A new account joins an institution once its address is confirmed.
        type(R.id.pin, mail(email));
        // Each poll redraws the screen, so any animated drawable on it can run to its end before
        // the destination is read.
        await(() -> {
            drawScreen();
            return dest() == R.id.join_institution;
        });
    }

    @Test
    public void signInRefusesBlankAndWrongPasswordThenOpensMain() throws Exception {
        launch();
        // With both fields empty, the blank errors are there right after the click, with no
        // waiting.
        click(R.id.done);
        assertEquals(str(R.string.error_blank), error(R.id.email_username_layout));
        assertEquals(str(R.string.error_blank), error(R.id.password_layout));

        signIn("student", "wrong");
        waitUntil(() -> alertText() != null);
        assertEquals("Invalid login or password.", alertText());
        // Dismissing the dialog stops alertText from still reporting this message later.
        ShadowDialog.getLatestDialog().dismiss();

        signIn("student", "secret123");
        await(() -> dest() == R.id.main_fragment);
        assertEquals("student", prefs().recoverToken().getLogin());
        assertEquals("student@example.com", prefs().retrieveUser().getEmail());
    }

    @Test
    public void forgotPasswordSetsANewPasswordToSignInWith() throws Exception {
        String email = newUser(true);
        launch();
        click(R.id.restore_password);
        assertEquals(R.id.forgotPasswordFragment, dest());
        type(R.id.email, email);
        click(R.id.done);
        await(() -> dest() == R.id.resetPasswordFragment);

        type(R.id.pin, mail(email));
        type(R.id.password, "changed99");
        type(R.id.confirm_password, "changed99");
        click(R.id.done);
        await(() -> dest() == R.id.sign_in_fragment);
        signIn(email, "changed99");
        await(() -> dest() == R.id.main_fragment);
    }

    @Test
    public void aStoredTokenSkipsSignIn() throws Exception {
        // A token taken from the server directly and saved stands in for an earlier sign-in.
        prefs().saveToken(signInOnServer("student", "secret123"));
        launch();
        await(() -> dest() == R.id.main_fragment);
        // The first activity is torn down here because launch replaces controller, and stopApp
        // tears down only the last one.
        controller.pause().stop().destroy();

        // A stored user whose address still waits for its PIN starts on the PIN screen.
        String email = newUser(false);
        SessionToken token = signInOnServer(email, "secret12");
        prefs().saveToken(token);
        prefs().saveUser(new User(token.getId(), "ann", "Ann", "Lee", null, null, "en", "USD", email, null, null, null));
        // With this flag set as well, the launch is expected to open the PIN screen instead of the
        // main tabs.
        prefs().setEmailConfirmationCodeSent(true);
        launch();
        await(() -> dest() == R.id.email_confirmation);
    }

    @Test
    public void emailConfirmationTakesThePinAfterResendAndChangeOfAddress() throws Exception {
        String email = newUser(false);
        launch();
        signIn(email, "secret12");
        await(() -> dest() == R.id.email_approval);
        assertEquals(email, text(R.id.email));
        String firstPin = mail(email);
        click(R.id.done);
        await(() -> dest() == R.id.email_confirmation);
        // Pressing done sends a fresh PIN, so the latest mail no longer matches the first.
        assertNotEquals(firstPin, mail(email));

        // A three-digit PIN submitted with the keyboard's done action is refused in the app with
        // the short-PIN message; only a looper run is needed.
        this.<EditText>view(R.id.pin).setText("123");
        this.<EditText>view(R.id.pin).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(str(R.string.email_confirmation_error_short_pin), text(R.id.error));
        // A full-length PIN is sent without any button press, and the server's refusal shows in
        // the same error view.
        type(R.id.pin, wrong(mail(email)));
        waitUntil(() -> text(R.id.error).equals("Confirmation token is invalid"));

        clickSpan(R.id.resend);
        assertEquals(R.id.email_approval, dest());
        String secondPin = mail(email);
        click(R.id.done);
        await(() -> dest() == R.id.email_confirmation);
        assertNotEquals(secondPin, mail(email));

        clickSpan(R.id.edit);
        assertEquals(R.id.email_approval, dest());
        // The changed address is the old one with new in front, so it is still unique.
        String changed = "new" + email;
        type(R.id.email, changed);
        click(R.id.done);
        await(() -> dest() == R.id.email_confirmation);
        type(R.id.pin, mail(changed));
        await(() -> {
            drawScreen();
            return dest() == R.id.main_fragment;
        });
        // Both the stored login and the server's record now hold the changed address.
        assertEquals(changed, prefs().recoverToken().getLogin());
        assertEquals(changed, me(prefs().recoverToken()).getString("email"));
    }

    @Test
    public void confirmEmailFromSignInWhileSignedOut() throws Exception {
        String email = newUser(false);
        launch();
        click(R.id.confirm_email);
        await(() -> dest() == R.id.email_confirmation);
        type(R.id.pin, mail(email));
        await(() -> {
            drawScreen();
            // Confirming while signed out ends on the sign-in screen, not on the main tabs.
            return dest() == R.id.sign_in_fragment;
        });
        signIn(email, "secret12");
        await(() -> dest() == R.id.main_fragment);
    }

    // ---- helpers

    static PreferencesHelper prefs() {
        return KoinContextHandler.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(PreferencesHelper.class), null, null);
    }

    String str(int id) {
        return controller.get().getString(id);
    }

    void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    void click(int id) {
        view(id).performClick();
        // Runs the looper so the click's fragment transaction finishes before the caller reads
        // dest.
        idle();
    }

    void clickSpan(int id) {
        TextView text = view(id);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        idle();
    }

    /** Waits for the condition, then lets the main looper finish what it started (fragment transactions). */
    void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition);
        idle();
    }

    static void idle() {
        // Runs the main-looper tasks that are already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** Another PIN of the same length. */
    static String wrong(String pin) {
        // Adds one and wraps within six digits: 123456 gives 123457, and 999999 gives 000000.
        return String.format("%06d", (Integer.parseInt(pin) + 1) % 1000000);
    }

    String error(int layoutId) {
        CharSequence error = this.<TextInputLayout>view(layoutId).getError();
        // Null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    void signIn(String login, String password) {
        type(R.id.email_username, login);
        type(R.id.password, password);
        // Unlike AppTest.signIn, this fills the sign-in screen already shown and does not wait for
        // the result.
        click(R.id.done);
    }

    private void fillSignUp(String first, String last, String user, String email, String password, String confirm) {
        type(R.id.first_name, first);
        type(R.id.last_name, last);
        type(R.id.user_name, user);
        type(R.id.email, email);
        type(R.id.password, password);
        type(R.id.confirm_password, confirm);
    }

    /** Signs a new user up on the server (password secret12), confirming the address if asked; returns the e-mail. */
    static String newUser(boolean confirmed) throws Exception {
        // Names hold only letters and digits, so they go into the JSON below without escaping.
        String name = "user" + System.nanoTime() + (users++);
        String email = name + "@example.com";
        post(201, "/auth/users", "{\"data\":{\"type\":\"user\",\"attributes\":{\"username\":\"" + name + "\",\"email\":\""
                + email + "\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"password\":\"secret12\","
                + "\"password_confirmation\":\"secret12\"}}}");
        // Confirms the account by passing the mailed token to the confirmation endpoint.
        if (confirmed) call(200, "GET", "/auth/users/confirmation?confirmation_token=" + mail(email), null, null, null);
        return email;
    }

    static SessionToken signInOnServer(String login, String password) throws Exception {
        JSONObject token = post(200, "/auth/users/sign_in", "{\"data\":{\"type\":\"object\",\"attributes\":{\"login\":\""
                + login + "\",\"password\":\"" + password + "\"}}}").getJSONObject("data");
        // Builds the token from data.id, data.attributes.token and the login that was used.
        return new SessionToken(token.getString("id"), token.getJSONObject("attributes").getString("token"), login);
    }

    /** The user's attributes as the server holds them. */
    static JSONObject me(SessionToken token) throws Exception {
        // Sends the login and token as the X-User-Login and X-User-Token headers.
        return new JSONObject(call(200, "GET", "/users/me", null, token.getLogin(), token.getToken()))
                .getJSONObject("data").getJSONObject("attributes");
    }

    static JSONObject post(int status, String path, String json) throws Exception {
        // Checks the status and parses the whole body as a JSON object.
        return new JSONObject(call(status, "POST", path, json, null, null));
    }
}
