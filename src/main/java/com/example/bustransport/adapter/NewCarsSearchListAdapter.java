/*
 * Shows ZhiPaiBean entries as rows built from the same new_carsearch_layout and filled the same
 * way as in NewCarsAdapter: image, car number, length name, type name and an audit-status badge.
 * Rows are recycled, with the ViewHolder kept in each row's tag. Tapping a row's main layout calls
 * back into this adapter, which forwards the view to the AdapterClickListener; the row position is
 * read from that view's tag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.ZhiPaiBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息适配器
 */
public class NewCarsSearchListAdapter extends BaseAdapter implements View.OnClickListener{

    private List<ZhiPaiBean> list = new ArrayList<>();
    private Context context;
    private AdapterClickListener listener;

    public NewCarsSearchListAdapter(Context context, List<ZhiPaiBean> list, AdapterClickListener listener) {
        this.context = context;
        // The reference is kept, not copied, so edits the caller makes to this list show on the
        // next redraw.
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Forwards unconditionally, so a null listener must not be passed if rows can be clicked.
        listener.click(v);
    }


    public interface AdapterClickListener {
        void click(View v);
    }

    public void setList(List<ZhiPaiBean> list) {
        // Swaps in a new list and redraws; the list must not be null, since getCount calls size on
        // it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay the same only while the order of the list stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent; the AdapterView adds it.
            convertView = View.inflate(context, R.layout.new_carsearch_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        if (list.size() > 0 && list != null) {
            holder.headImg.setImageURI(list.get(position).getCarImage());
            holder.numberTv.setText(list.get(position).getCarNo());
            holder.ccdTv.setText(list.get(position).getVehicleLenName());
            holder.typeTv.setText(list.get(position).getCarttypeName());
            // Audit status 2 gives 已审核 with the back1 image, 0 gives 未审核 with back2. Any other
            // value blanks the text and removes the background with resource 0, so a recycled row
            // does not keep the old badge.
            if (list.get(position).getAuditStatus() == 2) {
                holder.shztTv.setText("已审核");
                holder.shztTv.setBackgroundResource(R.mipmap.back1);
            } else if (list.get(position).getAuditStatus() == 0) {
                holder.shztTv.setText("未审核");
                holder.shztTv.setBackgroundResource(R.mipmap.back2);
            } else {
                holder.shztTv.setText("");
                holder.shztTv.setBackgroundResource(0);
            }
            initListener(holder,position);
        }
        return convertView;
    }

    private void initListener(ViewHolder holder, int position) {
        // The tag is rewritten on each bind; for example, a row reused from position 2 for
        // position 9 reports 9 when clicked.
        holder.mainLl.setOnClickListener(this);
        holder.mainLl.setTag(position);
    }

    class ViewHolder {
        SimpleDraweeView headImg;
        TextView numberTv;
        TextView ccdTv;
        TextView typeTv;
        TextView shztTv;
        LinearLayout mainLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
