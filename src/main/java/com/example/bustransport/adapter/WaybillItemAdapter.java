/*
 * Lists WaybillBean items in a BaseAdapter, one row each with cities, ids, car number, distance,
 * contact, time, price, card and insurance fields and a state text. getView inflates or reuses a
 * row, reads its ViewHolder from the tag and fills it. It also attaches two click listeners. The
 * button opens the item's getPownloadUrl, either in an image pager when it ends in ".jpg" or
 * through an ACTION_VIEW intent. The state text opens CompletedActivity with the waybillId and
 * contractaddress.
 */
package com.example.bustransport.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.example.bustransport.R;
import com.example.bustransport.activity.CompletedActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.WaybillBean;

import java.util.ArrayList;
import java.util.List;

public class WaybillItemAdapter extends BaseAdapter {

    private Context context;
    private List<WaybillBean> list = new ArrayList<>();


    /**
     * Shared by all rows' buttons: it is cleared and refilled with one URL right before the image
     * pager starts, so it holds only the last image opened.
     */
    private ArrayList<String> picList = new ArrayList<>();

    public WaybillItemAdapter(Context context, List<WaybillBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the given list reference, not a copy, and redraws all rows.
     */
    public void setList(List<WaybillBean> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.wallib_item, null);
            // A holder is made only for a new row and read back from the tag below, for new and
            // recycled rows alike.
            convertView.setTag(new ViewHolder(convertView));
        }

        // With an empty list the row is returned unfilled.
        if (list != null && list.size() > 0) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.sfdTv.setText(list.get(position).getSCityname());
            holder.mddTv.setText(list.get(position).getDCityname());
            holder.ydhTv.setText(list.get(position).getWaybillId());
            holder.hdhTv.setText(list.get(position).getShippinglistId());
            holder.cphTv.setText(list.get(position).getCarNo());
            String distance = list.get(position).getDistance();
            // A null or empty distance shows the fallback text; otherwise the unit is appended,
            // e.g. "35" becomes "35公里".
            if (distance == null || distance.length() == 0) {
                holder.ysjlTv.setText("无");
            } else {
                holder.ysjlTv.setText(distance + "公里");
            }

            holder.lxfsTv.setText(list.get(position).getUserMp());
            holder.jdsjTv.setText(list.get(position).getWaybillTime());
            holder.djTv.setText(list.get(position).getUnitPrice());
            holder.yklxTv.setText("中石化");
            holder.ykkhTv.setText(list.get(position).getOilcardid());
            holder.ykdkjTv.setText(list.get(position).getOilcardAment() + "元");
             holder.bxBdh.setText(list.get(position).getInsuranceNumber());


            holder.bxNumber.setText(list.get(position).getInsuranceAmount()+"元");


            String waybillstate2 = list.get(position).getWaybillstate2();
            holder.stausTv.setText(waybillstate2);

            // Set visible on every bind, so a recycled row never keeps a hidden button.
            holder.xzBtn.setVisibility(View.VISIBLE);

            // position is read when the button is clicked. If setList has replaced the list since
            // then, the click uses the new list's item at that index.
            holder.xzBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pownloadUrl = list.get(position).getPownloadUrl();
                    if(pownloadUrl==null||pownloadUrl.equals("")){

                            CommonUtils.showToast("暂无保单");
                    }else{

                        // Only URLs longer than four characters are opened, and shorter ones do
                        // nothing. The last four characters choose the viewer. For example,
                        // "a/b.jpg" ends in ".jpg" and opens the pager, while "a/b.pdf" goes to
                        // ACTION_VIEW. The comparison is case-sensitive, so ".JPG" also goes to
                        // ACTION_VIEW.
                        if (pownloadUrl != null && pownloadUrl.length() > 4) {
                            String substring = pownloadUrl.substring(pownloadUrl.length() - 4, pownloadUrl.length());
                            if (substring.equals(".jpg")) {
                                picList.clear();
                                picList.add(pownloadUrl);
                                PictureConfig config;
                                // The pager starts at index 0 of the one-entry picList, with
                                // download enabled and the launcher icon as placeholder.
                                config = new PictureConfig.Builder()
                                        .setListData(picList)
                                        .setPosition(0)
                                        .setDownloadPath("pictureviewer")
                                        .setIsShowNumber(true)
                                        .needDownload(true)
                                        .setPlacrHolder(R.mipmap.ic_launcher)
                                        .build();
                                ImagePagerActivity.startActivity(context, config);
                            } else {

                                Uri uri = Uri.parse(pownloadUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // If no app handles the URI, startActivity throws
                                // ActivityNotFoundException and a toast is shown instead.
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    CommonUtils.showToast("无法打开保单");
                                }
                            }
                        }
                    }



                }
            });

            // Only the state text opens the detail screen; the row's itemClick layout gets no
            // listener here.
            holder.stausTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CompletedActivity.class);
                    // The receiver must use these keys, the same as WailDetailAdapter's.
                    intent.putExtra("waybillId",list.get(position).getWaybillId());
                    intent.putExtra("contractaddress",list.get(position).getContractaddress());
                    context.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    /**
     * Static, so holders keep no adapter reference. bxType and itemClick are bound but never
     * written by getView.
     */
    static class ViewHolder {
        @BindView(R.id.sfd_tv)
        TextView sfdTv;
        @BindView(R.id.mdd_tv)
        TextView mddTv;
        @BindView(R.id.ydh_tv)
        TextView ydhTv;
        @BindView(R.id.hdh_tv)
        TextView hdhTv;
        @BindView(R.id.cph_tv)
        TextView cphTv;
        @BindView(R.id.ysjl_tv)
        TextView ysjlTv;
        @BindView(R.id.lxfs_tv)
        TextView lxfsTv;
        @BindView(R.id.jdsj_tv)
        TextView jdsjTv;
        @BindView(R.id.dj_tv)
        TextView djTv;
        @BindView(R.id.yklx_tv)
        TextView yklxTv;
        @BindView(R.id.ykkh_tv)
        TextView ykkhTv;
        @BindView(R.id.ykdkj_tv)
        TextView ykdkjTv;

        @BindView(R.id.xz_btn)
        Button xzBtn;
        @BindView(R.id.bx_type)
        TextView bxType;
        @BindView(R.id.bx_bdh)
        TextView bxBdh;
        @BindView(R.id.bx_number)
        TextView bxNumber;
        @BindView(R.id.staus_tv)
        TextView stausTv;
        @BindView(R.id.item_click)
        LinearLayout itemClick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
