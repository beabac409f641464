package com.evnolix.neg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): launches the app against the backend stand-in and writes a screenshot of the
 * screen it reaches, once the home banner's picture is drawn, to target/start.png. Plain `mvn test` does not pick it up (no Test suffix).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        MainActivity main = launchToMain();
        ImageView banner = main.findViewById(R.id.ad_img);
        // The banner picture arrives asynchronously; drawing before it is set would capture an
        // empty banner.
        waitUntil(() -> banner.getDrawable() != null);
        View root = main.getWindow().getDecorView();
        // The launch has already laid out the decor view, so its size is the screen's; ARGB_8888
        // keeps full colour.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path, resolved against the working directory, so it lands in target/ when run
        // from the project root.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
