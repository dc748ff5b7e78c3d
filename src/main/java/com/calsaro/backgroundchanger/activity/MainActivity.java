/*
 * Opens the system picker for any image as soon as it is created. A successful pick stores the
 * returned Uri in a static field for the crop screen to read, then starts that screen.
 */
package com.calsaro.backgroundchanger.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * The picked photo. Static so the crop screen can load it.
     */
    public static Uri selectedImage;
    /**
     * Request code that ties the result back to this pick.
     */
    private static final int PICK_IMAGE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pickImage = new Intent(Intent.ACTION_GET_CONTENT);
        pickImage.setType("image/*");
        startActivityForResult(pickImage, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one with no data leaves selectedImage as it was and starts nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            selectedImage = data.getData();
            Intent cropImage = new Intent(MainActivity.this, CropImageActivity.class);
            startActivity(cropImage);
        }
    }
}
