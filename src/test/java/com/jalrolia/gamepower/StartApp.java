/*
 * A Robolectric test that starts the local server, builds the launcher activity named in the
 * manifest, and idles the main looper for a fixed wait. It then lays out the decor view at a fixed
 * pixel size and saves it as a PNG.
 */
package com.jalrolia.gamepower;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): `mvn -q test -Dtest=StartApp`. Starts the server stand-in, launches the
 * manifest's launcher activity and writes its first screen to target/start-screen.png. Its name is
 * outside surefire's default includes, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.start();
        // The package manager resolves the manifest's launcher entry, so the test follows whatever
        // activity the manifest marks.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name from the resolved component. setup drives the activity
        // through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // Ending the spinners triggers their refresh listeners, so the screen's loads start during
        // the wait.
        endRefreshes(root);
        long end = System.currentTimeMillis() + 3000;
        // The condition turns true after 3 s, within await's 10 s limit, so the main looper keeps
        // running queued work until then.
        TestServer.await(() -> System.currentTimeMillis() > end);
        // 720 × 1280 px equals the configured 360 × 640 dp at xhdpi density 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream needs the target directory to exist, or it throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start screen of " + activity.getClass().getSimpleName() + ": target/start-screen.png");
    }

    private static void endRefreshes(View view) throws Exception {
        // Walks every descendant depth-first and ends the refresh on each SwipeRefreshLayout
        // found.
        if (view instanceof SwipeRefreshLayout) TestServer.endRefresh(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endRefreshes(((ViewGroup) view).getChildAt(i));
    }
}
