/*
 * Lists the origin-to-destination routes of one time group, each row showing the route, waybill
 * count, amount paid and weight shipped. getView recycles rows through the ViewHolder in their
 * tag. It then attaches a fresh click listener to layout_02 that opens WailListActivity with that
 * route's totals, area codes, the group's time and tag "1". RealWailAdapter creates one instance
 * per group row, passing the group's ListAll2 list, the full group list and the group's time.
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
import com.example.librarycore.bean.WaybilManagerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 实时运单时间-始发地-目的地
 */
public class RealWailAdapte02 extends BaseAdapter {
    /**
     * Route entries of one group; getCount, getItem and every row read from this list.
     */
    private List<WaybilManagerBean.ListAllBean.ListAll2Bean> beanList = new ArrayList<>();
    private List<WaybilManagerBean.ListAllBean> listAllBeans = new ArrayList<>();
    private Context context;
    /**
     * Time of the parent group, sent to WailListActivity as startTime.
     */
    private String time;

    public RealWailAdapte02(Context context, List<WaybilManagerBean.ListAllBean.ListAll2Bean> beanList, List<WaybilManagerBean.ListAllBean> listAllBeans, String time) {
        this.context = context;
        this.beanList = beanList;
        this.listAllBeans = listAllBeans;
        this.time = time;
    }


    @Override
    public int getCount() {
        return beanList.size();
    }


    /**
     * A null list is ignored; any other list, even an empty one, replaces the rows.
     */
    public void setData(List<WaybilManagerBean.ListAllBean.ListAll2Bean> beanList) {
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
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.layout_02)
        LinearLayout layout_02;
        @BindView(R.id.real_name_tv)
        TextView realNameTv;
        @BindView(R.id.real_num_tv)
        TextView realNumTv;
        @BindView(R.id.real_price_tv)
        TextView realPriceTv;
        @BindView(R.id.real_weight_tv)
        TextView realWeightTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is final so the anonymous click listener can capture it.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.real_wail_item02, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        if (beanList.size() > 0 && beanList != null) {
            String SAreanoname = beanList.get(position).getSAreanoname();
            String DAreanoname = beanList.get(position).getDAreanoname();
            // Joins origin and destination names with " - ", e.g. A and B give "A - B".
            holder.realNameTv.setText(SAreanoname + " - " + DAreanoname);
            // Count, money and weight are framed as 运单…笔, 实付 … 元 and 实发 …吨, e.g. a count of 3
            // shows 运单3笔.
            holder.realNumTv.setText("运单" + beanList.get(position).getCountNumber() + "笔");
            holder.realPriceTv.setText("实付 " + beanList.get(position).getMoneySum() + " 元");
            holder.realWeightTv.setText("实发 " + beanList.get(position).getWeightNumber() + "吨");
            // A new listener on each bind replaces the one a recycled row had, so the captured
            // position matches the item shown.
            holder.layout_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, WailListActivity.class);
                    // The list is read when the tap happens, so a setData call between binding and
                    // the tap sends the new list's entry at that position.
                    intent.putExtra("CountNumber", beanList.get(position).getCountNumber());
                    intent.putExtra("MoneySum", beanList.get(position).getMoneySum());
                    intent.putExtra("WeightNumber", beanList.get(position).getWeightNumber());
                    intent.putExtra("SAreanoname", beanList.get(position).getSAreanoname());
                    intent.putExtra("DAreanoname", beanList.get(position).getDAreanoname());
                    intent.putExtra("startTime", time);
                    intent.putExtra("areanon", beanList.get(position).getSArean());
                    intent.putExtra("dAreanon", beanList.get(position).getDArean());
                    // The extra tag is passed as the string "1", not as an int.
                    intent.putExtra("tag", "1");
                    context.startActivity(intent);
                }
            });
        }


        return view;
    }

}
