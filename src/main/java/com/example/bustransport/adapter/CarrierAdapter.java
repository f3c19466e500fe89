/*
 * Shows carriers in a ListView with enterprise name, contact name and phone, and forwards taps on
 * a row's layout to the AdapterClickListener passed in at construction. The adapter is itself the
 * click listener for every row, and it stores the row position as the tapped view's tag, so the
 * callback recovers which carrier was tapped from getTag().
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
import com.example.librarycore.bean.CarrierListBean;

import java.util.ArrayList;

public class CarrierAdapter extends BaseAdapter implements View.OnClickListener {
    private ArrayList<CarrierListBean> dataBeans = new ArrayList<>();
    //声明接口类型的引用
    private AdapterClickListener listener;


    /**
     * 声明接口
     */
    public interface AdapterClickListener {
        void click(View v);
    }

    private Context context;

    public CarrierAdapter(Context context, ArrayList<CarrierListBean> dataBeans, AdapterClickListener listener) {
        this.context = context;
        this.dataBeans = dataBeans;

        //引用实例化
        this.listener = listener;
    }

    /**
     * A null list is ignored; an empty one replaces the data and empties the view.
     */
    public void setData(ArrayList<CarrierListBean> dataBeans) {
        if (dataBeans != null && dataBeans != null) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // The holder rides on the view's tag; the click tag is set on the inner layout, not on
            // this view, so the two never collide.
            view = View.inflate(context, R.layout.carrier_item_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (dataBeans.size() > 0 && dataBeans != null) {
            holder.carrier_name.setText(dataBeans.get(i).getEnterpriseName());
            holder.carrier_person_name.setText(dataBeans.get(i).getRealName());
            holder.carrier_phone.setText(dataBeans.get(i).getUserMp());
            // Runs on every bind so the layout's tag tracks the row's current position after
            // recycling.
            initListener(holder, i);
        }
        return view;
    }

    private void initListener(ViewHolder holder, int i) {
        //绑定listener
        holder.layout.setOnClickListener(this);
        //绑定位置的tag
        holder.layout.setTag(i);
    }

    @Override
    public void onClick(View view) {
        //使用接口回调实现点击事件
        if (listener != null) {
            // A null listener makes taps do nothing.
            listener.click(view);
        }
    }

    static
    class ViewHolder {
        @BindView(R.id.carrier_name)
        TextView carrier_name;
        @BindView(R.id.carrier_person_name)
        TextView carrier_person_name;
        @BindView(R.id.carrier_phone)
        TextView carrier_phone;
        @BindView(R.id.layout)
        LinearLayout layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
