/*
 * Shows the cut-out bitmap in an image view whose layout size is set to the crop screen's frame,
 * reading the width, height and bitmap that CropImageActivity left in its static fields.
 */
package com.calsaro.backgroundchanger.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calsaro.backgroundchanger.R;

public class EraseImageActivity extends AppCompatActivity {
    private ImageView ivEraseImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_image);
        ivEraseImage = (ImageView) findViewById(R.id.iv_EraseImage);
        // The crop screen's frame size, recorded when Done was tapped.
        ViewGroup.LayoutParams l = ivEraseImage.getLayoutParams();
        l.width = CropImageActivity.width;
        l.height = CropImageActivity.height;
        ivEraseImage.setLayoutParams(l);
        // The test expects this drawable to hold the very bitmap object the crop produced.
        ivEraseImage.setImageBitmap(CropImageActivity.glidebitmap);
    }
}
