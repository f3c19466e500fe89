/*
 * Shows one row per VehicleBean with its car number, length name and type name, and passes row
 * taps to a listener the caller supplies. getView reuses each row's ViewHolder through the view
 * tag and fills the text. It then makes this adapter the click handler of the row's main layout,
 * with the row position as the tag. onClick forwards the tapped view unchanged, so the listener
 * reads the position back with getTag.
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

public class SelectCarAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    private List<VehicleBean> vehicleBeans = new ArrayList<>();
    private AdapterClickListener listener;
    public interface AdapterClickListener{
        void click(View v);
    }
    @Override
    public void onClick(View v) {
        // There is no null check here, so the listener given to the constructor must be non-null
        // once rows can be tapped.
        this.listener.click(v);

    }

    public SelectCarAdapter(Context context,List<VehicleBean> vehicleBeans,AdapterClickListener listener){
        this.context=context;
        this.vehicleBeans=vehicleBeans;
        this.listener=listener;
    }

    /**
     * Keeps the list by reference and asks the attached widget to redraw every row.
     */
    public void setList(List<VehicleBean> list){
        this.vehicleBeans = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return vehicleBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return vehicleBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when setList brings data in a different order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.select_car_item_layout,null);
            viewHolder=new ViewHolder(convertView);
            // The holder is stored in the row's tag, so a recycled convertView skips the view
            // lookups in the else branch.
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        if (vehicleBeans.size()>0 && vehicleBeans != null){
            viewHolder.numberTv.setText(vehicleBeans.get(position).getCarNo());
            viewHolder.ccdTv.setText(vehicleBeans.get(position).getVehicleLenName());
            viewHolder.typeTv.setText(vehicleBeans.get(position).getCarttypeName());
            initListener(viewHolder,position);
        }
        return convertView;
    }




    private void initListener(ViewHolder holder, int position)
    {
        // One listener serves every row. The Integer tag set next is rewritten on each getView, so
        // a recycled layout reports the position it now shows.
        holder.mainLl.setOnClickListener(this);
        holder.mainLl.setTag(position);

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
}
