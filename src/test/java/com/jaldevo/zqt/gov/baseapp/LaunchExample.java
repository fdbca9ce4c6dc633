/*
 * Starts the stub server on port 18089 from the JSON seed file, then launches SplashActivity under
 * Robolectric with native graphics. It draws the window into a 1080×1920 bitmap and writes that
 * bitmap as a PNG to target/launch.png. The server is stopped in a finally block, so a failed
 * launch does not leave the port taken for the next run.
 */
package com.jaldevo.zqt.gov.baseapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jaldevo.stubserver.StubServer;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The start: runs the backend stand-in, launches the app's launcher screen under Robolectric (the
 * host) and saves a picture of what it shows to target/launch.png.
 * Run: mvn -q test -Dtest=LaunchExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

    @Test
    public void launch() throws Exception {
        StubServer server = StubServer.start(18089, new File("stubs/server-data.json"));
        try {
            // setup() takes the activity through create, start and resume; idling the main looper
            // afterwards runs work posted during start-up, such as fragment commits, before
            // drawing.
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // No real screen gives the decor view a size here, so it is measured and laid out at
            // exactly the bitmap's 1080×1920; without this it would draw at zero size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }
}
