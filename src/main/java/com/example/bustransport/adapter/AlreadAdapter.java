/*
 * ListView adapter for system messages; each row shows the creation time and content of one
 * SystemMessageBean.WaybillBean. The CardView of every bound row uses this adapter as its click
 * listener and stores the row position in its tag. onClick passes the tapped view to
 * AdapterClickListener.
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

/**
 * Describe: 系统信息列表
 */
public class AlreadAdapter extends BaseAdapter implements View.OnClickListener {


    private Context context;
    /**
     * Replaced by the constructor's list; the empty list is only an initial value.
     */
    private List<SystemMessageBean.WaybillBean> dataBeans = new ArrayList<>();
    private AdapterClickListener listener;

    public AlreadAdapter(Context context, List<SystemMessageBean.WaybillBean> dataBeans, AdapterClickListener listener) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.listener = listener;
    }

    /**
     * Null input keeps the current list; other input is used as given and the list is redrawn.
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view is inflated only when none is recycled; otherwise the holder is read back from
        // the tag set here.
        if (view == null) {
            view = View.inflate(context, R.layout.alread_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (dataBeans.size() > 0 && dataBeans != null) {
            viewHolder.message_time.setText(dataBeans.get(i).getCreatetime());
            viewHolder.message_context.setText(dataBeans.get(i).getContent());
            // The tag is reset on each bind, so the click receiver gets the position of the entry
            // now shown.
            initListener(viewHolder, i);
        }
        return view;
    }

    /**
     * All rows share this handler; the position is read from the clicked view's tag.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.click(view);
        }
    }

    static class ViewHolder {
        @BindView(R.id.message_time)
        TextView message_time;
        @BindView(R.id.message_context)
        TextView message_context;
        @BindView(R.id.message_cardview)
        CardView message_cardview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped CardView; its tag holds the row position.
     */
    public interface AdapterClickListener {
        public void click(View view);
    }

    private void initListener(ViewHolder viewHolder, int i) {
        viewHolder.message_cardview.setOnClickListener(this);
        viewHolder.message_cardview.setTag(i);
    }
}
