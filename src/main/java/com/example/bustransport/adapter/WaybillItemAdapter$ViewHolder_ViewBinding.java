/*
 * Fills the eighteen view fields of a WaybillItemAdapter row holder from a row view, and clears
 * them again in unbind. The constructor finds each field by its id in the source view and checks
 * the view's type: sixteen TextViews, one Button and one LinearLayout. unbind sets the same fields
 * to null and then drops the target.
 */
package com.example.bustransport.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class WaybillItemAdapter$ViewHolder_ViewBinding<T extends WaybillItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public WaybillItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so wallib_item must contain every id below with the matching view
    // type, or construction fails at the first missing one.
    target.sfdTv = Utils.findRequiredViewAsType(source, R.id.sfd_tv, "field 'sfdTv'", TextView.class);
    target.mddTv = Utils.findRequiredViewAsType(source, R.id.mdd_tv, "field 'mddTv'", TextView.class);
    target.ydhTv = Utils.findRequiredViewAsType(source, R.id.ydh_tv, "field 'ydhTv'", TextView.class);
    target.hdhTv = Utils.findRequiredViewAsType(source, R.id.hdh_tv, "field 'hdhTv'", TextView.class);
    target.cphTv = Utils.findRequiredViewAsType(source, R.id.cph_tv, "field 'cphTv'", TextView.class);
    target.ysjlTv = Utils.findRequiredViewAsType(source, R.id.ysjl_tv, "field 'ysjlTv'", TextView.class);
    target.lxfsTv = Utils.findRequiredViewAsType(source, R.id.lxfs_tv, "field 'lxfsTv'", TextView.class);
    target.jdsjTv = Utils.findRequiredViewAsType(source, R.id.jdsj_tv, "field 'jdsjTv'", TextView.class);
    target.djTv = Utils.findRequiredViewAsType(source, R.id.dj_tv, "field 'djTv'", TextView.class);
    target.yklxTv = Utils.findRequiredViewAsType(source, R.id.yklx_tv, "field 'yklxTv'", TextView.class);
    target.ykkhTv = Utils.findRequiredViewAsType(source, R.id.ykkh_tv, "field 'ykkhTv'", TextView.class);
    target.ykdkjTv = Utils.findRequiredViewAsType(source, R.id.ykdkj_tv, "field 'ykdkjTv'", TextView.class);
    // The only Button field. Its type is checked like the others, so changing it in the layout
    // needs the same change here and in the holder.
    target.xzBtn = Utils.findRequiredViewAsType(source, R.id.xz_btn, "field 'xzBtn'", Button.class);
    target.bxType = Utils.findRequiredViewAsType(source, R.id.bx_type, "field 'bxType'", TextView.class);
    target.bxBdh = Utils.findRequiredViewAsType(source, R.id.bx_bdh, "field 'bxBdh'", TextView.class);
    target.bxNumber = Utils.findRequiredViewAsType(source, R.id.bx_number, "field 'bxNumber'", TextView.class);
    target.stausTv = Utils.findRequiredViewAsType(source, R.id.staus_tv, "field 'stausTv'", TextView.class);
    // itemClick is bound here like the rest, even though the adapter never gives it a listener.
    target.itemClick = Utils.findRequiredViewAsType(source, R.id.item_click, "field 'itemClick'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sfdTv = null;
    target.mddTv = null;
    target.ydhTv = null;
    target.hdhTv = null;
    target.cphTv = null;
    target.ysjlTv = null;
    target.lxfsTv = null;
    target.jdsjTv = null;
    target.djTv = null;
    target.yklxTv = null;
    target.ykkhTv = null;
    target.ykdkjTv = null;
    target.xzBtn = null;
    target.bxType = null;
    target.bxBdh = null;
    target.bxNumber = null;
    target.stausTv = null;
    target.itemClick = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
