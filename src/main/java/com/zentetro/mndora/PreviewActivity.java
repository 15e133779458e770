/*
 * Shows and saves the composed picture. onCreate decodes the private file "myImage" into the
 * bitmap field and reads the name extra. The save button hands both fields to the generated
 * PreviewActivityPermissionsDispatcher. If the storage permission is already held, the dispatcher
 * runs saveImage at once; otherwise it requests the permission. The dispatcher only learns the
 * user's answer through onRequestPermissionsResult, so a granted request reaches saveImage by that
 * path.
 */
package com.zentetro.mndora;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Shows the image MainFragment wrote to the private file "myImage" and saves it to the public
 * Pictures folder as the typed name.
 */
@RuntimePermissions
public class PreviewActivity extends AppCompatActivity {
    /**
     * Null when "myImage" cannot be opened or decoded; the click listener reads it again at each
     * save tap.
     */
    Bitmap bitmap;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        name = getIntent().getStringExtra("name");

        try (FileInputStream in = openFileInput("myImage")) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ImageView preview_iv = findViewById(R.id.preview_iv);
        preview_iv.setImageBitmap(bitmap);

        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviewActivityPermissionsDispatcher.saveImageWithPermissionCheck(PreviewActivity.this, bitmap, name);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a permission granted in the system dialog would never lead to
        // saveImage.
        PreviewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Writes the image as <name>.jpg into the public Pictures folder. Runs only once
     * WRITE_EXTERNAL_STORAGE is held, through PreviewActivityPermissionsDispatcher.
     */
    @NeedsPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveImage(Bitmap bitmap, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A name of "Ab" gives Pictures/Ab.jpg, and FileOutputStream replaces any file already
        // there.
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The toast names the file, so "Ab" reads as Ab.jpg.
            Toast.makeText(this, getString(R.string.saved, file.getName()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
