/*
 * Robolectric test of the launcher. It taps a style thumbnail, then checks three things: both list
 * thumbnails are rounded; the tapped position reaches MainFragment as argument "p" in
 * R.id.container; and back removes the fragment and leaves the list showing.
 */
package com.zentetro.mndora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the launcher and taps the thumbnail of the given style. */
    static MainActivity openStyle(int style) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.styles_rv);
        // A view holder exists only for rows that have been laid out; setupActivity has already
        // measured and laid out the list, so both positions are found.
        list.findViewHolderForAdapterPosition(style).itemView.findViewById(R.id.imagview_view).performClick();
        // The tap's fragment transaction is posted to the main looper, and idling runs it before
        // the caller looks in the container.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsBothStylesRoundedAndOpensTheTappedOneUntilBack() {
        MainActivity activity = openStyle(1);
        RecyclerView list = activity.findViewById(R.id.styles_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int p = 0; p < 2; p++) {
            ImageView thumbnail = list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.imagview_view);
            assertTrue(thumbnail.getDrawable() instanceof RoundedBitmapDrawable);
            assertEquals(50f, ((RoundedBitmapDrawable) thumbnail.getDrawable()).getCornerRadius(), 0f);
        }

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof MainFragment);
        assertEquals("MainFragment", shown.getTag());
        assertEquals(1, shown.getArguments().getInt("p"));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The container is empty after back only if the tap's transaction went onto the back
        // stack, so this also checks how AdapterR commits it.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.isAttachedToWindow());
    }
}
