/*
 * Checks the rules behind sign-up, sign-in and e-mail confirmation: the field validators, the
 * JSON:API mappers for users and credentials, how error responses become Result.Error values, and
 * the e-mail approval comparison. Each test gets its subject from the running Koin context through
 * koin, or builds it directly, and feeds it edge inputs. Expected messages are read through str,
 * so they are compared with the app's current resource text. Failed responses are built in memory
 * with Retrofit's Response.error, so no server is involved.
 */
package me.belravik.excellence.assessmentandroid;

import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.github.jasminb.jsonapi.ResourceConverter;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.TimeZone;

import me.belravik.excellence.assessmentandroid.auth.entity.SignInMapper;
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper;
import me.belravik.excellence.assessmentandroid.auth.entity.User;
import me.belravik.excellence.assessmentandroid.auth.entity.UserCredentials;
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser;
import me.belravik.excellence.assessmentandroid.auth.repository.SignInDataSource;
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException;
import me.belravik.excellence.assessmentandroid.core.data.PropertyError;
import me.belravik.excellence.assessmentandroid.core.data.Result;
import me.belravik.excellence.assessmentandroid.core.validation.ConfirmPasswordFieldValidator;
import me.belravik.excellence.assessmentandroid.core.validation.EmailFieldValidator;
import me.belravik.excellence.assessmentandroid.core.validation.EmptyFieldValidator;
import me.belravik.excellence.assessmentandroid.core.validation.PasswordFieldValidator;
import me.belravik.excellence.assessmentandroid.core.validation.PinFieldValidator;
import me.belravik.excellence.assessmentandroid.core.validation.UsernameFieldValidator;
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData;
import me.belravik.excellence.assessmentandroid.email.repository.EmailConfirmationDataSource;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Test;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.JvmClassMappingKt;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules sign-up, sign-in and e-mail confirmation rest on (Koin is started by the Application). */
public class AuthRulesTest extends AppTest {

