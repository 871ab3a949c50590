/*
 * Builds JSON:API documents of exam sessions by hand, reads them with the ResourceConverter that
 * Koin supplies, and checks the ExamSession values that ExamSessionMapper gives. session() writes
 * one session resource and its included records as two halves joined by "|". read() splits each
 * session at the "|" and gathers the halves into the data and included arrays of one document,
 * which also holds a single shared exam record. map() sends each session that is read through
 * toCore(), so the assertions see what the app would show.
 */
package me.belravik.excellence.assessmentandroid;

import com.github.jasminb.jsonapi.ResourceConverter;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSessionMapper;
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiExamSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Exam sessions as the server sends them, read by the app's JSON:API converter and mapped. */
@RunWith(RobolectricTestRunner.class)
public class ExamSessionMapperTest {

    @After
    public void stopKoin() {
        // Ends the Koin context after each test, so no context outlives the test that used it.
        ContextFunctionsKt.stopKoin();
    }

    /** One exam_session resource and its included exam, evaluation, product, level, assessment and sitting. */
    static String session(String id, String status, int stage, boolean licensed, LocalDate start, String level, String assessment) {
        // Argument 1 is the id of the session and of every record it includes, so sessions with
        // different ids never share included records. A null status is written as a JSON null, and
        // any other status is quoted. For example, session("7", "started", 1, true, …) gives
        // "status":"started","stage":1,"licensed":true. last_item_id is always the number 12, and
        // end_date is one year after start_date.
        return String.format("{\"type\":\"exam_session\",\"id\":\"%1$s\",\"attributes\":{\"status\":%2$s,\"stage\":%3$d,"
                + "\"licensed\":%4$b,\"last_item_id\":12},\"relationships\":{"
                + "\"exam\":{\"data\":{\"type\":\"exam\",\"id\":\"1\"}},"
                + "\"evaluation\":{\"data\":{\"type\":\"evaluation\",\"id\":\"%1$s\"}},"
                + "\"sitting\":{\"data\":{\"type\":\"sitting\",\"id\":\"%1$s\"}}}}|"
                + "{\"type\":\"evaluation\",\"id\":\"%1$s\",\"attributes\":{},\"relationships\":{\"product\":{\"data\":{\"type\":\"product\",\"id\":\"%1$s\"}}}},"
                + "{\"type\":\"product\",\"id\":\"%1$s\",\"attributes\":{\"name\":\"P\"},\"relationships\":{"
                + "\"level\":{\"data\":{\"type\":\"level\",\"id\":\"%1$s\"}},\"assessment\":{\"data\":{\"type\":\"assessment\",\"id\":\"%1$s\"}}}},"
                + "{\"type\":\"level\",\"id\":\"%1$s\",\"attributes\":{\"key\":\"%5$s\"}},"
                + "{\"type\":\"assessment\",\"id\":\"%1$s\",\"attributes\":{\"key\":\"%6$s\"}},"
                + "{\"type\":\"sitting\",\"id\":\"%1$s\",\"attributes\":{\"start_date\":\"%7$s\",\"end_date\":\"%8$s\"}}",
                id, status == null ? "null" : "\"" + status + "\"", stage, licensed, level, assessment, start, start.plusYears(1));
    }

    /** Maps the sessions made by session() with the app's converter and ExamSessionMapper. */
    static List<ApiExamSession> read(String... sessions) {
        // The included array starts with the exam record (id 1) that every session's exam
        // relationship names, so it is listed once however many sessions are read.
        StringBuilder data = new StringBuilder(), included = new StringBuilder(
                "{\"type\":\"exam\",\"id\":\"1\",\"attributes\":{\"name\":\"English Skills Check\",\"image_url\":\"https://storage.googleapis.com/s/cover.png\"}}");
        for (String s : sessions) {
            // split takes a regex, so the pipe is escaped. parts[0] is the session resource and
            // parts[1] is its included records; no other "|" may appear in the arguments.
            String[] parts = s.split("\\|");
            // A comma goes only between data entries. Included always gets one, because it already
            // holds the exam record.
            data.append(data.length() == 0 ? "" : ",").append(parts[0]);
            included.append(",").append(parts[1]);
        }
        // With two sessions this gives {"data":[s1,s2],"included":[exam,inc1,inc2]}.
        String document = "{\"data\":[" + data + "],\"included\":[" + included + "]}";
        return KoinJavaComponent.get(ResourceConverter.class)
                .readDocumentCollection(document.getBytes(StandardCharsets.UTF_8), ApiExamSession.class).get();
    }

