/*
 * Checks the rules that exam items rest on, built from ExamDataRulesTest's element, option, item
 * and scene helpers and mapped through ExamMapper. inflate() puts an item's elements into a
 * SceneLayout through an ItemTaskHandler, and keeps that handler in the scene's tag so handler()
 * can reach it. The first test checks which interaction, tap, drag or join, the handler gives each
 * kind of element. The other tests check the answers of the pairs, text order and blanks tasks,
 * where SceneGrid places elements on its 32 by 18 grid, and how Timer moves through its states.
 * Simple answers from tapped choices are collected in answers.
 */
package me.belravik.excellence.assessmentandroid;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.util.Size;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.belravik.excellence.assessmentandroid.core.ext.ViewExtensionsKt;
import me.belravik.excellence.assessmentandroid.exam.BlankSpan;
import me.belravik.excellence.assessmentandroid.exam.MatchingView;
import me.belravik.excellence.assessmentandroid.exam.RepoView;
import me.belravik.excellence.assessmentandroid.exam.SceneGrid;
import me.belravik.excellence.assessmentandroid.exam.SceneLayout;
import me.belravik.excellence.assessmentandroid.exam.TextOrderLayout;
import me.belravik.excellence.assessmentandroid.exam.TextWithBlanksView;
import me.belravik.excellence.assessmentandroid.exam.Timer;
import me.belravik.excellence.assessmentandroid.exam.entity.Element;
import me.belravik.excellence.assessmentandroid.exam.entity.ExamMapper;
import me.belravik.excellence.assessmentandroid.exam.entity.Theme;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiElement;
import me.belravik.excellence.assessmentandroid.exam.task.ItemTaskHandler;
import me.belravik.excellence.assessmentandroid.exam.task.PairsMatchingItemTask;
import me.belravik.excellence.assessmentandroid.exam.task.TextOrderItemTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;

import kotlin.Pair;
import kotlin.Unit;

import static me.belravik.excellence.assessmentandroid.ExamDataRulesTest.element;
import static me.belravik.excellence.assessmentandroid.ExamDataRulesTest.get;
import static me.belravik.excellence.assessmentandroid.ExamDataRulesTest.item;
import static me.belravik.excellence.assessmentandroid.ExamDataRulesTest.option;
import static me.belravik.excellence.assessmentandroid.ExamDataRulesTest.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the exam's items rest on: which task takes an item's elements, each task's answer, SceneGrid, Timer. */
@Config(qualifiers = "w891dp-h411dp-xhdpi") // the exam's landscape screen
public class ExamTaskRulesTest extends ExamAppTest {
    /**
     * Needed to build views directly, outside any activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the simple-answer callback in inflate(). JUnit makes a new instance for each test,
     * so the list starts empty in each one.
     */
    private final List<String> answers = new ArrayList<>();

    @Test
    public void handlerGivesChoicesToTheTaskTheItemCallsFor() {
        // Two plain text choices with no set make a tap item.
        SceneLayout tap = inflate(choice("a", null, null), choice("b", null, null));
        // The second TextView is choice "b"; processAnswers then hands its value to the
        // simple-answer callback.
        views(tap, TextView.class::isInstance).get(1).performClick();
        handler(tap).processAnswers();
        assertEquals(Arrays.asList("b"), answers);
        // Tap items require both the timer and the hint.
        assertTrue(handler(tap).getTimerRequired() && handler(tap).getHintRequired());
        // A choice with an asset becomes an ImageView tagged with its value.
        assertEquals("red", views(inflate(choice("red", "red.png", null)), ImageView.class::isInstance).get(0).getTag());

        // With a repo, with sets or with blanks, the choices are dragged or joined, not tapped.
        SceneLayout repo = inflate(element("2", "repo", null, "box.png", option(1, 1, 1, null, "image")), choice("a", null, null));
        SceneLayout sets = inflate(choice("a", null, "A"), choice("b", null, "B"));
        SceneLayout blanks = inflate(element("2", "text_with_blanks", "x __", null, option(1, 1, 1, null, null)), choice("a", null, null), choice("b", null, null));
        for (SceneLayout scene : Arrays.asList(repo, sets, blanks)) {
            List<View> texts = views(scene, TextView.class::isInstance);
            // The last TextView in each scene is a choice. Having no click listener means it must
            // be dragged or joined instead of tapped.
            assertFalse(texts.get(texts.size() - 1).hasOnClickListeners());
        }
        // The counts are non-negative, so their product is 1 only when each scene holds exactly
        // one view of its kind.
        assertEquals(1, views(repo, RepoView.class::isInstance).size() * views(sets, MatchingView.class::isInstance).size()
                * views(blanks, TextWithBlanksView.class::isInstance).size());

        SceneLayout video = inflate(element("2", "asset", null, "v.mp4", option(0, 0, 1, null, "video")));
        // A lone video asset requires neither a timer nor a hint.
        assertFalse(handler(video).getTimerRequired() || handler(video).getHintRequired());
    }

