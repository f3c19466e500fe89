/*
 * Lists VehicleBean items in a BaseAdapter, one row each showing getCarNo, getVehicleLenName,
 * getCarttypeName and an audit badge. getView inflates or reuses a row and reads its ViewHolder
 * from the view tag. It fills the row, then tags the main_ll layout with the row position. Clicks
 * on main_ll go through onClick to the listener, which reads that position from the tag.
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
import com.example.librarycore.bean.VehicleBean;

import java.util.ArrayList;
import java.util.List;

public class VehicleListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Replaced by the constructor and by setList without a null check, and getCount calls size on
     * it.
     */
    private List<VehicleBean> list = new ArrayList<>();
    private AdapterClickListener listener;

    public interface AdapterClickListener {
        public void click(View v);
    }

    public VehicleListAdapter(Context context, List<VehicleBean> list, AdapterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Calls the listener without a null check, so a listener must be passed to the constructor
        // whenever rows can be clicked.
        listener.click(v);
    }

    /**
     * Keeps the given list reference, not a copy, and redraws all rows.
     */
    public void setList(List<VehicleBean> list) {
        this.list = list;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // The root is null, so the row is not attached and gets no parent layout params. The
            // holder goes into the tag for reuse.
            convertView = View.inflate(context, R.layout.vehicle_lv_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With an empty list the row is returned unfilled.
        if (list.size() > 0 && list != null) {
            holder.numberTv.setText(list.get(position).getCarNo());
            holder.ccdTv.setText(list.get(position).getVehicleLenName());
            holder.typeTv.setText(list.get(position).getCarttypeName());
            // Status 2 shows the audited badge and 0 the unaudited one. Other values show no
            // badge.
            if (list.get(position).getAuditStatus() == 2) {
                holder.shztTv.setText("已审核");
                holder.shztTv.setBackgroundResource(R.mipmap.back1);
            } else if (list.get(position).getAuditStatus() == 0) {
                holder.shztTv.setText("未审核");
                holder.shztTv.setBackgroundResource(R.mipmap.back2);
            } else {
                holder.shztTv.setText("");
                // Resource id 0 removes the background, so a recycled row drops the badge from an
                // earlier item.
                holder.shztTv.setBackgroundResource(0);
            }
            // Resets the tag on each bind, so a recycled row reports its current position, not the
            // old one.
            initListener(holder, position);

        }

        return convertView;
    }

    /**
     * Not static, so each holder keeps a reference to the adapter instance that created it.
     */
    class ViewHolder {
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.ccd_tv)
        TextView ccdTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.shzt_tv)
        TextView shztTv;
        @BindView(R.id.main_ll)
        LinearLayout mainLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initListener(ViewHolder holder, int position) {
        holder.mainLl.setOnClickListener(this);
        holder.mainLl.setTag(position);
    }
}
