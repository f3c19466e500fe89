/*
 * ListView adapter for a user's bank cards. Each row shows the bank name, the card type label, the
 * card image and cardid2, plus a radio button for choosing the default card. Choices are kept in
 * the states map, keyed by row position. A tap on a radio button clears every position, sets the
 * tapped one and redraws all rows. A tap on a row's CardView goes through the shared onClick to
 * AdapterClickListener, with the row position in the view's tag.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bustransport.R;
import com.example.librarycore.bean.UserCardsBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describe: 账户适配器
 */
public class AccountAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private ArrayList<UserCardsBean> dataBeans = new ArrayList<>();
    /**
     * Keyed by position, not by card, so after setData with a reordered list the check stays on
     * the same row index. A missing key means unchecked.
     */
    public HashMap<Integer, Boolean> states = new HashMap<>();// 用来控制RadioButton的选中状态
    private AdapterClickListener listener;

    public AccountAdapter(Context context, ArrayList<UserCardsBean> dataBeans, AdapterClickListener listener) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.listener = listener;
    }

    /**
     * A null list is ignored and the old one kept; a non-null list is held by reference, not
     * copied.
     */
    public void setData(ArrayList<UserCardsBean> dataBeans) {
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
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.account_item_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bank_name.setText(dataBeans.get(position).getBankName());
        // Card type 0 shows the savings card label; any other value shows the credit card label.
        if (dataBeans.get(position).getCardtype() == 0) {
            viewHolder.bank_type.setText("储蓄卡");
        } else {
            viewHolder.bank_type.setText("信用卡");
        }
        viewHolder.bank_icon.setImageURI(dataBeans.get(position).getCardimage());
        viewHolder.bank_num.setText(dataBeans.get(position).getCardid2());
        // The listener is set again on every bind so it captures this call's position; a recycled
        // row would otherwise report the position it was first built for.
        viewHolder.bank_rbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing every index below getCount leaves at most one true entry. With three
                // cards and a tap on row 1, the map becomes {0:false, 1:true, 2:false}.
                for (int i = 0; i < getCount(); i++) {
                    states.put(i, false);
                }
                states.put(position, true);
                notifyDataSetChanged();
            }
        });

        // The null check comes first because unboxing a missing entry would throw
        // NullPointerException.
        if (states.get(position) == null || states.get(position) == false) {
            viewHolder.bank_rbtn.setChecked(false);
        } else {
            viewHolder.bank_rbtn.setChecked(true);
        }

        // The label follows the checked state set just above, so a recycled row never keeps the
        // previous row's label.
        if (viewHolder.bank_rbtn.isChecked()) {
            viewHolder.bank_rbtn_text.setText("已设为默认卡");
            viewHolder.bank_rbtn_text.setTextColor(Color.RED);
        } else {
            viewHolder.bank_rbtn_text.setText("设为默认卡");
            viewHolder.bank_rbtn_text.setTextColor(Color.BLACK);
        }


        // The tag is written on every bind, so a recycled CardView reports its current position to
        // the listener.
        initListener(viewHolder, position);

        return view;
    }

    /**
     * A single handler serves every row; receivers read the clicked view's tag to find the row.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.click(view);
        }
    }

    public interface AdapterClickListener {
        public void click(View view);
    }

    private void initListener(ViewHolder viewHolder, int position) {
        viewHolder.cardView.setOnClickListener(this);
        viewHolder.cardView.setTag(position);
    }

    /**
     * Its fields are filled by the generated AccountAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.bank_icon)
        SimpleDraweeView bank_icon;
        @BindView(R.id.bank_name)
        TextView bank_name;
        @BindView(R.id.bank_type)
        TextView bank_type;
        @BindView(R.id.bank_num)
        TextView bank_num;
        @BindView(R.id.bank_rbtn)
        RadioButton bank_rbtn;
        @BindView(R.id.bank_rbtn_text)
        TextView bank_rbtn_text;
        @BindView(R.id.cardView)
        CardView cardView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
