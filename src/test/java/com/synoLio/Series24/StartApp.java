/*
 * Launches SplashActivity under Robolectric with native graphics on a 360 by 1100 dp screen, then
 * builds MainActivity from the intent the splash asked to start. Before reading any views, it
 * drains the main looper. Each exam row's three text cells go to standard output, and the decor
 * view is drawn into a bitmap.
 */
package com.synoLio.Series24;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synoLio.Series24.activity.MainActivity;
import com.synoLio.Series24.activity.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric as the Android host: launches the launcher activity, follows
 * it into MainActivity, prints what the screen shows and writes target/start.png. Run it with
 * mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1100dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records startActivity instead of performing it, so the shadow hands back
        // that Intent, and building MainActivity from it keeps its extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs work posted to the main looper so that the screen shows its results before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Toolbar: " + ((TextView) main.findViewById(R.id.toolbar_caption)).getText());
        RecyclerView exams = main.findViewById(R.id.exams_recycler_view);
        // getChildCount counts only the rows laid out, so rows beyond the 1100 dp height are not
        // printed.
        for (int i = 0; i < exams.getChildCount(); i++) {
            View row = exams.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.row_exams_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.row_exams_description)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.row_exams_price)).getText());
        }

        View window = main.getWindow().getDecorView();
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, and the write fails if no target folder
        // exists there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
