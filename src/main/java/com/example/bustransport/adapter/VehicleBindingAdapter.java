/*
 * Shows vehicle binding entries in a BaseAdapter, one row per VehicleBindingBean.WehicleInfoBean.
 * Each row shows getCarNo, getVehicleLenName and getCarttypeName, plus an audit badge. getView
 * reuses a recycled row by reading its ViewHolder back from the view tag. It then fills the row
 * and stores the row position in the clickable layout's tag. Every layout click goes to this
 * adapter's onClick, which passes the view to the listener, and the listener can read the position
 * from the tag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.VehicleBindingBean;

import java.util.ArrayList;

public class VehicleBindingAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Replaced by the constructor argument without a check, so the list passed in must not be
     * null: getCount calls size on it directly.
     */
    private ArrayList<VehicleBindingBean.WehicleInfoBean> vehicleBindingList = new ArrayList<>();

    private AdapterClickListener listener;
    /**
     * Receives the clicked binlayout view, whose tag holds the Integer row position set by
     * initListener.
     */
    public interface AdapterClickListener {
        public void click(View v);

    }
    public  VehicleBindingAdapter(Context context, ArrayList<VehicleBindingBean.WehicleInfoBean> vehicleBindingList, AdapterClickListener listener) {
        this.context = context;
        this.vehicleBindingList = vehicleBindingList;
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the list reference itself is
     * kept, not a copy, and the rows are redrawn.
     */
    public void setData(ArrayList<VehicleBindingBean.WehicleInfoBean> vehicleBindingList) {
        if (vehicleBindingList != null) {
            this.vehicleBindingList = vehicleBindingList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return vehicleBindingList.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicleBindingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, e.g. row 3 gets id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // With no parent given, the inflated row gets no layout params from the list. The
            // holder is kept in the tag so a recycled row skips the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.vehiclebinding_lv_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // With an empty list the row is returned unfilled.
        if (vehicleBindingList.size() > 0 && vehicleBindingList != null) {
            String carNo = vehicleBindingList.get(position).getCarNo();
            holder.nameTv.setText(carNo);
            String vehicleLenName = vehicleBindingList.get(position).getVehicleLenName();
            holder.ccTv.setText(vehicleLenName);
            String carttypeName = vehicleBindingList.get(position).getCarttypeName();
            holder.typeTv.setText(carttypeName);
            // Runs on every bind because a recycled row's layout still carries the tag of the
            // position it showed before.
            initListener(holder, position);

            // Status 2 shows the audited badge and 0 the unaudited one. Any other value clears the
            // badge text and background.
            if (vehicleBindingList.get(position).getAuditStatus() == 2) {
                holder.bdTv.setText("已审核");
                holder.bdTv.setBackgroundResource(R.mipmap.back1);
            } else if (vehicleBindingList.get(position).getAuditStatus() == 0) {
                holder.bdTv.setText("未审核");
                holder.bdTv.setBackgroundResource(R.mipmap.back2);
            } else {
                holder.bdTv.setText("");
                // Resource id 0 removes the background, so a recycled row does not keep the badge
                // from an earlier item.
                holder.bdTv.setBackgroundResource(0);
            }
        }

        return convertView;

    }

    private void initListener(ViewHolder holder, int position) {
        holder.binlayout.setOnClickListener(this);
        holder.binlayout.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // When no listener was given, clicks are dropped.
        if (listener != null) {
            listener.click(v);
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind from the row view, and each bound id must exist in
     * vehiclebinding_lv_layout.
     */
    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.cc_tv)
        TextView ccTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.bd_tv)
        TextView bdTv;
        @BindView(R.id.binlayout)
        LinearLayout binlayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
