package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.MoneyListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * List adapter for statement rows with a checkbox per row. Checked rows are tracked by waybill id in
 * map. Both the checkbox and the row layout report clicks, tagged with the position.
 */
public class UserMoneyMXAdapter extends BaseAdapter implements View.OnClickListener{



    public interface AdapterClickListener{
        void click(View v);
    }
    @Override
    public void onClick(View v) {
        if (listener != null){
            this.listener.click(v);
        }
    }

    private ArrayList<MoneyListBean.DataBean.ListAllBean> dataBeans = new ArrayList<>();

    private Context context;
    /**
     * Clicks go through AccountAdapter's listener type. Null is allowed, since onClick checks it.
     */
    private AccountAdapter.AdapterClickListener listener;
    /**
     * Keys are the waybill ids of checked rows, so a check follows its entry across reloads and
     * pages. A present key means checked, and the stored value is always true.
     */
    private Map<String, Boolean> map = new HashMap<>();


    public  UserMoneyMXAdapter(Context context,ArrayList<MoneyListBean.DataBean.ListAllBean> list,AccountAdapter.AdapterClickListener listener){
        this.context=context;
        this.dataBeans = list;
        this.listener= listener;

    }
    /**
     * Null is ignored. Checks are kept per waybill id, so only entries that were checked show
     * checked.
     */
    public void setData(ArrayList<MoneyListBean.DataBean.ListAllBean> list){
        if (list != null){
            this.dataBeans = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an entry when the list changes.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView ==null){
            // With a null root, the layout_ attributes on the item root are not applied.
            convertView = View.inflate(context, R.layout.usermoney_mx, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        if (dataBeans.size() >0 && dataBeans != null){
            viewHolder.mx_start.setText(dataBeans.get(position).getSCityname());
            viewHolder.mx_stop.setText(dataBeans.get(position).getDCityname());
            viewHolder.mx_yNumber.setText(dataBeans.get(position).getWaybillId());
            viewHolder.mx_hNumber.setText(dataBeans.get(position).getShippinglistId());
            viewHolder.mx_car.setText(dataBeans.get(position).getCarNo());
            viewHolder.mx_weight.setText(dataBeans.get(position).getActualweight());
            viewHolder.mx_phoneNumber.setText(dataBeans.get(position).getUserMp());
            viewHolder.mx_sRmb.setText(dataBeans.get(position).getActualPayAm());
            viewHolder.ykkh.setText(dataBeans.get(position).getOilcardid());
            // The amount gets a fixed currency suffix. A null amount prints as "null" before it.
            viewHolder.ykdkj.setText(dataBeans.get(position).getOilcardAment()+"元");


            // The listener is replaced before the setChecked below. On a recycled row, the old
            // listener still refers to the previous entry. If setChecked ran first, it would
            // add or remove that old entry in map.
            final String waybillId = dataBeans.get(position).getWaybillId();
            viewHolder.isChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        map.put(waybillId, true);
                    } else {
                        map.remove(waybillId);
                    }
                }
            });

            // The recycled checkbox still shows the state of the row it last displayed, so it is
            // reset from map. This setChecked runs the new listener, which only re-puts or
            // re-removes this same entry.
            if (map != null && map.containsKey(waybillId)) {
                viewHolder.isChoose.setChecked(true);
            } else {
                viewHolder.isChoose.setChecked(false);
            }
            initListener(viewHolder,position);

        }

        return convertView;
    }

    private void initListener(ViewHolder holder, int position){
        holder.isChoose.setOnClickListener(this);
        // The checkbox and the row layout share one click handler. The tag gives the row, and
        // comparing the view tells which of the two was clicked.
        holder.isChoose.setTag(position);

        holder.layout.setOnClickListener(this);
        holder.layout.setTag(position);

    }



    static class ViewHolder {
        @BindView(R.id.isChoose)
        CheckBox isChoose;
        @BindView(R.id.mx_start)
        TextView mx_start;
        @BindView(R.id.mx_stop)
        TextView mx_stop;
        @BindView(R.id.mx_yNumber)
        TextView mx_yNumber;
        @BindView(R.id.mx_hNumber)
        TextView mx_hNumber;
        @BindView(R.id.mx_car)
        TextView mx_car;
        @BindView(R.id.mx_weight)
        TextView mx_weight;
        @BindView(R.id.mx_phoneNumber)
        TextView mx_phoneNumber;
        @BindView(R.id.mx_sRmb)
        TextView mx_sRmb;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.yklx)
        TextView yklx;
        @BindView(R.id.ykkh)
        TextView ykkh;
        @BindView(R.id.ykdkj)
        TextView ykdkj;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
