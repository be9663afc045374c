package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private File[] pictures = new File[3];

    private GalleryActivity start() throws Exception {
        TestFiles.forgetFileProviderRoots();
        File dir = DirType.GALLERY.getDir(RuntimeEnvironment.getApplication());
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = TestFiles.png(dir, "car_" + i + ".png", 20, 20);
            pictures[i].setLastModified(1000000L * (i + 1));
        }
        return Robolectric.buildActivity(GalleryActivity.class).setup().get();
    }

    private List<Object> shown(GalleryActivity activity) {
        RecyclerView rvGallery = (RecyclerView) activity.findViewById(R.id.rvGallery);
        List<Object> files = new ArrayList<>();
        for (int i = 0; i < rvGallery.getChildCount(); i++) {
            files.add(rvGallery.getChildAt(i).findViewById(R.id.ivGallery).getTag());
        }
        return files;
    }

    private View row(GalleryActivity activity, int position, int id) {
        return ((RecyclerView) activity.findViewById(R.id.rvGallery)).getChildAt(position).findViewById(id);
    }

    // the action bar's Delete, then the grid's new layout
    private void delete(GalleryActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void picturesShowNewestFirstAndPickedOnesAreDeleted() throws Exception {
        GalleryActivity activity = start();
        assertEquals(Arrays.asList(pictures[2], pictures[1], pictures[0]), shown(activity));

        delete(activity);
        assertEquals(View.VISIBLE, row(activity, 0, R.id.acCheckBoxDelete).getVisibility());
        row(activity, 0, R.id.acCheckBoxDelete).performClick();
        row(activity, 2, R.id.acCheckBoxDelete).performClick();
        delete(activity);
        assertFalse(pictures[2].exists());
        assertFalse(pictures[0].exists());
        assertTrue(pictures[1].exists());
        assertEquals(Arrays.asList(pictures[1]), shown(activity));
    }

    @Test
    public void tappedPictureOpensForViewing() throws Exception {
        GalleryActivity activity = start();
        row(activity, 0, R.id.ivGallery).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        assertEquals("content://com.dravovex.car.accident.prank.provider/gallery/car_2.png", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void backLeavesDeleteModeBeforeClosing() throws Exception {
        GalleryActivity activity = start();
        delete(activity);
        row(activity, 1, R.id.acCheckBoxDelete).performClick();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, row(activity, 1, R.id.acCheckBoxDelete).getVisibility());
        assertTrue(pictures[1].exists());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
