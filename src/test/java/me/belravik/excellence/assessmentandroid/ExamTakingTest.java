package me.belravik.excellence.assessmentandroid;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.time.Duration;
import java.util.List;

import me.belravik.excellence.assessmentandroid.core.constans.Constants;
import me.belravik.excellence.assessmentandroid.exam.BlankSpan;
import me.belravik.excellence.assessmentandroid.exam.RepoView;
import me.belravik.excellence.assessmentandroid.exam.TextOrderLayout;
import me.belravik.excellence.assessmentandroid.exam.TextWithBlanksView;
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState;
import me.belravik.excellence.assessmentandroid.exam.view.TimerView;
import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking the seed exam from MainActivity: every item kind answered, each answer checked on the server. */
public class ExamTakingTest extends ExamAppTest {

    @Test
    public void answersEveryKindOfItem() throws Exception {
        // The microphone delivers 16 kHz 16-bit mono in real time (Robolectric's at once, without end).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] b, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return size;
            }
        });
        signInAndOpenSession();
        download();
        startExam();
        // Leaving the download screen after a finished download logs no cancelled download.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().noneMatch(log -> log.msg.contains(Constants.AnalyticsEvent.EXAM_DOWNLOAD_CANCELLED.getKey())));

        // Scene 1: the intro video, then a page with a dialog, a picture, the modal and the audio button.
        next();
        withText("This is a practice page.");
        // The audio button has the top layer to itself; the modal icons sit on the bottom one.
        ViewGroup scene = page().findViewById(R.id.scene);
        View audioButton = ((ViewGroup) scene.getChildAt(scene.getChildCount() - 1)).getChildAt(0);
        audioButton.performClick();
        assertTrue(audioButton.isSelected());
        ViewGroup bottom = (ViewGroup) scene.getChildAt(0);
        bottom.getChildAt(bottom.getChildCount() - 1).performClick();
        idle(500);
        assertEquals(View.VISIBLE, view(R.id.modal).getVisibility());
        assertTrue(text(view(R.id.modal_text)).startsWith("Welcome!"));
        // (Its close button runs a circular reveal, which never ends here: SDK 35 animates it on a render thread.)
        next();

        // Scene 2 (timed): tap a text choice, then an image choice.
        assertEquals(View.VISIBLE, view(R.id.hint).getVisibility());
        view(R.id.hint_icon).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        assertEquals("Which word fits?", text(view(R.id.hint_text)));
        assertEquals("1/3", text(view(R.id.timer)));
        idle(2000);
        float elapsed = this.<TimerView>view(R.id.timer).getProgress();
        withText("is").performClick();
        next();
        // The part's time goes on from item to item.
        assertTrue(this.<TimerView>view(R.id.timer).getProgress() > elapsed);
        withTag("red").performClick();
        next();

        // Time runs out on the drag-and-drop item: the alert, then the next scene.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        waitUntil(() -> controller.get().getString(R.string.time_alert_message).equals(alertText()));
        alertClick(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> item() == 5);

        // Back leaves the exam after a warning; opened again from its row, it resumes after the last answer.
        controller.get().onBackPressed();
        waitUntil(() -> controller.get().getString(R.string.exam_leaving_warning).equals(alertText()));
        alertClick(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> view(R.id.indicator) != null);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        controller.get().onBackPressed();
        waitUntil(() -> dest() == R.id.download_exam_content_fragment);
        controller.get().onBackPressed();
        waitUntil(() -> dest() == R.id.main_fragment);
        idle(1000);
        openSession();
        waitUntil(() -> buttonMode() == DownloadExamViewState.ButtonMode.START);
        startExam();
        waitUntil(() -> item() == 4);

        drag(withTag("yellow"), views(page(), RepoView.class::isInstance).get(0), -1, -1);
        next();

        // Scene 3: pairs, text order, text with blanks.
        line(withTag("cat"), withTag("kitten"));
        line(withTag("puppy"), withTag("dog"));
        line(withTag("sky"), withTag("blue"));
        next();
        // Back after a sent answer warns too, and No stays on the item.
        controller.get().onBackPressed();
        waitUntil(() -> controller.get().getString(R.string.exam_leaving_warning).equals(alertText()));
        alertClick(DialogInterface.BUTTON_NEGATIVE);
        idle(300);
        assertEquals(6, item());
        for (String word : new String[]{"I", "like", "green", "apples"}) {
            List<View> bag = views(page(), v -> v.getParent() instanceof TextOrderLayout
                    && word.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE);
            bag.get(bag.size() - 1).performClick();
        }
        next();
        TextWithBlanksView blanks = (TextWithBlanksView) views(page(), TextWithBlanksView.class::isInstance).get(0);
        // The blanks take their places when drawn; Robolectric lays the screen out but does not draw it.
        blanks.draw(new Canvas(Bitmap.createBitmap(blanks.getWidth(), blanks.getHeight(), Bitmap.Config.ARGB_8888)));
        BlankSpan[] spans = ((Spanned) blanks.getText()).getSpans(0, blanks.length(), BlankSpan.class);
        String[] fill = {"are", "is"};
        for (int i = 0; i < spans.length; i++) {
            Rect r = spans[i].getPosition();
            drag(withText(fill[i]), blanks, r.centerX() + blanks.getTotalPaddingLeft(), r.centerY() + blanks.getTotalPaddingTop());
        }
        next();

        // Scene 4: record, listen, send; the last item's answer fails and the retry alert shows.
        page().findViewById(R.id.recorder).performClick();
        SystemClock.sleep(200);
        page().findViewById(R.id.recorder).performClick();
        waitUntil(() -> page().findViewById(R.id.player).getVisibility() == View.VISIBLE);
        File record = new File(controller.get().getFilesDir(), "exam/1/records").listFiles()[0];
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(100, 0));
        page().findViewById(R.id.player).performClick();
        next();
        serverCall(200, "DELETE", "/auth/users/sign_out", null);
        withText("a beep").performClick();
        waitUntil(() -> controller.get().getString(R.string.answer_try_message).equals(alertText()));

        String log = serverLog();
        for (String answer : new String[]{
                "item=21 value={\"value\":\"is\"}",
                "item=22 value={\"value\":\"red\"}",
                "item=23 value={\"value\":\"yellow\"}",
                "item=31 value={\"pairs\":[{\"value\":[\"cat\",\"kitten\"]},{\"value\":[\"dog\",\"puppy\"]},{\"value\":[\"sky\",\"blue\"]}]}",
                "item=32 value={\"value\":\"I like green apples\"}",
                "item=33 value={\"pairs\":[{\"value\":[\"0\",\"are\"]},{\"value\":[\"1\",\"is\"]}]}",
                "item=41 audio_bytes=" + record.length()}) {
            assertTrue(answer, log.contains("ANSWER session=1 " + answer));
        }
    }

    @Test
    public void theLastAnswerFinishesTheExamAndTheGradedResultShows() throws Exception {
        // A new user of the school, with the sign-up demo first among three sessions of the same exam.
        signIn(ExamResultTest.newSchoolUser());
        waitUntil(() -> this.<RecyclerView>view(R.id.sessions).getChildCount() > 0);
        String session = new ViewModelProvider(controller.get()).get(ExamSessionViewModel.class).getState().getValue().getData().get(0).getId();
        // Begun elsewhere up to item 41; the app, opened again, resumes on the last item, 42.
        serverCall(200, "POST", "/exam_sessions/" + session + "/starts", "{}");
        serverCall(201, "POST", "/answers", "{\"item_id\":\"41\",\"exam_session_id\":\"" + session + "\",\"value\":{\"value\":\"\"}}");
        controller.pause().stop().destroy();
        launch();
        waitUntil(() -> dest() == R.id.main_fragment && this.<RecyclerView>view(R.id.sessions).getChildCount() > 0);
        openSession();
        download();
        startExam();
        waitUntil(() -> item() == 9);
        // The part's time limit starts afresh: its ring counts.
        idle(2000);
        assertEquals("2/2", text(view(R.id.timer)));
        assertEquals(View.VISIBLE, view(R.id.timer).getVisibility());
        assertTrue(this.<TimerView>view(R.id.timer).getProgress() > 0);

        // The item goes on by itself once answered, and it is the last.
        withText("a beep").performClick();
        waitUntil(() -> dest() == R.id.exam_result_fragment);
        assertTrue(serverLog().contains("POST api.assessment.example/exam_sessions/" + session + "/finishes"));
        assertFalse(new File(controller.get().getFilesDir(), "exam/1").exists());
        // The server grades it; the poll then opens the graded result.
        waitUntil(() -> dest() == R.id.exam_result_details_fragment);
        // One of the eight graded items answered right.
        assertEquals("13%", text(view(R.id.overall).findViewById(R.id.value)));
        view(R.id.back).performClick();
        waitUntil(() -> dest() == R.id.main_fragment);
    }

    private int item() {
        return this.<ViewPager2>view(R.id.itemsPager).getCurrentItem();
    }

    /** The current page of the items pager. */
    private ViewGroup page() {
        RecyclerView pages = (RecyclerView) this.<ViewPager2>view(R.id.itemsPager).getChildAt(0);
        return (ViewGroup) pages.findViewHolderForAdapterPosition(item()).itemView;
    }

    /** Waits for the item's next button, taps it and waits for the following item. */
    private void next() throws Exception {
        int current = item();
        waitUntil(() -> page().findViewById(R.id.next).getVisibility() == View.VISIBLE);
        page().findViewById(R.id.next).performClick();
        waitUntil(() -> item() != current && alertText() == null);
        idle(300);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private View withText(String text) {
        return views(page(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).get(0);
    }

    private View withTag(String tag) {
        return views(page(), v -> tag.equals(v.getTag())).get(0);
    }

    /** Touches the choice, then plays the system's drag events on the window: started, drop on target at (x, y), ended. */
    private void drag(View choice, View target, int x, int y) throws Exception {
        choice.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        View window = controller.get().getWindow().getDecorView();
        String value = String.valueOf(choice.getTag());
        ClipDescription description = new ClipDescription(value, new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN});
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED)
                .setLocalState(choice).setClipDescription(description).build());
        int[] at = new int[2];
        target.getLocationInWindow(at);
        boolean dropped = window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setLocalState(choice).setClipDescription(description)
                .setClipData(new ClipData(description, new ClipData.Item(value)))
                .setX(at[0] + (x < 0 ? target.getWidth() / 2 : x)).setY(at[1] + (y < 0 ? target.getHeight() / 2 : y)).build());
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED)
                .setLocalState(choice).setResult(dropped).build());
        idle(300);
    }
}
