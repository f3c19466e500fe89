/*
 * Binds the five view fields of a CanceledFragment from an inflated view by id. unbind nulls them
 * again, so the fragment holds no views after teardown.
 */
package com.example.bustransport.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class CanceledFragment_ViewBinding <T extends CanceledFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup finds the view by id and casts it to the given class; the quoted field name
     * appears in the error raised when a required view is missing.
     */
    public CanceledFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.im = Utils.findRequiredViewAsType(source, R.id.im, "field 'im'", ImageView.class);
        target.yqxLayout = Utils.findRequiredViewAsType(source, R.id.yqx_layout, "field 'yqxLayout'", RelativeLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.yqxList = Utils.findRequiredViewAsType(source, R.id.yqx_list, "field 'yqxList'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind clears target at its end, so a second call reaches this check and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.im = null;
        target.yqxLayout = null;
        target.avi = null;
        target.yqxList = null;
        target.refreshLayout = null;
        this.target = null;
    }
}
