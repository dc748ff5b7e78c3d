/*
 * Robolectric tests that drive the crop screen through the app's real launch path. Each test saves
 * a solid red 200×200 PNG and has StartApp pick it, then clicks views and dispatches touches. Crop
 * tests tap the crop tab, which adds a CropImageView as the last child of the frame, trace paths
 * on it and check the shared static bitmap.
 */
package com.calsaro.backgroundchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calsaro.backgroundchanger.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CropImageActivity crop;

    @Before
    public void pickRedPicture() throws Exception {
        // A single colour means any non-red pixel afterwards came from cropping, not from the
        // picture.
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File picture = folder.newFile();
        StartApp.savePng(red, picture);
        crop = StartApp.pickAndOpenCropScreen(picture);
    }

    @Test
    public void pickedPictureOpensCropScreenShowingIt() {
        Bitmap shown = StartApp.draw(crop.findViewById(R.id.iv_ImageViewBeforeCrop));
        // The centre pixel is read so scaling or borders at the edges cannot affect the check.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertFalse(crop.getSupportActionBar().isShowing());
    }

    @Test
    public void rotateTurnsFrameAQuarterEachTapAndWraps() {
        View rotate = crop.findViewById(R.id.ll_Rotate);
        // Each click adds a quarter turn; the fifth click shows 90 after 360, so the count wraps
        // from 360 to 90 rather than to 0.
        for (float turn : new float[]{90, 180, 270, 360, 90}) {
            rotate.performClick();
            assertEquals(turn, crop.findViewById(R.id.main_Frm_Crop).getRotation(), 0);
        }
        // After rotating, the rotate tab is shown in the lite colour and the crop tab in the
        // primary colour.
        assertEquals(crop.getResources().getColor(R.color.colorlite), ((ColorDrawable) rotate.getBackground()).getColor());
        ColorDrawable cropTab = (ColorDrawable) crop.findViewById(R.id.ll_Crop).getBackground();
        assertEquals(crop.getResources().getColor(R.color.colorPrimary), cropTab.getColor());
    }

    @Test
    public void backButtonAndSystemBackCloseCropScreen() {
        crop.findViewById(R.id.iv_Back_Image_Croping).performClick();
        assertTrue(crop.isFinishing());
        // A second instance is built so onBackPressed is checked apart from the back button.
        CropImageActivity other = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void isOnlineFollowsActiveNetwork() {
        ConnectivityManager cm = crop.getSystemService(ConnectivityManager.class);
        // Fakes a connected Wi-Fi network; setting null afterwards means no active network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(crop.isOnline());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(crop.isOnline());
    }

    @Test
    public void tracedPathKeepsInsideAndClearsOutside() {
        View cropView = tapCrop();
        Bitmap before = CropImageActivity.glidebitmap;
        // The traced square spans 40 pixels each way around the centre, so the point 80 to the
        // right lies outside it while still on the red picture.
        int x = before.getWidth() / 2, y = before.getHeight() / 2;
        assertEquals(Color.RED, before.getPixel(x + 80, y));
        trace(cropView, x - 40, y - 40, x + 40, y - 40, x + 40, y + 40, x - 40, y + 40);
        Bitmap after = CropImageActivity.glidebitmap;
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
        assertEquals(Color.RED, after.getPixel(x, y));
        // The size stays the same and only the pixels outside the path are cleared to transparent.
        assertEquals(Color.TRANSPARENT, after.getPixel(x + 80, y));
    }

    @Test
    public void secondCropReplacesOverlayAndTapLeavesBitmapWhole() {
        tapCrop();
        View cropView = tapCrop();
        // Two children after two taps means the second overlay took the first one's place instead
        // of adding a third.
        assertEquals(2, ((ViewGroup) cropView.getParent()).getChildCount());
        Bitmap before = CropImageActivity.glidebitmap;
        // Down and up at one point enclose no area, so crop returns early and the shared field
        // still holds the same object.
        trace(cropView, 50, 50);
        assertSame(before, CropImageActivity.glidebitmap);
    }

    @Test
    public void doneHandsCutOutToEraseScreenAtFrameSize() {
        // Three points close into a triangle, enough for a real crop.
        trace(tapCrop(), 10, 10, 60, 10, 60, 60);
        Bitmap cutOut = CropImageActivity.glidebitmap;
        View frame = crop.findViewById(R.id.main_Frm_Crop);
        crop.findViewById(R.id.iv_Done_Image_Croping).performClick();
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(EraseImageActivity.class.getName(), next.getComponent().getClassName());
        ImageView shown = (ImageView) Robolectric.buildActivity(EraseImageActivity.class, next).setup().get()
                .findViewById(R.id.iv_EraseImage);
        assertSame(cutOut, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // The erase view's layout size equals the frame's measured size.
        assertEquals(frame.getWidth(), shown.getLayoutParams().width);
        assertEquals(frame.getHeight(), shown.getLayoutParams().height);
    }

    private View tapCrop() {
        ViewGroup frame = (ViewGroup) crop.findViewById(R.id.main_Frm_Crop);
        crop.findViewById(R.id.ll_Crop).performClick();
        // Runs work the click posted to the main thread, so the overlay exists before the last
        // child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest overlay is always the frame's last child.
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    /** Puts the finger down at the first point, moves it through the others and lifts it at the last. */
    private static void trace(View view, float... points) {
        // Points come in x, y pairs; the first pair gets ACTION_DOWN and every later pair gets
        // ACTION_MOVE.
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points[i], points[i + 1], 0));
        }
        // Up repeats the last point, so a single pair makes a tap with no movement.
        int last = points.length - 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, points[last], points[last + 1], 0));
    }
}
