/*
 * Drives MainFragment through its own views and checks what it leaves behind: a 1000x1000 private
 * file "myImage", an intent to PreviewActivity carrying the name, or a toast for a rejected name.
 * Expected colours come from each letter's drawable, named by the lower-case letter plus the style
 * number (such as "b1") and sampled at (10,10). They are compared per channel within 7. NATIVE
 * graphics mode gives bitmaps real pixels, which every colour check needs.
 */
package com.zentetro.mndora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFragmentTest {

    /** Picks the style in the list, types the name and presses done, as a user does. */
    static MainActivity compose(int style, String name) {
        MainActivity activity = MainActivityTest.openStyle(style);
        MainFragment fragment = fragment(activity);
        ((EditText) fragment.getView().findViewById(R.id.name_et)).setText(name);
        fragment.getView().findViewById(R.id.done_btn).performClick();
        // Idling lets the click's work, including the file write and the activity start, finish
        // before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MainFragment fragment(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Reads the private file "myImage", which must hold a 1000x1000 image. */
    private static Bitmap readImage(MainActivity activity) throws IOException {
        try (InputStream in = activity.openFileInput("myImage")) {
            Bitmap image = BitmapFactory.decodeStream(in);
            assertEquals(1000, image.getWidth());
            assertEquals(1000, image.getHeight());
            return image;
        }
    }

    private static int tileColour(MainActivity activity, String tile) {
        int id = activity.getResources().getIdentifier(tile, "drawable", activity.getPackageName());
        return BitmapFactory.decodeResource(activity.getResources(), id).getPixel(10, 10);
    }

    private static void assertNear(int expected, int actual) {
        // The failure message prints both colours in hex, which shows which channel drifted.
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 8
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void composesTheTypedNameIntoTheSavedImageAndOpensThePreview() throws IOException {
        MainActivity activity = compose(1, "Ab");

        Bitmap image = readImage(activity);
        // With two letters, x=250 falls in the first half and x=750 in the second, and y=100 lies
        // above the tiles on white.
        assertNear(tileColour(activity, "a1"), image.getPixel(250, 500));
        assertNear(tileColour(activity, "b1"), image.getPixel(750, 500));
        assertNear(Color.WHITE, image.getPixel(500, 100));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ab", started.getStringExtra("name"));
    }

    @Test
    @Config(qualifiers = "tr")
    public void aCapitalIStaysALetterWhereTheDeviceIsTurkish() throws IOException {
        MainActivity activity = compose(0, "IRIS");
        // Under a Turkish locale, a default lower-casing turns "I" into a dotless i, which would
        // not match i0; the first of four letters, around x=125, must still show the i0 tile.
        assertNear(tileColour(activity, "i0"), readImage(activity).getPixel(125, 500));
    }

    @Test
    public void longNamesShrinkEveryTileToFitAndFourLettersKeepTheImage() throws IOException {
        MainActivity activity = compose(0, "abcdefghijkL");
        Bitmap image = readImage(activity);
        // Twelve tiles share 1000 pixels, about 83 each, so x=40 falls in the first tile and x=960
        // in the last; white at y=400 shows that the tiles also shrank in height.
        assertNear(tileColour(activity, "a0"), image.getPixel(40, 500));
        assertNear(tileColour(activity, "l0"), image.getPixel(960, 500));
        assertNear(Color.WHITE, image.getPixel(500, 400));
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = compose(0, "abcd");
        // Four letters keep the full size, and an exact match with d0 at x=990 shows that the last
        // tile reaches the right edge.
        Bitmap kept = fragment(activity).getmBitmap();
        assertEquals(1000, kept.getWidth());
        assertEquals(tileColour(activity, "d0"), kept.getPixel(990, 500));
    }

    @Test
    public void wrongNamesToastAndNeitherWriteNorStartAnything() {
        // The cases refuse a name with any non-letter (including an empty name), with fewer than
        // two letters, or with more than fourteen.
        String[][] cases = {
                {"", "Use letters only"},
                {"ab1", "Use letters only"},
                {"a", "A name needs two letters or more"},
                {"abcdefghijklmno", "A name can have at most 14 letters"},
        };
        for (String[] c : cases) {
            MainActivity activity = compose(0, c[0]);
            // The input string is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(c[0], new File(activity.getFilesDir(), "myImage").exists());
            assertNull(c[0], shadowOf(activity).getNextStartedActivity());
        }
    }
}
