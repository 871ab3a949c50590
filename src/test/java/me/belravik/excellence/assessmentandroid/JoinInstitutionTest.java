/*
 * Drives the join-institution screen for a newly signed-up user. The first test types three codes
 * into the PIN field: two are refused, each with its own error text, and the third moves the app
 * to the main screen, where the sessions list has three rows. The second test skips the screen,
 * checks that preferences record it as shown, and reopens it from the profile tab, where no skip
 * button appears. signUpNewUser must run before launch so that the app starts signed in with the
 * screen not yet shown.
 */
package me.belravik.excellence.assessmentandroid;

import android.widget.EditText;
import android.widget.TextView;

import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JoinInstitutionTest extends SignedInAppTest {

    /** Types the code digit by digit; the PIN field reports it once the last digit is in. */
    private void enterCode(String code) {
        EditText pin = controller.get().findViewById(R.id.pin);
        // Clearing first stops a code typed by an earlier call from being extended, and appending
        // one digit at a time makes each digit its own text change.
        pin.setText("");
        for (char digit : code.toCharArray())
            pin.getText().append(digit);
    }

    private String error() {
        return ((TextView) controller.get().findViewById(R.id.error)).getText().toString();
    }

    @Test
    public void wrongCodesShowTheirErrorsAndTheRightCodeListsTheInstitutionsSessions() throws Exception {
        signUpNewUser();
        MainActivity activity = launch();
        assertEquals(R.id.join_institution, nav().getCurrentDestination().getId());
        assertTrue(shows(activity.findViewById(R.id.skip)));

        enterCode("111111");
        waitUntil(() -> error().equals("code is invalid"));
        enterCode("135790");
        waitUntil(() -> error().equals("You are not allowed to do this."));
        enterCode("246810");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.main_fragment);
        waitUntil(() -> rows().size() == 3);
        assertEquals("Pre-test", text(rows().get(1), R.id.exam_level_name));
        assertEquals("Post-test", text(rows().get(2), R.id.exam_level_name));
    }

    @Test
    public void skipGoesToMainAndTheProfileOpensTheScreenAgain() throws Exception {
        signUpNewUser();
        MainActivity activity = launch();
        click(R.id.skip);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.main_fragment);
        assertTrue(new PreferencesHelper().getJoinInstitutionShown());

        click(R.id.profile_fragment);
        click(R.id.join_group);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.join_institution);
        assertFalse(shows(activity.findViewById(R.id.skip)));
        click(R.id.back);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.main_fragment);
    }
}
