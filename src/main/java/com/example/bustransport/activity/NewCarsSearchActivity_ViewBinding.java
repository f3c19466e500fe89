/*
 * Wires the search screen's toolbar, input box, search tap area, list and refresh layout to the
 * fields that NewCarsSearchActivity reads, and clears them again on unbind. unbind throws if it is
 * called a second time.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewCarsSearchActivity_ViewBinding<T extends NewCarsSearchActivity> implements Unbinder {
  protected T target;

  public NewCarsSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message. A layout that lacks one of these ids therefore fails as soon as the binding
    // is built.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.importEt = Utils.findRequiredViewAsType(source, R.id.import_et, "field 'importEt'", EditText.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    // ssRl is the tap area that starts a search; progressClick switches on its id.
    target.ssRl = Utils.findRequiredViewAsType(source, R.id.ss_rl, "field 'ssRl'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.ssLv = Utils.findRequiredViewAsType(source, R.id.ss_lv, "field 'ssLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fakeStatusBar = null;
    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.importEt = null;
    target.ssIv = null;
    target.ssRl = null;
    target.query = null;
    target.ssLv = null;
    target.goodsRefresh = null;

    // Dropping the reference is what arms the check above.
    this.target = null;
  }
}
