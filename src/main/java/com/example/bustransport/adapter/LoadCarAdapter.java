/*
 * Reuses the parent adapter's rows and routes taps on two controls in each row to a
 * caller-supplied listener. Each control is tagged with its row position so the listener can find
 * the item.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.bustransport.R;
import com.example.librarycore.bean.WaybillBean;

import java.util.List;

/**
 * 待装车运单列表：行与 LoadCarAdapter3 相同，状态文字和保单按钮的点击交给 AdapterClickListener，
 * 被点的控件以行号为 tag
 */
public class LoadCarAdapter extends LoadCarAdapter3 {

    public interface AdapterClickListener {
        void click(View view);
    }

    private final AdapterClickListener listener;

    public LoadCarAdapter(Context context, List<WaybillBean> list, AdapterClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = super.getView(position, view, viewGroup);
        // One lambda per getView call, forwarding the tapped view unchanged.
        View.OnClickListener click = v -> listener.click(v);
        // The tag is set even on hidden controls, but only visible ones get the listener; the tag
        // is the Integer row position.
        for (int id : new int[]{R.id.staus_tv, R.id.xz_btn}) {
            View child = view.findViewById(id);
            child.setTag(position);
            if (child.getVisibility() == View.VISIBLE) {
                child.setOnClickListener(click);
            }
        }
        return view;
    }
}
