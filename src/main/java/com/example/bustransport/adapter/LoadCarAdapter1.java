/*
 * Waybill list adapter that differs from its parent only in the activity that detailActivity
 * names.
 */
package com.example.bustransport.adapter;

import android.content.Context;

import com.example.bustransport.activity.EnroutActivity;
import com.example.librarycore.bean.WaybillBean;

import java.util.List;

/**
 * 在途运单列表：行与 LoadCarAdapter3 相同，状态文字打开在途运单详情
 */
public class LoadCarAdapter1 extends LoadCarAdapter3 {

    public LoadCarAdapter1(Context context, List<WaybillBean> list) {
        super(context, list);
    }

    @Override
    protected Class<?> detailActivity() {
        return EnroutActivity.class;
    }
}
