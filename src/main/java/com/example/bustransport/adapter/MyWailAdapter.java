/*
 * Supplies one row per CarrierPersonBean with route, waybill and shipping numbers, vehicle,
 * distance, contact, waybill time and platform freight, plus a status label. The label depends on
 * the waybill state code: some codes show the bean's own status text, a fixed group shows "待支付",
 * and the rest show nothing. Rows are recycled through a tagged ViewHolder, and each bind tags the
 * status label with its position. The adapter is the label's click listener and passes taps on to
 * the AdapterClickListener supplied to the constructor.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.CarrierPersonBean;

import java.util.ArrayList;
import java.util.List;

public class MyWailAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Replaced by the constructor argument; setData later swaps it only for a non-null list,
     * without copying.
     */
    private List<CarrierPersonBean> carrierPersonBeans = new ArrayList<CarrierPersonBean>();
    private MyWailAdapter.AdapterClickListener listener;
    public MyWailAdapter(Context context, List<CarrierPersonBean> carrierPersonBeans, MyWailAdapter.AdapterClickListener listener) {
        this.context = context;
        this.carrierPersonBeans = carrierPersonBeans;
        this.listener = listener;
    }
    /**
     * A null argument is ignored, keeping the current list and skipping the redraw.
     */
    public void setData(List<CarrierPersonBean> carrierPersonBeans){
        if (carrierPersonBeans != null) {
            this.carrierPersonBeans = carrierPersonBeans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return carrierPersonBeans.size();
    }

    @Override
    public Object getItem(int position) { return carrierPersonBeans.get(position); }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow the row index, not the bean.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a fresh row is inflated and tagged with a new holder; recycled rows reuse the
        // holder from their tag.
        if(convertView==null){
            convertView=View.inflate(context, R.layout.mywail_list_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (carrierPersonBeans!=null && carrierPersonBeans.size()>0){
            viewHolder.sfdTv.setText(carrierPersonBeans.get(position).getSCityname());
            viewHolder.mddTv.setText(carrierPersonBeans.get(position).getDCityname());
            viewHolder.ydhTv.setText(carrierPersonBeans.get(position).getWaybillId());
            viewHolder.hdhTv.setText(carrierPersonBeans.get(position).getShippinglistId());
            viewHolder.cphTv.setText(carrierPersonBeans.get(position).getCarNo());
            // The unit is appended as is, e.g. "12" shows "12公里"; there is no fallback text for a
            // missing distance.
            viewHolder.ysjlTv.setText(carrierPersonBeans.get(position).getDistance()+"公里");
            viewHolder.lxfsTv.setText(carrierPersonBeans.get(position).getUserMp());
            viewHolder.jdsjTv.setText(carrierPersonBeans.get(position).getWaybillTime());
            // fbsj, bound to the dj_tv view, shows platform freight, while fbsjTv and jdsjTv both
            // show the waybill time.
            viewHolder.fbsj.setText(carrierPersonBeans.get(position).getPlatformFreight());
            viewHolder.fbsjTv.setText(carrierPersonBeans.get(position).getWaybillTime());
            // Codes 0, 1, 2 and 4 show getWaybillstate2(); 3, 8, 9, 11, 13 and 14 show "待支付"; any
            // other code, e.g. 5, clears the label so a recycled row shows no stale status.
            int type=carrierPersonBeans.get(position).getWaybillstate(); //运单状态
            if (type==0){
                viewHolder.type_btn.setText(carrierPersonBeans.get(position).getWaybillstate2());
            }else if (type==1){
                viewHolder.type_btn.setText(carrierPersonBeans.get(position).getWaybillstate2());
            }else if (type==2){
                viewHolder.type_btn.setText(carrierPersonBeans.get(position).getWaybillstate2());
            }else if (type==3 || type==8 || type==9 || type==11 || type==13 || type==14){
                viewHolder.type_btn.setText("待支付");
            }else if (type==4) {
                viewHolder.type_btn.setText(carrierPersonBeans.get(position).getWaybillstate2());
            }else {
                viewHolder.type_btn.setText("");
            }
            // Re-tagging on each bind keeps the position current when the row is recycled.
            initListener(viewHolder,position);
        }
        return convertView;
    }
    @Override
    public void onClick(View view) {
        // Taps are dropped when no listener was given.
        if(listener != null) {
            listener.click(view);
        }
    }
    private void initListener(ViewHolder viewHolder,int i) {
        // Every status label shares this one listener, the adapter itself.
        viewHolder.type_btn.setOnClickListener(this);
        viewHolder.type_btn.setTag(i);
    }
    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.sfd_tv)
        TextView sfdTv;
        @BindView(R.id.mdd_tv)
        TextView mddTv;
        @BindView(R.id.ydh_tv)
        TextView ydhTv;
        @BindView(R.id.hdh_tv)
        TextView hdhTv;
        @BindView(R.id.cph_tv)
        TextView cphTv;
        @BindView(R.id.ysjl_tv)
        TextView ysjlTv;
        @BindView(R.id.lxfs_tv)
        TextView lxfsTv;
        @BindView(R.id.jdsj_tv)
        TextView jdsjTv;
        @BindView(R.id.dj_tv)
        TextView fbsj;
        @BindView(R.id.fbsj_tv)
        TextView fbsjTv;
        @BindView(R.id.type_btn)
        TextView type_btn;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Gets the tapped status label; its tag holds the row position as an Integer.
     */
    public interface AdapterClickListener {
        void click(View view);
    }
}
