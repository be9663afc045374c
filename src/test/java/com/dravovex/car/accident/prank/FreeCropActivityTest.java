package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;

import com.dravovex.car.accident.prank.prefs.PrefsSingleton;
import com.dravovex.car.accident.prank.utils.AddUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FreeCropActivityTest {

    @Before
    public void setUp() {
        // the singleton outlives a test's application
        PrefsSingleton.appPrefs = null;
    }

    private FreeCropActivity start() throws Exception {
        File photo = TestFiles.png(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png", 200, 100);
        return Robolectric.buildActivity(FreeCropActivity.class,
                new Intent().putExtra("image_path", photo.getAbsolutePath())).setup().get();
    }

    // traces a rectangle around the whole view
    private void trace(View view) {
        float[][] points = {{1, 1}, {view.getWidth() - 1, 1}, {view.getWidth() - 1, view.getHeight() - 1}, {1, view.getHeight() - 1}, {1, 1}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points[i][0], points[i][1], 0));
        }
    }

    private int visibility(FreeCropActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void assertTools(FreeCropActivity activity, int reset, int rotate, int done) {
        assertEquals(reset, visibility(activity, R.id.llReset));
        assertEquals(rotate, visibility(activity, R.id.llRotate));
        assertEquals(done, visibility(activity, R.id.llDone));
    }

    private BitmapFactory.Options done(FreeCropActivity activity) {
        activity.findViewById(R.id.llDone).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        File cutOut = new File(main.getStringExtra("image_path"));
        assertEquals(DirType.FREE_CROP.getDir(activity), cutOut.getParentFile());
        assertTrue(cutOut.getName().endsWith(".png"));
        assertTrue(activity.isFinishing());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cutOut.getPath(), options);
        return options;
    }

    @Test
    public void tracedCarIsCutOutAndHandedToTheEditor() throws Exception {
        FreeCropActivity activity = start();
        assertTools(activity, View.GONE, View.VISIBLE, View.GONE);
        trace(activity.findViewById(R.id.freeCropView));
        assertTools(activity, View.VISIBLE, View.GONE, View.VISIBLE);
        BitmapFactory.Options cutOut = done(activity);
        assertEquals(200, cutOut.outWidth);
        assertEquals(100, cutOut.outHeight);
    }

    @Test
    public void resetUndoesTheCropAndRotateTurnsThePhoto() throws Exception {
        FreeCropActivity activity = start();
        View freeCropView = activity.findViewById(R.id.freeCropView);
        trace(freeCropView);
        activity.findViewById(R.id.llReset).performClick();
        assertTools(activity, View.GONE, View.VISIBLE, View.GONE);

        activity.findViewById(R.id.llRotate).performClick();
        trace(freeCropView);
        BitmapFactory.Options cutOut = done(activity);
        assertEquals(100, cutOut.outWidth);
        assertEquals(200, cutOut.outHeight);
    }

    @Test
    public void hintShowsOnTheFirstVisitAndHelpTogglesIt() throws Exception {
        FreeCropActivity activity = start();
        assertEquals(View.VISIBLE, visibility(activity, R.id.rlFreeCropHint));
        activity.findViewById(R.id.rlFreeCropHint).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.rlFreeCropHint));
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals(View.VISIBLE, visibility(activity, R.id.rlFreeCropHint));
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals(View.GONE, visibility(activity, R.id.rlFreeCropHint));

        assertEquals(View.GONE, visibility(start(), R.id.rlFreeCropHint));
    }

    @Test
    public void appCountReachesMaxAfterFiveIncrements() {
        for (int i = 1; i < AddUtils.MAX_APP_COUNT; i++) {
            AddUtils.incrementAdCount(RuntimeEnvironment.getApplication());
        }
        assertFalse(AddUtils.isAppCountForAdd(RuntimeEnvironment.getApplication()));
        AddUtils.incrementAdCount(RuntimeEnvironment.getApplication());
        assertTrue(AddUtils.isAppCountForAdd(RuntimeEnvironment.getApplication()));
    }
}
