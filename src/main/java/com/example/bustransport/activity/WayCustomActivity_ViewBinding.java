/*
 * Binds six views of the target activity's layout to its fields, and later clears them: the camera
 * preview, the crop image and its container, and the take, close and option controls. The
 * constructor runs once with the inflated root view, and unbind may then run once.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.example.bustransport.view.CustomCameraPreview;

public class WayCustomActivity_ViewBinding<T extends WayCustomActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. A missing id or
   * a view of another type throws, and the quoted string names the field in that error.
   */
  public WayCustomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cameraSurface = Utils.findRequiredViewAsType(source, R.id.camera_surface, "field 'cameraSurface'", CustomCameraPreview.class);
    target.cameraCrop = Utils.findRequiredViewAsType(source, R.id.camera_crop, "field 'cameraCrop'", ImageView.class);
    target.cameraCropContainer = Utils.findRequiredViewAsType(source, R.id.camera_crop_container, "field 'cameraCropContainer'", LinearLayout.class);
    target.cameraTake = Utils.findRequiredViewAsType(source, R.id.camera_take, "field 'cameraTake'", ImageView.class);
    target.cameraClose = Utils.findRequiredViewAsType(source, R.id.camera_close, "field 'cameraClose'", ImageView.class);
    target.cameraOption = Utils.findRequiredViewAsType(source, R.id.camera_option, "field 'cameraOption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cameraSurface = null;
    target.cameraCrop = null;
    target.cameraCropContainer = null;
    target.cameraTake = null;
    target.cameraClose = null;
    target.cameraOption = null;

    this.target = null;
  }
}
