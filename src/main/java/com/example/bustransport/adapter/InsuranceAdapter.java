/*
 * Lists insurance records as rows and reports presses on each row's button. When nothing is
 * recycled, getView inflates a row and stores a new holder in its tag. It then fills in cities,
 * waybill and goods-list ids, car, distance, contact, time, unit price, policy number and amount
 * from the record. Each row's button gets the adapter as its listener and its position as its tag.
 * On a press, onClick passes the button to the AdapterClickListener, which can read the position
 * from the tag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.InsuranceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Insurance adapter.
 */
public class InsuranceAdapter extends BaseAdapter implements View.OnClickListener{
    /**
     * Replaced by the constructor's argument. setList swaps it only for a non-null list.
     */
    private List<InsuranceBean> list = new ArrayList<>();
    private Context context;
    private AdapterClickListener listener;

    /**
     * Instantiates a new Insurance adapter.
     *
     * @param context     the context
     * @param list        the list
     * @param listener    the listener
     */
    public InsuranceAdapter(Context context, List<InsuranceBean> list, AdapterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Sets list.
     *
     * @param list the list
     */
    public void setList(List<InsuranceBean> list) {
        // A null argument keeps the current rows but still triggers a redraw.
        if (list != null){
            this.list = list;
        }
        notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        // With no listener, presses are ignored rather than failing.
        if (listener != null){
            listener.click(v);
        }
    }

    /**
     * The interface Adapter click listener.
     */
    public interface AdapterClickListener{
        /**
         * Click.
         *
         * @param v the clicked view
         */
        void click(View v);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids follow list order, not the record.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.insurance_item, null);
            // The holder is created once per inflated row and reused through the tag for every
            // later bind of that view.
            view.setTag(new ViewHolder(view));
        }
        if (list != null && list.size() > 0) {
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.sfdTv.setText(list.get(i).getSCityname());
            holder.mddTv.setText(list.get(i).getDCityname());
            holder.ydhTv.setText(list.get(i).getWaybillId());//运单号
            holder.hdhTv.setText(list.get(i).getShippinglistId());//货单号
            holder.cphTv.setText(list.get(i).getCarNo());
            String distance = list.get(i).getDistance();
            // Null and empty both show "无". Otherwise the text gets the kilometre suffix, so "48"
            // becomes "48公里".
            if (distance == null || distance.length() == 0){
                holder.ysjlTv.setText("无");
            }else{
                holder.ysjlTv.setText(distance + "公里");
            }
            holder.lxfsTv.setText(list.get(i).getUserMp());
            holder.jdsjTv.setText(list.get(i).getWaybillTime());
            holder.djTv.setText(list.get(i).getUnitPrice());
            holder.bxBdh.setText(list.get(i).getInsuranceNumber());
            // For example, an amount of 20 is shown as "20元".
            holder.bxNumber.setText(list.get(i).getInsuranceAmount() +"元");
            // Called on every bind, so a recycled button's tag always holds the position of the
            // row it now shows.
            initListener(holder,i);
        }

        return view;
    }

    /**
     * Init listener.
     *
     * @param holder the holder
     * @param i      the position
     */
    private void initListener(ViewHolder holder, int i) {
        // One listener serves all rows, and the tag is what tells them apart.
        holder.xzBtn.setOnClickListener(this);
        holder.xzBtn.setTag(i);
    }

    /**
     * The type View holder.
     */
    static class ViewHolder  {
        /**
         * sfdTv
         */
        @BindView(R.id.sfd_tv)
        TextView sfdTv;
        /**
         * mddTv
         */
        @BindView(R.id.mdd_tv)
        TextView mddTv;
        /**
         * ydh
         */
        @BindView(R.id.ydh_tv)
        TextView ydhTv;
        /**
         * hdh
         */
        @BindView(R.id.hdh_tv)
        TextView hdhTv;
        /**
         * cph_tv
         */
        @BindView(R.id.cph_tv)
        TextView cphTv;
        /**
         * ysjl_tv
         */
        @BindView(R.id.ysjl_tv)
        TextView ysjlTv;
        /**
         * lxfs_tv
         */
        @BindView(R.id.lxfs_tv)
        TextView lxfsTv;
        /**
         * jdsj_tv
         */
        @BindView(R.id.jdsj_tv)
        TextView jdsjTv;
        /**
         * dj_tv
         */
        @BindView(R.id.dj_tv)
        TextView djTv;
        /**
         * bx_type
         */
        @BindView(R.id.bx_type)
        TextView bxType;
        /**
         * bx_bdh
         */
        @BindView(R.id.bx_bdh)
        TextView bxBdh;
        /**
         * bx_number
         */
        @BindView(R.id.bx_number)
        TextView bxNumber;
        /**
         * xz_btn
         */
        @BindView(R.id.xz_btn)
        Button xzBtn;
        /**
         * layout
         */
        @BindView(R.id.layout)
        RelativeLayout layout;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        ViewHolder(View view ) {
            // ButterKnife.bind builds the view binding for this holder, which fills every
            // @BindView field from the row or throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
