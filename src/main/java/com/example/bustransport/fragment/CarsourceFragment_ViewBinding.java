/*
 * Fills CarsourceFragment's @BindView fields from its root view and sets them back to null on
 * unbind. The constructor looks up each id in the inflated layout. unbind can only run once, since
 * it clears its own target.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class CarsourceFragment_ViewBinding<T extends CarsourceFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if the id is missing or the view is not the given class. The
   * quoted field name is used in that error message. fakeStatusBar uses findRequiredView because
   * its field is a plain View and needs no cast.
   */
  public CarsourceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
    target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", LinearLayout.class);
    target.cyLv = Utils.findRequiredViewAsType(source, R.id.cy_lv, "field 'cyLv'", ListView.class);
    target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
    target.ssIv = Utils.findRequiredViewAsType(source, R.id.ss_iv, "field 'ssIv'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
    target.fbcyLayout = Utils.findRequiredViewAsType(source, R.id.fbcy_layout, "field 'fbcyLayout'", LinearLayout.class);
  }

  /**
   * After this, every bound field of the fragment is null, so any code that still reads them must
   * run before unbind. A second call throws because target has already been cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarInperentTv = null;
    target.toolbarBackImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.fakeStatusBar = null;
    target.query = null;
    target.cyLv = null;
    target.goodsRefresh = null;
    target.ssIv = null;
    target.avi = null;
    target.zwsjLayout = null;
    target.fbcyLayout = null;

    this.target = null;
  }
}
