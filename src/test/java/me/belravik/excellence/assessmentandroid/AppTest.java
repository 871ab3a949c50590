package me.belravik.excellence.assessmentandroid;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ServerProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its start (AssessmentApplication, then MainActivity) against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String API = "https://api.assessment.example";

    protected ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        ServerProcess.start();
    }

    @After
    public void stopApp() {
        if (controller != null)
            controller.pause().stop().destroy();
        // Each test gets a new Application, and Koin refuses a second start in one process.
        ContextFunctionsKt.stopKoin();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Starts the app and signs in through the sign-in screen (password secret123); waits for the main tabs. */
    protected MainActivity signIn(String login) throws InterruptedException {
        MainActivity activity = launch();
        ((EditText) activity.findViewById(R.id.email_username)).setText(login);
        ((EditText) activity.findViewById(R.id.password)).setText("secret123");
        activity.findViewById(R.id.done).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.main_fragment);
        return activity;
    }

    protected NavController nav() {
        return Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
    }

    protected int dest() {
        return nav().getCurrentDestination().getId();
    }

    protected <T extends View> T view(int id) {
        return controller.get().findViewById(id);
    }

    /** Draws the screen once; an animated vector drawable runs (and ends) only after it was drawn. */
    protected void drawScreen() {
        View screen = controller.get().getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The message of the alert on screen, or null. */
    protected static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A call of the test's own to the stand-in server (not through the app), as login with token when given;
     * checks the status and returns the body.
     */
    protected static String call(int status, String method, String path, String json, String login, String token)
            throws IOException {
        Request.Builder request = new Request.Builder().url(API + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/vnd.api+json")));
        if (login != null) request.header("X-User-Login", login).header("X-User-Token", token);
        // A client of the call's own: one made when this class loads would fix OkHttp's TLS platform before
        // Robolectric installs its security provider.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            assertEquals(path, status, response.code());
            return response.body().string();
        }
    }

    /** The last PIN or reset token the server mailed to this address. */
    protected static String mail(String to) throws IOException {
        return call(200, "GET", "/_stub/mail?to=" + to, null, null, null);
    }
}
