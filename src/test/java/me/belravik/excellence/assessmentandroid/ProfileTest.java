/*
 * Exercises the profile tab end to end against a test server. Each test signs up and confirms a
 * user of its own, signs in through the sign-in screen, opens the profile, and then checks both
 * the screen and the user the server holds. Changes made directly on the server through put show
 * up only after restart, which relaunches the activity with the stored session. Screen helpers
 * find the current destination's fragment through the NavHostFragment, and update answers the
 * password dialog that the edit screens raise before they send.
 */
package me.belravik.excellence.assessmentandroid;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Locale;

import me.belravik.excellence.assessmentandroid.core.storage.AssessmentRoomDatabase;
import me.belravik.excellence.assessmentandroid.profile.ProfileFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.JvmClassMappingKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab's jobs, each for a user of its own, signed in through the sign-in screen. */
public class ProfileTest extends AppTest {
    /**
     * Set by signIn for each test; the server helpers and the checks made after a change sign in
     * with it.
     */
    private String username;

    @Test
    public void showsUserFromServer() throws Exception {
        signIn();
        // Renamed on the server after sign-in: on the next start the title can only come from /users/me.
        put("{\"first_name\":\"Ada\",\"last_name\":\"Lovelace\"}");
        restart();
        openProfile();
        TextView title = profile().requireView().findViewById(R.id.toolbar_title);
        waitUntil(() -> "Ada Lovelace".contentEquals(title.getText()));
    }

