package com.example.bustransport.BaiduAi;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

/**
 * Binds the views of CameraActivity (activity_baidu_camera). Every lookup is required, so a
 * missing id or a view of another type throws while the activity is bound. The activity sets its
 * own click listeners.
 */
public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
    protected T target;

    public CameraActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.previewSv = Utils.findRequiredViewAsType(source, R.id.camera_preview_sv, "field 'previewSv'", SurfaceView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.camera_hint_tv, "field 'hintTv'", TextView.class);
        target.takeBtn = Utils.findRequiredViewAsType(source, R.id.camera_take_btn, "field 'takeBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.previewSv = null;
        target.hintTv = null;
        target.takeBtn = null;

        this.target = null;
    }
}
