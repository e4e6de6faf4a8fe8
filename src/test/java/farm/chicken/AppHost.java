/*
 * Starts the game server on port 8765 and opens the launcher activity. It lets the main looper
 * run, prints the visible texts, draws the window's decor view into a bitmap and saves it as PNG.
 * The server is stopped in a finally block, so a failed step does not leave it running.
 */
package farm.chicken;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import farm.chicken.activities.StartActivity;
import farm.chicken.server.GameServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Robolectric as the app's host: starts the server's stand-in and the launcher activity, prints the
 * texts on screen and writes target/start.png. Run with README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        GameServer server = new GameServer(8765).start();
        try {
            StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // One awaitMain round runs the main looper for 50 ms, so work posted while the
            // activity started is done before the screen is read.
            AppTestSupportKt.awaitMain(() -> true);
            View root = activity.getWindow().getDecorView();
            System.out.println("On screen: " + AppTestSupportKt.texts(activity));
            // The bitmap takes the decor view's laid-out size; with the configured 360x640 dp at
            // xhdpi (2x) that is 720x1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or the stream cannot be opened.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            server.stop();
        }
    }
}
