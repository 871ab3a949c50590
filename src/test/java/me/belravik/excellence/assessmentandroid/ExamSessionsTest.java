/*
 * Drives the sessions list of MainActivity through the signed-in app helpers and checks what each
 * row shows and where its buttons lead. row() finds the first list row that passes a test,
 * selectTab() taps a tab the way a user would, and pullToRefresh() calls the list's refresh
 * listener directly. One test checks the status texts of rows that cannot start and opens a
 * completed result. The other adds sessions on the server and waits for them to appear after a
 * pull to refresh and after a resume.
 */
package me.belravik.excellence.assessmentandroid;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.UUID;
import java.util.function.Predicate;

import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ExamSessionsTest extends SignedInAppTest {

    /**
     * getTabAt gives null for a position with no tab, which makes this throw.
     */
    private void selectTab(int position) {
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(position).view.performClick();
    }

    /**
     * Returns null when no row matches; the waitUntil conditions treat that null as "not yet".
     */
    private View row(Predicate<View> test) {
        for (View row : rows())
            if (test.test(row))
                return row;
        return null;
    }

    /** Drags the list down from its top, as a pull to refresh. */
    private void pullToRefresh() throws Exception {
        // The sessions list sits directly inside the SwipeRefreshLayout.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) controller.get().findViewById(R.id.sessions).getParent();
        // Robolectric never ends the spinner's animation, where a finished pull calls the refresh listener; call the
        // listener the layout was given, as the finished pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection has to open it. If no listener was ever set, the
        // onRefresh call below throws.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void pendingRowsShowWhyTheyCannotStartAndACompletedRowOpensTheResult() throws Exception {
        signIn("student");
        String availableOn = "Available on " + LocalDate.now().plusDays(10);
        // Waits until the list has loaded an Unlicensed row before asserting that neither blocked
        // row shows a start button.
        waitUntil(() -> row(r -> "Unlicensed".equals(text(r, R.id.status_text))) != null);
        assertFalse(shows(row(r -> "Unlicensed".equals(text(r, R.id.status_text))).findViewById(R.id.lets_do_it_button)));
        assertFalse(shows(row(r -> availableOn.equals(text(r, R.id.status_text))).findViewById(R.id.lets_do_it_button)));

        // The second tab is expected to hold a completed row whose skill-check button opens the
        // result.
        selectTab(1);
        waitUntil(() -> row(r -> shows(r.findViewById(R.id.skill_check))) != null);
        row(r -> shows(r.findViewById(R.id.skill_check))).findViewById(R.id.skill_check).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.exam_result_fragment);
    }

    @Test
    public void emptyStateThenPullToRefreshAndResumeShowNewSessions() throws Exception {
        signUpNewUser();
        new PreferencesHelper().setJoinInstitutionShown(true);
        MainActivity activity = launch();
        // A new user's list holds one row that can be started.
        waitUntil(() -> rows().size() == 1 && shows(rows().get(0).findViewById(R.id.lets_do_it_button)));

        selectTab(1);
        waitUntil(() -> shows(activity.findViewById(R.id.empty_caption)) && rows().isEmpty());
        selectTab(0);
        waitUntil(() -> rows().size() == 1 && !shows(activity.findViewById(R.id.empty_caption)));

        // The enrollment code is expected to add two sessions, so the list grows from 1 to 3 only
        // after the refresh.
        post("/enrollments", "{\"data\":{\"type\":\"object\",\"attributes\":{\"code\":\"246810\"}}}");
        pullToRefresh();
        waitUntil(() -> rows().size() == 3);

        post("/in_app_purchases", "{\"data\":{\"type\":\"object\",\"attributes\":{\"sku\":\"assessment_teens_1\","
                + "\"token\":\"" + UUID.randomUUID() + "\",\"target\":\"android\"}}}");
        // The purchase adds a fourth session. A pause and resume, with no pull, is enough to
        // reload the list.
        controller.pause().resume();
        waitUntil(() -> rows().size() == 4);

        assertEquals("Pre-test", text(rows().get(1), R.id.exam_level_name));
        rows().get(1).findViewById(R.id.lets_do_it_button).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.download_exam_content_fragment);
    }
}
