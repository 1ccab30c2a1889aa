/*
 * Fixes the order of fragment setup. onCreateView reads the arguments, inflates and binds the
 * layout, and creates the presenter; onViewCreated then builds the view, wires listeners and loads
 * data. refreshData runs on every resume and each time the fragment is shown again, so data that
 * must stay current belongs there, and one-time loading belongs in loadData.
 */
package com.jalrolia.gamepower.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P> extends Fragment {

    protected Bundle bundle;
    protected P presenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bundle = getArguments();
        initParams();
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        // Only a BasePresenter gets this fragment attached as its view; a presenter of any other
        // type is kept without attaching.
        if (presenter instanceof BasePresenter) ((BasePresenter) presenter).attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases ButterKnife's view references so they do not outlive the destroyed
        // view.
        if (unbinder != null) unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected void initParams() {
    }

    protected void initListener() {
    }

    protected void loadData() {
    }

    protected void refreshData() {
    }
}
