/*
 * Checks the sessions list without any UI. ExamSessionsDataSource.mapResult decides which server
 * sessions are kept and in what order, and ExamSessionAdapter decides which kind of row each kept
 * session gets. The fixture JSON and its reader come from ExamSessionMapperTest.
 */
package me.belravik.excellence.assessmentandroid;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionAdapter;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;
import me.belravik.excellence.assessmentandroid.exam_session.repository.ExamSessionsDataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;

import static me.belravik.excellence.assessmentandroid.ExamSessionMapperTest.read;
import static me.belravik.excellence.assessmentandroid.ExamSessionMapperTest.session;
import static org.junit.Assert.assertEquals;

/** What the sessions list keeps of the server's answer, and the order and kind of its rows. */
@RunWith(RobolectricTestRunner.class)
public class ExamSessionListTest {
    /**
     * Adapter view types as the tests compare them: demo, pending and completed rows.
     */
    private static final int DEMO = 100, PENDING = 101, COMPLETED = 102;

    @After
    public void stopKoin() {
        // Stops the Koin context the test application left running, so the next test can start one
        // again.
        ContextFunctionsKt.stopKoin();
    }

    private static List<String> ids(List<ExamSession> sessions) {
        List<String> ids = new ArrayList<>();
        for (ExamSession s : sessions)
            ids.add(s.getId());
        return ids;
    }

    private static List<Integer> rowTypes(ExamSessionAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
            types.add(adapter.getItemViewType(i));
        return types;
    }

    @Test
    public void finishedAndUnknownStatusesAreDroppedInTheServersOrder() {
        LocalDate today = LocalDate.now();
        List<ExamSession> kept = new ExamSessionsDataSource().mapResult(read(
                session("5", "graded", 0, true, today, "kids_2", "individuals"),
                session("2", "finished", 0, true, today, "kids_2", "individuals"),
                session("4", "grading", 0, true, today, "kids_2", "individuals"),
                session("3", "archived", 0, true, today, "kids_2", "individuals"),
                session("1", "pending", 0, true, today, "kids_2", "individuals")));
        // "finished" and "archived" are dropped, while graded, grading and pending stay in the
        // server's order.
        assertEquals(List.of("5", "4", "1"), ids(kept));
    }

    @Test
    public void rowsKeepTheListsOrderAcrossRefreshesAndCompletedOnesShowAsCompleted() {
        LocalDate today = LocalDate.now();
        ExamSessionAdapter adapter = new ExamSessionAdapter();
        List<ExamSession> first = new ExamSessionsDataSource().mapResult(read(
                session("9", "pending", 0, true, today, "kids_2", "individuals"),
                session("3", "pending", 0, true, today, "kids_1", "demo"),
                session("6", "graded", 0, true, today, "kids_1", "demo")));
        adapter.setItems(first);
        // A pending individuals session is a PENDING row and a pending demo a DEMO row, but a
        // graded demo is COMPLETED: status wins over product type.
        assertEquals(List.of(PENDING, DEMO, COMPLETED), rowTypes(adapter));

        // After a reorder, row types follow the new positions rather than the old ones.
        adapter.setItems(List.of(first.get(2), first.get(0)));
        assertEquals(List.of(COMPLETED, PENDING), rowTypes(adapter));
    }
}
