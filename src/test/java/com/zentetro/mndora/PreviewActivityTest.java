/*
 * Tests PreviewActivity started from the intent that MainFragment really sent after composing a
 * name with style 1, so the image shown is the genuine myImage. Saving is followed through the
 * permission flow: a tap requests WRITE_EXTERNAL_STORAGE, and the test answers by calling
 * onRequestPermissionsResult itself. When the answer is a grant, the test first grants the
 * permission in the shadow application.
 */
package com.zentetro.mndora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    /**
     * A single-element array, used both to grant the permission and as the permissions argument of
     * each answer.
     */
    private static final String[] WRITE = {permission.WRITE_EXTERNAL_STORAGE};

    /** Composes the name for real and starts PreviewActivity with the intent MainFragment sent. */
    private static PreviewActivity preview(String name) {
        MainActivity main = MainFragmentTest.compose(1, name);
        return Robolectric.buildActivity(PreviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name + ".jpg");
    }

    private static void answer(PreviewActivity activity, int result) {
        // Request code 0 must match the code the dispatcher asked with, or the dispatcher ignores
        // the answer; the first test's save after answering depends on this.
        activity.onRequestPermissionsResult(0, WRITE, new int[] {result});
    }

    @Test
    public void showsTheComposedImageAndSavesItAsTheNameOnceAllowed() throws IOException {
        PreviewActivity activity = preview("Ab");
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.preview_iv)).getDrawable()).getBitmap();
        assertEquals(1000, shown.getWidth());
        assertEquals(1000, shown.getHeight());

        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The tap only asked for permission, so nothing is written yet.
        assertFalse(saved("Ab").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        try (FileInputStream in = new FileInputStream(saved("Ab"))) {
            Bitmap written = BitmapFactory.decodeStream(in);
            // Only sizes are compared, because JPEG encoding changes pixel values.
            assertEquals(shown.getWidth(), written.getWidth());
            assertEquals(shown.getHeight(), written.getHeight());
        }
        assertEquals("Saved to Pictures as Ab.jpg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedSaveWritesNothingAndIsNotReplayedByALaterGrant() {
        PreviewActivity activity = preview("Cd");
        activity.findViewById(R.id.save_btn).performClick();
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertFalse(saved("Cd").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        // A grant that arrives after the denial has already been answered must not save.
        assertFalse(saved("Cd").exists());

        activity.findViewById(R.id.save_btn).performClick();
        // The permission is now held, so the dispatcher calls saveImage straight away without
        // asking.
        assertTrue(saved("Cd").exists());
    }
}
