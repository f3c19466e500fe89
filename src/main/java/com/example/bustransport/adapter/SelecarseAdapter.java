/*
 * Lists VehicleBean entries, each row showing the car number, vehicle length and vehicle type.
 * getView inflates select_car_item_layout through LayoutInflater only when no recycled row is
 * given, and otherwise reuses the ViewHolder stored in that row's tag. It then makes the mainLl
 * container clickable, with the row position as its tag. Taps go straight to the
 * AdapterClickListener from the constructor, which reads that tag to pick the vehicle.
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
import com.example.librarycore.bean.VehicleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表
 */
public class SelecarseAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<VehicleBean> vehicleBeanList = new ArrayList<>();
    private AdapterClickListener listener;

    public SelecarseAdapter(Context context, List<VehicleBean> vehicleBeanList, AdapterClickListener listener) {
        this.context = context;
        this.vehicleBeanList = vehicleBeanList;
        this.listener = listener;
    }

    /**
     * Unlike setData in the other adapters, this takes the list without any check and always
     * redraws.
     */
    public void setList(List<VehicleBean> vehicleBeanList) {
        this.vehicleBeanList = vehicleBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vehicleBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return vehicleBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder {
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.select_car_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else holder = (ViewHolder) view.getTag();

        if (vehicleBeanList.size() > 0 && vehicleBeanList != null) {
            holder.numberTv.setText(vehicleBeanList.get(i).getCarNo());
            holder.ccdTv.setText(vehicleBeanList.get(i).getVehicleLenName());
            holder.typeTv.setText(vehicleBeanList.get(i).getCarttypeName());
            initListener(holder, i);

        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // listener must be non-null; the constructor's value is used as given.
        listener.click(view);
    }

    public interface AdapterClickListener {
        void click(View view);
    }

    private void initListener(ViewHolder holder, int i) {
        // For example, the fifth row's container gets tag 4. The tag is rewritten on each bind
        // because rows are recycled.
        holder.mainLl.setOnClickListener(this);
        holder.mainLl.setTag(i);
    }
}
