/*
 * Reads JSON:API enrollment documents with the Koin-provided ResourceConverter, maps them with
 * EnrollmentMapper, and checks that each attribute comes from its snake_case name and that absent
 * ones get defaults.
 */
package me.belravik.excellence.assessmentandroid;

import com.github.jasminb.jsonapi.ResourceConverter;

import java.nio.charset.StandardCharsets;

import me.belravik.excellence.assessmentandroid.join_group.entity.Enrollment;
import me.belravik.excellence.assessmentandroid.join_group.entity.EnrollmentMapper;
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiEnrollment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The enrollment the server answers to a code, read by the app's JSON:API converter and mapped. */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentMapperTest {

    @After
    public void stopKoin() {
        // Each Robolectric test gets a fresh application, and a Koin context left running would
        // make the next start fail.
        ContextFunctionsKt.stopKoin();
    }

    private static Enrollment map(String attributes) {
        // The document id "8" becomes the Enrollment's first field.
        String document = "{\"data\":{\"type\":\"enrollment\",\"id\":\"8\",\"attributes\":{" + attributes + "}}}";
        ApiEnrollment enrollment = KoinJavaComponent.get(ResourceConverter.class)
                .readDocument(document.getBytes(StandardCharsets.UTF_8), ApiEnrollment.class).get();
        return new EnrollmentMapper().toCore(enrollment);
    }

    @Test
    public void everyFieldIsReadFromItsSnakeCaseName() {
        assertEquals(new Enrollment("8", "246810", "student", 4, 1, "group"), map("\"user_id\":4,\"resource_type\":\"group\","
                + "\"resource_id\":1,\"code\":\"246810\",\"role\":\"student\""));
    }

    @Test
    public void missingFieldsBecomeEmptyOrZero() {
        // Empty attributes map to "" for strings and 0 for numbers, rather than null.
        assertEquals(new Enrollment("8", "", "", 0, 0, ""), map(""));
    }
}
