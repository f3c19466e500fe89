/*
 * Shows supply listings in a ListView, filling ten text fields per row from one listing and
 * forwarding taps on the row's button to AdapterClickListener. The adapter is the button's click
 * listener and stores the row position as the button's tag, so the callback reads that tag to find
 * which listing was tapped. Rows are reused through a ViewHolder kept as the row tag, and setData
 * swaps the list only when the new one has entries.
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

public class FindSupplyAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * 定义传入的数据
     */
    private ArrayList<SupplyListBean> supplyList = new ArrayList<>();
    //声明接口类型的引用
    private AdapterClickListener listener;

    /**
     * 声明接口
     */
    public interface AdapterClickListener {
        void click(View v);
    }

    private Context context;

    /**
     * The list given here is used as is; no null or empty check applies, unlike setData.
     */
    public FindSupplyAdapter(Context context, ArrayList<SupplyListBean> supplyList, AdapterClickListener listener) {
        this.context = context;
        this.supplyList = supplyList;

        //引用实例化
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        //使用接口回调实现点击事件
        if (listener != null) {
            // A null listener leaves button taps with no effect.
            listener.click(v);
        }
    }

    /**
     * Both null and empty lists are ignored, so a refresh that returns no listings leaves the
     * earlier rows on screen.
     */
    public void setData(ArrayList<SupplyListBean> supplyList) {
        if (supplyList != null && supplyList.size() > 0) {
            this.supplyList = supplyList;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so layout params on the layout's root element are
            // dropped.
            convertView = LayoutInflater.from(context).inflate(R.layout.find_supply_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (supplyList.size() > 0 && supplyList != null) {
            viewHolder.hwdhTv.setText(supplyList.get(position).getShippinglistId());
            viewHolder.hwmcTv.setText(supplyList.get(position).getGoodsName());
            viewHolder.hwzlTv.setText(supplyList.get(position).getTotalQuantity());
            viewHolder.hwylTv.setText(supplyList.get(position).getTotalQuantity2());
            viewHolder.hwkdTv.setText(supplyList.get(position).getFreightYardname());
            // Distance gets a kilometre suffix, e.g. 12 shows as 12公里.
            viewHolder.ysjlTv.setText(supplyList.get(position).getSDistance() + "公里");
            // Price gets a tax-excluded note, e.g. 300 shows as 300【不含税】.
            viewHolder.ysjgTv.setText(supplyList.get(position).getPrice() + "【不含税】");
            viewHolder.qdTv.setText(supplyList.get(position).getCityname());
            viewHolder.zdTv.setText(supplyList.get(position).getCityname2());
            viewHolder.fbrqTv.setText(supplyList.get(position).getPubTime());

            //绑定listener
            initListener(viewHolder, position);
        }


        return convertView;
    }

    private void initListener(ViewHolder viewHolder, int position) {
        //绑定listener
        viewHolder.fhBtn.setOnClickListener(this);
        //绑定位置的tag
        viewHolder.fhBtn.setTag(position);
    }

    /**
     * Not static, so each holder also keeps a reference to the adapter that created it.
     */
    class ViewHolder {
        @BindView(R.id.qd_tv)
        TextView qdTv;
        @BindView(R.id.zd_tv)
        TextView zdTv;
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
