package me.belravik.excellence.assessmentandroid;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** Every layout of the app inflates in the app's theme, so no destination meets a missing resource or view class. */
public class LayoutsInflateTest extends AppTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // launch() inflates activity_main, with its one NavHostFragment.
        MainActivity activity = launch();
        FrameLayout parent = new FrameLayout(activity);
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            if (name.equals("activity_main"))
                continue;
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            assertNotNull(name, LayoutInflater.from(activity).inflate(id, parent, false));
        }
    }
}
