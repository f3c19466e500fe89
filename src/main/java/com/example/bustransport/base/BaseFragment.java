/*
 * Base for fragments shown in pagers. It inflates and binds the layout, runs initData then
 * initListener, and calls lazyLoad whenever the page becomes visible while its view exists. The
 * prepared flag ties the visibility hint to the view's lifecycle, so lazyLoad never runs before
 * initData.
 */
package com.example.bustransport.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.bustransport.task.Lite;

/**
 * fragment 的基类：加载布局并绑定控件，再依次调用 initData、initListener；页面可见时调用 lazyLoad
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private boolean prepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        prepared = true;
        // The hint can arrive before the view exists, when setUserVisibleHint skips it; checking
        // here makes lazyLoad run whichever event comes second.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && prepared) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a visibility change while the view is gone does not call lazyLoad;
        // onViewCreated sets it again.
        prepared = false;
    }

    @Override
    public void onClick(View v) {
        // Clicks go to processClick, which does nothing unless overridden.
        processClick(v);
    }

    protected void post(Runnable runnable) {
        Lite.task.postRunnable(runnable);
    }

    protected abstract int getLayoutID();

    protected abstract void lazyLoad();

    public void initData() {
    }

    protected void initListener() {
    }

    protected void processClick(View v) {
    }
}
