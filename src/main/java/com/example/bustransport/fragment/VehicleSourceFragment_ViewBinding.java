/*
 * Connects the views of the VehicleSourceFragment layout to the fragment's fields and later
 * disconnects them. The constructor finds each view by id inside source and assigns it, cast to
 * the field's type, to the target's package-private field. unbind sets every one of those fields
 * back to null and drops the target. The constructor must run before the fragment uses any view
 * field, and unbind may run only once per binding, because a second call throws.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

/**
 * The type parameter lets the binding fill in the target's fields through its declared type, with
 * no cast.
 */
public class VehicleSourceFragment_ViewBinding<T extends VehicleSourceFragment> implements Unbinder {
  /**
   * Kept so unbind can reach the same fragment. It becomes null after unbinding, which is also how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each lookup is a required one: a view id missing from source makes the lookup throw, and the
   * quoted field text identifies the field in that error. Because of this, a layout that lacks any
   * of these ids fails when the binding is created, not later on first use.
   */
  public VehicleSourceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.plate2 = Utils.findRequiredViewAsType(source, R.id.plate2, "field 'plate2'", TextView.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", RelativeLayout.class);
    target.start2 = Utils.findRequiredViewAsType(source, R.id.start2, "field 'start2'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", RelativeLayout.class);
    target.end2 = Utils.findRequiredViewAsType(source, R.id.end2, "field 'end2'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", RelativeLayout.class);
    // Fields declared as plain View are looked up without a type cast. Every other lookup also
    // checks that the view matches the field's widget class.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.conductor = Utils.findRequiredViewAsType(source, R.id.conductor, "field 'conductor'", TextView.class);
    target.Maximum = Utils.findRequiredViewAsType(source, R.id.Maximum, "field 'Maximum'", TextView.class);
    target.fan2 = Utils.findRequiredViewAsType(source, R.id.fan2, "field 'fan2'", ImageView.class);
    target.fan3 = Utils.findRequiredViewAsType(source, R.id.fan3, "field 'fan3'", ImageView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", RelativeLayout.class);
    target.fan4 = Utils.findRequiredViewAsType(source, R.id.fan4, "field 'fan4'", ImageView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", EditText.class);
    target.carrying = Utils.findRequiredViewAsType(source, R.id.carrying, "field 'carrying'", EditText.class);
    target.but2 = Utils.findRequiredViewAsType(source, R.id.but2, "field 'but2'", Button.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", LinearLayout.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.conductor2 = Utils.findRequiredViewAsType(source, R.id.conductor2, "field 'conductor2'", LinearLayout.class);
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.Maximum2 = Utils.findRequiredViewAsType(source, R.id.Maximum2, "field 'Maximum2'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.place2 = Utils.findRequiredViewAsType(source, R.id.place2, "field 'place2'", TextView.class);
  }

  /**
   * Sets every field that the constructor bound back to null, so the fragment no longer refers to
   * the detached view tree.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // This guard throws on a second unbind, and that includes any unbind after the binding has
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.plate2 = null;
    target.plate = null;
    target.start2 = null;
    target.start = null;
    target.end2 = null;
    target.end = null;
    target.fakeStatusBar = null;
    target.fan = null;
    target.type = null;
    target.conductor = null;
    target.Maximum = null;
    target.fan2 = null;
    target.fan3 = null;
    target.place = null;
    target.fan4 = null;
    target.destination = null;
    target.carrying = null;
    target.but2 = null;
    target.contact = null;
    target.phone = null;
    target.v1 = null;
    target.type2 = null;
    target.v2 = null;
    target.conductor2 = null;
    target.v3 = null;
    target.Maximum2 = null;
    target.ll = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.place2 = null;

    // Clearing target last lets the guard above detect a repeated call, and it also drops this
    // binding's reference to the fragment.
    this.target = null;
  }
}
