/*
 * Binds the views of DriverRegisteredActivity's layout into its fields and releases them again.
 * The constructor looks each id up under source and assigns the matching field. unbind clears the
 * same eight fields and then the target, so each method is meant to run once, constructor first.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class DriverRegisteredActivity_ViewBinding<T extends DriverRegisteredActivity> implements Unbinder {
  protected T target;

  public DriverRegisteredActivity_ViewBinding(T target, View source) {
    this.target = target;

    // fakeStatusBar is typed as a plain View, so it is looked up without a cast. The other lookups
    // check the class and fail at once if the id is absent or the view is of another type.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.registeredBut = Utils.findRequiredViewAsType(source, R.id.registered_but, "field 'registeredBut'", Button.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.psw, "field 'psw'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.registeredBut = null;
    target.phone = null;
    target.psw = null;

    this.target = null;
  }
}
