package me.belravik.excellence.assessmentandroid;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken;
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import kotlin.jvm.JvmClassMappingKt;

import static org.robolectric.Shadows.shadowOf;

/** The way into the exam for the seed user: sign in, open pending session 1, download, walkthrough. */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public abstract class ExamAppTest extends AppTest {
    /** What the stand-in server printed during the test (its request and ANSWER lines, relayed to System.out). */
    private final StringBuffer serverLog = new StringBuffer();
    private final PrintStream out = System.out;

    @Before
    public void captureServerLog() {
        System.setOut(new PrintStream(out, true) {
            @Override public void println(String line) {
                super.println(line);
                serverLog.append(line).append('\n');
            }
        });
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    protected String serverLog() {
        return serverLog.toString();
    }

    protected void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    protected void signInAndOpenSession() throws Exception {
        signIn("student");
        openSession();
    }

    protected void openSession() throws Exception {
        waitUntil(() -> this.<RecyclerView>view(R.id.sessions).getChildCount() > 0);
        this.<RecyclerView>view(R.id.sessions).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lets_do_it_button).performClick();
        waitUntil(() -> view(R.id.container_exam_download) != null);
    }

    /** The device gets 200 MB free (Robolectric's own has none). */
    protected void makeRoom() {
        ShadowStatFs.registerStats(controller.get().getFilesDir(), 100_000, 50_000, 50_000);
    }

    /** Confirms the download on a device with room for it and waits for the START button. */
    protected void download() throws Exception {
        makeRoom();
        waitUntil(() -> alertText() != null);
        alertClick(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> buttonMode() == DownloadExamViewState.ButtonMode.START);
    }

    /** A request to the stand-in server with the app's stored token, with these attributes as its body when given. */
    protected String serverCall(int status, String method, String path, String attributes) throws Exception {
        SessionToken token = KoinContextHandler.INSTANCE.get()
                .<PreferencesHelper>get(JvmClassMappingKt.getKotlinClass(PreferencesHelper.class), null, null).recoverToken();
        return call(status, method, path, attributes == null ? null : "{\"data\":{\"attributes\":" + attributes + "}}",
                token.getLogin(), token.getToken());
    }

    protected DownloadExamViewState.ButtonMode buttonMode() {
        return (DownloadExamViewState.ButtonMode) view(R.id.start).getTag();
    }

    protected static void alertClick(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }

    /** From the download screen with the exam downloaded: the walkthrough, permissions granted, landscape. */
    protected void startExam() throws Exception {
        view(R.id.start).performClick();
        walkthroughStart();
        waitUntil(() -> shadowOf(controller.get()).getLastRequestedPermission() != null);
        String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
        shadowOf(controller.get().getApplication()).grantPermissions(asked);
        controller.get().onRequestPermissionsResult(4242, asked, new int[asked.length]);
        landscape();
    }

    /**
     * On the walkthrough: to its last page, then its start button. (Back on a walkthrough left on its last page,
     * the button shows only after a page change, so the dots go to the first page first.)
     */
    protected void walkthroughStart() throws Exception {
        waitUntil(() -> view(R.id.indicator) != null);
        TabLayout dots = view(R.id.indicator);
        dots.getTabAt(0).view.performClick();
        dots.getTabAt(dots.getTabCount() - 1).view.performClick();
        waitUntil(() -> view(R.id.start).getVisibility() == View.VISIBLE);
        view(R.id.start).performClick();
    }

    /** The device turned as the app asked; the exam opens. */
    protected void landscape() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        waitUntil(() -> view(R.id.itemsPager) != null);
    }

    /** The views under root that pass the test, in drawing order. */
    static List<View> views(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(root)) found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), test));
        return found;
    }

    static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** A finger drawing a line from one view to the middle of another (both in the same parent). */
    static void line(View from, View to) {
        float x = to.getLeft() + to.getWidth() / 2f - from.getLeft(), y = to.getTop() + to.getHeight() / 2f - from.getTop();
        from.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        from.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x / 2, y / 2));
        from.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
    }
}
