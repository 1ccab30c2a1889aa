/*
 * Gives activities a fixed startup order in onCreate: set the layout from getLayoutId, bind views
 * with ButterKnife, read parameters, create the presenter, then build the view and load data.
 */
package com.jalrolia.gamepower.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    protected BasePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the annotated views exist only once the
        // layout has been inflated.
        ButterKnife.bind(this);
        initParams();
        presenter = createPresenter();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initParams() {
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
