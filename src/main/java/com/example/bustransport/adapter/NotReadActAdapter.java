/*
 * Lists ActicityBean.ListAllBean entries as cards showing activity name, time and text. getView
 * recycles rows through a ViewHolder kept in each row's tag and fills it from the entry at that
 * position. Both the card and its act_look view get the adapter as click listener and the same
 * position tag. A click is forwarded to the AdapterClickListener, which must tell the two views
 * apart by the view itself, for example by its id.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.ActicityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动状态
 */
public class NotReadActAdapter extends BaseAdapter implements View.OnClickListener {

    private List<ActicityBean.ListAllBean> dataBeans = new ArrayList<>();
    private Context context;
    private AdapterClickListener listener;

    public NotReadActAdapter(Context context, List<ActicityBean.ListAllBean> dataBeans, AdapterClickListener listener) {
        this.context = context;
        // Stored by reference; a null list here would make getCount throw, while setData skips
        // null.
        this.dataBeans = dataBeans;
        this.listener = listener;
    }

    public interface AdapterClickListener {
        void click(View view);
    }

    public void setData(List<ActicityBean.ListAllBean> dataBeans) {
        // Null input is ignored and keeps the current entries on screen.
        if (dataBeans != null) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes if entries are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row is not attached here; the AdapterView adds it.
            convertView = View.inflate(context, R.layout.notread_a_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (dataBeans.size() > 0 && dataBeans != null) {
            // act_look is not given text here, so it shows whatever the layout defines.
            holder.act_title.setText(dataBeans.get(position).getActName());
            holder.act_time.setText(dataBeans.get(position).getActTime());
            holder.act_context.setText(dataBeans.get(position).getActText());

            initListener( holder,position);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            listener.click(v);
        }
    }

    private void initListener(ViewHolder holder, int position) {
        // Both views get the same position tag; for example, at position 4 a tap on the card and a
        // tap on act_look both report 4, and only the view itself tells which was pressed.
        holder.message_cardview.setOnClickListener(this);
        holder.message_cardview.setTag(position);
        holder.act_look.setOnClickListener(this);
        holder.act_look.setTag(position);
    }

    static class ViewHolder {
        TextView act_time;
        TextView act_title;
        TextView act_context;
        TextView act_look;
        CardView message_cardview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
