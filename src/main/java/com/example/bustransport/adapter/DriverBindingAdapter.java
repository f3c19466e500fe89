/*
 * Lists drivers for binding, showing name, phone and a state label per row, and reports a tap on a
 * whole row to AdapterClickListener as that row's position rather than as a view. getView reuses
 * rows through a ViewHolder kept as the row tag and installs a fresh click listener on each bind,
 * so the reported position follows the data the row now shows. setData swaps the list and redraws.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.DriverBindingBean;

import java.util.ArrayList;

public class DriverBindingAdapter extends BaseAdapter {
    private ArrayList<DriverBindingBean.HxDriversBean> driverBindingList = new ArrayList<>();
    private Context context;
    //声明接口类型的引用
    private AdapterClickListener listener;

    public DriverBindingAdapter(Context context, ArrayList<DriverBindingBean.HxDriversBean> driverBindingList, AdapterClickListener listener) {
        this.context = context;
        this.driverBindingList = driverBindingList;

        //引用实例化
        this.listener = listener;
    }

    /**
     * A null list is ignored; an empty one replaces the data.
     */
    public void setData(ArrayList<DriverBindingBean.HxDriversBean> driverBindingList) {
        if (driverBindingList != null && driverBindingList != null) {
            this.driverBindingList = driverBindingList;
            notifyDataSetChanged();
        }
    }

    /**
     * 定义监听
     */
    public interface AdapterClickListener {
        /**
         * Receives the index, within the current list, of the tapped row.
         */
        void click(int currentPosition);
    }

    @Override
    public int getCount() {
        return driverBindingList.size();
    }

    @Override
    public Object getItem(int position) {
        return driverBindingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent drops the layout params set on the layout's root
            // element.
            convertView = inflater.inflate(R.layout.driverbinding_lv_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The final copy is captured by the anonymous listener below, so each listener remembers
        // the position it was bound for.
        final int currentPosition = position;
        if (driverBindingList.size() > 0 && driverBindingList != null) {
            String name = driverBindingList.get(currentPosition).getRealName();
            viewHolder.nameTv.setText(name);
            String phone = driverBindingList.get(currentPosition).getUserMp();
            viewHolder.phoneTv.setText(phone);

            int num = driverBindingList.get(currentPosition).getUserState();
            // 0 shows pending review, 1 shows 绑定 (bind), 2 login banned, 3 invalid.
            if (num == 0) {
                viewHolder.bdTv.setText("待审核");
            } else if (num == 1) {
                viewHolder.bdTv.setText("绑定");
            } else if (num == 2) {
                viewHolder.bdTv.setText("禁止登陆");
            } else if (num == 3) {
                viewHolder.bdTv.setText("无效");
            }

            //绑定item中对应的View
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //使用接口回调实现点击事件
                    if (listener != null) {
                        // Skipped when no listener was given, so taps then do nothing.
                        listener.click(currentPosition);
                    }
                }
            });
        }

        return convertView;

    }

    static
    class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.bd_tv)
        TextView bdTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
