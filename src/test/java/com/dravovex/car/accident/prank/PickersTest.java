/*
 * Checks both picker screens. In ImageSelectActivity, the eight category buttons are tapped from
 * last to first. Each tap must change the list size and first sticker, and disable only the tapped
 * button. A sticker tap must then finish the screen with RESULT_OK and its drawable id.
 * BackgroundActivity must list 13 items, return a tapped one the same way, and finish with
 * RESULT_CANCELED when home is pressed.
 */
package com.dravovex.car.accident.prank;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * The three arrays run in parallel: index i pairs a category button with its first sticker and
     * its count. For example, index 1 is the fire button, fire_1 and 34.
     */
    private static final int[] BUTTONS = {R.id.btnGlass, R.id.btnFire, R.id.btnScratches, R.id.btnDent,
            R.id.btnWheel, R.id.btnPolice, R.id.btnBoots, R.id.btnTickets};
    private static final int[] FIRST_STICKERS = {R.drawable.glass_1, R.drawable.fire_1, R.drawable.scratch_1, R.drawable.dent_1,
            R.drawable.wheel_1, R.drawable.police_1, R.drawable.boots_1, R.drawable.tickets_1};
    private static final int[] COUNTS = {25, 34, 17, 15, 7, 13, 11, 10};

    /**
     * Both pickers must be finishing and return the drawable id under "extra_img_id". A missing
     * extra reads as 0.
     */
    private void assertPicked(Activity activity, int drawableId) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(drawableId, shadow.getResultIntent().getIntExtra("extra_img_id", 0));
    }

    @Test
    public void eachCategoryShowsItsStickersAndATapPicksOne() {
        ImageSelectActivity activity = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        // Going backwards ends on index 0, glass, so the tap after the loop picks from the glass
        // list.
        for (int i = BUTTONS.length - 1; i >= 0; i--) {
            activity.findViewById(BUTTONS[i]).performClick();
            // Idling the main looper runs posted work, so the RecyclerView has laid out its
            // children before getChildAt is used.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rvGoogle = (RecyclerView) activity.findViewById(R.id.rvGoogle);
            assertEquals(COUNTS[i], rvGoogle.getAdapter().getItemCount());
            // Each sticker view's tag holds its drawable id, which is how the first item is
            // identified.
            assertEquals(FIRST_STICKERS[i], rvGoogle.getChildAt(0).findViewById(R.id.ivSticker).getTag());
            for (int button : BUTTONS) {
                // The tapped category's button must be disabled and the seven others enabled.
                assertEquals(button != BUTTONS[i], activity.findViewById(button).isEnabled());
            }
        }
        RecyclerView rvGoogle = (RecyclerView) activity.findViewById(R.id.rvGoogle);
        // Child 1 is the second glass sticker, so the expected result is glass_2.
        rvGoogle.getChildAt(1).findViewById(R.id.ivSticker).performClick();
        assertPicked(activity, R.drawable.glass_2);
    }

    @Test
    public void backgroundPickerReturnsTheTappedBackground() {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        RecyclerView rvBackground = (RecyclerView) activity.findViewById(R.id.rvBackground);
        assertEquals(13, rvBackground.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlAddContainer).getVisibility());
        // Position 2 must give bg_3.
        rvBackground.getChildAt(2).performClick();
        assertPicked(activity, R.drawable.bg_3);

        // A second instance is needed because the first one is already finishing.
        BackgroundActivity up = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        // The action bar's home item must close the picker without setting a result, so the code
        // stays RESULT_CANCELED.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(up).getResultCode());
    }
}
