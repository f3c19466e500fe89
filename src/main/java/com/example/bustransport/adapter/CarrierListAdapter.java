/*
 * Lists drivers with name, phone and a review-state label, and hands taps on a row's main layout
 * to the supplied AdapterClickListener. The adapter is the click listener on every row and stores
 * the row position as that layout's tag, so the callback finds the tapped driver by reading the
 * tag. getView reuses rows through a ViewHolder kept as the row's own tag.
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
import com.example.librarycore.bean.DriverBean;

import java.util.List;

public class CarrierListAdapter extends BaseAdapter implements View.OnClickListener {
    private List<DriverBean> driverBeans;
    //声明接口类型的引用
    private AdapterClickListener listener;
    /**
     * 声明接口
     */
    public interface AdapterClickListener {
        void click(View v);
    }

    private Context context;

    public CarrierListAdapter(Context context, List<DriverBean> driverBeans, AdapterClickListener listener) {
        this.context = context;
        this.driverBeans = driverBeans;

        //引用实例化
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener is called directly, so a non-null one must be supplied before any row can
        // be tapped.
        listener.click(view);
    }

    /**
     * Replaces the list, an empty one included, and redraws.
     */
    public void setData(List<DriverBean> driverBeans) {
        this.driverBeans = driverBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return driverBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return driverBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflated without a parent; the holder tag keeps the child lookups from being
            // repeated on recycled views.
            view = View.inflate(context, R.layout.carrier_lv_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (driverBeans.size() > 0 && driverBeans != null) {
            holder.name.setText(driverBeans.get(i).getRealName());
            holder.phone.setText(driverBeans.get(i).getUserMp());
            // userState maps to a label: 0 pending review, 1 approved, 2 login banned, 3 invalid.
            if (driverBeans.get(i).getUserState() == 0) {
                holder.type.setText("待审核");
            } else if (driverBeans.get(i).getUserState() == 1) {
                holder.type.setText("审核通过");
            } else if (driverBeans.get(i).getUserState() == 2) {
                holder.type.setText("禁止登录");
            } else if (driverBeans.get(i).getUserState() == 3) {
                holder.type.setText("无效");
            }
            // Re-run on every bind so the tag follows the row's current position.
            initListener(holder, i);
        }
        return view;
    }

    private void initListener(ViewHolder holder, int i) {
        //绑定listener
        holder.mainLl.setOnClickListener(this);
        //绑定位置的tag
        holder.mainLl.setTag(i);
    }

    static
    class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.main_ll)
        LinearLayout mainLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
