/*
 * Lists DriverBean entries, one row each, with real name, phone and a review-state label. getView
 * recycles rows through a ViewHolder in the row tag and fills it from the entry at that position.
 * It then makes the adapter the click listener of the row's main layout, tagging that layout with
 * the position. onClick hands the view to the AdapterClickListener when one is set, so the
 * receiver reads the position from the tag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.DriverBean;

import java.util.List;

public class NewDriverAdapter extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private List<DriverBean> driverBeans;
    private AdapterClickListener listener;

    public NewDriverAdapter(Context context, List<DriverBean> driverBeans, AdapterClickListener listener) {
        this.context = context;
        // Kept by reference; setData replaces it and the caller's list is never copied.
        this.driverBeans = driverBeans;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null listener is allowed here: clicks are then simply dropped.
        if(listener!=null){
            listener.click(view);
        }
    }

    public interface AdapterClickListener{
        void click(View view);
    }

    public void setData(List<DriverBean> driverBeans) {
        // driverBeans must be non-null, since getCount calls size on it.
        this.driverBeans = driverBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return driverBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return driverBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each id is its position, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            // No parent is passed, so the inflated row is not attached here; the AdapterView adds
            // it.
            convertView = LayoutInflater.from(context).inflate(R.layout.new_se_driver_item_layout,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();
        if (driverBeans.size()>0&&driverBeans!=null){
            holder.name.setText(driverBeans.get(position).getRealName());
            holder.phone.setText(driverBeans.get(position).getUserMp());
            // userState maps 0 to 待审核, 1 to 审核通过, 2 to 禁止登录 and 3 to 无效; for example, a driver
            // with state 2 is labelled 禁止登录.
            if(driverBeans.get(position).getUserState()==0){
                holder.type.setText("待审核");
            }else if(driverBeans.get(position).getUserState()==1){
                holder.type.setText("审核通过");
            }else if(driverBeans.get(position).getUserState()==2){
                holder.type.setText("禁止登录");
            }else if(driverBeans.get(position).getUserState()==3){
                holder.type.setText("无效");
            }
            initListener(holder,position);
        }
        return convertView;
    }

    private void initListener(ViewHolder holder, int position) {
        // Rebinding on each getView keeps the tag equal to the row's current position even when
        // the view is recycled.
        holder.mainLl.setOnClickListener(this);
        holder.mainLl.setTag(position);
    }

    static class ViewHolder {
        TextView name;
        TextView phone;
        TextView type;
        LinearLayout mainLl;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
