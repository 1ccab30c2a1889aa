/*
 * Lists the prices handed in by the launching intent and makes no request of its own. The back
 * icon finishes the screen, and the adapter is filled once, in initView.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameDetailPriceAdapter;
import com.jalrolia.gamepower.base.BaseActivity;

public class GamePriceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_list_page;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_page_return).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText("全部价格");
        GameDetailPriceAdapter adapter = new GameDetailPriceAdapter();
        RecyclerView list = findViewById(R.id.rv_page_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The list is read once from the Parcelable extra. A missing extra makes
        // getParcelableArrayListExtra return null, and that null is passed straight to setList.
        adapter.setList(getIntent().getParcelableArrayListExtra("game_price_list"));
    }
}
