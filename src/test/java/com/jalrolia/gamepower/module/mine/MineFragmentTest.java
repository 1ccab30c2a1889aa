/*
 * Robolectric tests for the MineFragment tab of HomeActivity, run against TestServer with data
 * chosen by the login seed code. Each test calls open, which sets up HomeActivity, waits for the
 * start-up version check, switches to tab 2, looks the fragment up by tag and then waits for a
 * caller-given load condition. The helpers text, next and opens read labels, pop the next started
 * intent, and click an entry through to its screen and back. State shared between tests lives in
 * SharedPreferences through SpUtils and in the static MineFragment.steamConfig, which setUp
 * clears.
 */
package com.jalrolia.gamepower.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.module.about.AboutActivity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.game_article.GameArticleActivityTest;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.home.HomeActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.utils.SpUtils;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Kept after open so later steps can detach and attach the fragment or pause and resume the
     * whole activity.
     */
    private ActivityController<HomeActivity> host;
    /**
     * Assigned inside open before the load condition is awaited, so the lambdas given to open can
     * read its views.
     */
    private MineFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // steamConfig is static, so without this reset a value left by an earlier test could
        // satisfy openWithCards' condition before this test's data arrives.
        MineFragment.steamConfig = null;
    }

    private View open(Callable<Boolean> loaded) throws Exception {
        host = Robolectric.buildActivity(HomeActivity.class).setup();
        // The version check is waited out before the tab is chosen, so update_info is already
        // cached when the mine tab and its version row are shown.
        TestServer.await(MineFragmentTest::versionChecked);
        host.get().selectTab(2);
        // The cast throws if a fragment of another type holds the tag "tab2".
        fragment = (MineFragment) host.get().getSupportFragmentManager().findFragmentByTag("tab2");
        TestServer.await(loaded);
        return fragment.getView();
    }

    private View openWithCards() throws Exception {
        // Ready only when all four hold: the Steam config is loaded, the PSN and Steam frames both
        // have content, and the message badge is visible. A test whose user has no Steam card
        // passes its own condition instead, as verifiedSyncingPsnWithoutSteam does.
        return open(() -> MineFragment.steamConfig != null && fragment.flPsn.getChildCount() > 0
                && fragment.flSteam.getChildCount() > 0 && fragment.tvRemindMsg.getVisibility() == View.VISIBLE);
    }

    private static boolean remindLoaded() {
        return !SpUtils.getInstance().getString("user_remind", "").isEmpty();
    }

    /** The launcher's version check at start has cached the server's answer. */
    private static boolean versionChecked() {
        return !SpUtils.getInstance().getString("update_info", "").isEmpty();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view with this id is not a TextView, and
        // NullPointerException if root has no view with the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        // Pops the next queued start intent from the application shadow, so each call consumes one
        // intent. It gives null when nothing was started, which the QQ and verified-PSN cases
        // assert.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void opens(View view, Class<? extends Activity> screen, String title) {
        // Follows the intent this click queued: checks its target class, builds that screen from
        // the same intent, compares its tv_title text, and presses tv_back, which must finish it.
        // Both ids must exist in the target's layout.
        view.performClick();
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, text(activity.getWindow().getDecorView(), R.id.tv_title));
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutShowsTipCachedBindPromptsIconsAndMenu() throws Exception {
        // The platform list is cached before open, so two icons appear without a login. The second
        // icon must use the drawable that ThemeResources gives for id 3, the second entry in the
        // list.
        SpUtils.getInstance().putString("user_platforms", "2,3");
        View root = open(() -> true);
        assertEquals("点此登录", fragment.tv_mine_user_name.getText().toString());
        assertEquals("游戏动力，让游戏更有趣～", fragment.tv_mine_login_tip.getText().toString());
        assertEquals(View.GONE, fragment.linMine.getVisibility());
        assertEquals("去绑定", text(fragment.flPsn, R.id.tv_bind));
        assertEquals("去绑定", text(fragment.flSteam, R.id.tv_bind));
        assertEquals(2, fragment.llPlatforms.getChildCount());
        ImageView icon = (ImageView) fragment.llPlatforms.getChildAt(1);
        assertEquals(ThemeResources.getPlatformIcon(3), shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(7, fragment.rv_mine_menu.getAdapter().getItemCount());
        // While logged out, both the Steam bind button and the settings row lead to LoginActivity
        // rather than to their own screens.
        fragment.flSteam.findViewById(R.id.tv_bind).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        root.findViewById(R.id.rl_set).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void loggedInShowsUserCardsBadgesAndAvatar() throws Exception {
        // Logs in as the user seeded for this code; the names, counts and card figures asserted
        // below are that user's server data.
        TestServer.login("seed_code_1");
        View root = openWithCards();
        assertEquals("老王", fragment.tv_mine_user_name.getText().toString());
        assertEquals(2, fragment.medalView.getChildCount());
        assertEquals(View.GONE, fragment.tv_mine_login_tip.getVisibility());
        assertEquals("12", fragment.tvPlayedNum.getText().toString());
        assertEquals("5", fragment.tvWanttoNum.getText().toString());
        assertEquals("2", fragment.tvCollectionNum.getText().toString());
        assertEquals("15", text(fragment.flPsn, R.id.tv_level));
        assertEquals("(45)%", text(fragment.flPsn, R.id.tv_percent));
        assertEquals("2 15 40 120", text(fragment.flPsn, R.id.tv_num_platinum) + " " + text(fragment.flPsn, R.id.tv_num_gold)
                + " " + text(fragment.flPsn, R.id.tv_num_silver) + " " + text(fragment.flPsn, R.id.tv_num_copper));
        assertEquals("未认证 >", text(fragment.flPsn, R.id.tv_psn_verification));
        assertEquals("Wang", text(fragment.flSteam, R.id.tv_nickname));
        assertEquals("¥1234.5", text(fragment.flSteam, R.id.tv_account_value));
        assertEquals("58", text(fragment.flSteam, R.id.tv_game_num));
        assertEquals("100.5h", text(fragment.flSteam, R.id.tv_game_duration));
        assertTrue(text(fragment.flSteam, R.id.tv_update_time).startsWith("更新于2023-11-1"));
        assertEquals(2, fragment.llPlatforms.getChildCount());
        assertEquals("14", fragment.tvRemindMsg.getText().toString());
        // The message arrow is hidden while the count badge is shown; in the PSN-only case further
        // down, the arrow is visible.
        assertEquals(View.GONE, fragment.ivArrowMsg.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_version).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_arrow_version).getVisibility());
        fragment.riv_mine_head.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        TestServer.login("seed_code_1");
        View root = openWithCards();
        opens(root.findViewById(R.id.rl_set), AccountActivity.class, "账号设置");
        opens(root.findViewById(R.id.rl_feedback), FeedbackActitivy.class, "意见反馈");
        opens(root.findViewById(R.id.rl_about), AboutActivity.class, "关于我们");
        Class<?>[] menu = {MineSupplyListActivity.class, MyOrderActivity.class, MyPostActivity.class};
        String[] titles = {"我的补给", "我的订单", "我的帖子", "我的评论", "我的收藏", "浏览历史"};
        // Menu rows are checked from adapter position 1, so row 0 is skipped. The first three rows
        // go to the listed classes and the rest go to MinePageActivity; for example, i = 4 reads
        // position 5 and expects MinePageActivity titled 我的收藏. The rows must already be bound,
        // because findViewHolderForAdapterPosition gives null otherwise.
        for (int i = 0; i < 6; i++) {
            View row = fragment.rv_mine_menu.findViewHolderForAdapterPosition(i + 1).itemView;
            opens(row, i < 3 ? menu[i].asSubclass(Activity.class) : MinePageActivity.class, titles[i]);
        }
        opens(fragment.rlPlatform, SelectPlatformActivity.class, "选择平台");
        opens(fragment.tvWanttoNum, WishListActivity.class, "想玩的游戏");
        opens(fragment.tvPlayedNum, MineOwnGameActivity.class, "玩过的游戏");
        opens(fragment.tvCollectionNum, GameEvaluateActivity.class, "我的评测");
        opens(fragment.rlMsg, MessageCenterActivity.class, "消息中心");
        opens(fragment.cl_mine_user_info, UserHomePageActivity.class, "个人主页");
        opens(fragment.flPsn.findViewById(R.id.realtimeBlurView), PsnActivity.class, "我的PSN");
        opens(fragment.flPsn.findViewById(R.id.tv_psn_verification), PsnAuthActivity.class, "PSN认证");
        opens(fragment.flSteam.findViewById(R.id.realtimeBlurView), SteamActivity.class, "我的Steam");
        // With no QQ installed, the row only shows a toast and starts nothing.
        root.findViewById(R.id.rl_qq).performClick();
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void freshInstallShowsNoIconsNorCards() throws Exception {
        // With no login and no cached platform list, the platforms row is empty and both cards
        // stay hidden.
        open(() -> true);
        assertEquals(0, fragment.llPlatforms.getChildCount());
        assertEquals(View.GONE, fragment.rlPsn.getVisibility());
        assertEquals(View.GONE, fragment.rlSteam.getVisibility());
    }

    @Test
    public void badgeIsCappedAndUnboundCardsOpenBinding() throws Exception {
        TestServer.login("seed_code_2");
        openWithCards();
        // This seed's reminder count shows as 999, the capped value the test name refers to.
        assertEquals("999", fragment.tvRemindMsg.getText().toString());
        // When the user is logged in but unbound, the bind buttons open the binding screens
        // instead of LoginActivity.
        opens(fragment.flPsn.findViewById(R.id.tv_bind), BindPsnActivity.class, "绑定PSN");
        opens(fragment.flSteam.findViewById(R.id.tv_bind), SteamBindActivity.class, "绑定Steam");
    }

    @Test
    public void verifiedSyncingPsnWithoutSteam() throws Exception {
        TestServer.login("seed_code_3");
        // This user has no Steam card, so instead of openWithCards the wait covers only the PSN
        // content and the cached reminder count.
        open(() -> fragment.flPsn.getChildCount() > 0 && remindLoaded());
        assertEquals("已认证 >", text(fragment.flPsn, R.id.tv_psn_verification));
        assertEquals("同步中，请稍后刷新查看", text(fragment.flPsn, R.id.tv_update_time));
        assertEquals(View.GONE, fragment.rlSteam.getVisibility());
        assertEquals(View.VISIBLE, fragment.ivArrowMsg.getVisibility());
        fragment.flPsn.findViewById(R.id.tv_psn_verification).performClick();
        assertNull(next());
    }

    @Test
    public void newUserGetsDefaults() throws Exception {
        TestServer.login("new_code");
        // A new user's data counts as loaded once the user info block is visible and the reminder
        // count is cached.
        open(() -> fragment.linMine.getVisibility() == View.VISIBLE && remindLoaded());
        assertTrue(fragment.tv_mine_user_name.getText().toString().startsWith("玩家"));
        assertEquals("发现更多精彩内容", fragment.tv_mine_login_tip.getText().toString());
        assertEquals(View.GONE, fragment.medalView.getVisibility());
        assertEquals(View.GONE, fragment.rlPsn.getVisibility());
        assertEquals(0, fragment.llPlatforms.getChildCount());
        assertEquals("0", fragment.tvPlayedNum.getText().toString());
        assertEquals(View.GONE, fragment.tvRemindMsg.getVisibility());
    }

    @Test
    public void recreatedViewKeepsMenuAndVersionRow() throws Exception {
        open(() -> true);
        // Detaching and then attaching with commitNow destroys and rebuilds the view
        // synchronously, so the assertion reads the rebuilt menu.
        host.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(7, fragment.rv_mine_menu.getAdapter().getItemCount());
        // A cached versionCode of 1, followed by a pause and resume, switches the version row to
        // its arrow, here in the rebuilt view. A layout pass runs before the check.
        SpUtils.getInstance().putString("update_info", "{\"versionCode\":1}");
        host.pause().resume();
        GameArticleActivityTest.layout(host.get());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.iv_arrow_version).getVisibility());
    }

    @Test
    public void installedVersionShowsArrow() throws Exception {
        View root = open(() -> true);
        SpUtils.getInstance().putString("update_info", "{\"versionCode\":1}");
        host.pause().resume();
        // This is the same change without recreation: the view returned by open now hides
        // ll_version and shows the arrow, the reverse of the logged-in case.
        assertEquals(View.GONE, root.findViewById(R.id.ll_version).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_arrow_version).getVisibility());
    }
}
