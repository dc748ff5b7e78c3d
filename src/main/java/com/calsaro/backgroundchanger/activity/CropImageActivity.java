/*
 * Shows the image picked in MainActivity and lets the user turn its frame in quarter steps, or
 * snapshot the shown image into a static bitmap and lay a CropImageView over it for touch
 * cropping. Done stores the frame's size in static fields and opens EraseImageActivity. Because
 * the bitmap, size and flags are public statics, they outlive this activity and any other screen
 * can read them.
 */
package com.calsaro.backgroundchanger.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calsaro.backgroundchanger.R;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {
    private CropImageView cropImageView;
    /**
     * Set only by the Crop button, from a copy of what the image view is drawing at that moment.
     */
    public static Bitmap glidebitmap;
    /**
     * Defaults are reset in bindView and replaced by the frame's measured size when Done is
     * tapped.
     */
    public static int height = 500, width = 700;
    private static final int FINAL_SAVE = 20;
    private ImageView imageViewBeforeCrop, ivDone, ivBack;
    /**
     * Cycles 1 to 4 and names the turn the next tap applies: 1 gives 90 degrees, 4 gives 360 and
     * wraps back to 1.
     */
    private int rotate = 1;
    private FrameLayout rlCropImage;
    private LinearLayout llRotate, llFlip, llCrop;
    private boolean flagForFlip = true;
    /**
     * Boxed, so both stay null until assigned; only imageIsCroped is set here, to false on Done.
     */
    public static Boolean crop, imageIsCroped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        getSupportActionBar().hide();
        bindView();
    }

    /**
     * Gives false both when there is no active network and when it is not connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void bindView() {
        rlCropImage = (FrameLayout) findViewById(R.id.main_Frm_Crop);
        imageViewBeforeCrop = (ImageView) findViewById(R.id.iv_ImageViewBeforeCrop);
        // Glide loads asynchronously, so the image view may still be empty until the load ends.
        Glide.with(this).load(MainActivity.selectedImage).into(imageViewBeforeCrop);
        // Clears any size left from an earlier Done so each session starts at 500 by 700.
        height = 500;
        width = 700;
        if (cropImageView != null) {
            rlCropImage.removeView(cropImageView);
        }
        ivBack = (ImageView) findViewById(R.id.iv_Back_Image_Croping);
        ivBack.setOnClickListener(this);
        ivDone = (ImageView) findViewById(R.id.iv_Done_Image_Croping);
        ivDone.setOnClickListener(this);
        llCrop = (LinearLayout) findViewById(R.id.ll_Crop);
        llCrop.setOnClickListener(this);
        llRotate = (LinearLayout) findViewById(R.id.ll_Rotate);
        llRotate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Rotate:
                llCrop.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                llRotate.setBackgroundColor(getResources().getColor(R.color.colorlite));
                if (rotate == 1) {
                    rlCropImage.setRotation(90);
                    rotate = 2;
                } else if (rotate == 2) {
                    rlCropImage.setRotation(180);
                    rotate = 3;
                } else if (rotate == 3) {
                    rlCropImage.setRotation(270);
                    rotate = 4;
                } else if (rotate == 4) {
                    rlCropImage.setRotation(360);
                    rotate = 1;
                }
                break;
            case R.id.ll_Crop:
                llCrop.setBackgroundColor(getResources().getColor(R.color.colorlite));
                llRotate.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                Toast.makeText(getApplicationContext(), "Crop image with fingure touch", Toast.LENGTH_LONG).show();
                // The cache captures the rendered view, not the source file; createBitmap copies
                // it so the bitmap survives the cache being switched off below.
                imageViewBeforeCrop.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(imageViewBeforeCrop
                        .getDrawingCache());
                // Bitmap.setConfig exists only from KitKat on, so older devices keep the copy's
                // original config.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    bitmap.setConfig(Bitmap.Config.ARGB_8888);
                imageViewBeforeCrop.setDrawingCacheEnabled(false);
                glidebitmap = bitmap;
                if (glidebitmap != null) {
                    // Dropping the old overlay first keeps at most one CropImageView in the frame
                    // after repeated taps.
                    rlCropImage.removeView(cropImageView);
                    cropImageView = new CropImageView(this);
                    cropImageView.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    rlCropImage.addView(cropImageView, l);
                }
                break;
            case R.id.iv_Done_Image_Croping:
                // getHeight and getWidth give the laid-out size, which setRotation does not
                // change, so a 90-degree turn does not swap them.
                height = rlCropImage.getHeight();
                width = rlCropImage.getWidth();
                imageIsCroped = false;
                Intent eraseImage = new Intent(CropImageActivity.this, EraseImageActivity.class);
                startActivity(eraseImage);
                break;
            case R.id.iv_Back_Image_Croping:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
