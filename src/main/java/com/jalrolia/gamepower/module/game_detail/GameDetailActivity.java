/*
 * Shows one game's detail screen: four tabbed pages (game, reviews, comments, guides), a share
 * sheet and a reply popup, all keyed by the id read from the launching intent. initView builds the
 * four fragments in a fixed order, gives each its arguments, and wires them to the pager, the tab
 * strip and both popups. Share actions read the name, intro and cover from the game tab at click
 * time and build the link from the id. Reports and comment posts go through GameApi on an io
 * thread, report back on the main thread and are disposed on destroy; a successful post refreshes
 * the comment tab. Share results come back through the Weibo callbacks, onNewIntent and onResp.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.AutoDispose;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.flyco.tablayout.SlidingTabLayout;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.game_article.GameArticleCommentFragment;
import com.jalrolia.gamepower.module.other_page.OtherPageFragment;
import com.jalrolia.gamepower.network.GameApi;
import com.jalrolia.gamepower.share.link.ShareLinkHelper;
import com.jalrolia.gamepower.share.wechat.WeChatShareHelper;
import com.jalrolia.gamepower.share.weibo.WeiboMessageBuilder;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.KeyboardUtil;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements WbShareCallback so Weibo share results land in the onWbShare methods. Implements
 * IWXAPIEventHandler so WeChat SDK responses reach onReq and onResp.
 */
