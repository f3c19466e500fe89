/*
 * Binds WailDetailOneBean items to RecyclerView rows that show several text fields and a check
 * box. onCreateViewHolder inflates wail_detail_item, and the ViewHolder looks up each view once.
 * onBindViewHolder fills the texts and opens InformationActivity with the row's waybillId and
 * contractaddress when the row is tapped. It also tracks checked rows in a position-keyed map, so
 * the check state does not depend on which recycled view shows the row. The tag string decides
 * whether check boxes appear, and check box clicks also reach the outer listener with the position
 * in the box's tag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.activity.InformationActivity;
import com.example.librarycore.bean.WailDetailOneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WailDetailAdapter extends RecyclerView.Adapter<WailDetailAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<WailDetailOneBean> beans = new ArrayList<>();
    /**
     * Holds only checked positions, each mapped to true; an unchecked position has no key. Keys
     * are adapter positions, so inserting or removing beans would shift which rows count as
     * checked.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Set only in the constructor and compared with "0" on every bind, so it must not be null.
     */
    private String tag;
    private AdapterClickListener listener;
    public  WailDetailAdapter(Context context, List<WailDetailOneBean> beans,String tag, AdapterClickListener listener) {
        this.context = context;
        this.beans = beans;
        this.tag = tag;
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout detail_item;
        TextView sfd_tv;
        TextView mdd_tv;
        TextView ydh_tv;
        TextView hdh_tv;
        TextView cph_tv;
        TextView ysjl_tv;
        TextView lxfs_tv;
        TextView jdsj_tv;
        TextView dj_tv;
        TextView yklx_tv;
        TextView ykkh_tv;
        TextView ykdkj_tv;
        CheckBox isCheck;


        /**
         * Each findViewById runs once per holder, and every id must exist in wail_detail_item for
         * the bind to work.
         */
        public ViewHolder(View view) {
            super(view);
            detail_item = (LinearLayout) view.findViewById(R.id.detail_item);
            isCheck = (CheckBox) view.findViewById(R.id.isCheck);
            sfd_tv = (TextView) view.findViewById(R.id.sfd_tv);
            mdd_tv = (TextView) view.findViewById(R.id.mdd_tv);
            ydh_tv = (TextView) view.findViewById(R.id.ydh_tv);
            hdh_tv = (TextView) view.findViewById(R.id.hdh_tv);
            cph_tv = (TextView) view.findViewById(R.id.cph_tv);
            ysjl_tv = (TextView) view.findViewById(R.id.ysjl_tv);
            lxfs_tv = (TextView) view.findViewById(R.id.lxfs_tv);
            jdsj_tv = (TextView) view.findViewById(R.id.jdsj_tv);
            dj_tv = (TextView) view.findViewById(R.id.dj_tv);
            yklx_tv = (TextView) view.findViewById(R.id.yklx_tv);
            ykkh_tv = (TextView) view.findViewById(R.id.ykkh_tv);
            ykdkj_tv = (TextView) view.findViewById(R.id.ykdkj_tv);


        }
    }

    @Override
    public WailDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second parameter is the view type, not a row position. Inflating with a null parent
        // means the RecyclerView's layout params are not applied to the row.
        View v = LayoutInflater.from(context).inflate(R.layout.wail_detail_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // There is no branch that makes the box visible again. Because tag never changes after
        // construction, all rows of one adapter agree.
        if (tag.equals("0")) {
            holder.isCheck.setVisibility(View.GONE);
        }
        holder.sfd_tv.setText(beans.get(position).getSCityname());
        holder.mdd_tv.setText(beans.get(position).getDCityname());
        holder.ydh_tv.setText(beans.get(position).getWaybillId());
        holder.hdh_tv.setText(beans.get(position).getShippinglistId());

        holder.cph_tv.setText(beans.get(position).getCarNo());
        // The suffix is appended to whatever getDistance returns, e.g. 12 gives "12公里".
        holder.ysjl_tv.setText(beans.get(position).getDistance() + "公里");
        holder.lxfs_tv.setText(beans.get(position).getUserMp());
        holder.jdsj_tv.setText(beans.get(position).getWaybillTime());
        holder.dj_tv.setText(beans.get(position).getUnitPrice());
        holder.yklx_tv.setText("中国石化");
        holder.ykkh_tv.setText(beans.get(position).getOilcardid());
        holder.ykdkj_tv.setText(beans.get(position).getOilcardAment() + "元");

        // Captures the position bound now. A later bind of the same holder installs a new listener
        // that replaces this one.
        holder.detail_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InformationActivity.class);

                intent.putExtra("waybillId", beans.get(position).getWaybillId());
                intent.putExtra("contractaddress", beans.get(position).getContractaddress());
                context.startActivity(intent);

            }
        });

        // Installed before setChecked below, so the old listener, which captured the row's
        // previous position, is replaced first. Otherwise setChecked would fire it and add or
        // remove the wrong key. Any call setChecked triggers here writes back the state already in
        // the map, e.g. position 4 with a key stays true.
        holder.isCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    map.put(position, true);
                } else {
                    map.remove(position);
                }
            }
        });

        // Sets the box from the map, not from the recycled view's earlier state.
        if (map != null && map.containsKey(position)) {
            holder.isCheck.setChecked(true);
        } else {
            holder.isCheck.setChecked(false);
        }

        // The box now has both a change listener and a click listener; only the click path reaches
        // the outer listener, tagged with the position.
        initListener(holder, position);
    }

    public interface AdapterClickListener {
        public void click(View v);

    }

    @Override
    public int getItemCount() {
        // beans comes straight from the constructor, so it must not be null.
        return beans.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener, check box clicks only update the map.
        if (listener != null) {
            listener.click(v);
        }
    }

    private void initListener(ViewHolder holder, int position) {
        holder.isCheck.setOnClickListener(this);
        holder.isCheck.setTag(position);
    }


}
