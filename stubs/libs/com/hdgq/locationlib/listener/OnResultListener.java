// Stand-in for the freight-platform location SDK com.hdgq.locationlib (offline aar, not served by
// any registry): the callback of auth/start/stop/restart/pause.
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMsg);
}
