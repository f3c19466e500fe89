/*
 * Supplies one row per AgreeMentBean, showing start and end city, shipping number, goods name,
 * quantity, actual weight, destination yard, distance, unit price and waybill time. Rows are
 * recycled through a ViewHolder kept in the row tag, and each bind re-tags the contract button
 * with its row position. The adapter itself is the button's click listener and forwards each tap
 * to the AdapterClickListener given at construction, which can read the row from the button's tag.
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
import com.example.librarycore.bean.AgreeMentBean;

import java.util.ArrayList;

public class MyContractAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    /**
     * Replaced by the constructor argument; setData later swaps it only for a non-null list.
     */
    private ArrayList<AgreeMentBean>myContractList=new ArrayList<>();
    private AdapterClickListener listener;
    public MyContractAdapter(Context context, ArrayList<AgreeMentBean>myContractList, AdapterClickListener listener){
        this.context=context;
        this.myContractList=myContractList;
        this.listener=listener;
    }
    /**
     * A null argument is ignored, keeping the current list and skipping the redraw.
     */
    public void setData(ArrayList<AgreeMentBean>myContractList){
        if (myContractList!=null){
            this.myContractList=myContractList;
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        return myContractList.size();
    }

    @Override
    public Object getItem(int i) {
        return myContractList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.my_contract_item_layout,null);
                    viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        if(myContractList!=null && myContractList.size()>0){
            viewHolder.qdTv.setText(myContractList.get(i).getSCityname());
            viewHolder.zdTv.setText(myContractList.get(i).getDCityname());
            viewHolder.ydhTv.setText(myContractList.get(i).getShippinglistId());
            viewHolder.hwmcTv.setText(myContractList.get(i).getGoodsName());
            viewHolder.hwzzTv.setText(myContractList.get(i).getTotalQuantity());
            viewHolder.hwylTv.setText(myContractList.get(i).getActualweight());
            viewHolder.hwkdTv.setText(myContractList.get(i).getDFreightYardname());

            // Appends "km" directly, e.g. a distance of "80" shows "80km".
            viewHolder.ysjlTv.setText(myContractList.get(i).getDistance()+"km");
            viewHolder.ysjgTv.setText(myContractList.get(i).getUnitPrice());
            viewHolder.fbrqTv.setText(myContractList.get(i).getWaybillTime());
            initListener(viewHolder,i);
        }

        return view;
    }
    /**
     * The tag is set on every bind, so a button recycled from row 2 to row 7 carries 7 and the
     * callback sees the current position.
     */
    private void initListener(ViewHolder viewHolder,int i) {
        // All buttons share this one listener, the adapter itself.
        viewHolder.htBtn.setOnClickListener(this);
        viewHolder.htBtn.setTag(i);
     }
    @Override
    public void onClick(View view) {
        // Without a listener, taps are ignored.
        if (listener!=null){
            listener.click(view);
        }
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    class  ViewHolder{
        @BindView(R.id.qd_tv)
        TextView qdTv;
        @BindView(R.id.zd_tv)
        TextView zdTv;
        @BindView(R.id.ydh_tv)
        TextView ydhTv;
        @BindView(R.id.hwmc_tv)
        TextView hwmcTv;
        @BindView(R.id.hwzz_tv)
        TextView hwzzTv;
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
        @BindView(R.id.ht_btn)
        Button htBtn;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Receives the tapped button; the row index is its tag, an Integer set in initListener.
     */
    public interface AdapterClickListener {
        void click(View view);
    }

}
