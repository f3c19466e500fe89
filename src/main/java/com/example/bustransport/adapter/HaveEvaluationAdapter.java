/*
 * Feeds a list of evaluation records to an AdapterView, one row per record. When getView is given
 * a recycled row, it reads that row's holder from the view tag. Otherwise it inflates the row and
 * binds a new holder. It then copies the record's two city names, id, evaluation text and star
 * rating into the row, and picks the number label from the record's ident flag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.HaveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已评价界面
 */
public class HaveEvaluationAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up the next time
     * rows are drawn.
     */
    private List<HaveBean.ListBean> haveList = new ArrayList<>();

    public HaveEvaluationAdapter(Context context, List<HaveBean.ListBean> haveList) {
        this.context = context;
        this.haveList = haveList;
    }

    public void setData(List<HaveBean.ListBean> haveList) {
        // Only swaps the reference and does not call notifyDataSetChanged, so the caller must
        // request a redraw for the new rows to appear.
        this.haveList = haveList;
    }

    @Override
    public int getCount ( ){
        return haveList.size();
    }

    @Override
    public Object getItem(int i) {
        return haveList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view == null){
            // Runs only when no recycled row is offered. The holder is stored as the tag so later
            // calls for a recycled row skip the id lookups.
            view = LayoutInflater.from(context).inflate(R.layout.have_evaluation_item_layout,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder =(ViewHolder) view.getTag();
        }
        if (haveList.size() > 0 && haveList != null) {
            // An ident of 0 selects the "运单号" label, and any other value selects the "货单号" label.
            if(haveList.get(i).getIdent()==0){
                holder.shop_num.setText("运单号： ");
            }else{
                holder.shop_num.setText("货单号： ");
            }

            holder.qdTv.setText(haveList.get(i).getCityname());
            holder.zdTv.setText(haveList.get(i).getCityname2());
            holder.ydhTv.setText(haveList.get(i).getReleaseSourceId2());
            holder.hwmcTv.setText(haveList.get(i).getEvaluationContent());
            holder.mRatingBarw.setRating(haveList.get(i).getRatingStar());
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.qd_tv)
        TextView qdTv;
        @BindView(R.id.zd_tv)
        TextView zdTv;
        @BindView(R.id.ydh_tv)
        TextView ydhTv;
        @BindView(R.id.hwmc_tv)
        TextView hwmcTv;
        @BindView(R.id.mRatingBarw)
        RatingBar mRatingBarw;

        @BindView(R.id.qd_tv2)
        TextView qdTv2;
        @BindView(R.id.zd_tv2)
        TextView zdTv2;
        @BindView(R.id.ydh_tv2)
        TextView ydhTv2;
        @BindView(R.id.hwmc_tv2)
        TextView hwmcTv2;
        @BindView(R.id.mRatingBarw2)
        RatingBar mRatingBarw2;

        @BindView(R.id.shop_num)
        TextView shop_num;

        ViewHolder(View view ) {
            ButterKnife.bind(this, view);
        }

    }
}
