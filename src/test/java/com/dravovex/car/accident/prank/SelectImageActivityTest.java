/*
 * Tests the photo source screen. The camera and gallery buttons ask for read and write storage,
 * and both paths must end by starting FreeCropActivity with a file path in "image_path". The
 * camera test grants access through the request callback. It checks that the capture intent
 * targets a content URI of the app's provider, with the file already created, then fakes the
 * camera result. The gallery test serves fake bytes for the picked URI and checks that the file
 * handed on holds them. A denied request must start nothing and show a toast.
 */
package com.dravovex.car.accident.prank;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {

    /**
     * The order matches the activity's request, as the index-1 check in answerPermission shows.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * This plays the user's answer to the permission dialog. It checks the request and drops the
     * dialog's intent. On a grant it grants both permissions, then passes the answer for both to
     * the callback.
     */
    private void answerPermission(SelectImageActivity activity, int result) {
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // the system's permission dialog
        shadowOf(activity).getNextStartedActivity();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application as well keeps later permission checks in line
            // with the answer given to the callback.
            shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        }
        activity.onRequestPermissionsResult(DangerousPermissions.CALLBACK_RW_PERMISSION, PERMISSIONS, new int[]{result, result});
    }

    @Test
    public void cameraPhotoGoesToFreeCrop() throws Exception {
        // FileProvider's root cache is static and outlives earlier tests, so it is cleared before
        // this test's content URI is built.
        TestFiles.forgetFileProviderRoots();
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btnCamera).performClick();
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);

        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // The photo file must exist before the camera answers, since the camera only writes to the
        // URI it was given.
        File[] photos = DirType.CAMERA.getDir(activity).listFiles();
        assertEquals(1, photos.length);

        // The camera result carries no data, so the activity must hand on the file it created,
        // which is photos[0].
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent freeCrop = shadow.getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), freeCrop.getComponent().getClassName());
        assertEquals(photos[0].getAbsolutePath(), freeCrop.getStringExtra("image_path"));
    }

    @Test
    public void pickedImageIsCopiedForFreeCrop() throws Exception {
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // With access granted up front, the click starts the picker directly, with no dialog
        // intent before it.
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.btnGallery).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals("image/*", pick.getType());

        // a cancelled pick leaves the screen as it is
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        // peek leaves the queue as it is, so null shows that nothing was started.
        assertNull(shadow.peekNextStartedActivity());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = {1, 2, 3, 4, 5};
        // The shadow content resolver serves these five bytes for that URI, so the copy can be
        // compared byte by byte.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent freeCrop = shadow.getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), freeCrop.getComponent().getClassName());
        // The file at the handed-on path must hold exactly the served bytes, so the stream is
        // copied into a file rather than passed on as a URI.
        assertArrayEquals(bytes, Files.readAllBytes(new File(freeCrop.getStringExtra("image_path")).toPath()));
    }

    @Test
    public void deniedPermissionOpensNothing() {
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        activity.findViewById(R.id.btnGallery).performClick();
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        // After the dialog's own intent, a denial must leave nothing in the queue.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(activity.getString(R.string.permission_needed), ShadowToast.getTextOfLatestToast());
    }
}
