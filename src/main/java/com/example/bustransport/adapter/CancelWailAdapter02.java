/*
 * Feeds a ListView with one row per route entry, showing a route label and a waybill count, and
 * starts WailListActivity when a row's layout is tapped. getView reuses recycled rows through a
 * ViewHolder kept as the view tag, and setData swaps the route list and redraws. The day list
 * given at construction is never replaced, and only its first element is read, inside the click
 * handler.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.bustransport.activity.WailListActivity;
import com.example.librarycore.bean.CancelWailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists routes, one row per entry of the first list, and opens WailListActivity with that row's
 * data on tap. The second list holds the day the routes belong to; its time is read on tap.
 */
public class CancelWailAdapter02 extends BaseAdapter {

    private Context context;
    private List<CancelWailBean.ListAllBean.ListAll2Bean> beanList = new ArrayList<>();
    /**
     * Read only at index 0 when a row is tapped, so it must hold at least one element by then;
     * setData leaves it unchanged.
     */
    private List<CancelWailBean.ListAllBean> beanList02 = new ArrayList<>();

    public CancelWailAdapter02(Context context, List<CancelWailBean.ListAllBean.ListAll2Bean> beanList, List<CancelWailBean.ListAllBean> beanList02) {
        this.context = context;
        this.beanList = beanList;
        this.beanList02 = beanList02;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list is accepted and empties
     * the view.
     */
    public void setData(List<CancelWailBean.ListAllBean.ListAll2Bean> beanList) {
        if (beanList != null) {
            this.beanList = beanList;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids name slots, not routes, and change meaning after
        // setData.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // The new holder is stored as the view's tag so a recycled view skips the child
            // lookups next time.
            view = View.inflate(context, R.layout.cancel_list_item02, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (beanList.size() > 0 && beanList != null) {
            // Origin and destination names joined by " - ", e.g. X and Y give "X - Y".
            holder.wailName.setText(beanList.get(position).getSAreanoname() + " - " + beanList.get(position).getDAreanoname());
            // The count is wrapped in the waybill label, e.g. a count of 5 reads 运单5笔.
            holder.wailNum.setText("运单" + beanList.get(position).getCountNumber() + "笔");

            // A fresh listener is set on every bind, replacing the one from the row's earlier
            // position, so a tap on a recycled row uses the position it now shows.
            holder.layout_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the route's count, the first day's time, origin and destination codes
                    // and names, and a fixed tag of "0" as extras.
                    Intent intent = new Intent(context, WailListActivity.class);
                    intent.putExtra("CountNumber", beanList.get(position).getCountNumber()); //CountNumber
                    intent.putExtra("startTime", beanList02.get(0).getTime());
                    intent.putExtra("areanon", beanList.get(position).getSArean());   //SArean
                    intent.putExtra("SAreanoname", beanList.get(position).getSAreanoname());   //SAreanoname
                    intent.putExtra("DAreanoname", beanList.get(position).getDAreanoname());   //DAreanoname
                    intent.putExtra("dAreanon", beanList.get(position).getDArean());  //DArean
                    intent.putExtra("tag", "0");
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.wail_name)
        TextView wailName;
        @BindView(R.id.wail_num)
        TextView wailNum;
        @BindView(R.id.layout_02)
        LinearLayout layout_02;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
