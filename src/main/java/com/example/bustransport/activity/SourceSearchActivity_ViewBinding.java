/*
 * Implements ButterKnife's Unbinder for SourceSearchActivity: the constructor looks up each view
 * by id under the given root view and stores it in the activity's package-visible fields, and
 * unbind() clears those fields and drops the stored activity. The constructor must run before the
 * activity touches these fields, and unbind() can succeed only once per binding, since a second
 * call finds target null and throws.
 */
package com.example.bustransport.activity;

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

public class SourceSearchActivity_ViewBinding<T extends SourceSearchActivity> implements Unbinder {
    protected T target;

    public SourceSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        // fakeStatusBar is kept as a plain View, so no type is checked for it; the remaining
        // lookups use findRequiredViewAsType, which throws IllegalStateException if the id is
        // absent or the view is not of the given class, naming the quoted field in the message.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        target.toolbarInperentTv = Utils.findRequiredViewAsType(source, R.id.toolbar_inperent_tv, "field 'toolbarInperentTv'", TextView.class);
        target.toolbarBackImg = Utils.findRequiredViewAsType(source, R.id.toolbar_back_img, "field 'toolbarBackImg'", LinearLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
        target.zwsjLayout = Utils.findRequiredViewAsType(source, R.id.zwsj_layout, "field 'zwsjLayout'", RelativeLayout.class);
        target.sourceSearchLv = Utils.findRequiredViewAsType(source, R.id.source_search_lv, "field 'sourceSearchLv'", ListView.class);
        target.goodsRefresh = Utils.findRequiredViewAsType(source, R.id.goods_refresh, "field 'goodsRefresh'", SmartRefreshLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.fakeStatusBar = null;
        target.toolbarInperentTv = null;
        target.toolbarBackImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.im = null;
        target.zwsjLayout = null;
        target.sourceSearchLv = null;
        target.goodsRefresh = null;
        target.avi = null;

        // Clearing target is what makes a repeated unbind() fail the null check above.
        this.target = null;
    }
}
