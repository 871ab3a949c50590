/*
 * Runs the result screens through MainActivity, from the completed-sessions tab onward. A seed
 * student's graded session shows its skill rows and badge, and the grading poll stops. A fresh
 * school user's three pending sessions are started and finished through the shared ExamViewModel,
 * then each completed row leads to its own result screen. checkResult, skillText and
 * currentFragment read the live UI. cancelled reaches into the grading view model to learn whether
 * its poll timer has been stopped.
 */
package me.belravik.excellence.assessmentandroid;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.belravik.excellence.assessmentandroid.core.data.Result;
import me.belravik.excellence.assessmentandroid.core.file.FileHelper;
import me.belravik.excellence.assessmentandroid.exam.download.ExamResultViewModel;
import me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel;
import me.belravik.excellence.assessmentandroid.exam.result.ExamGradingFragment;
import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;

import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finishing the exam, the grading wait and the results (a tall screen, so three session rows fit). */
@Config(qualifiers = "w360dp-h1000dp")
public class ExamResultTest extends AppTest {
    @Before
    public void noPlayStore() {
        // The in-app review service cannot be bound, so a review request fails and logs instead of
        // opening anything.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
    }

    /** Opens the completed tab and taps "check result" on its row at position. */
    private void checkResult(int position) throws InterruptedException {
        MainActivity activity = controller.get();
        waitUntil(() -> activity.findViewById(R.id.tabs) != null);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView sessions = activity.findViewById(R.id.sessions);
        // Until the completed list arrives, the rows may still be pending ones, which have no "check result".
        waitUntil(() -> sessions.findViewHolderForAdapterPosition(position) != null
                && sessions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.skill_check) != null);
        // Taps the row's "check result" control found above.
        sessions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.skill_check).performClick();
    }

    private String skillText(int skill, int view) {
        // skill is a row container's id and view the child inside it, such as caption or value.
        return ((TextView) controller.get().findViewById(skill).findViewById(view)).getText().toString();
    }

    private Fragment currentFragment() {
        // The fragment on screen is the primary navigation fragment of the nav host's child
        // manager.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The grading poll's timer; a cancelled Timer refuses new tasks. */
    private static boolean cancelled(ExamResultViewModel viewModel) throws ReflectiveOperationException {
        // Reads the private "timer" field by reflection, so renaming that field breaks this
        // helper.
        Field field = ExamResultViewModel.class.getDeclaredField("timer");
        field.setAccessible(true);
        try {
            ((Timer) field.get(viewModel)).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 3_600_000L);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void completedSessionShowsGradedResult() throws Exception {
        signIn("student");
        MainActivity activity = controller.get();
        checkResult(0);
        waitUntil(() -> currentFragment() instanceof ExamGradingFragment && currentFragment().getView() != null);
        // The view model is scoped to the grading fragment and must be taken before navigation
        // leaves it.
        ExamResultViewModel grading = new ViewModelProvider(currentFragment()).get(ExamResultViewModel.class);

        waitUntil(() -> dest() == R.id.exam_result_details_fragment);
        assertEquals("Writing", skillText(R.id.writing, R.id.caption));
        assertEquals("50%", skillText(R.id.writing, R.id.value));
        assertEquals("80%", skillText(R.id.language, R.id.value));
        assertEquals("60%", skillText(R.id.listening, R.id.value));
        assertEquals("Intermediate", skillText(R.id.overall, R.id.caption));
        // The overall row reads 70% here with caption "Intermediate", both taken from the seed
        // session's grade.
        assertEquals("70%", skillText(R.id.overall, R.id.value));
        // Graded: the poll has stopped.
        waitUntil(() -> {
            try {
                return cancelled(grading);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });

        activity.findViewById(R.id.start).performClick();
        // Start opens the badge URL in a viewer via ACTION_VIEW.
        Intent badge = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, badge.getAction());
        assertEquals("https://storage.googleapis.com/optimum-storage-stage/badge.png", badge.getDataString());

        // The review is asked for through Play Core 5 s after the result opens; with no Play Store it ends there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
        // The failed review opens no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.back).performClick();
        waitUntil(() -> dest() == R.id.main_fragment);
    }

    /** A new confirmed user (with the sign-up demo session) who joined institution 246810; returns the username. */
    static String newSchoolUser() throws IOException {
        // nanoTime makes the username and email unique across runs.
        String name = "results" + System.nanoTime(), email = name + "@example.com";
        // Sign-up returns the user's token under data.attributes.token, and the enrollment below
        // sends it.
        String token = JsonParser.parseString(call(201, "POST", "/auth/users", "{\"data\":{\"attributes\":{\"first_name\":\"Rae\","
                + "\"last_name\":\"Sult\",\"username\":\"" + name + "\",\"email\":\"" + email + "\",\"password\":\"secret123\","
                + "\"password_confirmation\":\"secret123\"}}}", null, null)).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("attributes").get("token").getAsString();
        // Confirms the account with the token mail(email) returns for that address.
        call(200, "GET", "/auth/users/confirmation?confirmation_token=" + mail(email), null, null, null);
        // Enrolling with code 246810 adds the school's sessions to the user.
        call(201, "POST", "/enrollments", "{\"data\":{\"attributes\":{\"code\":\"246810\"}}}", email, token);
        return name;
    }

    @Test
    public void finishedSessionsAreGradedAndShowTheirResult() throws Exception {
        signIn(newSchoolUser());
        MainActivity activity = controller.get();
        ExamSessionViewModel list = new ViewModelProvider(activity).get(ExamSessionViewModel.class);
        // Three pending sessions: the sign-up demo plus the school's two.
        waitUntil(() -> list.getState().getValue().getSuccessful() && list.getState().getValue().getData().size() == 3);
        List<ExamSession> pending = list.getState().getValue().getData();

        // Each session is started as the walkthrough does and finished as ExamFragment does after the last
        // item (ExamTakingTest runs that from the exam screen), through the shared ExamViewModel.
        ExamViewModel exam = new ViewModelProvider(activity).get(ExamViewModel.class);
        // The loop checks this one directory after each session, so all three sessions are
        // expected to use the first session's exam directory.
        File examDir = KoinJavaComponent.get(FileHelper.class).examDir(pending.get(0).getExam().getId());
        for (ExamSession session : pending) {
            exam.getAssessment().setValue(session);
            exam.examStart();
            waitUntil(() -> exam.getStartExamData().getValue() instanceof Result.Success);
            // mkdirs returns true only when it creates the directory, so this also proves the
            // previous finish removed it.
            assertTrue(new File(examDir, "records").mkdirs());
            exam.examFinish();
            waitUntil(() -> exam.getFinishExamData().getValue() instanceof Result.Success);
            assertEquals(ExamSession.Status.GRADING, exam.getAssessment().getValue().getStatus());
            // Finishing deletes the exam directory, recordings included.
            assertFalse(examDir.exists());
        }
        // Reloads the lists so the finished sessions leave the pending list.
        activity.onRefreshAssessmentList();
        // The pending list is now empty.
        waitUntil(() -> list.getState().getValue().getErrorWithNoDataOrEmpty());

        // Completed rows: demo (stage 0), then the school's pre-test and post-test.
        checkResult(1);
        // The school's pre-test row leads to its own result screen instead of the details screen.
        waitUntil(() -> dest() == R.id.pre_test_result_fragment);
        activity.findViewById(R.id.back).performClick();
        waitUntil(() -> dest() == R.id.main_fragment);

        checkResult(2);
        waitUntil(() -> dest() == R.id.post_test_result_fragment);
        // The post-test result's link leads to editing the name.
        activity.findViewById(R.id.link).performClick();
        waitUntil(() -> dest() == R.id.edit_name);
        activity.onExamResultClose();
        waitUntil(() -> dest() == R.id.main_fragment);

        checkResult(0);
        waitUntil(() -> dest() == R.id.exam_result_details_fragment);
        // The demo row shows "Beginner" at 0%, and its start button is hidden because a demo
        // result has no badge.
        assertEquals("Beginner", skillText(R.id.overall, R.id.caption));
        assertEquals("0%", skillText(R.id.overall, R.id.value));
        assertEquals(View.GONE, activity.findViewById(R.id.start).getVisibility());
    }
}
