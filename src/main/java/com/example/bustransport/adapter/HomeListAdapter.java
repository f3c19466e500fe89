/*
 * Shows shipper waybills as list rows and reports clicks on each row's status label. For each row,
 * getView reuses a recycled row's holder from its tag or inflates a new row. It then fills in
 * route, order and waybill ids, goods, weight, yard, distance, freight and time from the bean, and
 * maps the waybill state to the status text. The adapter itself is the click listener of every
 * status label, and each label carries its row position as a tag. When a label is clicked, onClick
 * hands the view to the AdapterClickListener given at construction, which can read the position
 * back from the tag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.ShipperWaybillBean;

import java.util.List;

/**
 * The type Home list adapter.
 */
public class HomeListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Kept by reference. setData replaces it and redraws.
     */
    private List<ShipperWaybillBean> shipperWaybillBeans;
    private Context context;
    private AdapterClickListener listener;

    /**
     * Instantiates a new Home list adapter.
     *
     * @param context           the context
     * @param shipperWaybillBeans the waybill bean
     * @param listener          the listener
     */
    public HomeListAdapter(Context context, List<ShipperWaybillBean> shipperWaybillBeans, AdapterClickListener listener) {
        this.context = context;
        this.shipperWaybillBeans = shipperWaybillBeans;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The view passed on is the status label, whose tag is the Integer row position set in
        // initListener.
        listener.click(v);
    }


    /**
     * The interface Adapter click listener.
     */
    public interface AdapterClickListener {
        /**
         * Click.
         *
         * @param v the clicked view
         */
        void click (View v);
    }

    /**
     * Set data.
     *
     * @param shipperWaybillBeans the waybill bean
     */
    public void setData(List<ShipperWaybillBean> shipperWaybillBeans) {
        this.shipperWaybillBeans = shipperWaybillBeans;
        // Makes the AdapterView rebuild its rows from the new list. Without this call it keeps
        // showing rows built from the old one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shipperWaybillBeans.size();
    }

    @Override
    public Object getItem(int i) {

        return shipperWaybillBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflated only when nothing is recycled. The holder goes into the tag so recycled
            // rows skip the id lookups.
            view = View.inflate(context, R.layout.home_lv_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (shipperWaybillBeans.size() > 0 && shipperWaybillBeans != null) {
            holder.provenance.setText(shipperWaybillBeans.get(i).getSCityname()); //出发地
            holder.destination.setText(shipperWaybillBeans.get(i).getDCityname()); //目的地
            holder.orderno.setText(shipperWaybillBeans.get(i).getShippinglistId()); //订单号
            holder.waybill.setText(shipperWaybillBeans.get(i).getWaybillId()); //运单号
            holder.name.setText(shipperWaybillBeans.get(i).getGoodsName()); //货物名称
            // Appending "" turns the value into a String, so a numeric quantity is shown as text
            // rather than passed to the setText overload that takes a resource id.
            holder.weight.setText(shipperWaybillBeans.get(i).getTotalQuantity() + ""); //货物重量
            holder.mines.setText(shipperWaybillBeans.get(i).getDFreightYardname());//矿源
            // For example, a distance of 35 is shown as "35公里".
            holder.distance.setText(shipperWaybillBeans.get(i).getDistance() + "公里"); //运单路程
            // For example, a freight of 1200 is shown as "1200【不含税】".
            holder.price.setText(shipperWaybillBeans.get(i).getPlatformFreight() + "【不含税】");//运费

            holder.time.setText(shipperWaybillBeans.get(i).getWaybillTime());

            // States 0, 1, 2 and 4 show the text from getWaybillstate2. States 3, 8, 9, 11, 13 and
            // 14 all show "待支付". Any other state clears the label.
            int state = shipperWaybillBeans.get(i).getWaybillstate();
            if (state == 0) {
                holder.type.setText(shipperWaybillBeans.get(i).getWaybillstate2());
            } else if (state == 1) {
                holder.type.setText(shipperWaybillBeans.get(i).getWaybillstate2());
            } else if (state == 2) {
                holder.type.setText(shipperWaybillBeans.get(i).getWaybillstate2());
            } else if (state == 3 || state == 8 || state == 9 || state == 11 || state == 13 || state == 14) {
                holder.type.setText("待支付");
            } else if (state == 4) {
                holder.type.setText(shipperWaybillBeans.get(i).getWaybillstate2());
            } else {
                // Clearing matters because the row may be recycled from another waybill. Without
                // it, that waybill's status text would remain.
                holder.type.setText("");
            }
            // Runs on every bind, not only on inflation, so a recycled label's tag is updated to
            // the current position.
            initListener(holder,i);
        }
        return view;
    }

    private void initListener(ViewHolder holder, int i) {
        // The same listener instance serves every row, so rows are told apart only by the tag.
        holder.type.setOnClickListener(this);
        holder.type.setTag(i);
    }

    /**
     * The type View holder.
     */
    static class ViewHolder {
        /**
         * origin
         */
        @BindView(R.id.provenance)
        TextView provenance;
        /**
         * destination
         */
        @BindView(R.id.destination)
        TextView destination;
        /**
         * order
         */
        @BindView(R.id.orderno)
        TextView orderno;
        /**
         * waybill
         */
        @BindView(R.id.waybill)
        TextView waybill;
        /**
         * name
         */
        @BindView(R.id.name)
        TextView name;
        /**
         * weight
         */
        @BindView(R.id.weight)
        TextView weight;
        /**
         * source ore
         */
        @BindView(R.id.mines)
        TextView mines;
        /**
         * distance
         */
        @BindView(R.id.distance)
        TextView distance;
        /**
         * price
         */
        @BindView(R.id.price)
        TextView price;
        /**
         * time
         */
        @BindView(R.id.time)
        TextView time;
        /**
         * type
         */
        @BindView(R.id.type)
        TextView type;

        /**
         * Instantiates a new View holder.
         *
         * @param view the view
         */
        ViewHolder(View view) {
            // ButterKnife.bind creates the matching view binding for this holder, which fills
            // every @BindView field from the row or throws if a view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
