/*
 * Checks two profile rules without opening any screen. EditEmailViewModel must refuse a malformed
 * address with a message for the email field, and must leave its state untouched for the user's
 * current address or a missing password. ExcellenceLocale must report Spanish only when the
 * default locale is Spanish. The user is saved through the Koin-provided PreferencesHelper first,
 * because the current address the view model is tested against is that stored user's.
 */
package me.belravik.excellence.assessmentandroid;

import android.os.Looper;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.JvmClassMappingKt;

import me.belravik.excellence.assessmentandroid.auth.entity.User;
import me.belravik.excellence.assessmentandroid.core.data.ExcellenceLocale;
import me.belravik.excellence.assessmentandroid.core.data.LoadingState;
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper;
import me.belravik.excellence.assessmentandroid.profile.EditEmailViewModel;
import me.belravik.excellence.assessmentandroid.profile.entity.EditEmailViewData;

import org.junit.Test;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The rules the profile jobs rest on (the Application and its Koin modules are up; no screen). */
public class ProfileRulesTest extends AppTest {

    @Test
    public void editEmailSendsOnlyANewValidAddress() {
        KoinContextHandler.INSTANCE.get().<PreferencesHelper>get(JvmClassMappingKt.getKotlinClass(PreferencesHelper.class),
                null, null).saveUser(new User("1", "pat", "Pat", "Lee", null, null, "en", "USD", "pat@example.com",
                null, new Date(), null));
        EditEmailViewModel viewModel = new EditEmailViewModel();
        viewModel.changeEmail("pat@example", "secret123");
        // Lets the main looper run the posted state update before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        LoadingState<EditEmailViewData> refused = viewModel.getState().getValue();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_email),
                ((LoadingState.Error<?>) refused).getDetailedMessages().get(R.id.email_layout));
        // The user's own address, or no password from the dialog: nothing changes, nothing is sent.
        viewModel.changeEmail("pat@example.com", "secret123");
        viewModel.changeEmail("new@example.com", null);
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame rather than assertEquals: any new state, even an equal one, would be a
        // different object, so this shows that neither later call posted anything.
        assertSame(refused, viewModel.getState().getValue());
    }

    @Test
    public void localeSentIsSpanishOnlyForSpanishDevices() {
        Locale device = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("es", "MX"));
            assertEquals("es", new ExcellenceLocale().getDefault());
            Locale.setDefault(Locale.FRANCE);
            assertEquals("en", new ExcellenceLocale().getDefault());
        } finally {
            // Restores the device locale even when an assertion fails, so other tests in the same
            // JVM keep their default.
            Locale.setDefault(device);
        }
    }
}
