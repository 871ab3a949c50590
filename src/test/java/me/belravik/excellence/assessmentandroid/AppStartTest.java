/*
 * A fresh launch shows the sign-in screen as the navigation controller's first destination.
 */
package me.belravik.excellence.assessmentandroid;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AppStartTest extends AppTest {
    @Test
    public void opensOnSignIn() {
        launch();
        assertEquals(R.id.sign_in_fragment, nav().getCurrentDestination().getId());
    }
}