    @Test
    public void pairsAnswerFromTheFirstSetAndAChoiceKeepsOnePartner() {
        PairsMatchingItemTask task = new PairsMatchingItemTask();
        task.setMatchingView(new MatchingView(context));
        List<View> views = new ArrayList<>();
        String[] choices = {"cat", "dog", "kitten", "puppy"};
        for (int i = 0; i < 4; i++) {
            View view = new View(context);
            // Column i / 2 puts cat and dog at x 0 and kitten and puppy at x 500. Row i % 2 puts
            // cat and kitten at y 0 and the others at y 100. Each box is 80 by 40.
            view.layout(i / 2 * 500, i % 2 * 100, i / 2 * 500 + 80, i % 2 * 100 + 40);
            task.addChoice(core(choice(choices[i], null, i < 2 ? "A" : "B")), view);
            views.add(view);
        }
        line(views.get(0), views.get(2));
        line(views.get(3), views.get(1)); // drawn from set B
        // The answer lists pairs in set A's order with the A value first, even for a line drawn
        // from set B.
        assertEquals("[(cat, kitten), (dog, puppy)]", task.getPairsAnswer().toString());
        assertTrue(task.getCompleted());
        // Joining dog to kitten takes kitten away from cat and replaces dog's puppy. Cat is left
        // with an empty partner, so the task is no longer complete.
        line(views.get(1), views.get(2));
        assertEquals("[(cat, ), (dog, kitten)]", task.getPairsAnswer().toString());
        assertFalse(task.getCompleted());
    }

