/*
 * Banner pager adapter whose pages each show one image. data holds drawable resource ids; setView
 * builds a fresh page from R.layout.test for each position and sets the image at that position.
 */
package com.example.bustransport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.bustransport.R;
import com.github.wanglu1209.bannerlibrary.BannerPagerAdapter;

import java.util.List;

public class AdapterDemo extends BannerPagerAdapter {

    private Context mContext;
    private List<Integer> data;

    public AdapterDemo(Context mContext, List<Integer> data) {
        super(mContext, data);
        this.mContext = mContext;
        this.data = data;
    }


    @Override
    public View setView(int position) {
        // Inflated with a null parent, so each page is a new view that is not yet attached.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.test, null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.iv);
        // Each entry must be a drawable resource id; an index outside data throws.
        iv.setImageResource(data.get(position));
        return inflate;
    }
}
