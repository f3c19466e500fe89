/*
 * ListView adapter for activity entries; each row shows the activity name, time and text from one
 * ActicityBean.ListAllBean. The CardView of every bound row shares this adapter's onClick, which
 * forwards the view to AdapterClickListener. The row position is stored in the CardView's tag so
 * the receiver can find the entry.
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
import com.example.librarycore.bean.ActicityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 活动信息列表
 */
public class AlreadActAdapter extends BaseAdapter implements View.OnClickListener {


    private Context context;
    /**
     * The empty initial list is replaced by whatever the constructor receives.
     */
    private List<ActicityBean.ListAllBean> dataBeans = new ArrayList<>();
    private AdapterClickListener listener;

    public AlreadActAdapter(Context context, List<ActicityBean.ListAllBean> dataBeans, AdapterClickListener listener) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.listener = listener;
    }

    /**
     * A null list is ignored so getCount keeps working on the old list; a non-null list is held by
     * reference.
     */
    public void setData(List<ActicityBean.ListAllBean> dataBeans) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse; a reused view already carries
        // its holder in its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.alread_a_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (dataBeans.size() > 0 && dataBeans != null) {
            viewHolder.act_title.setText(dataBeans.get(i).getActName());
            viewHolder.act_time.setText(dataBeans.get(i).getActTime());
            viewHolder.act_context.setText(dataBeans.get(i).getActText());
            // Rebinding sets the tag to this call's position, so a recycled CardView reports its
            // current row.
            initListener(viewHolder, i);
        }
        return view;
    }

    /**
     * One handler for all rows; the row comes from the view's tag, not from this method.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.click(view);
        }
    }

    static class ViewHolder {
        @BindView(R.id.act_time)
        TextView act_time;
        @BindView(R.id.act_title)
        TextView act_title;
        @BindView(R.id.act_context)
        TextView act_context;
        @BindView(R.id.message_cardview)
        CardView message_cardview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped CardView.
     */
    public interface AdapterClickListener {
        public void click(View view);
    }

    private void initListener(AlreadActAdapter.ViewHolder viewHolder, int i) {
        viewHolder.message_cardview.setOnClickListener(this);
        viewHolder.message_cardview.setTag(i);
    }
}
