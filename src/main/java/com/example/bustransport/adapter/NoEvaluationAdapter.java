/*
 * Shows EvalueBean entries as rows: two city names, shipping list id, goods name, quantity,
 * tonnage, freight yard name, distance, price and publish time. getView recycles rows through a
 * ViewHolder in each row's tag and fills it from the entry at that position. Only the qpjBtn
 * button in each row is clickable: it is tagged with the row position and forwarded to the
 * AdapterClickListener, so the receiver knows which entry's button was pressed.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.EvalueBean;

import java.util.ArrayList;
import java.util.List;

public class NoEvaluationAdapter extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private List<EvalueBean> noList = new ArrayList<>();
    private AdapterClickListener listener;

    public NoEvaluationAdapter(Context context, List<EvalueBean> noList, AdapterClickListener listener) {
        this.context = context;
        // The given list is stored as is; a null here would make getCount fail, unlike setData,
        // which guards against null.
        this.noList = noList;
        this.listener = listener;
    }

    public interface AdapterClickListener {
        void click(View view);
    }

    public void setData(List<EvalueBean> noList){
        // A null argument is ignored, so the current list and the display stay as they are.
        if(noList!=null){
            this.noList = noList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return noList.size();
    }

    @Override
    public Object getItem(int position) {
        return noList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies a slot, not a particular waybill.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            // Inflated without a parent; the AdapterView attaches the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.no_evaluation_item_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();
        if (noList.size()>0&&noList!=null){
            holder.qdTv.setText(noList.get(position).getCityname());
            holder.zdTv.setText(noList.get(position).getCityname2());
            holder.ydhTv.setText(noList.get(position).getShippinglistId());
            holder.hwmcTv.setText(noList.get(position).getGoodsName());
            holder.hwzzTv.setText(noList.get(position).getTotalQuantity());
            // String concatenation adds the 吨 unit after the total, so a total of 12 shows as 12吨.
            holder.hwylTv.setText(noList.get(position).getTotal()+"吨");
            holder.hwkdTv.setText(noList.get(position).getFreightYardname());
            // Likewise appends 公里 to the distance, for example 35 becomes 35公里.
            holder.ysjlTv.setText(noList.get(position).getSDistance()+"公里");
            holder.ysjgTv.setText(noList.get(position).getPrice());
            holder.fbrqTv.setText(noList.get(position).getPubTime());
            initListener(holder,position);
        }
        return convertView;
    }

    private void initListener(ViewHolder holder, int position) {
        // Only the button is wired, so tapping elsewhere in the row sends nothing to the listener;
        // the tag is refreshed on every bind for recycled rows.
        holder.qpjBtn.setOnClickListener(this);
        holder.qpjBtn.setTag(position);
    }


    @Override
    public void onClick(View v) {
        // With no listener, button taps are ignored.
        if(listener!=null){
            listener.click(v);
        }
    }

    class ViewHolder {
        TextView qdTv;
        TextView zdTv;
        TextView ydhTv;
        TextView hwmcTv;
        TextView hwzzTv;
        TextView hwylTv;
        TextView hwkdTv;
        TextView ysjlTv;
        TextView ysjgTv;
        TextView fbrqTv;
        Button qpjBtn;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
