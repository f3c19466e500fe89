/*
 * Supplies rows for an adapter view, one per WaybillBean, showing route, waybill and shipping
 * numbers, vehicle, distance, contact, time, price, policy number, insured amount and status text.
 * getView reuses rows through a ViewHolder kept in the row's tag, and it rebinds every widget and
 * click handler on each call because a recycled row still holds the previous row's values. Tapping
 * the status opens the class returned by detailActivity with the waybill id and contract address.
 * The policy button appears only for a non-zero insurance state; it opens a .jpg in the picture
 * viewer and hands any other URL to the system. setList swaps in a new list and redraws.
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
import com.example.bustransport.activity.CanceledActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.WaybillBean;

import java.util.ArrayList;
import java.util.List;

public class LoadCarAdapter3 extends BaseAdapter {
    /**
     * Used to inflate rows, build intents and start activities from the click handlers.
     */
    private Context context;
    /**
     * The empty list is replaced by the constructor's argument; getCount, getItem and every row
     * read whichever list was assigned last, not a copy.
     */
    private List<WaybillBean>list=new ArrayList<WaybillBean>();
    /**
     * One list reused for every picture-viewer launch; it is cleared before each use so it holds a
     * single URL.
     */
    private ArrayList<String> picList = new ArrayList<>();
    public LoadCarAdapter3(Context context,List<WaybillBean>list){
        this.context=context;
        this.list=list;
    }
    /**
     * Replaces the reference without copying and calls notifyDataSetChanged so the attached view
     * asks for its rows again.
     */
    public void setList(List<WaybillBean>list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions, e.g. the third row has id 2 whatever bean it shows.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Only a fresh row is inflated and given a holder; a recycled row already carries its
        // holder in its tag, read back below.
        if(view==null){

            view=View.inflate(context, R.layout.wallib_list_item,null);
            ViewHolder viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // With an empty list no text or listener is set and the row is returned unfilled.
        if(this.list!=null && this.list.size()>0){
            ViewHolder viewHolder= (ViewHolder) view.getTag();
            viewHolder.sfdTv.setText(list.get(position).getSCityname());
            viewHolder.mddTv.setText(list.get(position).getDCityname());
            viewHolder.ydhTv.setText(list.get(position).getWaybillId());
            viewHolder.hdhTv.setText(list.get(position).getShippinglistId());
            viewHolder.cphTv.setText(list.get(position).getCarNo());
            String ysjl=list.get(position).getDistance();
            // A missing distance shows "无"; otherwise the unit is appended, so "35" becomes
            // "35公里".
            if (ysjl==null || ysjl.length()==0){
                viewHolder.ysjlTv.setText("无");
            }else {
                viewHolder.ysjlTv.setText(ysjl+"公里");
            }

            viewHolder.lxfsTv.setText(list.get(position).getUserMp());
            viewHolder.jdsjTv.setText(list.get(position).getWaybillTime());
            viewHolder.djTv.setText(list.get(position).getUnitPrice());
            viewHolder.bxBdh.setText(list.get(position).getInsuranceNumber());//保单号
            // The amount is joined to the currency by string concatenation, e.g. 200 shows as
            // "200元".
            viewHolder.bxNumber.setText((list.get(position).getInsuranceAmount())+"元");  //保额
            int insuranceState=list.get(position).getInsuranceState();//保险状态
            String waybillstate2=list.get(position).getWaybillstate2(); //运单状态
            viewHolder.stausTv.setText(waybillstate2);
            // The listener is replaced on every bind and captures the final position, so a
            // recycled row opens the detail for the row it now shows.
            viewHolder.stausTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // detailActivity() decides the target screen; the two extras are read from the
                    // bean at click time.
                    Intent intent=new Intent(context, detailActivity());
                    intent.putExtra("waybillId",list.get(position).getWaybillId());
                    intent.putExtra("contractaddress",list.get(position).getContractaddress());
                    context.startActivity(intent);
                }
            });
            // State 0 hides xzBtn. Every other value shows it and gives it a click
            // handler.
            if (insuranceState==0){
                //0-无
                viewHolder.xzBtn.setVisibility(View.GONE);
                // Clearing the listener matters for recycled rows: a button hidden here may still
                // hold the handler from an earlier row that had a policy.
                viewHolder.xzBtn.setOnClickListener(null);
            }else {
                //显示下载  保险按钮
                viewHolder.xzBtn.setVisibility(View.VISIBLE);
                viewHolder.xzBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read when the button is tapped, not when the row was bound,
                        // so it reflects the list at tap time.
                        String pownloadUrl=list.get(position).getPownloadUrl();
                        // A null or empty URL falls to the "暂无保单" toast in the else branch.
                        if (pownloadUrl != null && !pownloadUrl.equals("")){
                            // Only URLs longer than four characters reach the ending check; a
                            // non-empty URL of one to four characters does nothing.
                            if (pownloadUrl != null && pownloadUrl.length() > 4) {
                                String end = pownloadUrl.substring(pownloadUrl.length() - 4, pownloadUrl.length());
                                if (end.equals(".jpg")){
                                    // A .jpg opens the in-app picture viewer with download
                                    // enabled. picList, which all rows share, holds only this URL.
                                    picList.clear();
                                    picList.add(pownloadUrl);
                                    // setPosition(0) points at the only entry; needDownload with
                                    // setDownloadPath lets the viewer save the image under
                                    // "pictureviewer".
                                    PictureConfig config = new PictureConfig.Builder()
                                            .setListData(picList)
                                            .setPosition(0)
                                            .setDownloadPath("pictureviewer")
                                            .setIsShowNumber(true)
                                            .needDownload(true)
                                            .setPlacrHolder(R.mipmap.ic_launcher)
                                            .build();
                                    ImagePagerActivity.startActivity(context, config);
                                }else {
                                    //跳转浏览器
                                    Uri uri = Uri.parse(pownloadUrl);
                                    // Any other ending goes to an app handling ACTION_VIEW.
                                    // A toast tells the user if none exists.
                                    Intent intent = new Intent("android.intent.action.VIEW",
                                            uri);
                                    try {
                                        context.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        CommonUtils.showToast("无法打开保单");
                                    }
                                }
                            }
                        }else{
                            CommonUtils.showToast("暂无保单");
                        }
                    }
                });
            }
        }

        return view;
    }
    /**
     * The screen that the status text opens.
     */
    protected Class<?> detailActivity() {
        // Returns CanceledActivity; a subclass can override this to send the status tap to another
        // screen.
        return CanceledActivity.class;
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled once per inflated
     * row.
     */
    static class ViewHolder {

        @BindView(R.id.item_click)
        LinearLayout itemClick;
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
        @BindView(R.id.bx_type) //保险类型
        TextView bxType;
        @BindView(R.id.bx_bdh) //保单号
        TextView bxBdh;
        @BindView(R.id.bx_number)
        TextView bxNumber;
        @BindView(R.id.xz_btn)
        Button xzBtn;
        @BindView(R.id.staus_tv)
        TextView stausTv;
        ViewHolder(View view) {
            // ButterKnife.bind locates this holder's binding and fills every annotated field from
            // the row, throwing if an id is missing from wallib_list_item.
            ButterKnife.bind(this, view);
        }
    }
}
