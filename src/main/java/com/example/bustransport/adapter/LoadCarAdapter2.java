/*
 * Waybill list adapter that differs from its parent only in the activity that detailActivity
 * names.
 */
package com.example.bustransport.adapter;

import android.content.Context;

import com.example.bustransport.activity.UnloadActivity;
import com.example.librarycore.bean.WaybillBean;

import java.util.List;

/**
 * 已卸货运单列表：行与 LoadCarAdapter3 相同，状态文字打开卸货运单详情
 */
public class LoadCarAdapter2 extends LoadCarAdapter3 {

    public LoadCarAdapter2(Context context, List<WaybillBean> list) {
        super(context, list);
    }

    @Override
    protected Class<?> detailActivity() {
        return UnloadActivity.class;
    }
}
