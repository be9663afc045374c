/*
 * Drives the editor screen: each test writes a 50x40 PNG into the free-crop directory and launches
 * MainActivity with its path in "image_path". It then taps buttons and fakes the pickers' answers
 * through the shadow activity. The first test checks that the cut-out is shown, that a background
 * and two stickers are applied, that drags move views, and that two saves leave two PNGs and a
 * toast. The second checks that cancelled pickers change nothing.
 */
package com.dravovex.car.accident.prank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new PNG is written on each call, so every test starts from a cut-out 50 pixels wide, which
     * the first test checks on the shown bitmap.
     */
    private MainActivity start() throws Exception {
        File cutOut = TestFiles.png(DirType.FREE_CROP.getDir(RuntimeEnvironment.getApplication()), "crop.png", 50, 40);
        // setup() runs create, start, resume and visible, so the views and the loaded image are
        // ready once the activity is returned.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("image_path", cutOut.getAbsolutePath())).setup().get();
    }

    // picks the drawable in the picker that the button opens
    private void pick(MainActivity activity, int buttonId, Class<?> picker, int resultCode, int drawableId) {
        // The click must come first, because getNextStartedActivity only returns an intent the
        // button has started. That call also takes the intent off the queue, so two picks in a row
        // each see their own intent.
        activity.findViewById(buttonId).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent intent = shadow.getNextStartedActivity();
        // This checks that the button opened the expected picker before its answer is faked.
        assertEquals(picker.getName(), intent.getComponent().getClassName());
        // receiveResult hands the answer to the activity as if the picker had finished. The same
        // extra key is used for both pickers.
        shadow.receiveResult(intent, resultCode, new Intent().putExtra(ImageSelectActivity.EXTRA_IMAG_ID, drawableId));
    }

    /**
     * This reads the resource id the drawable was created from, so a view can be compared with an
     * R.drawable id. The view must be an ImageView whose drawable came from a resource.
     */
    private int drawableId(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cutOutIsDressedAndSavedToTheGallery() throws Exception {
        MainActivity activity = start();
        ViewGroup flEditor = (ViewGroup) activity.findViewById(R.id.flEditor);
        ImageView ivCar = (ImageView) activity.findViewById(R.id.ivCar);
        // 50 is the width written in start(), so this shows that ivCar holds the decoded cut-out.
        assertEquals(50, ((BitmapDrawable) ivCar.getDrawable()).getBitmap().getWidth());

        pick(activity, R.id.btnBackground, BackgroundActivity.class, Activity.RESULT_OK, R.drawable.bg_5);
        assertEquals(R.drawable.bg_5, drawableId(activity.findViewById(R.id.ivEditorBackground)));
        pick(activity, R.id.btnSticker, ImageSelectActivity.class, Activity.RESULT_OK, R.drawable.fire_3);
        pick(activity, R.id.btnSticker, ImageSelectActivity.class, Activity.RESULT_OK, R.drawable.glass_2);
        // Two children are present before any pick, as the cancel test shows, and each sticker
        // pick adds one. That gives 2 + 2 = 4, with the stickers at indices 2 and 3 in the order
        // they were picked.
        assertEquals(4, flEditor.getChildCount());
        assertEquals(R.drawable.fire_3, drawableId(flEditor.getChildAt(2)));
        assertEquals(R.drawable.glass_2, drawableId(flEditor.getChildAt(3)));

        // the cut-out and the stickers follow the finger
        for (View view : new View[]{ivCar, flEditor.getChildAt(3)}) {
            // A down at (10, 10) then a move to (30, 50) is a delta of 20 and 40, which the drag
            // must add to the translation.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 30, 50, 0));
            assertEquals(20, view.getTranslationX(), 0);
            assertEquals(40, view.getTranslationY(), 0);
        }

        // Saving twice must give two files, so each save needs a name the earlier ones don't use.
        activity.findViewById(R.id.btnSave).performClick();
        activity.findViewById(R.id.btnSave).performClick();
        File[] saved = DirType.GALLERY.getDir(activity).listFiles();
        assertEquals(2, saved.length);
        // Only the first listed file is checked for a .png name and non-empty content.
        assertEquals(true, saved[0].getName().endsWith(".png") && saved[0].length() > 0);
        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledPickerChangesNothing() throws Exception {
        MainActivity activity = start();
        pick(activity, R.id.btnBackground, BackgroundActivity.class, Activity.RESULT_CANCELED, R.drawable.bg_5);
        pick(activity, R.id.btnSticker, ImageSelectActivity.class, Activity.RESULT_CANCELED, R.drawable.fire_3);
        // bg_1 is the background shown before any pick.
        assertEquals(R.drawable.bg_1, drawableId(activity.findViewById(R.id.ivEditorBackground)));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.flEditor)).getChildCount());
    }
}
