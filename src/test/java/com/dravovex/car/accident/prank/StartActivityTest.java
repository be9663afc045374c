/*
 * Checks the start screen's routing. Play and my creations must open their screens, and more must
 * view the all-apps link. Each app card must launch its app if installed, or otherwise open a
 * store page. Back must show an exit dialog. Its positive, neutral and negative buttons must open
 * the all-apps link, open the review link, or finish the activity.
 */
package com.dravovex.car.accident.prank;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Clicks the view and returns the intent it started, removing it from the queue so the next
     * click is checked on its own.
     */
    private Intent click(StartActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsAndCardsOpenTheirScreensAndApps() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(SelectImageActivity.class.getName(), click(activity, R.id.btnPlay).getComponent().getClassName());
        assertEquals(GalleryActivity.class.getName(), click(activity, R.id.btnMyCreation).getComponent().getClassName());
        Intent more = click(activity, R.id.btnMore);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(activity.getString(R.string.allappsweblink), more.getDataString());

        // an installed app is started, a missing one opens its store page
        ComponentName gunSounds = new ComponentName("com.dravovex.gunsounds", "com.dravovex.gunsounds.Main");
        // A main/launcher filter lets the package manager give a launch intent for this component,
        // so the card sees the app as installed.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(gunSounds);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(gunSounds, filter);
        assertEquals(gunSounds, click(activity, R.id.cvGunSounds).getComponent());
        // No activity is registered for this card's package, so it must fall back to a market URI.
        assertEquals("market://details?id=com.dravovex.facechanger", click(activity, R.id.cvFaceSwape).getDataString());
    }

    @Test
    public void backShowsTheExitDialog() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Each round opens a new dialog, and getLatestDialog returns that one.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the button posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.allappsweblink), shadow.getNextStartedActivity().getDataString());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.write_reviwe), shadow.getNextStartedActivity().getDataString());

        // The negative button comes last because it finishes the activity that the earlier rounds
        // reuse.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
