/*
 * Drives MainActivity from a signed-in session through the exam download screen and on into the
 * walkthrough, using the helpers from ExamAppTest to wait on UI state, read dialogs and query the
 * test server. The first test covers the confirmation dialog, a failure for lack of space and the
 * retry. The second covers the walkthrough, the session being started on the server, a refused
 * microphone permission and, once it is granted, the landscape fullscreen exam. Work runs
 * asynchronously, so each step waits for the screen to reach a state before acting on it.
 */
package me.belravik.excellence.assessmentandroid;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.Arrays;

import me.belravik.excellence.assessmentandroid.core.storage.AssessmentRoomDatabase;
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState.ButtonMode;

import org.junit.Test;
import org.koin.core.context.KoinContextHandler;

import kotlin.jvm.JvmClassMappingKt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam download, then the walkthrough into the exam, from MainActivity with the seed user. */
public class ExamDownloadTest extends ExamAppTest {

    @Test
    public void downloadsAfterConfirmingAndRetriesWhenSpaceIsShort() throws Exception {
        signInAndOpenSession();
        waitUntil(() -> alertText() != null);
        // 30 KB is the exam's size as the server reports it.
        assertEquals("This assessment needs 30 KB. Download it now?", alertText());
        // The device reports no free space yet.
        alertClick(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> buttonMode() == ButtonMode.RETRY);
        // Both placeholders show 33 KB, above the 30 KB in the dialog, because the space check
        // adds a margin (see ExamDataRulesTest).
        assertEquals(controller.get().getString(R.string.download_exam_lack_of_space, "33 KB", "33 KB"),
                this.<TextView>view(R.id.message).getText().toString());

        // Frees device space before the retry.
        makeRoom();
        view(R.id.start).performClick();
        waitUntil(() -> buttonMode() == ButtonMode.START);
        // The retry read the exam back from Room: one full download from the server in all.
        assertEquals(1, serverLog().split("GET api.assessment.example/exams/1\\?full_exam=true").length - 1);
        String[] files = new File(controller.get().getFilesDir(), "exam/1").list();
        Arrays.sort(files);
        assertEquals(12, files.length);
        // Downloaded files are named hashCode-name.ext; the hash can be negative, hence the
        // optional minus.
        assertTrue(files[0], files[0].matches("-?\\d+-\\w+\\.(png|wav|mp4)"));
        AssessmentRoomDatabase db = KoinContextHandler.INSTANCE.get()
                .get(JvmClassMappingKt.getKotlinClass(AssessmentRoomDatabase.class), null, null);
        // Every downloaded asset also has its path recorded on its element row, so the row count
        // matches the 12 files.
        try (Cursor rows = db.getOpenHelper().getReadableDatabase()
                .query("SELECT download_asset_path FROM elements WHERE download_asset_path IS NOT NULL")) {
            assertEquals(12, rows.getCount());
        }

        // Once the download is complete, the same button leads on to the walkthrough.
        view(R.id.start).performClick();
        waitUntil(() -> dest() == R.id.walkthrough_fragment);
    }

    @Test
    public void walkthroughStartsTheSessionAndOpensTheExamFullscreen() throws Exception {
        signInAndOpenSession();
        download();
        view(R.id.start).performClick();
        waitUntil(() -> view(R.id.indicator) != null);
        // The walkthrough has 4 pages, and the start button stays hidden while they are shown.
        assertEquals(4, this.<ViewPager2>view(R.id.pager).getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.start).getVisibility());
        walkthroughStart();
        waitUntil(() -> shadowOf(controller.get()).getLastRequestedPermission() != null);
        // By the time the permission is requested, the server already reports the session as
        // started.
        assertTrue(serverCall(200, "GET", "/exam_sessions/1", null).contains("\"status\":\"started\""));

        // Refused, and refused again after the reason is shown: back to the main tabs with a message.
        String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.RECORD_AUDIO));
        // With a rationale to show, a refusal leads to the explanation dialog rather than straight
        // out.
        shadowOf(controller.get().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        int[] denied = new int[asked.length];
        // -1 is PackageManager.PERMISSION_DENIED, for every permission that was asked.
        Arrays.fill(denied, -1);
        controller.get().onRequestPermissionsResult(4242, asked, denied);
        waitUntil(() -> controller.get().getString(R.string.permission_cancelled_can_request).equals(alertText()));
        alertClick(DialogInterface.BUTTON_NEGATIVE);
        waitUntil(() -> controller.get().getString(R.string.permission_rejected_message).equals(alertText()));
        assertEquals(R.id.main_fragment, dest());

        // Again, granted this time: landscape, then the exam in fullscreen.
        waitUntil(() -> this.<androidx.recyclerview.widget.RecyclerView>view(R.id.sessions).getChildCount() > 0);
        // Reopens the first session row to get back to the download screen, which is already in
        // START mode.
        this.<androidx.recyclerview.widget.RecyclerView>view(R.id.sessions).getChildAt(0).findViewById(R.id.lets_do_it_button).performClick();
        waitUntil(() -> view(R.id.container_exam_download) != null && buttonMode() == ButtonMode.START);
        startExam();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        int flags = controller.get().getWindow().getDecorView().getSystemUiVisibility();
        // Only the fullscreen and hide-navigation bits are compared; any other visibility flags
        // are ignored.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & (View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }
}
