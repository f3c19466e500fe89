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
 * Same row logic as UserMoneyMXAdapter, but with the usermoney_mxs layout and without the card
 * fields. Checked rows are tracked by waybill id in map, and the checkbox and row layout report
 * clicks.
 */
public class UserMoneyMXSAdapter extends BaseAdapter implements View.OnClickListener{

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
    /**
     * Keys are the waybill ids of checked rows, so a check follows its entry across reloads and
     * pages. The value is always true, and a missing key means unchecked.
     */
    private Map<String, Boolean> map = new HashMap<>();

    private Context context;
    /**
     * Clicks go through AccountAdapter's listener type. Null is allowed, since onClick checks it.
     */
    private AccountAdapter.AdapterClickListener listener;

    public  UserMoneyMXSAdapter(Context context, ArrayList<MoneyListBean.DataBean.ListAllBean> list, AccountAdapter.AdapterClickListener listener){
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView ==null){
            // With a null root, the layout_ attributes on the item root are not applied.
            convertView = View.inflate(context, R.layout.usermoney_mxs, null);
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

            // Set before setChecked below. A recycled checkbox's old listener points at its
            // previous entry, and calling setChecked first would add or remove that old entry
            // in map.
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

            // The recycled checkbox shows the state of the row it last displayed, so it is reset
            // from map. The new listener then only re-puts or re-removes this same entry.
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
        // The checkbox and row share the click handler. The tag carries the row position for the
        // receiver.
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


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
