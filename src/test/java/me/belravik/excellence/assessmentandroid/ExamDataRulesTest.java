/*
 * Checks the pieces the exam download depends on, all against one small fixture exam built by
 * apiExam: mapping between the API, core and Room entity forms, storing and reading that exam
 * through the Room DAO, and the file-naming and free-space rules of the file helper. Collaborators
 * come from the Koin container through get. Suspending DAO calls are driven from Java by run,
 * which blocks inside runBlocking until the coroutine returns its value. Each test maps a fresh
 * fixture, so changes such as setDownloadedUrl don't carry over from one test to the next.
 */
package me.belravik.excellence.assessmentandroid;

import androidx.room.Room;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.belravik.excellence.assessmentandroid.core.file.FileHelper;
import me.belravik.excellence.assessmentandroid.core.file.NotEnoughStorageException;
import me.belravik.excellence.assessmentandroid.core.storage.AssessmentRoomDatabase;
import me.belravik.excellence.assessmentandroid.exam.database.ExamDao;
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityElement;
import me.belravik.excellence.assessmentandroid.exam.database.entity.EntityExam;
import me.belravik.excellence.assessmentandroid.exam.entity.Answer;
import me.belravik.excellence.assessmentandroid.exam.entity.Element;
import me.belravik.excellence.assessmentandroid.exam.entity.Exam;
import me.belravik.excellence.assessmentandroid.exam.entity.ExamMapper;
import me.belravik.excellence.assessmentandroid.exam.entity.Item;
import me.belravik.excellence.assessmentandroid.exam.entity.Scene;
import me.belravik.excellence.assessmentandroid.exam.entity.Theme;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiElement;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExam;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiItem;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiItemType;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiOption;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiScene;
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiSkill;

import org.junit.Test;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the exam download rests on: ExamMapper, ExamDao against Room, FileHelper. Koin comes from the app. */
public class ExamDataRulesTest extends AppTest {
    /**
     * Prefix of every fixture asset URL; element() appends the asset name and a
     * content-disposition query, and the file-helper test builds its expected names from it.
     */
    static final String STORE = "https://storage.googleapis.com/s/";

    @Test
    public void mapperKeepsAnExamThroughTheEntities() {
        // Taken from Koin, so this is the mapper the app itself is configured with.
        ExamMapper mapper = get(ExamMapper.class);
        Exam exam = mapper.toCore(apiExam());
        Scene scene = exam.getScenes().get(0);
        // Index 2 is the background "103", because scene() keeps its elements in argument order
        // (101 audio, 102 modal, 103 background); its option was built with z = -1.
        Element background = scene.getElements().get(2);
        assertEquals(0, background.getZIndex()); // the API's -1 means no layer

        EntityElement stored = mapper.toEntity(background);
        // The background was built with a null value, which comes back as an empty string in the
        // entity.
        assertEquals("", stored.getValue());
        // "7" is the exam id, and it decides the exam/7 directory the downloaded path points into.
        Element read = mapper.toCore(stored, "7");
        assertTrue(read.isAssetImage() && read.getFullscreen());
        // The expected path is the files dir, then exam/<examId>, then the asset URL's hashCode, a
        // dash and the filename from the disposition query ("bg.png"). This is the same rule
        // assetFile follows below.
        assertEquals(new File(files(), "exam/7/" + stored.getAssetUrl().hashCode() + "-bg.png").getPath(), read.getDownloadedUrl());

        // Scene 1 was built with a null time limit, and the entity stores it as 0.
        assertEquals(0, mapper.toEntity(scene, "7").getTimeLimit()); // untimed
        // The row carries the theme as the string "teenager" and the downloading flag as true; the
        // already mapped scenes are passed in next to it.
        Exam row = mapper.toCore(new EntityExam(0, "7", "Exam", true, "teenager", "", null, 1, true), exam.getScenes());
        assertEquals(Arrays.asList(Theme.TEENAGER, true), Arrays.asList(row.getTheme(), row.getAllowDownloading()));
        // An audio answer sends its file, not its value.
        assertNull(mapper.toApi(new Answer<>(0, "41", "4", "7", "1", Answer.Type.AUDIO, "/r.wav", Answer.STATUS.PENDING, 0), "/r.wav").getValue());
    }

    @Test
    public void daoStoresReadsAndUpdatesTheFullExam() throws Exception {
        // An in-memory database, so nothing outlives the test; it is closed at the end.
        AssessmentRoomDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AssessmentRoomDatabase.class).build();
        ExamDao dao = db.examDao();
        Exam exam = get(ExamMapper.class).toCore(apiExam());
        // c is the continuation run hands over; run returns only after the insert has finished.
        run(c -> dao.insertFullExam(exam, c));

