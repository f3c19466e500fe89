/*
 * Shows WaybillBean messages as rows with a creation time and content, and passes taps on a row's
 * card or its message_look view to the AdapterClickListener given to the constructor. getView
 * reuses a recycled row through the ViewHolder kept in its tag, fills both texts from the item at
 * that position, and stores the position on both tappable views. The listener reads that tag to
 * tell which message was tapped.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.SystemMessageBean;

import java.util.ArrayList;
import java.util.List;

public class NotReadAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Overwritten by the constructor argument, so it holds whatever list the caller passed.
     */
    private List<SystemMessageBean.WaybillBean> dataBeans = new ArrayList<>();
    private Context context;
    private AdapterClickListener listener;

    public NotReadAdapter(Context context, List<SystemMessageBean.WaybillBean> dataBeans, AdapterClickListener listener) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.listener = listener;
    }

    /**
     * A null list is ignored and the old rows stay; an empty list is accepted and clears them.
     */
    public void setData(List<SystemMessageBean.WaybillBean> dataBeans) {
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
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot, not a message, across setData
        // calls.
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.message_time)
        TextView message_time;
        @BindView(R.id.message_context)
        TextView message_context;
        @BindView(R.id.message_look)
        TextView message_look;
        @BindView(R.id.message_cardview)
        CardView message_cardview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.not_read_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        if (dataBeans.size() > 0 && dataBeans != null) {
            holder.message_time.setText(dataBeans.get(i).getCreatetime());
            holder.message_context.setText(dataBeans.get(i).getContent());
            // Listeners and tags are set again on every bind, because a recycled row still carries
            // the position of the item it showed before.
            initListener(holder, i);
        }
        return view;
    }

    private void initListener(ViewHolder holder, int i) {

        holder.message_cardview.setOnClickListener(this);
        // The tag is the boxed position, e.g. tapping the third row's card gives tag 2, which
        // click receivers read with getTag.
        holder.message_cardview.setTag(i);
        holder.message_look.setOnClickListener(this);
        holder.message_look.setTag(i);
    }

    public interface AdapterClickListener {
        void click(View view);
    }

    @Override
    public void onClick(View view) {
        // With a null listener, taps are dropped without effect.
        if (listener != null) {
            listener.click(view);
        }
    }
}
