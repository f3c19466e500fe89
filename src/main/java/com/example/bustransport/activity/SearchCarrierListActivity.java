/*
 * Carrier list screen that shows a fixed string array in a ListView and narrows it as the user
 * types in the SearchView, using the adapter's built-in filter. The back item finishes the
 * activity.
 */
package com.example.bustransport.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.bustransport.R;
import com.example.bustransport.base.BaseActivity;

public class SearchCarrierListActivity extends BaseActivity {


    LinearLayout toolbarBackImg;
    TextView toolbarTitleTv;
    ListView listView;
    SearchView searchView;
    /**
     * Duplicates are kept, so both "kk" rows appear and both survive any query that matches them.
     */
    private String[] mStrs={"kk","kk","wskx","wksx"};


    @Override
    protected int initLayoutResId() {
        return R.layout.activity_search_carrier_list;
    }

    @Override
    protected void initListener() {
        toolbarBackImg.setOnClickListener(this);
    }

    @Override
    protected void progressClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back_img:
                finish();
                break;
        }

    }

    @Override
    protected void initData() {
        toolbarTitleTv.setText("承运商");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mStrs);
        listView.setAdapter(arrayAdapter);
        listView.setTextFilterEnabled(true);
        // Filtering is driven only by query changes. onQueryTextSubmit returns false, so the
        // SearchView keeps its default submit handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // adapter 是ListView的适配器。
                ListAdapter adapter = listView.getAdapter();
                // ArrayAdapter implements Filterable, so this branch is taken. Its filter keeps
                // items whose text, or a space-separated word of it, starts with the query,
                // ignoring case. For example, "w" keeps "wskx" and "wksx", while "wk" keeps only
                // "wksx".
                if (adapter instanceof Filterable) {
                    Filter filter = ((Filterable) adapter).getFilter();
                    // An empty query passes null, which makes ArrayAdapter restore the full array.
                    if (newText == null || newText.length() == 0) {
                        filter.filter(null);
                    } else {
                        filter.filter(newText);
                    }
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });

    }



}
