/*
 * Plays the launcher and the system picker for the tests and can also run on its own.
 * pickAndOpenCropScreen creates MainActivity, takes the picker intent it started, answers it with
 * the file's Uri, then builds the activity MainActivity started next from that same intent. It
 * returns only when the preview holds a drawable or a time limit has passed. draw renders a
 * laid-out view to a bitmap, and savePng writes a bitmap out as a PNG file.
 */
package com.calsaro.backgroundchanger.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.calsaro.backgroundchanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The host's part, as the launcher and the system picker would do it. Run alone, it starts the app
 * with the picture that -Dimage names and saves the crop screen as target/crop-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The image system property must be set; without it new File gets null and throws
        // NullPointerException.
        CropImageActivity crop = pickAndOpenCropScreen(new File(System.getProperty("image")));
        savePng(draw(crop.getWindow().getDecorView()), new File("target/crop-screen.png"));
    }

    /** Launches MainActivity, answers its pick with the picture and opens the screen it starts. */
    static CropImageActivity pickAndOpenCropScreen(File picture) throws Exception {
        ShadowActivity main = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        Intent pick = main.getNextStartedActivity();
        // receiveResult sends RESULT_OK and the Uri back to onActivityResult, which then starts
        // the next screen.
        main.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent next = main.getNextStartedActivity();
        // The class is read from the started intent; the cast below fails if MainActivity started
        // anything but the crop screen.
        Class<?> started = Class.forName(next.getComponent().getClassName());
        CropImageActivity crop = (CropImageActivity) Robolectric.buildActivity(started.asSubclass(Activity.class), next)
                .setup().get();
        // Waits for Glide's threads to decode the picture, then for its fade-in.
        ImageView preview = (ImageView) crop.findViewById(R.id.iv_ImageViewBeforeCrop);
        // A 20 second limit; each pass runs the main thread's queued callbacks and sleeps so the
        // background decode can advance.
        long end = System.currentTimeMillis() + 20000;
        while (preview.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Moves the main looper's clock one second ahead so the animation finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return crop;
    }

    static Bitmap draw(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void savePng(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
