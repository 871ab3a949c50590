/*
 * Unit checks, with no screens involved, of how ExamResultMapper spreads a session's skill scores
 * over the result rows, when a result has badge links, and how a session's stage turns into
 * pre-test or post-test. Every case builds its session with session(), varying only the stage, the
 * product type and the skills.
 */
package me.belravik.excellence.assessmentandroid;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.belravik.excellence.assessmentandroid.exam.entity.Exam;
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResult;
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResultMapper;
import me.belravik.excellence.assessmentandroid.exam.entity.ScoreSet;
import me.belravik.excellence.assessmentandroid.exam.entity.SessionSkill;
import me.belravik.excellence.assessmentandroid.exam.entity.Theme;
import me.belravik.excellence.assessmentandroid.exam_session.entity.Evaluation;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession.ProductType;
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession.Stage;
import me.belravik.excellence.assessmentandroid.exam_session.entity.Sitting;
import me.belravik.excellence.assessmentandroid.product.entity.Level;
import me.belravik.excellence.assessmentandroid.product.entity.Product;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the results rest on: ExamResultMapper's scores and the pre-/post-test stage choice. */
public class ExamResultRulesTest extends AppTest {

    /**
     * A graded session with overall grade 64, caption "Intermediate", a badge image URL and a
     * profile URL. Only the stage, the product type and the skills change between tests.
     */
    private static ExamSession session(Stage stage, ProductType type, List<SessionSkill> skills) {
        Exam exam = new Exam("1", "Exam", true, Theme.DEFAULT, "", null, Collections.emptyList(), 0L, false);
        Product product = new Product("1", new Level("1", "teens_1", null), "", "", "", Collections.emptyList(), null);
        return new ExamSession("9", stage, null, true, ExamSession.Status.GRADED, exam, new Evaluation("1", product),
                new Sitting("1", "2021-01-01", "2022-01-01"), skills, 64, "Intermediate", "https://b/badge.png",
                "https://b/profile", type, false);
    }

    @Test
    public void mapperPutsEachSkillInItsRow() {
        // One skill of each of three shown types, plus an UNKNOWN one that none of the checked
        // rows uses.
        List<SessionSkill> skills = Arrays.asList(
                new SessionSkill(60, SessionSkill.Type.LISTENING, "Listening"),
                new SessionSkill(50, SessionSkill.Type.WRITING, "Writing"),
                new SessionSkill(80, SessionSkill.Type.LANGUAGE, "Language"),
                new SessionSkill(10, SessionSkill.Type.UNKNOWN, "Other"));
        ExamResult result = new ExamResultMapper().toResult(session(Stage.UNKNOWN, ProductType.INDIVIDUALS, skills));
        ScoreSet scores = result.getSkills();

        // Each row takes its percentage and caption from the matching skill, and its icon and tint
        // from the skill type.
        assertEquals(50, scores.getWriting().getPercentage());
        assertEquals("Writing", scores.getWriting().getCaption());
        assertEquals(R.drawable.ic_skill_writing, scores.getWriting().getIconRes());
        assertEquals(80, scores.getLanguage().getPercentage());
        assertEquals(60, scores.getListening().getPercentage());
        assertEquals(R.color.listening_skill_tint, scores.getListening().getTintColorRes());
        // A skill the session lacks is hidden; the overall row is the session's grade.
        assertFalse(scores.getSpeaking().getVisible());
        assertFalse(scores.getReading().getVisible());
        // The overall row shows the session's 64 and "Intermediate", not a figure worked out from
        // the skills.
        assertEquals(64, scores.getOverall().getPercentage());
        assertEquals("Intermediate", scores.getOverall().getCaption());
        assertTrue(result.getHasBadgeUrl());
        // The badge link opens the profile URL, not the badge image URL.
        assertEquals("https://b/profile", result.getBadgeUri().toString());
    }

    @Test
    public void demoResultHasNoBadge() {
        // The session still carries both URLs, yet a demo result shows neither.
        ExamResult result = new ExamResultMapper().toResult(session(Stage.UNKNOWN, ProductType.DEMO, Collections.emptyList()));
        assertFalse(result.getHasBadgeUrl());
        assertFalse(result.getHasBadgeImageUrl());
    }

    @Test
    public void stageMarksPreOrPostTestOnlyForSchools() {
        List<SessionSkill> none = Collections.emptyList();
        // For SCHOOLS the stage decides: PRE_TEST sets only isPreTest and POST_TEST only
        // isPostTest.
        assertTrue(session(Stage.PRE_TEST, ProductType.SCHOOLS, none).isPreTest());
        assertTrue(session(Stage.POST_TEST, ProductType.SCHOOLS, none).isPostTest());
        assertFalse(session(Stage.POST_TEST, ProductType.SCHOOLS, none).isPreTest());
        ExamSession individuals = session(Stage.PRE_TEST, ProductType.INDIVIDUALS, none);
        // For INDIVIDUALS even a PRE_TEST stage sets neither flag.
        assertFalse(individuals.isPreTest() || individuals.isPostTest());
    }
}