    static List<ExamSession> map(String... sessions) {
        ExamSessionMapper mapper = KoinJavaComponent.get(ExamSessionMapper.class);
        List<ExamSession> list = new ArrayList<>();
        for (ApiExamSession session : read(sessions))
            list.add(mapper.toCore(session));
        return list;
    }

    @Test
    public void aSchoolSessionStartedTodayCanBeStartedAsItsPreTest() {
        // Stage 1 is expected to map to PRE_TEST, and its level name is "Pre-test" rather than the
        // tweens_1 key. The numeric last_item_id 12 comes back as the string "12". A licensed
        // session whose sitting starts today can be started and has no status text.
        ExamSession session = map(session("7", "started", 1, true, LocalDate.now(), "tweens_1", "schools")).get(0);
        assertEquals("7", session.getId());
        assertEquals(ExamSession.Status.STARTED, session.getStatus());
        assertEquals(ExamSession.Stage.PRE_TEST, session.getStage());
        assertEquals(ExamSession.ProductType.SCHOOLS, session.getProductType());
        assertEquals("12", session.getLastItemId());
        assertEquals("English Skills Check", session.getExam().getName());
        assertEquals("Pre-test", session.getLevelName());
        assertTrue(session.getCanBeStarted());
        assertNull(session.getStatusText());
    }

    @Test
    public void aLaterSittingOrAMissingLicenceKeepsTheSessionFromStarting() {
        // This sitting starts ten days from now, so the first session is delayed. The second
        // starts today but is unlicensed.
        LocalDate later = LocalDate.now().plusDays(10);
        List<ExamSession> sessions = map(session("1", "pending", 0, true, later, "kids_2", "individuals"),
                session("2", "pending", 0, false, LocalDate.now(), "kids_2", "individuals"));
        assertTrue(sessions.get(0).getStartDelayed());
        assertFalse(sessions.get(0).getCanBeStarted());
        // The date is LocalDate's ISO text, for example "Available on 2030-01-11" style
        // yyyy-MM-dd.
        assertEquals("Available on " + later, sessions.get(0).getStatusText());
        assertFalse(sessions.get(1).getCanBeStarted());
        assertEquals("Unlicensed", sessions.get(1).getStatusText());
    }

    @Test
    public void levelNamesAreLocalizedWhenKnownAndUnknownStatusesCountAsFinished() {
        // "graded" counts as completed. "archived" and a null status are both expected to become
        // FINISHED. The key kids_2 has a localized name, while adult is shown as the raw key.
        List<ExamSession> sessions = map(session("1", "graded", 0, true, LocalDate.now(), "kids_2", "individuals"),
                session("2", "archived", 2, true, LocalDate.now(), "adult", "demo"),
                session("3", null, 0, true, LocalDate.now(), "kids_2", "individuals"));
        assertEquals("Kids 2", sessions.get(0).getLevelName());
        assertTrue(sessions.get(0).getCompleted());
        assertEquals("adult", sessions.get(1).getLevelName());
        assertEquals(ExamSession.ProductType.DEMO, sessions.get(1).getProductType());
        assertEquals(ExamSession.Status.FINISHED, sessions.get(1).getStatus());
        assertEquals(ExamSession.Status.FINISHED, sessions.get(2).getStatus());
    }
}
