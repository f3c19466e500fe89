/*
 * Shows one row per SupplyListBean with its ids, goods name, quantities, freight yard, distance,
 * price and publish time, and passes taps on each row's button to a listener. getView reuses the
 * row's ViewHolder through the view tag and fills the texts. It makes this adapter the button's
 * click handler, with the row position as the tag. onClick forwards the tapped button, so the
 * listener reads the position back with getTag, and setData replaces the whole list.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.SupplyListBean;

import java.util.ArrayList;

public class SourchSearchAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    private ArrayList<SupplyListBean> supplyList = new ArrayList<>();
    /**
     * May be null; onClick then drops taps instead of forwarding them.
     */
    private AdapterClickListener listener;

    public SourchSearchAdapter(Context context, ArrayList<SupplyListBean> supplyList, AdapterClickListener listener) {
        this.context = context;
        this.supplyList = supplyList;
        this.listener = listener;
    }

    public interface AdapterClickListener{
        void click(View v);
    }
    @Override
    public void onClick(View v) {
        if (listener != null){
            this.listener.click(v);
        }
    }

    /**
     * A null list is ignored and the previous list stays shown. An empty list clears the rows.
     * The list is kept by reference, so later edits to it appear only after another notify.
     */
    public void setData(ArrayList<SupplyListBean> list){
        if (list != null){
            this.supplyList = list;
            notifyDataSetChanged();
        }

    }



    @Override
    public int getCount() {
        return supplyList.size();
    }

    @Override
    public Object getItem(int position) {
        return supplyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when setData brings a new list.
        return position;
    }

    @Override
    public View getView(final int positionThree, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if (convertView == null){
            convertView =LayoutInflater.from(context).inflate(R.layout.sourch_item,null);
            viewHolder=new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the view lookups, as the else
            // branch shows.
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        if (supplyList.size()>0 && supplyList != null){
            viewHolder.hwdhTv.setText(supplyList.get(positionThree).getShippinglistId());
            viewHolder.hwmcTv.setText(supplyList.get(positionThree).getGoodsName());
            viewHolder.hwzlTv.setText(supplyList.get(positionThree).getTotalQuantity());
            viewHolder.hwylTv.setText(supplyList.get(positionThree).getTotalQuantity2());
            viewHolder.hwkdTv.setText(supplyList.get(positionThree).getFreightYardname());
            // Suffixes follow the raw value: a distance of 12 shows as 12公里 (kilometres), and a
            // price of 300 shows as 300【不含税】, marked as excluding tax.
            viewHolder.ysjlTv.setText(supplyList.get(positionThree).getSDistance()+"公里");
            viewHolder.ysjgTv.setText(supplyList.get(positionThree).getPrice()+"【不含税】");
            viewHolder.fbrqTv.setText(supplyList.get(positionThree).getPubTime());
            initListener(viewHolder,positionThree);
        }
        return convertView;
    }

    private void initListener(ViewHolder holder, int position){
        // Only the button is clickable through this adapter, not the whole row. Its tag is
        // rewritten on each getView, so a recycled button reports the position it now shows.
        holder.fhBtn.setOnClickListener(this);
        holder.fhBtn.setTag(position);
    }

    class ViewHolder {
        @BindView(R.id.hwdh_tv)
        TextView hwdhTv;
        @BindView(R.id.hwmc_tv)
        TextView hwmcTv;
        @BindView(R.id.hwzl_tv)
        TextView hwzlTv;
        @BindView(R.id.hwyl_tv)
        TextView hwylTv;
        @BindView(R.id.hwkd_tv)
        TextView hwkdTv;
        @BindView(R.id.ysjl_tv)
        TextView ysjlTv;
        @BindView(R.id.ysjg_tv)
        TextView ysjgTv;
        @BindView(R.id.fbrq_tv)
        TextView fbrqTv;

        @BindView(R.id.fh_btn)
        Button fhBtn;



        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
