/*
 * Main screen with three tabs, each backed by one fragment. A fragment is added to the content
 * container the first time its tab is chosen, and after that it is only shown or hidden. After
 * recreation the activity reuses the fragments the manager restored under their "tab" tags. It
 * opens on the first tab and runs the version check.
 */
package com.jalrolia.gamepower.module.home;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.module.mine.MineFragment;
import com.jalrolia.gamepower.utils.AppUtils;

/** The launcher: the version check at app start; tabs 头条, 折扣, 我的, each added when first shown. */
public class HomeActivity extends BaseActivity {

    private final Fragment[] fragments = {new HeadlineFragment(), new DiscountFragment(), new MineFragment()};
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tv_tab_headline), findViewById(R.id.tv_tab_discount), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
            // Without this swap, a recreated activity would add second copies beside the restored
            // fragments.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) fragments[i] = restored;
        }
        selectTab(0);
    }

    @Override
    protected void initData() {
        AppUtils.checkUpdate();
    }

    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index && !fragments[i].isAdded()) transaction.add(R.id.fl_home_content, fragments[i], "tab" + i);
            else if (i == index) transaction.show(fragments[i]);
            else if (fragments[i].isAdded()) transaction.hide(fragments[i]);
        }
        // Committing synchronously makes isAdded correct for the next call, so a quick second
        // selection does not add the same fragment twice.
        transaction.commitNow();
    }

    /** 折扣 on the games of the discount platform at this position. */
    public void selectDiscountPlatform(int position) {
        ((DiscountFragment) fragments[1]).selectPlatform(position);
        // The position is stored first, so a discount fragment added by this call loads the chosen
        // platform on its first refresh.
        selectTab(1);
    }
}
