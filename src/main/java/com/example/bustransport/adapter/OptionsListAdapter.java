/*
 * Lists OptionsBean routes, each row showing place, destination, vehicle type and length, maximum
 * load, contact number, creation time and a state label taken from vstate. getView recycles rows
 * through the ViewHolder stored in each row's tag. After filling the texts, it makes only the
 * type2 label clickable and tags it with the row position. Clicks go to the AdapterClickListener
 * from the constructor, which reads that tag to find the option.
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
import com.example.librarycore.bean.OptionsBean;

import java.util.ArrayList;

/**
 * 常跑线路item
 */
public class OptionsListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private ArrayList<OptionsBean> optionsBeans = new ArrayList<>();
    private AdapterClickListener listener;

    public OptionsListAdapter(Context context, ArrayList<OptionsBean> optionsBeans, AdapterClickListener listener) {
        this.context = context;
        this.optionsBeans = optionsBeans;
        this.listener = listener;
    }

    public void setData(ArrayList<OptionsBean> optionsBeans) {
        // Unlike the other setData methods here, an empty list is ignored as well, so the last
        // non-empty data stays on screen.
        if (optionsBeans != null && optionsBeans.size() > 0) {
            this.optionsBeans = optionsBeans;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        // There is no null check, so the constructor must receive a listener before any type2
        // label can be tapped.
        listener.click(view);
    }

    @Override
    public int getCount() {
        return optionsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return optionsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.provenance)
        TextView provenance;
        @BindView(R.id.destination)
        TextView destination;
        @BindView(R.id.xq_ll)
        LinearLayout xqLl;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.longs)
        TextView longs;
        @BindView(R.id.weight)
        TextView weight;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.type2)
        TextView type2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.options_lv_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else holder = (ViewHolder) view.getTag();


        if (optionsBeans.size() > 0 && optionsBeans != null) {

            holder.provenance.setText(optionsBeans.get(i).getPlace());
            holder.destination.setText(optionsBeans.get(i).getDestination());
            holder.type.setText(optionsBeans.get(i).getCarttypeName());
            holder.longs.setText(optionsBeans.get(i).getVehicleLenName());
            // Maximum load gets a 吨 suffix, e.g. a load of 10 shows as 10吨.
            holder.weight.setText(optionsBeans.get(i).getMaxLoad() + "吨");
            holder.phone.setText(optionsBeans.get(i).getLinkmanMp());
            holder.time.setText(optionsBeans.get(i).getCreatetime());

            // vstate 0 shows 发布中 and 1 shows 已过期. Any other value, negative ones included, shows
            // 已取消.
            if (optionsBeans.get(i).getVstate() == 0) {
                holder.type2.setText("发布中");
            } else if (optionsBeans.get(i).getVstate() == 1) {
                holder.type2.setText("已过期");
            } else {
                holder.type2.setText("已取消");
            }


            initListener(holder, i);
        }
        return view;
    }

    private void initListener(ViewHolder holder, int i) {

        holder.type2.setOnClickListener(this);
        // The tag is reset on each bind because the label may be recycled from another row.
        holder.type2.setTag(i);
    }

    public interface AdapterClickListener {
        void click(View view);
    }

}
