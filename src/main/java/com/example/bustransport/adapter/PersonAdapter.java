/*
 * Adapts a list of PersonBean items to rows of an icon and a name, reusing recycled row views.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.bean.PersonBean;

import java.util.List;

/**
 * “我的”页面的菜单列表：每行一个图标和名称
 */
public class PersonAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference; after changing it the caller must call notifyDataSetChanged for the list
     * to redraw.
     */
    private final List<PersonBean> list;

    public PersonAdapter(Context context, List<PersonBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items that move.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is refilled in place; both views are set on every call, so a reused row
        // never keeps another item's icon or name.
        if (view == null) {
            view = View.inflate(context, R.layout.person_item, null);
        }
        ((ImageView) view.findViewById(R.id.person_icon)).setImageResource(list.get(position).getIcon());
        ((TextView) view.findViewById(R.id.person_name)).setText(list.get(position).getName());
        return view;
    }
}
