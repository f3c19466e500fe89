/*
 * Binds the three row views of a CancelWailAdapter02 holder by looking each up by id in the
 * inflated row and writing it into the holder's fields; unbind later nulls those fields and may
 * run only once per binding.
 */
package com.example.bustransport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bustransport.R;

public class CancelWailAdapter02$ViewHolder_ViewBinding<T extends CancelWailAdapter02.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CancelWailAdapter02$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not of the named
        // class.
        target.layout_02 = Utils.findRequiredViewAsType(source, R.id.layout_02, "field 'layout_02'", LinearLayout.class);
        target.wailName = Utils.findRequiredViewAsType(source, R.id.wail_name, "field 'wailName'", TextView.class);
        target.wailNum = Utils.findRequiredViewAsType(source, R.id.wail_num, "field 'wailNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout_02 = null;
        target.wailName = null;
        target.wailNum = null;

        this.target = null;
    }
}
