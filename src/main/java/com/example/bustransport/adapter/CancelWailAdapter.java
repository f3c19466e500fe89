/*
 * Grouped list of cancelled waybills: each outer row shows a date and a waybill count, and has a
 * NoScrollListView inside it for that date's entries. getView builds a CancelWailAdapter02 from
 * the row's getListAll2 sub-list and hands it that one-element slice of beanList. The outer list
 * itself comes from the constructor or setData.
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
import com.example.librarycore.bean.CancelWailBean;

import java.util.ArrayList;
import java.util.List;

public class CancelWailAdapter extends BaseAdapter {

    private Context context;
    private List<CancelWailBean.ListAllBean> beanList = new ArrayList<>();
    private AdapterClickListener listener;

    /**
     * No listener is taken here, so the listener field keeps its default null.
     */
    public CancelWailAdapter(Context context,List<CancelWailBean.ListAllBean> beanList){
        this.context = context;
        this.beanList = beanList;
    }


    @Override
    public int getCount() {
        return beanList.size();
    }

    /**
     * A null list is ignored and the old one kept; a non-null list replaces it and all rows are
     * redrawn.
     */
    public void setData(List<CancelWailBean.ListAllBean> beanList) {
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when none is recycled; a reused row brings its holder from
        // the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.cancel_list_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //判断beanlist
        if(beanList.size() > 0 && beanList != null){
            viewHolder.cancelDate.setText(beanList.get(i).getTime());
            // The count is placed between two fixed text pieces; a count of 3 gives 运单3笔.
            viewHolder.cancelNum.setText("运单" + beanList.get(i).getCountNumber() + "笔");
            // A new inner adapter is built on every bind, recycled rows included. It gets this
            // row's sub-list and this row, the day its routes belong to.
            CancelWailAdapter02 cancelWailAdapter02 = new CancelWailAdapter02(context, beanList.get(i).getListAll2(),beanList.subList(i, i + 1));
            // Setting the adapter replaces whatever inner list the recycled row showed before.
            viewHolder.myList.setAdapter(cancelWailAdapter02);

        }
        return view;
    }

    /**
     * Holds the date and count labels and the inner list of one group row, filled through
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.cancel_date)
        TextView cancelDate;
        @BindView(R.id.cancel_num)
        TextView cancelNum;
        @BindView(R.id.myList)
        NoScrollListView myList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterClickListener {
        public void click(View view);
    }
}
