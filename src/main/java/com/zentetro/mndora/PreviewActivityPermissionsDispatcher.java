/*
 * Gates saving a bitmap behind the write-external-storage runtime permission. If the permission is
 * held, the save runs at once. Otherwise the arguments are parked in a static pending request and
 * the system dialog is shown. The activity must forward its permission result to
 * onRequestPermissionsResult, which runs the parked save only when the grant check passes and then
 * clears it.
 */
package com.zentetro.mndora;

import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PreviewActivityPermissionsDispatcher {
  private static final int REQUEST_SAVEIMAGE = 0;

  private static final String[] PERMISSION_SAVEIMAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one request is held at a time, so a second call before the result arrives replaces the
   * first.
   */
  private static GrantableRequest PENDING_SAVEIMAGE;

  private PreviewActivityPermissionsDispatcher() {
  }

  static void saveImageWithPermissionCheck(PreviewActivity target, Bitmap bitmap, String name) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEIMAGE)) {
      target.saveImage(bitmap, name);
    } else {
      PENDING_SAVEIMAGE = new PreviewActivitySaveImagePermissionRequest(target, bitmap, name);
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEIMAGE, REQUEST_SAVEIMAGE);
    }
  }

  static void onRequestPermissionsResult(PreviewActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SAVEIMAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SAVEIMAGE != null) {
            PENDING_SAVEIMAGE.grant();
        }
      }
      // The field is cleared on denial as well, so a refused save can never run later.
      PENDING_SAVEIMAGE = null;
        break;
      default:
        break;
    }
  }

  private static final class PreviewActivitySaveImagePermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps a pending request from holding a destroyed activity alive; proceed
     * and grant quietly do nothing once it has been collected.
     */
    private final WeakReference<PreviewActivity> weakTarget;
    private final Bitmap bitmap;
    private final String name;


    private PreviewActivitySaveImagePermissionRequest(PreviewActivity target, Bitmap bitmap, String name) {
      weakTarget = new WeakReference<>(target);
      this.bitmap = bitmap;
      this.name = name;
    }

    @Override
    public void proceed() {
      PreviewActivity target = weakTarget.get();
      if (target == null) return;
      // proceed shows the permission dialog again with the same request code.
      ActivityCompat.requestPermissions(target, PERMISSION_SAVEIMAGE, REQUEST_SAVEIMAGE);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      PreviewActivity target = weakTarget.get();
      if (target == null) return;
      target.saveImage(bitmap, name);
    }
  }
}