        Exam read = run(c -> dao.getFullExamById("7", c));
        // Scenes come back in the order they were inserted.
        assertEquals(Arrays.asList("1", "2"), ids(read.getScenes()));
        // Scene 2 was built with a 60-second limit; scene 1's null limit was stored as 0 (see the
        // mapper test).
        assertEquals(Integer.valueOf(60), read.getScenes().get(1).getTimeLimit());
        Scene first = read.getScenes().get(0);
        assertEquals(Arrays.asList("11", "12"), ids(first.getItems()));
        Item item = first.getItems().get(0);
        // item() gives every fixture item the same type and skill; only item 11 had autocontinue
        // set in apiExam.
        assertEquals(Arrays.asList("multiple_choice", "reading_comprehension", true), Arrays.asList(item.getItemType(), item.getSkill(), item.isAutoContinue()));
        // The scene's audio button and modal are carried into each of its items.
        assertEquals(Arrays.asList("111", "112", "101", "102"), ids(first.getItems().get(0).getElements()));
        // Item 12 follows the same rule: its own 121, then 101 and 102.
        assertEquals(Arrays.asList("121", "101", "102"), ids(first.getItems().get(1).getElements()));
        Element choice = item.getElements().get(1);
        // Element 112 was built with value "b" and option(4, 9, 1, "A", ...), so set "A", x 4, y 9
        // and z 1 all survive the round trip.
        assertEquals(Arrays.asList("b", "A", 4f, 9f, 1), Arrays.asList(choice.getValue(), choice.getSet(), choice.getXPos(), choice.getYPos(), choice.getZIndex()));
        // The flag reads false after the insert, and the update further down turns it to true.
        assertEquals(false, read.getAllowDownloading());

        // The same background 103, read back from Room this time.
        Element background = first.getElements().get(2);
        // Writes the downloaded path onto the stored element row, which is then read back by its
        // id.
        run(c -> dao.updateElementDownloadAssetUrl(background, "/files/bg.png", c));
        assertEquals("/files/bg.png", this.<EntityElement>run(c -> dao.getElementById("103", c)).getDownloadAssetPath());
        run(c -> dao.updateExamAllowedDownloading("7", true, c));
        assertEquals(true, this.<Exam>run(c -> dao.getFullExamById("7", c)).getAllowDownloading());

