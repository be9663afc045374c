package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, then opens FreeCropActivity with
 * its path. Both need the storage permission.
 */
public class SelectImageActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * The button that waits for the permission.
     */
    private int pendingId;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);

        findViewById(R.id.btnCamera).setOnClickListener(this);
        findViewById(R.id.btnGallery).setOnClickListener(this);

        //Banner ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        if (!DangerousPermissions.isRWPermissionsGranted(this)) {
            // goes on in onRequestPermissionsResult
            pendingId = v.getId();
            DangerousPermissions.requestRWPermission(this);
            return;
        }
        openSource(v.getId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == DangerousPermissions.CALLBACK_RW_PERMISSION) {
            if (DangerousPermissions.isRWPermissionsGranted(this)) {
                openSource(pendingId);
            } else {
                Toast.makeText(this, R.string.permission_needed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openSource(int id) {
        switch (id) {
            case R.id.btnCamera: {
                try {
                    cameraFile = File.createTempFile("photo_", ".jpg", DirType.CAMERA.getDir(this));
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                Uri uri = CustomFileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
                break;
            }
            case R.id.btnGallery: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_GALLERY);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled camera or pick leaves the screen as it is
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA: {
                openFreeCrop(cameraFile);
                break;
            }
            case REQUEST_GALLERY: {
                // the picked image is copied into a file of the app's own
                try {
                    File file = File.createTempFile("photo_", ".jpg", DirType.CAMERA.getDir(this));
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.close();
                    openFreeCrop(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    private void openFreeCrop(File file) {
        Intent intent = new Intent(this, FreeCropActivity.class);
        intent.putExtra("image_path", file.getAbsolutePath());
        startActivity(intent);
    }
}
