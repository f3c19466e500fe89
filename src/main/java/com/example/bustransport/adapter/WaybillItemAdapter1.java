/*
 * Supplies the rows of a list of waybill beans to a list view. getView inflates a row only when no
 * recycled view is given and keeps the bound holder in the view's tag. It then copies text from
 * the bean at that position into the holder's views and attaches two click handlers. The download
 * button shows a .jpg path in an image pager or passes any other path to the system with
 * ACTION_VIEW, and the status text starts UnpaidActivity. All rows and handlers share the list
 * reference, which setList swaps, while picList is shared by every button click.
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
import com.example.bustransport.activity.UnpaidActivity;
import com.example.bustransport.utils.CommonUtils;
import com.example.librarycore.bean.WaybillBean;

import java.util.ArrayList;
import java.util.List;

public class WaybillItemAdapter1 extends BaseAdapter {

    /**
     * The empty list here is replaced by the constructor argument. getCount calls size() on
     * whatever was passed, so a null list fails there.
     */
    private List<WaybillBean> list =new ArrayList<>();
    private Context context;
    /**
     * Cleared and refilled with a single path before each image pager launch, so it holds exactly
     * one entry when passed on.
     */
    private ArrayList<String> picList = new ArrayList<>();
    public WaybillItemAdapter1(Context context, List<WaybillBean> list){
       this.context = context;
       this.list = list;
    }
    /**
     * Swaps the stored reference to the caller's list and asks the view to rebuild its rows from
     * it.
     */
    public void setList(List<WaybillBean> list){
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
        // The row's position doubles as its id, so an id follows the position rather than the bean
        // when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.wallib_item, null);
            // Storing the holder in the tag means the ButterKnife lookups run once per inflated
            // row; a recycled convertView goes straight to the tag.
            convertView.setTag(new ViewHolder(convertView));
        }

        if (list != null && list.size() > 0) {
            ViewHolder viewHolder= (ViewHolder) convertView.getTag();
            viewHolder.sfdTv.setText(list.get(position).getSCityname());
            viewHolder.mddTv.setText(list.get(position).getDCityname());
            viewHolder.ydhTv.setText(list.get(position).getWaybillId());
            viewHolder.hdhTv.setText(list.get(position).getShippinglistId());
            viewHolder.cphTv.setText(list.get(position).getCarNo());
           String distance = list.get(position).getDistance();
           // An absent or empty distance shows 无. Otherwise the unit is appended, so "12" becomes
           // "12公里".
           if(distance ==null || distance.length()==0){
               viewHolder.ysjlTv.setText("无");
           }else {
               viewHolder.ysjlTv.setText(distance+ "公里");
           }
            viewHolder.lxfsTv.setText(list.get(position).getUserMp());
            viewHolder.jdsjTv.setText(list.get(position).getWaybillTime());
            viewHolder.djTv.setText(list.get(position).getUnitPrice());
            // This label is fixed text and does not come from the bean.
            viewHolder.yklxTv.setText("中石化");
            viewHolder.ykkhTv.setText(list.get(position).getOilcardid());
            viewHolder.ykdkjTv.setText(list.get(position).getOilcardAment() + "元" );
            viewHolder.bxBdh.setText(list.get(position).getInsuranceNumber());
            viewHolder.bxNumber.setText(list.get(position).getInsuranceAmount() + "元");
          String Waybillstate2 =   list.get(position).getWaybillstate2();
            viewHolder.stausTv.setText(Waybillstate2);
            viewHolder.xzBtn.setVisibility(View.VISIBLE);
            // Listeners are replaced on every bind, so a recycled button always acts on the
            // position this call was given.
            viewHolder.xzBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is read from list at click time, not at bind time, so after setList
                    // the click uses the new list's item at that position.
                    String  downloadpath= list.get(position).getPownloadUrl();
                    if(downloadpath==null || downloadpath.equals("")){
                        CommonUtils.showToast("暂无保单");
                    }else {
                        // Only the last four characters choose the viewer, and the match is
                        // case-sensitive. "a/b.jpg" opens the image pager, while "a/b.JPG" or a
                        // .pdf path goes to ACTION_VIEW. A non-empty path of four characters or
                        // fewer does nothing.
                        if(downloadpath != null && downloadpath.length() >4){
                            String  path = downloadpath.substring(downloadpath.length()- 4,downloadpath.length());
                            if( path.equals(".jpg")) {
                                picList.clear();
                                picList.add(downloadpath);
                                PictureConfig config = new PictureConfig.Builder()
                                        .setListData(picList)//图片数据List<String>
                                        .setPosition(0)//图片下标（从第position张图片开始浏览）
                                        .setDownloadPath("pictureviewer")//图片下载保持的文件夹名字
                                        .setIsShowNumber(true)//是否显示数字下标
                                        .needDownload(true)//是否支持图片下载
                                        .setPlacrHolder(R.mipmap.ic_launcher)//占位符（浏览大图的时候显示的图片）
                                        .build();
                                ImagePagerActivity.startActivity(context, config);
                            }else {

                                // When no installed app handles the URI, startActivity throws
                                // ActivityNotFoundException and a toast reports it instead.
                                Uri uri = Uri.parse(downloadpath);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                try {
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    CommonUtils.showToast("没有可以打开该文件的应用");
                                }
                            }
                        }
                    }
                }
            });

            viewHolder.stausTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extra keys "waybillId" and "contractaddress" must match what
                    // UnpaidActivity reads.
                    Intent intent = new Intent(context, UnpaidActivity.class);
                    intent.putExtra("waybillId",list.get(position).getWaybillId());
                    intent.putExtra("contractaddress",list.get(position).getContractaddress());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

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
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
