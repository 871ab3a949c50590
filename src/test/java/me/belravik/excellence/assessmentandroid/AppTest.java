package me.belravik.excellence.assessmentandroid;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ServerProcess;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its start (AssessmentApplication, then MainActivity) against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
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

    protected NavController nav() {
        return Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
