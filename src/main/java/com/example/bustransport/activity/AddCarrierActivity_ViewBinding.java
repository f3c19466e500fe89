/*
 * Wires an AddCarrierActivity to the views of its inflated layout, then releases them later. The
 * constructor looks up each view by resource id in source and writes it straight into the matching
 * field of target, so those fields must be visible to this package and the layout must already be
 * inflated. unbind clears every one of those fields and then the stored target, so a second unbind
 * call fails. Both methods must cover the same fields, or a view stays referenced after unbinding.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Generic over T so the binding also accepts subclasses of AddCarrierActivity; target is held only
 * from construction until unbind.
 */
public class AddCarrierActivity_ViewBinding<T extends AddCarrierActivity> implements Unbinder {
    protected T target;

    /**
     * All binding happens in this constructor. Butter Knife throws as soon as an id is missing
     * from source or, for findRequiredViewAsType, the view is not of the given class, so the
     * remaining fields are left unset. Each quoted description is used only in that error message.
     */
    public AddCarrierActivity_ViewBinding(T target, View source) {
        this.target = target;

        // fakeStatusBar, v1 and v2 are fetched as plain View with findRequiredView, so no class
        // check is made for them.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar,"field 'fakeStatusBar'");
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source,R.id.toolbar_inperent_tv,"field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source,R.id.toolbar_back_img,"field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source,R.id.toolbar_title_tv,"field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source,R.id.toolbar_right_tv,"field 'toolbarRightTv'", TextView.class);
        target.but2 = Utils.findRequiredViewAsType(source,R.id.but2,"field 'but2'", Button.class);
        target.head = Utils.findRequiredViewAsType(source,R.id.head,"field 'head'", SimpleDraweeView.class);
        // Field and id names differ here and in several lines below: phones reads R.id.phone,
        // nameTv reads R.id.name and cardTv reads R.id.card. Renaming a layout id means editing
        // the id argument, not the field.
        target.phones = Utils.findRequiredViewAsType(source,R.id.phone,"field 'phones'", TextView.class);
        target.password =Utils.findRequiredViewAsType(source,R.id.password,"field 'password'", EditText.class);
        target.v1 = Utils.findRequiredView(source,R.id.v1,"field 'v1'");
        target.mainLl = Utils.findRequiredViewAsType(source,R.id.main_ll,"field 'mainLl'", LinearLayout.class);
        target.mainLl2 = Utils.findRequiredViewAsType(source,R.id.main_ll2,"field 'mainLl2'", LinearLayout.class);
        target.v2 = Utils.findRequiredView(source,R.id.v2,"field 'v2'");
        target.addCarLayout = Utils.findRequiredViewAsType(source,R.id.addCar_layout,"field 'addCarLayout'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source,R.id.name,"field 'nameTv'", TextView.class);
        target.layoutsex_ = Utils.findRequiredViewAsType(source,R.id.layout_sex_,"field 'layoutsex_'", RelativeLayout.class);
        target.sex_name = Utils.findRequiredViewAsType(source,R.id.sex_name,"field 'sex_name'", TextView.class);
        target.birthname = Utils.findRequiredViewAsType(source,R.id.birth_name,"field 'birthname'", TextView.class);
        target.identityname = Utils.findRequiredViewAsType(source,R.id.identity_name,"field 'identityname'", TextView.class);
        target.cardIm = Utils.findRequiredViewAsType(source,R.id.card_im,"field 'cardIm'", SimpleDraweeView.class);
        target.cardIm2 = Utils.findRequiredViewAsType(source,R.id.card_im2,"field 'cardIm2'", SimpleDraweeView.class);
        target.cardTv = Utils.findRequiredViewAsType(source,R.id.card,"field 'cardTv'", TextView.class);
        // The class passed last must match both the field's declared type and the view in the
        // layout. drivename, certificate, gsnameEdt and the two nsr fields are bound as EditText,
        // so their ids must point at EditText views.
        target.drivename = Utils.findRequiredViewAsType(source,R.id.drive_name,"field 'drivename'", EditText.class);
        target.contactname = Utils.findRequiredViewAsType(source,R.id.contact_name,"field 'contactname'", TextView.class);
        target.driver = Utils.findRequiredViewAsType(source,R.id.driver,"field 'driver'", SimpleDraweeView.class);
        target.driverImg = Utils.findRequiredViewAsType(source,R.id.driver_img,"field 'driverImg'", SimpleDraweeView.class);
        target.certificateIm = Utils.findRequiredViewAsType(source,R.id.certificate_im,"field 'certificateIm'", SimpleDraweeView.class);
        target.certificate = Utils.findRequiredViewAsType(source,R.id.certificate,"field 'certificate'", EditText.class);
        target.gsnameEdt = Utils.findRequiredViewAsType(source,R.id.gsname_edt,"field 'gsnameEdt'", EditText.class);
        target.nsrnameEdt = Utils.findRequiredViewAsType(source,R.id.nsrname_edt,"field 'nsrnameEdt'", EditText.class);
        target.nsrnumberEdt = Utils.findRequiredViewAsType(source,R.id.nsrnumber_edt,"field 'nsrnumberEdt'", EditText.class);
        target.zgTv = Utils.findRequiredViewAsType(source,R.id.zg_tv,"field 'zgTv'", TextView.class);
        target.hytypeTv = Utils.findRequiredViewAsType(source,R.id.hytype_tv,"field 'hytypeTv'", TextView.class);
        target.djtypeTv = Utils.findRequiredViewAsType(source,R.id.djtype_tv,"field 'djtypeTv'", TextView.class);
        target.jiazhaoStartTv = Utils.findRequiredViewAsType(source,R.id.jiazhao_start_tv,"field 'jiazhaoStartTv'", TextView.class);
        target.jszyxsjTv = Utils.findRequiredViewAsType(source,R.id.jszyxsj_tv,"field 'jszyxsjTv'", TextView.class);
        target.sfzStartTv = Utils.findRequiredViewAsType(source,R.id.sfz_start_tv,"field 'sfzStartTv'", TextView.class);
        target.sfzEndTv = Utils.findRequiredViewAsType(source,R.id.sfz_end_tv,"field 'sfzEndTv'", TextView.class);
        target.nsrTypeTv = Utils.findRequiredViewAsType(source,R.id.nsr_type_tv,"field 'nsrTypeTv'", TextView.class);
        target.cyzgStartTv = Utils.findRequiredViewAsType(source,R.id.cyzg_start_tv,"field 'cyzgStartTv'", TextView.class);
        target.cyzgEndTv = Utils.findRequiredViewAsType(source,R.id.cyzg_end_tv,"field 'cyzgEndTv'", TextView.class);
        // jszQfnameTv is bound as EditText despite its Tv suffix; the lookup checks the class
        // argument, not the name.
        target.jszQfnameTv = Utils.findRequiredViewAsType(source,R.id.jsz_qfname_tv,"field 'jszQfnameTv'", EditText.class);
        target.czLayouty = Utils.findRequiredViewAsType(source,R.id.cz_layouty,"field 'czLayouty'", LinearLayout.class);
        target.juz_layouty = Utils.findRequiredViewAsType(source,R.id.juz_layouty,"field 'juz_layouty'", LinearLayout.class);

        target.address =Utils.findRequiredViewAsType(source,R.id.address,"field 'address'", TextView.class);
        target.juz_address =Utils.findRequiredViewAsType(source,R.id.juz_address,"field 'juz_address'", TextView.class);
        // c_vehicle is read from R.id.c_vehicle_edt, again spelled differently from the field.
        target.c_vehicle =Utils.findRequiredViewAsType(source,R.id.c_vehicle_edt,"field 'c_vehicle'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Detects a repeat call: the first call ends by clearing target, so a second one throws
        // here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references into the view tree, so the views can
        // be collected even while the activity object is still alive.
        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.but2 = null;
        target.head = null;
        target.phones = null;
        target.password = null;
        target.v1 = null;
        target.mainLl = null;
        target.mainLl2 = null;
        target.v2 = null;
        target.addCarLayout = null;
        target.nameTv = null;
        target.layoutsex_ = null;
        target.sex_name = null;
        target.birthname = null;
        target.identityname = null;
        target.cardIm = null;
        target.cardIm2 = null;
        target.cardTv = null;
        target.drivename = null;
        target.contactname = null;
        target.driver = null;
        target.driverImg = null;
        target.certificateIm = null;
        target.certificate = null;
        target.gsnameEdt = null;
        target.nsrnameEdt = null;
        target.nsrnumberEdt =null;
        target.zgTv = null;
        target.hytypeTv = null;
        target.djtypeTv = null;
        target.jiazhaoStartTv = null;
        target.jszyxsjTv = null;
        target.sfzStartTv =null;
        target.sfzEndTv = null;
        target.nsrTypeTv = null;
        target.cyzgStartTv = null;
        target.cyzgEndTv = null;
        target.jszQfnameTv =null;
        target.czLayouty = null;
        target.juz_layouty = null;

        target.address = null;
        target.juz_address = null;
        target.c_vehicle = null;

        // Cleared only after the fields, so any later unbind call trips the check above.
        this.target = null;
    }
}
