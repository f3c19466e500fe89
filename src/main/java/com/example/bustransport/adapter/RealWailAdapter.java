/*
 * Lists waybill groups by time, each row showing the group's time, waybill count, amount paid and
 * weight shipped above a nested NoScrollListView of its routes. getView recycles rows through the
 * ViewHolder tag. It gives myList a new RealWailAdapte02 built from the group's ListAll2 entries,
 * the whole group list and the group's time, so the nested rows open WailListActivity for their
 * route.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.bustransport.view.NoScrollListView;
import com.example.librarycore.bean.WaybilManagerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 实时运单时间-始发地-目的地
 */
public class RealWailAdapter extends BaseAdapter {
    private List<WaybilManagerBean.ListAllBean> beanList = new ArrayList<>();
    private Context context;
    private AdapterClickListener listener;

    public RealWailAdapter(Context context, List<WaybilManagerBean.ListAllBean> beanList) {
        this.context = context;
        this.beanList = beanList;

    }


    @Override
    public int getCount() {
        return beanList.size();
    }


    /**
     * Null is ignored; an empty list clears the groups.
     */
    public void setData(List<WaybilManagerBean.ListAllBean> beanList) {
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
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.real_date)
        TextView realDate;
        @BindView(R.id.real_num)
        TextView realNum;
        @BindView(R.id.real_price)
        TextView realPrice;
        @BindView(R.id.real_weight)
        TextView realWeight;
        @BindView(R.id.myList)
        NoScrollListView myList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.real_wail_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        if (beanList.size() > 0 && beanList != null) {
            holder.realDate.setText(beanList.get(i).getTime());
            holder.realNum.setText("运单" + beanList.get(i).getCountNumber() + "笔");
            // For example, a sum of 120 shows as 实付 120 元, with spaces around the number, while
            // the weight line has no space before 吨.
            holder.realPrice.setText("实付" + " "+beanList.get(i).getMoneySum()+" 元");
            holder.realWeight.setText("实发" + " "+beanList.get(i).getWeightNumber()+"吨");
            // A fresh nested adapter is set on every bind, so a recycled row never keeps the
            // routes of the group it showed before.
            holder.myList.setAdapter(new RealWailAdapte02(context, beanList.get(i).getListAll2(),beanList,beanList.get(i).getTime()));
        }
        return view;
    }

    public interface AdapterClickListener {
        void click(View view);
    }
}
