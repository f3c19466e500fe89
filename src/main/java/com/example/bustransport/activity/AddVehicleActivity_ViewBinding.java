/*
 * Connects an AddVehicleActivity to sixteen views of its layout and disconnects them again. The
 * constructor finds each view by id in source, checks its class and stores it in the same-named
 * field of target. unbind sets those same sixteen fields back to null and forgets target, so it
 * can run only once.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AddVehicleActivity_ViewBinding<T extends AddVehicleActivity> implements Unbinder {
    protected T target;

    /**
     * Butter Knife throws if an id is absent from source or the view is not of the given class.
     * Binding then stops partway, leaving the later fields unset.
     */
    public AddVehicleActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every id here matches its field name. The last argument is the class the field expects;
        // for example, the five fields ending in _icon are SimpleDraweeView.
        target.color = Utils.findRequiredViewAsType(source, R.id.color,"field 'color'", TextView.class);
        target.cph_et =Utils.findRequiredViewAsType(source,R.id.cph_et,"field 'cph_et'", EditText.class);
        target.models_text = Utils.findRequiredViewAsType(source,R.id.models_text,"field 'models_text'", TextView.class);
        target.affiliation_icon = Utils.findRequiredViewAsType(source,R.id.affiliation_icon,"field 'affiliation_icon'", SimpleDraweeView.class);
        target.xsz_icon = Utils.findRequiredViewAsType(source,R.id.xsz_icon,"field 'xsz_icon'", SimpleDraweeView.class);
        target.yyz_icon = Utils.findRequiredViewAsType(source,R.id.yyz_icon,"field 'yyz_icon'", SimpleDraweeView.class);
        target.relation_icon = Utils.findRequiredViewAsType(source,R.id.relation_icon,"field 'relation_icon'", SimpleDraweeView.class);
        target.rchz_icon = Utils.findRequiredViewAsType(source,R.id.rchz_icon,"field 'rchz_icon'", SimpleDraweeView.class);
        target.add_vehicle_zjwucl = Utils.findRequiredViewAsType(source,R.id.add_vehicle_zjwucl,"field 'add_vehicle_zjwucl'", LinearLayout.class);
        target.zjwucl_img = Utils.findRequiredViewAsType(source,R.id.zjwucl_img,"field 'zjwucl_img'", ImageView.class);
        target.but2 = Utils.findRequiredViewAsType(source,R.id.but2,"field 'but2'", Button.class);
        target.add_vehicle_zjcl = Utils.findRequiredViewAsType(source,R.id.add_vehicle_zjcl,"field 'add_vehicle_zjcl'", LinearLayout.class);
        target.zjycl_img = Utils.findRequiredViewAsType(source,R.id.zjycl_img,"field 'zjycl_img'", ImageView.class);
        target.toolbar_back_img = Utils.findRequiredViewAsType(source,R.id.toolbar_back_img,"field 'toolbar_back_img'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source,R.id.toolbar_title_tv,"field 'toolbarTitleTv'", TextView.class);
        target.addVehiLayout = Utils.findRequiredViewAsType(source,R.id.add_vehi_layout,"field 'addVehiLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.color = null;
        target.cph_et = null;
        target.models_text = null;
        target.affiliation_icon = null;
        target.xsz_icon = null;
        target.yyz_icon = null;
        target.relation_icon = null;
        target.rchz_icon = null;
        target.add_vehicle_zjwucl = null;
        target.zjwucl_img = null;
        target.but2 = null;
        target.add_vehicle_zjcl = null;
        target.zjycl_img = null;
        target.toolbar_back_img = null;
        target.toolbarTitleTv = null;
        target.addVehiLayout =null;

        // Cleared after the fields, so the check at the top catches any later call.
        this.target = null;
    }
}
