package ru.vk.mobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the app from its launcher against the stand-in operator server. It
 * prints the visible text of the screen the app reaches and writes it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // The splash plays its opening for 2.3 s and then opens the next screen, if it can.
        final Intent[] next = new Intent[1];
        long end = System.currentTimeMillis() + 8000;
        while (next[0] == null && System.currentTimeMillis() < end) {
            waitUntil("a moment", () -> true);
            next[0] = shadowOf(app()).getNextStartedActivity();
        }
        if (next[0] != null) {
            activity = start(next[0]);
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Operator stand-in: " + server().baseUrl());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println(text(activity));
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