    /**
     * Looks up the binding for type in the already running Koin context. The Java class is turned
     * into a Kotlin class because Koin's get takes one, and the two nulls mean no qualifier and no
     * parameters.
     */
    private static <T> T koin(Class<T> type) {
        return KoinContextHandler.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Resolves a string resource through the Robolectric application, so assertions compare
     * message text rather than resource ids.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Builds n 'a' characters: new char[n] is filled with '\0', which replace turns into 'a', so
     * repeat(3) gives "aaa". It is used to probe length bounds exactly.
     */
    private static String repeat(int n) {
        return new String(new char[n]).replace('\0', 'a');
    }

    @Test
    public void blankAndUserNameChecks() {
        EmptyFieldValidator empty = koin(EmptyFieldValidator.class);
        // A space and a tab count as blank, so blankness is judged on content, not length.
        assertEquals(str(R.string.error_blank), empty.errorMessage(" \t"));
        assertNull(empty.errorMessage("a"));

        UsernameFieldValidator username = koin(UsernameFieldValidator.class);
        // Two spaces are also too short, yet the blank message wins, so blankness is checked
        // before length.
        assertEquals(str(R.string.error_blank), username.errorMessage("  "));
        assertEquals(str(R.string.error_user_name_length), username.errorMessage("ab"));
        // Two characters fail, 256 pass and 257 fail, so the upper bound of 256 is inclusive.
        assertEquals(str(R.string.error_user_name_length), username.errorMessage(repeat(257)));
        assertNull(username.errorMessage(repeat(256)));
        // A leading digit and an underscore are both rejected, while a digit later in the name
        // passes, as "abc1" shows.
        assertEquals(str(R.string.error_invalid_user_name), username.errorMessage("1abc"));
        assertEquals(str(R.string.error_invalid_user_name), username.errorMessage("ab_c"));
        assertNull(username.errorMessage("abc1"));
    }

    @Test
    public void emailChecks() {
        EmailFieldValidator email = koin(EmailFieldValidator.class);
        assertEquals(str(R.string.error_blank), email.errorMessage(" "));
        // "a@" gets the length message rather than the format one, so length is checked before the
        // pattern.
        assertEquals(str(R.string.error_email_length), email.errorMessage("a@"));
        // A domain without a dot and an address containing a space are both rejected on format.
        assertEquals(str(R.string.error_email), email.errorMessage("ann@example"));
        assertEquals(str(R.string.error_email), email.errorMessage("ann example.com"));
        assertNull(email.errorMessage("ann@example.com"));
    }

    @Test
    public void passwordAndConfirmationChecks() {
        PasswordFieldValidator password = koin(PasswordFieldValidator.class);
        // Six spaces are long enough but blank, and the blank message is the one reported.
        assertEquals(str(R.string.error_blank), password.errorMessage("      "));
        // Five characters are too short, six pass, and 129 are too long.
        assertEquals(str(R.string.error_password_length), password.errorMessage("12345"));
        assertEquals(str(R.string.error_password_length), password.errorMessage(repeat(129)));
        assertNull(password.errorMessage("123456"));

        ConfirmPasswordFieldValidator confirm = koin(ConfirmPasswordFieldValidator.class);
        // An empty confirmation is reported as blank before it is compared with the password.
        assertEquals(str(R.string.error_blank), confirm.errorMessage("secret1", ""));
        assertEquals(str(R.string.error_confirm_password), confirm.errorMessage("secret1", "secret2"));
        assertNull(confirm.errorMessage("secret1", "secret1"));
    }

    @Test
    public void pinMustHaveExactlyPinMaxLengthDigits() {
        PinFieldValidator pin = koin(PinFieldValidator.class);
        // Five and seven digits both get the same message, so only exactly six digits pass.
        assertEquals(str(R.string.email_confirmation_error_short_pin), pin.errorMessage("12345"));
        assertEquals(str(R.string.email_confirmation_error_short_pin), pin.errorMessage("1234567"));
        assertNull(pin.errorMessage("123456"));
    }

    @Test
    public void mappersSendTheServersAttributeNames() throws Exception {
        ResourceConverter converter = koin(ResourceConverter.class);
        User user = new User(null, "ann", "Ann", "Lee", "secret1", "secret1", "en", "USD", "ann@example.com",
                "new@example.com", null, null);
        // Serialises each mapper's output through the app's converter and reads the attribute
        // names back. A renamed field shows up here because getString throws on a missing key.
        JSONObject signUp = attributes(converter, koin(SignUpMapper.class).toApi(user));
        assertEquals("ann", signUp.getString("username"));
        assertEquals("Ann", signUp.getString("first_name"));
        assertEquals("Lee", signUp.getString("last_name"));
        assertEquals("secret1", signUp.getString("password_confirmation"));
        assertEquals("ann@example.com", signUp.getString("email"));
        assertEquals("new@example.com", signUp.getString("unconfirmed_email"));

        // Credentials go out as login and password, not username.
        JSONObject signIn = attributes(converter, koin(SignInMapper.class).toApi(new UserCredentials("ann", "secret1")));
        assertEquals("ann", signIn.getString("login"));
        assertEquals("secret1", signIn.getString("password"));
    }

    /**
     * Wraps the resource in a JSON:API document, writes it as UTF-8 bytes and returns
     * data.attributes, the object that holds the serialised fields.
     */
    private static JSONObject attributes(ResourceConverter converter, Object resource) throws Exception {
        byte[] json = converter.writeDocument(new JSONAPIDocument<>(resource));
        return new JSONObject(new String(json, StandardCharsets.UTF_8)).getJSONObject("data").getJSONObject("attributes");
    }

    @Test
    public void signUpMapperReadsTheServersUser() throws Exception {
        SignUpMapper mapper = koin(SignUpMapper.class);
        // Attributes shared by the cases below, without either confirmation field; each case
        // appends to them or alters them.
        String attributes = "\"username\":\"ann\",\"first_name\":\"Ann\",\"last_name\":\"Lee\",\"locale\":\"en\","
                + "\"currency\":\"USD\",\"email\":\"ann@example.com\"";

        // With confirmed_at and no unconfirmed_email the address counts as confirmed. The hour
        // read in a UTC calendar must equal the hour written in the string, so the trailing Z is
        // honoured rather than the device zone.
        User confirmed = mapper.toCore(user(attributes + ",\"confirmed_at\":\"2021-03-04T05:06:07.890Z\""));
        assertFalse(confirmed.getEmailIsUnconfirmed());
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTime(confirmed.getConfirmedAt());
        assertEquals(5, utc.get(Calendar.HOUR_OF_DAY));

        // Without confirmed_at the address is unconfirmed. With confirmed_at plus an
        // unconfirmed_email it is still unconfirmed, because a new address is waiting.
        assertTrue(mapper.toCore(user(attributes)).getEmailIsUnconfirmed());
        User pending = mapper.toCore(user(attributes
                + ",\"confirmed_at\":\"2021-03-04T05:06:07.890Z\",\"unconfirmed_email\":\"new@example.com\""));
        assertTrue(pending.getEmailIsUnconfirmed());
        // Renaming the email key makes toCore return null, so email is required for the mapping.
        assertNull(mapper.toCore(user(attributes.replace("\"email\"", "\"mail\""))));
    }

    /**
     * Wraps the attributes in a minimal JSON:API user document with id 7 and reads it through the
     * Koin converter, as a server answer would be read.
     */
    private static ApiUser user(String attributes) {
        String json = "{\"data\":{\"type\":\"user\",\"id\":\"7\",\"attributes\":{" + attributes + "}}}";
        return koin(ResourceConverter.class).readDocument(json.getBytes(StandardCharsets.UTF_8), ApiUser.class).get();
    }

    @Test
    public void serverErrorsBecomeFieldErrorsOrMessages() {
        SignInDataSource signIn = new SignInDataSource();
        // A 422 body of JSON:API errors becomes field errors in response order. The last segment
        // of each source pointer is the property and detail is the message, so
        // "/data/attributes/username" yields "username".
        Result.Error fields = (Result.Error) signIn.handleRetrofitException(error(422,
                "{\"errors\":[{\"source\":{\"pointer\":\"/data/attributes/username\"},\"detail\":\"is invalid\"},"
                        + "{\"source\":{\"pointer\":\"/data/attributes/password_confirmation\"},\"detail\":\"doesn't match\"}]}"));
        assertEquals(new PropertyError("username", "is invalid"), fields.getPropertyErrors().get(0));
        assertEquals(new PropertyError("password_confirmation", "doesn't match"), fields.getPropertyErrors().get(1));
        // A 422 with an empty body falls back to the generic common_error_message resource instead
        // of field errors.
        assertEquals(R.string.common_error_message, errorRes(signIn.createPropertyErrors(error(422, ""))));

        // A 401 carries the server's "error" string as its cause message.
        Result.Error unauthorized = (Result.Error) signIn.handleRetrofitException(
                error(401, "{\"error\":\"Invalid login or password.\"}"));
        assertEquals("Invalid login or password.", unauthorized.getCause().getMessage());
        // A 500 with a body that is not JSON maps to the error_exception_problem resource.
        assertEquals(R.string.error_exception_problem, errorRes(signIn.handleRetrofitException(error(500, "oops"))));

        EmailConfirmationDataSource confirmation = new EmailConfirmationDataSource();
        // The confirmation source uses detail as the message even without a source pointer. On a
        // 500 it puts the common error text itself in the message, not a resource id.
        assertEquals("Confirmation token is invalid", confirmation.handleRetrofitException(error(422,
                "{\"errors\":[{\"detail\":\"Confirmation token is invalid\"}]}")).getCause().getMessage());
        assertEquals(str(R.string.common_error_message),
                confirmation.handleRetrofitException(error(500, "")).getCause().getMessage());
    }

    private static Response<?> error(int code, String body) {
        // Builds a failed Retrofit response with the given status and a body typed as JSON.
        return Response.error(code, ResponseBody.create(body, MediaType.get("application/json")));
    }

    private static int errorRes(Result<?> result) {
        // Assumes the failure is a Result.Error whose cause is an ApiServiceException and returns
        // its string resource id. Any other shape throws ClassCastException and fails the test.
        return ((ApiServiceException) ((Result.Error) result).getCause()).getErrorResStr();
    }

    @Test
    public void approvalOnlyAsksForANewPinWhenTheAddressIsThePendingOne() {
        User unconfirmed = new User("7", "ann", "Ann", "Lee", null, null, "en", "USD", "ann@example.com", null, null, null);
        assertTrue(new EmailApprovalViewData(unconfirmed, false, "ann@example.com").getEmailsAreEqual());
        assertFalse(new EmailApprovalViewData(unconfirmed, false, "other@example.com").getEmailsAreEqual());

        User changing = new User("7", "ann", "Ann", "Lee", null, null, "en", "USD", "ann@example.com",
                "new@example.com", null, null);
        assertTrue(new EmailApprovalViewData(changing, false, "new@example.com").getEmailsAreEqual());
        assertFalse(new EmailApprovalViewData(changing, false, "ann@example.com").getEmailsAreEqual());
    }
}
