/*
 * Switches between the bottom tabs of a signed-in student. After each click it checks that the
 * chosen page's view is visible and the previous page's view is not.
 */
package me.belravik.excellence.assessmentandroid;

import android.graphics.Rect;
import android.view.View;

import org.junit.Test;

public class MainTabsTest extends SignedInAppTest {

    private boolean onScreen(int id) {
        View view = controller.get().findViewById(id);
        // A view that exists but has no visible area counts as off screen.
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    @Test
    public void bottomTabsShowTheSessionsStoreAndProfilePages() throws Exception {
        signIn("student");
        waitUntil(() -> onScreen(R.id.sessions) && !onScreen(R.id.products));

        click(R.id.product_list_fragment);
        waitUntil(() -> onScreen(R.id.products) && !onScreen(R.id.sessions));

        click(R.id.profile_fragment);
        waitUntil(() -> onScreen(R.id.logout) && !onScreen(R.id.products));

        click(R.id.assessment_content_fragment);
        waitUntil(() -> onScreen(R.id.sessions) && !onScreen(R.id.logout));
    }
}
