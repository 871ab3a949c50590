/*
 * Runs the sign-up, sign-in and profile data sources from the app's Koin graph against the test
 * API server, as one chain. The user created by sign-up signs in, and the token from that sign-in
 * reads the profile back.
 */
package me.belravik.excellence.assessmentandroid;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken;
import me.belravik.excellence.assessmentandroid.auth.entity.User;
import me.belravik.excellence.assessmentandroid.auth.entity.UserCredentials;
import me.belravik.excellence.assessmentandroid.auth.repository.SignInDataSource;
import me.belravik.excellence.assessmentandroid.auth.repository.SignUpDataSource;
import me.belravik.excellence.assessmentandroid.core.data.Result;
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileDataSource;

import org.junit.Test;
import org.koin.core.context.KoinContextHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own data sources, built by its Koin modules, against the stand-in API server. */
public class ApiServerDataSourcesTest extends AppTest {
    private <T> T get(Class<T> type) {
        // Looks the type up in the global Koin context, turning the Java class into a KClass, with
        // no qualifier and no parameters.
        return KoinContextHandler.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void signsUpSignsInAndReadsMe() throws Exception {
        // The remainder keeps the suffix to at most five digits; nanoTime 1234567890 gives
        // dsuser67890.
        String name = "dsuser" + System.nanoTime() % 100000;
        User user = new User(null, name, "Ada", "Lovelace", "secret123", "secret123", "en", "USD",
                name + "@example.com", null, null, null);
        // runBlocking takes the suspend call as a lambda that receives the continuation and passes
        // it on to the data source.
        Result<?> signUp = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> get(SignUpDataSource.class).signUpNewUser(user, cont));
        assertTrue(signUp.toString(), signUp instanceof Result.Success);

        Result<?> signIn = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> get(SignInDataSource.class).signInToAssessment(new UserCredentials(name, "secret123"), cont));
        // A failed sign-in ends the test here, because the cast to Result.Success throws.
        SessionToken token = (SessionToken) ((Result.Success<?>) signIn).getData();

        Result<?> me = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> get(ProfileDataSource.class).getMe(token, cont));
        User read = (User) ((Result.Success<?>) me).getData();
        assertEquals(name, read.getUserName());
        // Either field is accepted, since the new address may still be waiting for confirmation.
        assertEquals(name + "@example.com", read.getUnconfirmedEmail() != null ? read.getUnconfirmedEmail() : read.getEmail());
    }
}
