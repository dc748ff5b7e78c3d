/*
 * Draws the shared static bitmap at its own size with a yellow outline of the finger's trace, and
 * crops it when the finger lifts. Down restarts the path, move extends it, and up closes it,
 * crops, then clears it. Cropping builds a new bitmap that keeps only the pixels inside the closed
 * path and puts it in the shared field in place of the old one. Measuring to the bitmap's size
 * keeps touch coordinates equal to bitmap pixels.
 */
package com.calsaro.backgroundchanger.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows CropImageActivity.glidebitmap and crops it to the path that the finger traces.
 */
public class CropImageView extends View {
    private final Path path = new Path();
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        super(context);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(4);
        pathPaint.setColor(Color.YELLOW);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs so one view pixel is one bitmap pixel; the shared bitmap must
        // already be set before the first measure.
        setMeasuredDimension(CropImageActivity.glidebitmap.getWidth(), CropImageActivity.glidebitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(CropImageActivity.glidebitmap, 0, 0, null);
        canvas.drawPath(path, pathPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // Closing joins the last point back to the first, so three points such as a finger
                // lifted at a corner still enclose a triangle.
                path.close();
                crop();
                // Cleared so the redraw below shows the bitmap without the outline.
                path.reset();
                break;
        }
        invalidate();
        // Returning true for every action keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    // A path that encloses no area, such as a tap's, leaves the bitmap as it was.
    private void crop() {
        Bitmap source = CropImageActivity.glidebitmap;
        Region inside = new Region();
        // The clip region limits the area to the bitmap's bounds, so a trace that runs off the
        // image only counts its part over the pixels.
        inside.setPath(path, new Region(0, 0, source.getWidth(), source.getHeight()));
        if (inside.isEmpty()) {
            return;
        }
        // Same size as the source, so coordinates stay aligned; a new ARGB_8888 bitmap starts
        // fully transparent, and the clip below leaves the outside that way.
        Bitmap cropped = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cropped);
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, null);
        CropImageActivity.glidebitmap = cropped;
        // The background is drawn beneath onDraw, so white shows through the cleared areas.
        setBackgroundColor(Color.WHITE);
    }
}