public class GameDetailActivity extends BaseActivity implements WbShareCallback, IWXAPIEventHandler {
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.stl_game_detail_tab)
    SlidingTabLayout stl_game_detail_tab;
    @BindView(R.id.iv_game_detail_more)
    ImageView iv_game_detail_more;
    @BindView(R.id.vp_game_detail_pager)
    ViewPager vp_game_detail_pager;
    @BindView(R.id.pop_game_detail_share)
    SharePop pop_game_detail_share;
    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;

    /**
     * Stays 0 when the intent carries no "game_detail_id" extra. Every tab, the share link, the
     * report and the comment post use this value.
     */
    private int gameDetailId;

    /**
     * Titles pair with fragments by index, so this order must match the order in which initView
     * adds the fragments.
     */
    private String[] tabTitles = {"游戏", "评测", "评论", "攻略"};
    /**
     * Code reaches fragments here by index: index 0 is cast to GameDetailFragment by every share
     * action, and index 2 is cast to GameArticleCommentFragment after a post. Reordering the tabs
     * breaks those casts.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until the first Weibo share, so onNewIntent ignores intents that arrive before
     * then. Each Weibo share replaces it with a new handler.
     */
    private WbShareHandler shareHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void initParams() {
        // 读取详情id
        gameDetailId = getIntent().getIntExtra("game_detail_id", 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 返回键
        iv_return.setOnClickListener(view -> finish());
        // 分享按钮
        iv_game_detail_more.setOnClickListener(view -> pop_game_detail_share.show());

        // 分享回调
        pop_game_detail_share.setListener(new SharePop.ShareListener() {
            @Override
            public void onShow() {}
            @Override
            public void onShareLink() {
                // Name, intro and cover are read from the game tab when the button is pressed, so
                // they reflect whatever that fragment holds at that moment. The link ends in the
                // id plus ".html"; for id 42 the last path part is "42.html".
                ShareLinkHelper.shareLink(GameDetailActivity.this, ((GameDetailFragment)fragments.get(0)).getGameName(),
                        ((GameDetailFragment)fragments.get(0)).getSpuIntroduction(),
                        FormatUtils.toImageUrl(((GameDetailFragment)fragments.get(0)).getSpuShowCover()),
                        "https://share.example/g/" + gameDetailId + ".html");
            }
            @Override
            public void onShareToFriend() {
                // 发给朋友
                WeChatShareHelper.share(GameDetailActivity.this, "to_friend", "https://share.example/g/" + gameDetailId + ".html",
                        ((GameDetailFragment)fragments.get(0)).getGameName(),
                        ((GameDetailFragment)fragments.get(0)).getSpuIntroduction(),
                        FormatUtils.toImageUrl(((GameDetailFragment) fragments.get(0)).getSpuShowCover()));
            }
            @Override
            public void onCopyLink() {
                // 复制链接
                ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is null and the clip holds only the share link built from the id.
                ClipData mClipData = ClipData.newPlainText(null, "https://share.example/g/" + gameDetailId + ".html");
                // getSystemService may return null; in that case the copy is skipped and a failure
                // toast is shown.
                if (cmb != null) {
                    cmb.setPrimaryClip(mClipData);
                    ToastUtils.show("所选内容已经复制到剪贴板");
                } else {
                    ToastUtils.show("复制失败，请重试");
                }
            }
            @Override
            public void onReport() {
                // 举报
                submitReport();
            }
            @Override
            public void onShareToWeibo() {
                // 分享到微博
                shareHandler = new WbShareHandler(GameDetailActivity.this);
                shareHandler.registerApp();
                shareHandler.shareMessage(WeiboMessageBuilder.build(GameDetailActivity.this,
                        ((GameDetailFragment)fragments.get(0)).getGameName(),
                        ((GameDetailFragment)fragments.get(0)).getSpuIntroduction(),
                        FormatUtils.toImageUrl(((GameDetailFragment)fragments.get(0)).getSpuShowCover()),
                        "https://share.example/g/" + gameDetailId + ".html"), false);
            }
            @Override
            public void onShareToCircle() {
                // 分享到朋友圈
                WeChatShareHelper.share(GameDetailActivity.this, "to_circle", "https://share.example/g/" + gameDetailId + ".html",
                        ((GameDetailFragment)fragments.get(0)).getGameName(),
                        ((GameDetailFragment)fragments.get(0)).getSpuIntroduction(),
                        FormatUtils.toImageUrl(((GameDetailFragment)fragments.get(0)).getSpuShowCover()));
            }
            @Override
            public void onShareLinkToZone() {
                ShareLinkHelper.shareLinkToZone(GameDetailActivity.this, ((GameDetailFragment)fragments.get(0)).getGameName(),
                        ((GameDetailFragment)fragments.get(0)).getSpuIntroduction(),
                        FormatUtils.toImageUrl(((GameDetailFragment)fragments.get(0)).getSpuShowCover()),
                        "https://share.example/g/" + gameDetailId + ".html");
            }
            @Override
            public void onDismiss() {

            }
        });

        pop_reply_comment.setListener(new WriteCommentPop.CommentListener() {
            @Override
            public void onShow() {
                // Shows the soft keyboard on the popup's text field as soon as the popup opens.
                KeyboardUtil.showKeyboard(GameDetailActivity.this, pop_reply_comment.getAutoCompleteTextView());
            }

            @Override
            public void onSend() {
                    // The parent id comes from the comment bean that showReplyPop stored in the
                    // popup, so a reply is attached to that comment.
                    postComment(pop_reply_comment.getAutoCompleteTextView().getText().toString(), pop_reply_comment.getCommentBean().getComment_id());
            }

            @Override
            public void onDismiss() {
                KeyboardUtil.hideKeyboard(GameDetailActivity.this);
            }
        });

        // 准备数据
        // 游戏
        fragments.clear();
        // The game tab receives the id under "game_id"; the other tabs use different keys for the
        // same id.
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", gameDetailId);
        GameDetailFragment gameDetailFragment = new GameDetailFragment();
        gameDetailFragment.setArguments(bundle);
        fragments.add(gameDetailFragment);

        // 评测
        bundle = new Bundle();
        // The review and guide tabs share OtherPageFragment and differ only by "type": 1 here, 2
        // for the guide tab below.
        bundle.putInt("type", 1);
        bundle.putInt("tab_id", gameDetailId);
        Fragment otherPageFragment = new OtherPageFragment();
        otherPageFragment.setArguments(bundle);
        fragments.add(otherPageFragment);

        // 评论
        bundle = new Bundle();
        // Article type 5 is the same type that postComment sends, so comments written here appear
        // in this tab after refresh. "comment_can_write" enables writing in the tab.
        bundle.putInt("game_article_type", 5);
        bundle.putInt("game_article_id", gameDetailId);
        bundle.putBoolean("comment_can_write", true);
        Fragment gameComment = new GameArticleCommentFragment();
        gameComment.setArguments(bundle);
        fragments.add(gameComment);

        // 攻略
        bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("tab_id", gameDetailId);
        otherPageFragment = new OtherPageFragment();
        otherPageFragment.setArguments(bundle);
        fragments.add(otherPageFragment);

        MenuFragmentAdapter menuFragmentAdapter = new MenuFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_game_detail_pager.setAdapter(menuFragmentAdapter);
        // With 4 fragments the limit is 3, so every page stays attached while the user swipes
        // between tabs.
        vp_game_detail_pager.setOffscreenPageLimit(fragments.size() - 1);
        // Tab titles are matched to pager pages by index.
        stl_game_detail_tab.setViewPager(vp_game_detail_pager, tabTitles);

        // Moving to tab 1 and then back to 0 makes the tab strip go through a real selection
        // change before it settles on the game tab.
        stl_game_detail_tab.setCurrentTab(1);
        stl_game_detail_tab.setCurrentTab(0);

    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter; all requests are made directly through GameApi.
        return null;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * WeChat share responses only produce toasts. Auth responses close the screen whether or not
     * they succeed.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // 分享
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.show("发送拒绝");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.show("分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.show("发送取消");
                    break;
                default:
                    ToastUtils.show("发送返回");
                    break;
            }
        else if (baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                ToastUtils.show("授权取消");
                finish();
            } else {
                // Subscribers to the "login_by_wechat" tag receive the auth code before this
                // screen finishes.
                RxBus.get().post("login_by_wechat", ((SendAuth.Resp) baseResp).code);
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo answers a share through a new intent to this screen.
        if (shareHandler != null) shareHandler.doResultIntent(intent, this);
    }

    /**
     * Reached through shareHandler.doResultIntent in onNewIntent.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtils.show("分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.show("已取消分享");
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.show("分享失败");
    }

    // 提交举报
    private void submitReport() {
        // Report type "4" marks the reported item as a game, and type_id carries its id.
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("type_id", String.valueOf(gameDetailId));

        // subscribeOn takes effect upstream wherever it is placed, so the request runs on io and
        // results arrive on the main thread. AutoDispose drops the subscription on ON_DESTROY, so
        // callbacks never reach a destroyed screen.
        GameApi.getInstance()
                .report(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResult(Boolean o) {
                        // Only a true result shows a toast; false is silent, and errors are left
                        // to ResultObserver.onError.
                        if (o)
                            ToastUtils.show("举报成功，我们将尽快处理");
                    }
                });
    }

    // 提交评论
    private void postComment(String content, int parentId) {
        // The revert fields are always "0"; only p_id tells a top-level comment (0) from a reply
        // (the parent comment's id).
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("p_id", String.valueOf(parentId));
        map.put("revert_id", "0");
        map.put("revert_user_id", "0");

        GameApi.getInstance()
                .postComment(5, gameDetailId, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameDetailActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResult(Boolean o) {
                        if (o) {
                            // For example, parentId 0 shows the comment-success toast, and
                            // parentId 17 shows the reply-success toast.
                            if (parentId == 0)
                                ToastUtils.show("评论成功");
                            else
                                ToastUtils.show("回复成功");
                            ((GameArticleCommentFragment)fragments.get(2)).refresh();
                        }
                    }
                });
    }

    //------------------------------------------ 供外部调用 --------------------------------------------------
    public void showReplyPop(GameCommentBean bean) {
        // The bean is stored first so that onSend can read its comment_id. The hint is built by
        // filling the reply format string with the commenter's nickname.
        pop_reply_comment.setCommentBean(bean);
        pop_reply_comment.setHintStr(String.format(MyApplication.getResString(R.string.comment_hint_reply), bean.getMember_nickname()));
        pop_reply_comment.show();
    }
}
