package me.belravik.excellence.assessmentandroid;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken;
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.annotation.Config;

/**
 * Helpers for the jobs that need a signed-in user: the seed user through the sign-in screen, or a
 * new user signed up with the stand-in server and stored as SignUpFragment stores it. The screen
 * is phone-sized, so the sessions list shows all its rows.
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class SignedInAppTest extends AppTest {
    private static final String API = "https://api.assessment.example/";
    private static final OkHttpClient HTTP = new OkHttpClient();

    protected SessionToken token;

    protected void signInSeedUser() throws InterruptedException {
        MainActivity activity = launch();
        ((EditText) activity.findViewById(R.id.email_username)).setText("student");
        ((EditText) activity.findViewById(R.id.password)).setText("secret123");
        activity.findViewById(R.id.done).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.main_fragment);
    }

    /**
     * Signs up a new user and confirms the e-mail with the server; the app then starts signed in,
     * before joining a group.
     */
    protected void signUpNewUser() throws Exception {
        String name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JsonObject data = post("auth/users", "{\"data\":{\"type\":\"user\",\"attributes\":{"
                + "\"username\":\"" + name + "\",\"first_name\":\"New\",\"last_name\":\"User\","
                + "\"email\":\"" + name + "@example.com\",\"password\":\"secret123\","
                + "\"password_confirmation\":\"secret123\"}}}").getAsJsonObject("data");
        JsonObject attributes = data.getAsJsonObject("attributes");
        token = new SessionToken(data.get("id").getAsString(), attributes.get("token").getAsString(),
                attributes.get("login").getAsString());
        get("auth/users/confirmation?confirmation_token=" + get("_stub/mail?to=" + name + "@example.com"));
        PreferencesHelper preferences = new PreferencesHelper();
        preferences.saveToken(token);
        preferences.setJoinInstitutionShown(false);
    }

    /** Requests to the stand-in server as the signed-up user. */
    protected JsonObject post(String path, String json) throws Exception {
        return JsonParser.parseString(call(path, RequestBody.create(MediaType.get("application/vnd.api+json"), json)))
                .getAsJsonObject();
    }

    protected String get(String path) throws Exception {
        return call(path, null);
    }

    private String call(String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(API + path).method(body == null ? "GET" : "POST", body);
        if (token != null)
            request.header("X-User-Login", token.getLogin()).header("X-User-Token", token.getToken());
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return response.body().string();
        }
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
