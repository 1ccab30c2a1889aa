/*
 * Opens GameDetailActivity against TestServer for seeded games. The tests check the tabs, the
 * share and report menu, the game tab's bound fields, following, the full price list, rating, the
 * video preview and links to other games. The static helpers wrap the common steps: open waits
 * until the name is filled, and share opens the more menu and clicks the entry whose text matches.
 * next pops the latest started intent, and detail re-reads a game through GameApi so UI actions
 * can be checked on the server. Tests that need a session call TestServer.login before open.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.TestServer;
import com.jalrolia.gamepower.bean.GameDetailBean;
import com.jalrolia.gamepower.module.game_rating.GameRatingActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.widget.other.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    /**
     * Share link of seeded game 1; the share text and the requests built for the share entries
     * must equal it or end with it.
     */
    private static final String LINK = "https://share.example/g/1.html";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Once the name TextView has text, the detail response has been bound, so the other fields are
     * read right after without another wait.
     */
    static GameDetailActivity open(Intent intent) throws Exception {
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tv_game_detail_name);
        TestServer.await(() -> name.getText().length() > 0);
        return a;
    }

    static GameDetailActivity open(int id) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("game_detail_id", id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call removes one intent from the shadow's queue of started activities. Two calls
     * therefore return two different launches, and null once the queue is empty.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Opens the more menu on every call, then clicks the first view in the popup whose text
     * contains the given action string.
     */
    static void share(Activity a, String action) {
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.iv_game_detail_more).performClick();
        a.findViewById(R.id.pop_game_detail_share).findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void clickItem(Activity a, int listId, int position) {
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Reads the private durProgress field of the score bar by reflection; for game 1 the five-star
     * bar holds 40 and the one-star bar 10.
     */
    static int bar(Activity a, int id) {
        return ReflectionHelpers.getField(a.findViewById(id), "durProgress");
    }

    static GameDetailBean detail(int id) {
        return GameApi.getInstance().getGameDetail(id).blockingFirst();
    }

    @Test
    public void j1FourTabsAndBack() throws Exception {
        GameDetailActivity a = open(1);
        SlidingTabLayout tabs = a.findViewById(R.id.stl_game_detail_tab);
        String[] titles = {"游戏", "评测", "评论", "攻略"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        a.findViewById(R.id.iv_return).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Registering a package named com.tencent.mm lets the two scene entries build requests
     * addressed to it, with scene 0 and 1 following the order of the scenes array. No package is
     * registered for the QQ空间 entry, which only shows a toast.
     */
    @Test
    public void j2ShareActions() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        GameDetailActivity a = open(1);
        share(a, "分享链接");
        Intent sheet = next(a);
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        String text = ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("星际远航") && text.endsWith(LINK));
        String[] scenes = {"微信好友", "朋友圈"};
        for (int scene = 0; scene < 2; scene++) {
            share(a, scenes[scene]);
            Intent req = next(a);
            assertEquals("com.tencent.mm", req.getComponent().getPackageName());
            assertEquals(LINK, req.getStringExtra("_wxwebpageobject_webpageUrl"));
            assertEquals(scene, req.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        }
        share(a, "微博");
        Intent weibo = next(a);
        assertEquals("com.sina.weibo", weibo.getPackage());
        assertTrue(weibo.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));
        // A share result reaches the activity through onNewIntent; error code 1 produces the
        // cancelled toast.
        a.onNewIntent(new Intent().putExtra("_weibo_resp_errcode", 1));
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
        share(a, "QQ空间");
        assertEquals("未安装QQ空间", ShadowToast.getTextOfLatestToast());
        share(a, "复制链接");
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(LINK, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // After the copy action, the share popup is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.pop_game_detail_share).getVisibility());
    }

    /**
     * The report goes to TestServer, whose state records it with type_id 1 for game 1.
     */
    @Test
    public void j3Report() throws Exception {
        GameDetailActivity a = open(1);
        share(a, "举报");
        TestServer.await(() -> "举报成功，我们将尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestServer.state().getJSONArray("reports").getJSONObject(0).getIntValue("type_id"));
    }

    /**
     * Game 1 has full data: three categories, two config rows, three of its four prices, two
     * price-history data sets, one DLC and one related game. Its player score is 7.8 from 10
     * ratings, with bars of 40 for five stars and 10 for one star.
     */
    @Test
    public void j5GameTabShowsTheBean() throws Exception {
        GameDetailActivity a = open(1);
        assertEquals("星际远航", text(a, R.id.tv_game_detail_name));
        assertEquals("Star Voyage", text(a, R.id.tv_game_detail_english_name));
        assertEquals("9.2", text(a, R.id.tv_game_detail_score));
        assertEquals("Steam", text(a, R.id.tv_game_detail_publish_platform));
        assertEquals(3, count(a, R.id.hrv_game_detail_category_list));
        assertEquals(2, count(a, R.id.hrv_game_detail_config_list));
        assertEquals(3, count(a, R.id.rv_game_detail_price_list));
        assertEquals(2, ((LineChart) a.findViewById(R.id.lc_game_detail_history_price)).getData().getDataSetCount());
        assertEquals("历史最低 ¥99", text(a, R.id.tv_game_detail_history_price_lowest));
        assertEquals(1, count(a, R.id.hrv_game_detail_dlcs_list));
        assertEquals("7.8", text(a, R.id.tv_game_detail_player_score));
        assertEquals("10人评分", text(a, R.id.tv_game_detail_player_score_num));
        assertEquals(40, bar(a, R.id.mpb_game_detail_score_five_star));
        assertEquals(10, bar(a, R.id.mpb_game_detail_score_one_star));
        assertEquals(1, count(a, R.id.rv_game_detail_related_game_list));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_game_detail_play).getVisibility());
        // Selecting the second preview item hides the play icon that was visible before.
        clickItem(a, R.id.hrv_game_detail_img_preview, 1);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_game_detail_play).getVisibility());

        // Game 2 lacks price history, a DLC list and a discount score, so those sections are GONE.
        GameDetailActivity dlc = open(2);
        assertEquals(View.GONE, dlc.findViewById(R.id.ll_game_detail_history).getVisibility());
        assertEquals(View.GONE, dlc.findViewById(R.id.cl_game_detail_dlcs).getVisibility());
        assertEquals(View.GONE, dlc.findViewById(R.id.fl_discount_score).getVisibility());
    }

    /**
     * With no login, follow starts LoginActivity. After login, a new activity toggles follow on
     * and then off, and the server's user_collect follows it: 1, then 0.
     */
    @Test
    public void j6FollowFlipsBehindTheLoginGate() throws Exception {
        GameDetailActivity a = open(1);
        a.findViewById(R.id.ll_game_detail_follow).performClick();
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());

        TestServer.login("seed_code_1");
        a = open(1);
        a.findViewById(R.id.ll_game_detail_follow).performClick();
        GameDetailActivity followed = a;
        TestServer.await(() -> "已关注".equals(text(followed, R.id.tv_game_detail_follow)));
        assertEquals(1, detail(1).getUser_collect());
        a.findViewById(R.id.ll_game_detail_follow).performClick();
        TestServer.await(() -> "关注".equals(text(followed, R.id.tv_game_detail_follow)));
        assertEquals(0, detail(1).getUser_collect());
    }

    /**
     * The page shows three prices, but the intent carries all four as parcelables, and
     * GamePriceActivity lists all of them.
     */
    @Test
    public void j7WholePriceListBehindThreeRows() throws Exception {
        GameDetailActivity a = open(1);
        a.findViewById(R.id.tv_game_detail_buy_cheap).performClick();
        Intent intent = next(a);
        assertEquals(GamePriceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getParcelableArrayListExtra("game_price_list").size());
        GamePriceActivity prices = Robolectric.buildActivity(GamePriceActivity.class, intent).setup().get();
        assertEquals(4, count(prices, R.id.rv_page_list));
    }

    /**
     * One star from this user takes game 1 from 10 ratings to 11, with an average of 7.3. The
     * one-star bar goes from 10 (1 of 10) to 18 (2 of 11 is 18.18).
     */
    @Test
    public void j8RateOnceThenAlreadyRated() throws Exception {
        TestServer.login("seed_code_2");
        GameDetailActivity a = open(1);
        a.findViewById(R.id.rl_game_detail_player_score).performClick();
        Intent intent = next(a);
        assertEquals(1, intent.getIntExtra("game_detail_id", 0));
        GameRatingActivity rating = Robolectric.buildActivity(GameRatingActivity.class, intent).setup().get();
        ((RatingBar) rating.findViewById(R.id.rb_game_rating)).setRating(1);
        rating.findViewById(R.id.tv_game_rating_submit).performClick();
        TestServer.await(rating::isFinishing);
        GameDetailBean.CountListBean count = detail(1).getCount_list();
        assertEquals(11, count.getNum());
        assertEquals("7.3", count.getAvg());

        // The already-rated gate holds on the same activity and on a newly opened one: no intent
        // starts and the toast appears instead. ShadowToast.reset clears the earlier toast so the
        // last check sees a fresh one.
        a.findViewById(R.id.rl_game_detail_player_score).performClick();
        assertNull(next(a));
        assertEquals("您已为该游戏打分", ShadowToast.getTextOfLatestToast());
        GameDetailActivity again = open(1);
        assertEquals(18, bar(again, R.id.mpb_game_detail_score_one_star));
        ShadowToast.reset();
        again.findViewById(R.id.rl_game_detail_player_score).performClick();
        assertNull(next(again));
        assertEquals("您已为该游戏打分", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tapping the main preview launches VideoPlayerActivity. Built from that intent, it shows the
     * game name and a video URI ending in the game's video file.
     */
    @Test
    public void j9VideoPreviewPlays() throws Exception {
        GameDetailActivity a = open(1);
        a.findViewById(R.id.riv_game_detail_img).performClick();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, next(a)).setup().get();
        assertEquals("星际远航", text(player, R.id.tv_page_title));
        VideoView video = player.findViewById(R.id.vv_video_player);
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/video/game1.mp4"));
    }

    /**
     * Each item starts another GameDetailActivity; open(next(a)) builds it from the captured
     * intent and checks the name it loads.
     */
    @Test
    public void j10DlcAndRelatedGameOpenTheirPages() throws Exception {
        GameDetailActivity a = open(1);
        clickItem(a, R.id.hrv_game_detail_dlcs_list, 0);
        assertEquals("森林物语", text(open(next(a)), R.id.tv_game_detail_name));
        clickItem(a, R.id.rv_game_detail_related_game_list, 0);
        assertEquals("Speed Kings", text(open(next(a)), R.id.tv_game_detail_name));
    }
}
