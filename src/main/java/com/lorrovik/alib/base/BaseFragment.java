package com.lorrovik.alib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: a fresh view from bindView, then the same init order as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = bindView(inflater);
        initView();
        initControl();
        initData();
        initListener();
        return view;
    }

    protected abstract View bindView(LayoutInflater inflater);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initControl();

    protected abstract void initListener();
}