        // Deleting by exam id removes the exam and also its scenes, which the empty
        // getScenesByExam result confirms.
        run(c -> dao.deleteFullExam("7", c));
        assertNull(run(c -> dao.getFullExamById("7", c)));
        assertEquals(0, this.<List<?>>run(c -> dao.getScenesByExam("7", c)).size());
        db.close();
    }

    @Test
    public void fileHelperNamesFilesAfterTheUrlAndChecksSpaceWithAMargin() throws Exception {
        // The helper comes from Koin, so its files root is the application's files dir that
        // files() returns.
        FileHelper helper = get(FileHelper.class);
        String url = STORE + "a.png?response-content-disposition=attachment%3B%20filename%3D%22a.png%22";
        // When the URL has a disposition filename, the name is the hashCode of the whole URL, a
        // dash, then that filename.
        assertEquals(url.hashCode() + "-a.png", helper.getFileName(url));
        // Without the query there is no filename part, and the name is only the hashCode.
        assertEquals(String.valueOf((STORE + "a.png").hashCode()), helper.getFileName(STORE + "a.png"));
        String escaping = STORE + "x?response-content-disposition=attachment%3B%20filename%3D%22..%2F..%2Fx.png%22";
        // The disposition filename here carries "../../", yet only its last segment "x.png" is
        // kept after the hash.
        assertEquals(escaping.hashCode() + "-x.png", helper.getFileName(escaping));
        // assetFile joins files dir, exam/<examId> and getFileName's result.
        assertEquals(new File(files(), "exam/7/" + url.hashCode() + "-a.png"), helper.assetFile(url, "7"));

        // 10 blocks to download need 11 free ones, and a little more than that.
        Exam exam = get(ExamMapper.class).toCore(apiExam());
        // ShadowStatFs block count, free blocks and available blocks; the fixture's size (4096 *
        // 10 in apiExam) comes to 10 of the shadow's 4096-byte blocks.
        ShadowStatFs.registerStats(files(), 100, 11, 11);
        try {
            helper.checkAvailableSpace(exam);
            fail("11 free blocks are not more than 11 needed");
        } catch (NotEnoughStorageException e) {
            // The reported need is 11 blocks, 45056 bytes: the 10 to download plus the margin.
            assertEquals(4096L * 11, e.getNeededBytes());
        }
        ShadowStatFs.registerStats(files(), 100, 12, 12);
        // One block more than that passes without throwing.
        helper.checkAvailableSpace(exam);

        // Bytes already downloaded count as present.
        ShadowStatFs.registerStats(files(), 100, 11, 11);
        Element background = exam.getScenes().get(0).getElements().get(2);
        // One block of the 10 is written to the background's asset file, at the path assetFile
        // gives for exam "7".
        File bg = helper.assetFile(background.getAssetUrl(), "7");
        bg.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(bg)) {
            out.write(new byte[4096]);
        }
        // Marking the element as downloaded makes the check count its bytes as present, so the
        // same 11 free blocks that failed above are now enough.
        background.setDownloadedUrl(bg.getPath());
        helper.checkAvailableSpace(exam);
    }

    // ---- a small exam: scene 1 (untimed) with an audio button, a modal and a background, items 11 and 12;
    // scene 2 (60 s) with item 21.

    static ApiExam apiExam() {
        // The last argument, 4096 * 10, is the exam size the space check uses.
        ApiExam exam = new ApiExam("7", "Exam", true, "teenager", "2021-01-01T00:00:00.000Z", null, Arrays.asList(
                scene("1", null, Arrays.asList(
                        item("11", element("111", "choice", "a", null, option(1, 9, 1, "A", null)), element("112", "choice", "b", null, option(4, 9, 1, "A", null))),
                        item("12", element("121", "asset", null, "intro.mp4", option(0, 0, 1, null, "video")))),
                        element("101", "audio", null, "tone.wav", option(24, 1, 2, null, "audio")),
                        element("102", "modal", "Welcome", null, option(21, 1, 2, null, null)),
                        element("103", "asset", null, "bg.png", option(0, 0, -1, null, "image"))),
                scene("2", 60, Arrays.asList(item("21", element("211", "recorder", null, null, option(16, 8, 2, null, null)))))), 4096L * 10);
        // Only item 11 auto-continues, and only the background is fullscreen; the tests above
        // depend on both.
        exam.getScenes().get(0).getItems().get(0).getOptions().setAutocontinue(true);
        exam.getScenes().get(0).getElements().get(2).getOptions().setFullscreen(true);
        return exam;
    }

    static ApiScene scene(String id, Integer timeLimit, List<ApiItem> items, ApiElement... elements) {
        // Elements keep their argument order, which fixes the indexes the tests use.
        return new ApiScene(id, 1, timeLimit, null, items, Arrays.asList(elements), null);
    }

    static ApiItem item(String id, ApiElement... elements) {
        // Every item gets type "multiple_choice" and skill "reading_comprehension".
        return new ApiItem(id, 1, new ApiOption(), null, new ApiItemType("3", "multiple_choice"),
                new ApiSkill("3", "reading_comprehension", "Reading"), Arrays.asList(elements));
    }

    static ApiElement element(String id, String type, String value, String asset, ApiOption options) {
        // For asset "bg.png" this gives STORE + "bg.png?response-content-disposition=" followed by
        // a URL-encoded attachment; filename="bg.png". A null asset gives a null URL.
        String url = asset == null ? null
                : STORE + asset + "?response-content-disposition=attachment%3B%20filename%3D%22" + asset + "%22";
        return new ApiElement(id, type, value, options, "2021-01-01T00:00:00.000Z", url);
    }

    static ApiOption option(float x, float y, int z, String set, String type) {
        // Only position, layer, set and type vary between fixture elements; every other option is
        // fixed.
        return new ApiOption(-1, x, y, z, set, 0, 0, null, type, null, false, false, null, false, null, null, false);
    }

    static <T> T get(Class<T> type) {
        // Looks the class up in the global Koin context with no qualifier or parameters, so Koin
        // must already be started, which the class comment says the app does.
        return KoinContextHandler.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    static File files() {
        // The root under which FileHelper's exam/<id> directories are expected.
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    private static List<String> ids(List<?> list) {
        List<String> ids = new ArrayList<>();
        for (Object o : list) {
            // Handles Scene and Item and casts anything else to Element, so a list of any other
            // type throws ClassCastException.
            ids.add(o instanceof Scene ? ((Scene) o).getId() : o instanceof Item ? ((Item) o).getId() : ((Element) o).getId());
        }
        return ids;
    }

    /**
     * Java's view of a suspend call: the block gets the continuation and returns either its result
     * or Kotlin's suspended marker.
     */
    interface Suspended<T> {
        Object call(kotlin.coroutines.Continuation<? super T> continuation);
    }

    @SuppressWarnings("unchecked")
    private <T> T run(Suspended<T> block) throws InterruptedException {
        // runBlocking's block is called with (scope, continuation), and the continuation is handed
        // to the suspend call. The cast back to T is unchecked because the result type is erased.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.call((kotlin.coroutines.Continuation<? super T>) continuation));
    }
}
