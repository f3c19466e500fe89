// Stand-in for com.flyco.tablayout:FlycoTabLayout_Lib (not served by any registry): told when the
// user taps a tab other than the current one (onTabSelect) or the current one again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
