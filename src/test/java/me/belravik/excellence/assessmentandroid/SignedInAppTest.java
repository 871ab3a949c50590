package me.belravik.excellence.assessmentandroid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken;
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;

import org.robolectric.annotation.Config;

/**
 * Helpers for the jobs that need a signed-in user: the seed user through the sign-in screen, or a
 * new user signed up with the stand-in server and stored as SignUpFragment stores it. The screen
 * is phone-sized, so the sessions list shows all its rows.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class SignedInAppTest extends AppTest {
    protected SessionToken token;

    /**
     * Signs up a new user and confirms the e-mail with the server; the app then starts signed in,
     * before joining a group.
     */
    protected void signUpNewUser() throws Exception {
        String name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JsonObject data = JsonParser.parseString(call(201, "POST", "/auth/users", "{\"data\":{\"type\":\"user\",\"attributes\":{"
                + "\"username\":\"" + name + "\",\"first_name\":\"New\",\"last_name\":\"User\","
                + "\"email\":\"" + name + "@example.com\",\"password\":\"secret123\","
                + "\"password_confirmation\":\"secret123\"}}}", null, null)).getAsJsonObject().getAsJsonObject("data");
        JsonObject attributes = data.getAsJsonObject("attributes");
        token = new SessionToken(data.get("id").getAsString(), attributes.get("token").getAsString(),
                attributes.get("login").getAsString());
        call(200, "GET", "/auth/users/confirmation?confirmation_token=" + mail(name + "@example.com"), null, null, null);
        PreferencesHelper preferences = new PreferencesHelper();
        preferences.saveToken(token);
        preferences.setJoinInstitutionShown(false);
    }

    /** A request to the stand-in server as the signed-up user. */
    protected void post(String path, String json) throws Exception {
        call(201, "POST", path, json, token.getLogin(), token.getToken());
    }

    /** Waits until the view is on screen, then clicks it. */
    protected void click(int id) throws InterruptedException {
        waitUntil(() -> shows(controller.get().findViewById(id)));
        controller.get().findViewById(id).performClick();
    }

    /** The rows the sessions list shows. */
    protected List<View> rows() {
        RecyclerView list = controller.get().findViewById(R.id.sessions);
        List<View> rows = new ArrayList<>();
        for (int i = 0; shows(list) && i < list.getChildCount(); i++)
            rows.add(list.getChildAt(i));
        return rows;
    }

    protected static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null || view.getVisibility() != View.VISIBLE ? null : view.getText().toString();
    }

    protected static boolean shows(View view) {
        return view != null && view.isShown();
    }
}