    @Test
    public void unconfirmedAddressOpensEmailFlow() throws Exception {
        signIn();
        put("{\"unconfirmed_email\":\"" + username + "@new.example\"}");
        restart();
        // When the server holds an unconfirmed address, the restarted app goes to the e-mail
        // approval screen instead of main.
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.email_approval);
    }

    @Test
    public void editsName() throws Exception {
        signIn();
        openProfile();
        click(profile().requireView().findViewById(R.id.name));
        assertEquals(R.id.edit_name, nav().getCurrentDestination().getId());
        // An empty first name is sent first and must come back as a field error before a valid
        // name is tried.
        type(R.id.first_name, "");
        click(screen().findViewById(R.id.done));
        TextInputLayout first = screen().findViewById(R.id.first_name_layout);
        waitUntil(() -> "can't be blank".contentEquals(String.valueOf(first.getError())));
        type(R.id.first_name, "Grace");
        type(R.id.last_name, "Hopper");
        click(screen().findViewById(R.id.done));
        waitUntil(() -> snackbar(R.string.profile_updated_message));
        // Reads the user back from the server, so the check covers what was saved and not just the
        // snackbar.
        JSONObject me = me(username, "secret123");
        assertEquals("Grace", me.getString("first_name"));
        assertEquals("Hopper", me.getString("last_name"));
    }

    @Test
    public void editsEmail() throws Exception {
        signIn();
        openProfile();
        click(profile().requireView().findViewById(R.id.email));
        assertEquals(R.id.edit_email, nav().getCurrentDestination().getId());
        TextInputLayout emailLayout = screen().findViewById(R.id.email_layout);
        TextView error = screen().findViewById(R.id.error);

        // A malformed address is refused with a field error even though the current password is
        // right.
        type(R.id.email, "not-an-address");
        update("secret123");
        waitUntil(() -> emailLayout.getError() != null);

        String newEmail = username + "@changed.example";
        type(R.id.email, newEmail);
        // A valid address with a wrong current password gets the server's error text in the
        // screen's error view.
        update("wrong-password");
        waitUntil(() -> "Password is invalid".contentEquals(error.getText()));

        update("secret123");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.email_confirmation);
        EditText pin = screen().findViewById(R.id.pin);
        // The PIN is what mail returns for the new address, the same kind of value signIn uses to
        // confirm a user.
        pin.setText(mail(newEmail));
        // The success animation, which hands on when it ends, runs once the screen is drawn.
        waitUntil(() -> {
            drawScreen();
            return dest() == R.id.edit_email && snackbar(R.string.profile_email_updated_message);
        });
        assertEquals(newEmail, me(username, "secret123").getString("email"));
    }

    @Test
    public void editsPassword() throws Exception {
        signIn();
        openProfile();
        click(profile().requireView().findViewById(R.id.password));
        assertEquals(R.id.edit_password, nav().getCurrentDestination().getId());
        TextInputLayout passwordLayout = screen().findViewById(R.id.password_layout);
        TextInputLayout confirmLayout = screen().findViewById(R.id.confirm_password_layout);

        // Three steps in order: a too-short password, then a confirmation that doesn't match, then
        // a match. Each of the first two must show its own field error.
        type(R.id.password, "short");
        type(R.id.confirm_password, "short");
        update("secret123");
        waitUntil(() -> text(R.string.error_password_length).contentEquals(String.valueOf(passwordLayout.getError())));

        type(R.id.password, "newsecret1");
        type(R.id.confirm_password, "newsecret2");
        update("secret123");
        waitUntil(() -> text(R.string.error_confirm_password).contentEquals(String.valueOf(confirmLayout.getError())));

        type(R.id.confirm_password, "newsecret1");
        update("secret123");
        waitUntil(() -> snackbar(R.string.profile_password_updated_message));
        // Only a sign-in with the new password succeeding proves that the change reached the
        // server.
        assertEquals(username, me(username, "newsecret1").getString("username"));
    }

    @Test
    public void signsOut() throws Exception {
        signIn();
        // Keeps the token so that, after sign-out, the same token can be tried against /users/me.
        String token = pref("ACCESS_TOKEN");
        AssessmentRoomDatabase db = KoinContextHandler.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(AssessmentRoomDatabase.class), null, null);
        // One exam row and one file under exam/1 are planted so that sign-out can be seen clearing
        // both the database and the stored exam files.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO exams (remote_id, name, active, updateAt,"
                + " downloadSize, downloadAllowed) VALUES ('1', 'Exam', 1, '', 0, 1)");
        File asset = new File(controller.get().getFilesDir(), "exam/1/asset.png");
        assertTrue(asset.getParentFile().mkdirs() && asset.createNewFile());
        openProfile();

        click(profile().requireView().findViewById(R.id.logout));
        // Sign-out finishes the activity and starts MainActivity again.
        waitUntil(() -> controller.get().isFinishing());
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        waitUntil(() -> pref("ACCESS_TOKEN") == null);
        // The old token is sent with 401 as the status call is given, after the stored token is
        // gone.
        call(401, "GET", "/users/me", null, username, token);
        assertFalse(asset.exists());
        try (android.database.Cursor rows = db.getOpenHelper().getReadableDatabase().query("SELECT * FROM exams")) {
            assertEquals(0, rows.getCount());
        }
        // After a restart with no stored session, the app opens on sign-in.
        restart();
        assertEquals(R.id.sign_in_fragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void languageOpensSettingsAndNextUpdateSendsLocale() throws Exception {
        signIn();
        openProfile();
        click(profile().requireView().findViewById(R.id.language));
        // Robolectric records the started intent instead of opening system settings, so its action
        // can be read.
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        Locale device = Locale.getDefault();
        // The default locale is switched only while the unchanged name is saved, so that save
        // carries the Spanish locale; the finally block restores it for later tests.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            click(profile().requireView().findViewById(R.id.name));
            click(screen().findViewById(R.id.done));
            waitUntil(() -> snackbar(R.string.profile_updated_message));
        } finally {
            Locale.setDefault(device);
        }
        assertEquals("es", me(username, "secret123").getString("locale"));
    }

    @Test
    public void joinGroupOpensJoinInstitution() throws Exception {
        signIn();
        openProfile();
        click(profile().requireView().findViewById(R.id.join_group));
        assertEquals(R.id.join_institution, nav().getCurrentDestination().getId());
        // The destination after back is main_fragment, which hosts the profile tab.
        click(screen().findViewById(R.id.back));
        assertEquals(R.id.main_fragment, nav().getCurrentDestination().getId());
    }

    // ---- the way in: a confirmed user of this test's own, signed in through the sign-in screen

    private void signIn() throws Exception {
        // nanoTime makes the username differ from one test to the next.
        username = "p" + System.nanoTime();
        String email = username + "@example.com";
        String body = "{\"data\":{\"type\":\"user\",\"attributes\":{\"username\":\"" + username + "\",\"first_name\":\"Pat\","
                + "\"last_name\":\"Lee\",\"email\":\"" + email + "\",\"password\":\"secret123\","
                + "\"password_confirmation\":\"secret123\"}}}";
        // Signs up over HTTP and confirms the address with the value mail returns, so the user can
        // then sign in through the screen.
        call(201, "POST", "/auth/users", body, null, null);
        call(200, "GET", "/auth/users/confirmation?confirmation_token=" + mail(email), null, null, null);

        signIn(username);
    }

    /** The app's next start (the stored session stays). */
    private void restart() {
        // Takes the activity through pause, stop and destroy before launching anew; preferences
        // and the database are left as they are, so the session carries over.
        controller.pause().stop().destroy();
        launch();
    }

    private void openProfile() throws InterruptedException {
        waitUntil(() -> controller.get().findViewById(R.id.profile_fragment) != null);
        click(controller.get().findViewById(R.id.profile_fragment));
        // The profile page is a child of the current destination's fragment and may be added after
        // the click, so its view is waited for.
        waitUntil(() -> profile() != null && profile().getView() != null);
    }

    private ProfileFragment profile() {
        // Returns null until the profile page has been added.
        for (Fragment page : screenFragment().getChildFragmentManager().getFragments())
            if (page instanceof ProfileFragment) return (ProfileFragment) page;
        return null;
    }

    private Fragment screenFragment() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination now on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View screen() {
        return screenFragment().requireView();
    }

    private void type(int id, String text) {
        ((EditText) screen().findViewById(id)).setText(text);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper lets the click's posted work, such as navigation, run before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the screen's done button and answers the current-password dialog. */
    private void update(String currentPassword) {
        Fragment screen = screenFragment();
        click(screen.requireView().findViewById(R.id.done));
        // The password dialog is a child DialogFragment of the current screen; the last one found
        // is used.
        DialogFragment input = null;
        for (Fragment f : screen.getChildFragmentManager().getFragments())
            if (f instanceof DialogFragment) input = (DialogFragment) f;
        Dialog dialog = input.requireDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(currentPassword);
        // The positive button confirms the typed password.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private boolean snackbar(int message) {
        TextView text = screen().findViewById(com.google.android.material.R.id.snackbar_text);
        // False while no snackbar is shown, so it can be polled in waitUntil.
        return text != null && text(message).contentEquals(text.getText());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String pref(String key) {
        // Reads the app's own preferences file, whose keys carry the package name as a prefix.
        String name = "me.belravik.excellence.assessmentandroid";
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
                .getString(name + "." + key, null);
    }

    // ---- the stand-in server, called directly

    /** Changes the user on the server, under a session of its own. */
    private void put(String attributes) throws Exception {
        // Changes go through a fresh token from token, not through the app's session, so the app
        // learns of them only from the server.
        call(200, "PUT", "/auth/users", "{\"data\":{\"type\":\"user\",\"attributes\":" + attributes + "}}",
                username, token(username, "secret123"));
    }

    /** The user as the server holds it, signed in with these credentials. */
    private static JSONObject me(String login, String password) throws Exception {
        // Each call signs in afresh, so a changed password shows up here.
        return new JSONObject(call(200, "GET", "/users/me", null, login, token(login, password)))
                .getJSONObject("data").getJSONObject("attributes");
    }

    private static String token(String login, String password) throws Exception {
        // Signs in with the login and password, and returns the token found under data.attributes.
        return new JSONObject(call(200, "POST", "/auth/users/sign_in", "{\"data\":{\"type\":\"object\",\"attributes\":"
                + "{\"login\":\"" + login + "\",\"password\":\"" + password + "\"}}}", null, null))
                .getJSONObject("data").getJSONObject("attributes").getString("token");
    }

}
