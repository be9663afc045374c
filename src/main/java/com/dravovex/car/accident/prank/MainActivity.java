package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor: the cut-out over a background, with stickers on top, saved into the gallery folder.
 * Expects the cut-out's path in the "image_path" extra.
 */
public class MainActivity extends InterstitialAdActivity implements View.OnClickListener {

    private static final int REQUEST_BACKGROUND = 1;
    private static final int REQUEST_STICKER = 2;

    FrameLayout flEditor;
    ImageView ivEditorBackground;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        flEditor = (FrameLayout) findViewById(R.id.flEditor);
        ivEditorBackground = (ImageView) findViewById(R.id.ivEditorBackground);
        ImageView ivCar = (ImageView) findViewById(R.id.ivCar);
        ivCar.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image_path")));
        ivCar.setOnTouchListener(dragListener);

        findViewById(R.id.btnBackground).setOnClickListener(this);
        findViewById(R.id.btnSticker).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);

        //Banner ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Moves the touched view with the finger.
     */
    View.OnTouchListener dragListener = new View.OnTouchListener() {
        float lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                    v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                }
            }
            return true;
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBackground: {
                startActivityForResult(new Intent(this, BackgroundActivity.class), REQUEST_BACKGROUND);
                break;
            }
            case R.id.btnSticker: {
                startActivityForResult(new Intent(this, ImageSelectActivity.class), REQUEST_STICKER);
                break;
            }
            case R.id.btnSave: {
                saveImage();
                showAdd();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled picker changes nothing
        if (resultCode != RESULT_OK) {
            return;
        }
        int imageId = data.getIntExtra(ImageSelectActivity.EXTRA_IMAG_ID, 0);
        switch (requestCode) {
            case REQUEST_BACKGROUND: {
                ivEditorBackground.setImageResource(imageId);
                break;
            }
            case REQUEST_STICKER: {
                ImageView ivSticker = new ImageView(this);
                ivSticker.setImageResource(imageId);
                ivSticker.setOnTouchListener(dragListener);
                flEditor.addView(ivSticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                break;
            }
        }
    }

    /**
     * Draws the editing area into a new PNG file of the GALLERY folder.
     */
    private void saveImage() {
        Bitmap bitmap = Bitmap.createBitmap(flEditor.getWidth(), flEditor.getHeight(), Bitmap.Config.ARGB_8888);
        flEditor.draw(new Canvas(bitmap));
        try {
            File file = File.createTempFile("car_", ".png", DirType.GALLERY.getDir(this));
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up acts as Back
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