    @Test
    public void textOrderAndBlanksAnswerInTheirOrder() {
        TextOrderItemTask order = new TextOrderItemTask();
        TextOrderLayout box = new TextOrderLayout(context), bag = new TextOrderLayout(context);
        order.addTextBoxDrop(new Pair<>(core(element("1", "textbox_drop", null, null, option(0, 0, 1, null, null))), box));
        order.addBagOfWords(new Pair<>(core(element("2", "bag_of_words", "c|a|b", null, option(0, 0, 1, null, null))), bag));
        // "c|a|b" gives the bag children c, a and b at indexes 0, 1 and 2. Tapping 1, 2, then 0
        // moves a, b and c into the box in that order.
        for (int i : new int[]{1, 2, 0}) bag.getChildAt(i).performClick();
        assertEquals("a b c", order.getSimpleAnswer());
        // Tapping "b" in the box removes it from the answer and makes it visible again at its
        // place in the bag.
        box.getChildAt(1).performClick();
        assertEquals("a c", order.getSimpleAnswer());
        assertEquals(View.VISIBLE, bag.getChildAt(2).getVisibility());

        TextWithBlanksView blanks = new TextWithBlanksView(context);
        List<String> returned = new ArrayList<>();
        blanks.doOnChoiceDismissed(choice -> { returned.add(choice); return Unit.INSTANCE; });
        // Two blanks, each 60 by 30.
        blanks.setTextWithBlanks("They __ at school, he __ at home.", new Size(60, 30));
        blanks.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        blanks.layout(0, 0, 900, 300);
        // The blank spans learn their positions only in this draw, so getPosition is read after
        // it.
        blanks.draw(new Canvas(Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)));
        BlankSpan second = ((Spanned) blanks.getText()).getSpans(0, blanks.length(), BlankSpan.class)[1];
        // Span positions are inside the text area; adding the total padding turns them into view
        // coordinates.
        float x = second.getPosition().centerX() + blanks.getTotalPaddingLeft(), y = second.getPosition().centerY() + blanks.getTotalPaddingTop();
        ClipData is = ClipData.newPlainText("is", "is");
        blanks.onDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(x).setY(y).setClipData(is).setClipDescription(is.getDescription()).build());
        // The results list each blank's index and its value; blank 0 is still empty, so the text
        // is not complete.
        assertEquals("[(0, ), (1, is)]", blanks.getResults().toString());
        assertFalse(blanks.getCompleted());
        // A tap on the filled blank empties it and hands "is" back through doOnChoiceDismissed.
        blanks.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        blanks.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        assertEquals(Arrays.asList("is"), returned);
        assertEquals("[(0, ), (1, )]", blanks.getResults().toString());
    }

    @Test
    public void sceneGridPlacesElementsOnA32By18GridOfTheScreen() {
        SceneGrid grid = get(SceneGrid.class);
        // (The cell comes from the display first seen in this JVM, which depends on the tests run before.)
        float cell = grid.getCellSize();
        // The grid is 32 cells wide and 18 high, truncated to whole pixels.
        assertEquals(new Size((int) (cell * 32), (int) (cell * 18)), grid.getSize());
        FrameLayout.LayoutParams dialog = grid.inSpaceLayoutParams(core(element("1", "dialog", "Hi", null, option(4, 7.5f, 1, null, null))));
        // The option's 4 and 7.5 become the column and row margins. With a 20 px cell, that is
        // left 80 and top 150.
        assertEquals(Arrays.asList((int) (cell * 4), (int) (cell * 7.5f), FrameLayout.LayoutParams.WRAP_CONTENT),
                Arrays.asList(dialog.leftMargin, dialog.topMargin, dialog.width));

        // Fixed controls are given as (row, column): next sits low on the right.
        View next = new View(context);
        // The view needs a FrameLayout parent so that its layout params carry margins.
        new FrameLayout(context).addView(next, new FrameLayout.LayoutParams(10, 10));
        ViewExtensionsKt.updatePositionOnParent(next, grid.getContinuePosition());
        ViewGroup.MarginLayoutParams placed = (ViewGroup.MarginLayoutParams) next.getLayoutParams();
        // With a 20 px cell, the next button lands at left 540 (column 27) and top 270 (row 13.5).
        assertEquals(Arrays.asList((int) (cell * 27), (int) (cell * 13.5f)), Arrays.asList(placed.leftMargin, placed.topMargin));
    }

    @Test
    public void timerCountsThePartsTimeAcrossAStopAndSaysWhichPartRanOut() throws Exception {
        Timer timer = new Timer();
        List<Object> states = new ArrayList<>();
        // observeForever records every state the timer emits, in order.
        timer.getState().observeForever(states::add);
        timer.startTimer(get(ExamMapper.class).toCore(scene("5", 1, new ArrayList<>())));
        idle(400);
        timer.stopTimer();
        // The last state before the stop is Ticking; its progress is the baseline for the check
        // after the resume.
        float stoppedAt = ((Timer.TimerState.Ticking) states.get(states.size() - 1)).getProgress();
        idle(2000);
        // The 2000 ms spent stopped does not count toward the limit.
        assertFalse(states.get(states.size() - 1) instanceof Timer.TimerState.TimeUp);
        timer.resumeTimer();
        idle(200);
        assertTrue(((Timer.TimerState.Ticking) states.get(states.size() - 1)).getProgress() > stoppedAt);
        idle(600);
        // The 400, 200 and 600 ms of running time add up to 1200 ms, which ends the part. The
        // timer emits TimeUp for scene 5 and then Stopped.
        assertEquals("5", ((Timer.TimerState.TimeUp) states.get(states.size() - 2)).getSceneId());
        assertEquals(Timer.TimerState.Stopped.INSTANCE, states.get(states.size() - 1));
        assertFalse(timer.isRunning());
    }

    private static Element core(ApiElement element) {
        return get(ExamMapper.class).toCore(element);
    }

    private static ApiElement choice(String value, String asset, String set) {
        // The choice's value is also its id and its text. The element is typed "image" only when
        // it has an asset.
        return element(value, "choice", value, asset, option(1, 1, 1, set, asset == null ? null : "image"));
    }

    /** An item of these elements inflated into a scene (its handler is the scene's tag); simple answers go to answers. */
    private SceneLayout inflate(ApiElement... elements) {
        ItemTaskHandler handler = new ItemTaskHandler("7", "1",
                get(ExamMapper.class).toCore(item("11", elements)), Theme.DEFAULT);
        // The callback is a Kotlin function, so it must return Unit.INSTANCE. Only the value is
        // kept, not the element id.
        handler.doOnSimpleAnswer((id, value) -> { answers.add(value); return Unit.INSTANCE; });
        SceneLayout scene = new SceneLayout(context);
        // The tag is set before inflation so that handler() can find the handler for any scene
        // this method builds.
        scene.setTag(handler);
        handler.inflateElements(scene);
        return scene;
    }

    private static ItemTaskHandler handler(SceneLayout scene) {
        return (ItemTaskHandler) scene.getTag();
    }
}
