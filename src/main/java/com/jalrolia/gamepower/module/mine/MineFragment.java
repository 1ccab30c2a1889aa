/*
 * Renders the "mine" tab: a user header with avatar, name and medals, three counters, a message
 * badge, PSN and Steam account cards, a row of platform icons, and a menu list whose header holds
 * the settings rows. onResume asks the presenter for user info, or for the login status when
 * logged out. The MineView callbacks then fill the views: onUserInfoLoaded picks a state for each
 * platform card and may ask for trophy or achievement data, which comes back through
 * onPsnCupLoaded and onSteamAchievementLoaded. State is shared through SpUtils keys
 * ("user_platforms", "user_remind", "update_info"), the static steamConfig, and RxBus events,
 * which need the register in initView to be paired with the unregister in onDestroyView.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.adapter.MineMenuAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.PsnCupBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.entity.MineMenuEntity;
import com.jalrolia.gamepower.module.about.AboutActivity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.pulish.Navigator;
import com.jalrolia.gamepower.utils.AppUtils;
import com.jalrolia.gamepower.utils.CheckUtils;
import com.jalrolia.gamepower.utils.DimenUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.ImageViewer;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.TypefaceUtils;
import com.jalrolia.gamepower.utils.UserUtils;
import com.jalrolia.gamepower.widget.other.MedalView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MineView so the presenter can push results back through the on...Loaded callbacks;
 * the presenter field drives every load, and createPresenter supplies a MinePresenterImpl.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.cl_mine_user_info)
    ConstraintLayout cl_mine_user_info;
    @BindView(R.id.riv_mine_head)
    RoundedImageView riv_mine_head;
    @BindView(R.id.tv_mine_user_name)
    TextView tv_mine_user_name;
    @BindView(R.id.tv_mine_login_tip)
    TextView tv_mine_login_tip;
    @BindView(R.id.rv_mine_menu)
    RecyclerView rv_mine_menu;
    @BindView(R.id.medalview)
    MedalView medalView;

    @BindView(R.id.fl_psn)
    FrameLayout flPsn;
    @BindView(R.id.fl_steam)
    FrameLayout flSteam;
    @BindView(R.id.ll_platforms)
    LinearLayout llPlatforms;

    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.img_arrow_head)
    ImageView imgArrowHead;
    @BindView(R.id.lin_mine)
    LinearLayout linMine;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.nsl_content)
    NestedScrollView nslContent;

    @BindView(R.id.tv_played_num)
    TextView tvPlayedNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.tv_wantto_num)
    TextView tvWanttoNum;

    @BindView(R.id.iv_msg_menu_icon)
    ImageView ivMsgMenuIcon;
    @BindView(R.id.tv_remind_msg)
    TextView tvRemindMsg;
    @BindView(R.id.iv_arrow_msg)
    ImageView ivArrowMsg;

    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.rl_psn)
    RelativeLayout rlPsn;
    @BindView(R.id.rl_steam)
    RelativeLayout rlSteam;

    /**
     * A non-null adapter marks that the menu and its header have been built; updateUserRemind
     * checks it before touching views.
     */
    private MineMenuAdapter menuAdapter;
    /**
     * Cleared and refilled only inside initView's guarded block, so it holds the six menu entries
     * in display order.
     */
    private List<MineMenuEntity> menuEntities = new ArrayList<>();
    /**
     * These two views come from the menu header and are set by initMenuViews; they stay null until
     * then, which refreshUpdateState checks.
     */
    private LinearLayout versionLayout;
    private ImageView versionArrow;

    /**
     * Static, so one value is shared by every instance; onResume requests it only while it is
     * null, and onSteamConfigLoaded fills it. Nothing in this class clears it.
     */
    public static SteamConfig steamConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Shows the PSN row with a bind prompt. Old children are removed first because this runs on
     * every user-info load, so only one card is ever inside flPsn. It inflates without a parent,
     * unlike the bound cards, so the layout root's own layout_ attributes are not applied.
     */
    private void showPsnUnbound() {
        rlPsn.setVisibility(View.VISIBLE);
        flPsn.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_psn_unbind, null);
        TextView tvPsn = view.findViewById(R.id.tv_psn);
        TextView tvBind = view.findViewById(R.id.tv_bind);
        tvPsn.setTypeface(TypefaceUtils.getInstance().getTypeface());
        tvBind.setOnClickListener(v -> {
            // Opens binding only when shouldIntercept returns false.
            if (!CheckUtils.shouldIntercept(getContext())) {
                startActivity(new Intent(getContext(), BindPsnActivity.class));
            }
        });
        flPsn.addView(view);
    }

    /**
     * Same pattern as showPsnUnbound for the Steam row; the Steam prompt layout uses the same
     * tv_psn and tv_bind ids, and its bind button is gated by shouldIntercept in the same way.
     */
    private void showSteamUnbound() {
        rlSteam.setVisibility(View.VISIBLE);
        flSteam.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_steam_unbind, null);
        TextView tvPsn = view.findViewById(R.id.tv_psn);
        TextView tvBind = view.findViewById(R.id.tv_bind);
        tvPsn.setTypeface(TypefaceUtils.getInstance().getTypeface());
        tvBind.setOnClickListener(v -> {
            if (!CheckUtils.shouldIntercept(getContext())) {
                startActivity(new Intent(getContext(), SteamBindActivity.class));
            }
        });
        flSteam.addView(view);
    }

    @Override
    protected void initListener() {
        // Both gates must pass before the home page opens: the intercept check comes first, then
        // cached user info must exist, because the page is opened with the cached user id.
        cl_mine_user_info.setOnClickListener(v -> {
            if (CheckUtils.shouldIntercept(getActivity()))
                return;
            if (UserUtils.getUserInfo() == null)
                return;
            Navigator.openUserHomePage(getActivity(), UserUtils.getUserId());
        });
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the scrolled content below the status
        // bar.
        nslContent.setPaddingRelative(0, DimenUtils.getStatusBarHeight(getContext()), 0, 0);
        // Lets updateUserRemind receive "update_user_remind" events; the matching unregister is in
        // onDestroyView.
        RxBus.get().register(this);
        tv_mine_user_name.getPaint().setFakeBoldText(true);
        // Guarded so the menu list and its header are created once per fragment instance; a
        // recreated view gets them again below.
        if (menuAdapter == null) {
            menuAdapter = new MineMenuAdapter();
            menuEntities.clear();
            // Each entry carries a title, an icon and a click lambda that starts its screen; list
            // order is display order.
            menuEntities.add(new MineMenuEntity("我的补给", R.drawable.icon_mine_menu_supply, view -> startActivity(new Intent(getContext(), MineSupplyListActivity.class))));
            menuEntities.add(new MineMenuEntity("我的订单", R.drawable.icon_mine_menu_order, view -> startActivity(new Intent(getContext(), MyOrderActivity.class))));
            menuEntities.add(new MineMenuEntity("我的帖子", R.drawable.icon_mine_menu_publish, view -> startActivity(new Intent(getContext(), MyPostActivity.class))));
            menuEntities.add(new MineMenuEntity("我的评论", R.drawable.icon_mine_menu_comment, view -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                // MinePageActivity serves three entries, told apart by the mine_page_type extra: 2
                // here, then 1 and 3 in the next two entries.
                intent.putExtra("mine_page_type", 2);
                startActivity(intent);
            }));
            menuEntities.add(new MineMenuEntity("我的收藏", R.drawable.icon_mine_menu_collect, view -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                intent.putExtra("mine_page_type", 1);
                startActivity(intent);
            }));
            menuEntities.add(new MineMenuEntity("浏览历史", R.drawable.icon_mine_menu_history, view -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                intent.putExtra("mine_page_type", 3);
                startActivity(intent);
            }));
            // The header holds the settings, feedback, about, QQ and version rows. initMenuViews
            // wires them and keeps the version views for refreshUpdateState, and the header is
            // added before setData.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_qq, null, false);
            initMenuViews(view);
            menuAdapter.addHeaderView(view);
            menuAdapter.setData(menuEntities);
        }
        // These lines run outside the guard, so a recreated RecyclerView is handed the existing
        // adapter with its data and header intact.
        rv_mine_menu.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_mine_menu.setAdapter(menuAdapter);

        rlPlatform.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SelectPlatformActivity.class));
        });

        // The three counters filled by showUserStats double as shortcuts to their lists.
        tvWanttoNum.setOnClickListener(v -> {
            Navigator.openWishList(getActivity(), 0);
        });

        tvPlayedNum.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MineOwnGameActivity.class));
        });

        tvCollectionNum.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), GameEvaluateActivity.class));
        });

        // The message center is gated by shouldIntercept, like the bind prompts.
        rlMsg.setOnClickListener(v -> {
            if (!CheckUtils.shouldIntercept(getContext())) {
                Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Presenter callback for the loadPsnCup request made in onUserInfoLoaded; it replaces the bind
     * prompt or the old card with the bound card.
     */
    @Override
    public void onPsnCupLoaded(PsnCupBean data) {
        showPsnBound(data);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenterImpl();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops RxBus events from reaching views that are being torn
        // down.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePlatformIcons();
        if (UserUtils.isLogin()) {
            presenter.loadUserInfo();
        } else {
            presenter.reloadingLoginStatus(this);
        }
        // The Steam config is fetched only while the static field is empty.
        if (steamConfig == null) {
            presenter.loadSteamConfig();
        }
    }

    /**
     * Presenter callback for loadSteamAchievement; it renders the bound Steam card.
     */
    @Override
    public void onSteamAchievementLoaded(SteamAchievementBean steamAchievementBean) {
        showSteamBound(steamAchievementBean);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            // Each platform ends in one of three states. With an id, data is requested and the
            // card arrives later through a callback. With no id but a matching platform code, a
            // bind prompt is shown. Otherwise the row is hidden and cleared. Example: psn_id and
            // steamid empty, platform "2,3" gives both bind prompts.
            if (!TextUtils.isEmpty(userInfoBean.getPsn_id())) {
                presenter.loadPsnCup(userInfoBean.getPsn_id());
            } else if (!TextUtils.isEmpty(userInfoBean.getPlatform()) && (userInfoBean.getPlatform().contains("2") || userInfoBean.getPlatform().contains("6"))) {
                showPsnUnbound();
            } else {
                rlPsn.setVisibility(View.GONE);
                flPsn.removeAllViews();
            }
            if (!TextUtils.isEmpty(userInfoBean.getSteamid())) {
                presenter.loadSteamAchievement(userInfoBean.getSteamid());
            } else if (!TextUtils.isEmpty(userInfoBean.getPlatform()) && userInfoBean.getPlatform().contains("3")) {
                showSteamUnbound();
            } else {
                rlSteam.setVisibility(View.GONE);
                flSteam.removeAllViews();
            }
            // The list is saved only when non-empty, so an empty platform value leaves the
            // previous stored list for updatePlatformIcons and the guest branch.
            if (!TextUtils.isEmpty(userInfoBean.getPlatform())) {
                SpUtils.getInstance().putString("user_platforms", userInfoBean.getPlatform());
            }
            updatePlatformIcons();

            // saveUserInfo runs further down, so this test sees the cache as it was before this
            // load. "sync_platform" is posted only when nothing was cached yet, as on the first
            // successful load.
            if (UserUtils.getUserInfo() == null) {
                RxBus.get().post("sync_platform", this);
            }

            // Reset on every load so the viewer shows the latest bean's avatar. It does nothing if
            // the user has logged out by the time of the click, and opens a one-image list at
            // index 0.
            riv_mine_head.setOnClickListener(v -> {
                if (!UserUtils.isLogin())
                    return;
                List<String> imgUrls = new ArrayList<>();
                imgUrls.add(userInfoBean.getMember_img());
                ImageViewer.show(getActivity(), imgUrls, 0);
            });

            // The tip text is set even when medals hide it, so it is correct whenever it becomes
            // visible. At least one medal swaps the tip for the medal view.
            tv_mine_login_tip.setText("发现更多精彩内容");
            if (userInfoBean.getMedal() != null && userInfoBean.getMedal().size() > 0) {
                tv_mine_login_tip.setVisibility(View.GONE);
                medalView.setVisibility(View.VISIBLE);
                medalView.setMedals(userInfoBean.getMedal());
            } else {
                tv_mine_login_tip.setVisibility(View.VISIBLE);
                medalView.setVisibility(View.GONE);
            }

            tvPersonal.setVisibility(View.VISIBLE);
            linMine.setVisibility(View.VISIBLE);
            // The header loads the avatar through FormatUtils.toImageUrl, while the viewer above
            // is given the raw member_img value.
            ImageLoader.load(getContext(), FormatUtils.toImageUrl(userInfoBean.getMember_img()), riv_mine_head);
            tv_mine_user_name.setText(userInfoBean.getMember_nickname());

            // The bean is saved, the counters are filled and loggedIn is set only after the views
            // are updated; then "web_login_success" tells subscribers the login state is in place.
            UserUtils.saveUserInfo(userInfoBean);
            showUserStats(userInfoBean);
            UserUtils.loggedIn = true;
            RxBus.get().post("web_login_success", this);
        } else {
            // In the guest branch, only bind prompts or hidden rows are possible, decided from the
            // saved list with the same platform-code tests as above.
            String platforms = SpUtils.getInstance().getString("user_platforms", "");
            if (!TextUtils.isEmpty(platforms) && (platforms.contains("2") || platforms.contains("6"))) {
                rlPsn.setVisibility(View.VISIBLE);
                showPsnUnbound();
            } else {
                rlPsn.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(platforms) && platforms.contains("3")) {
                rlSteam.setVisibility(View.VISIBLE);
                showSteamUnbound();
            } else {
                rlSteam.setVisibility(View.GONE);
            }

            tvPersonal.setVisibility(View.GONE);
            tv_mine_login_tip.setVisibility(View.VISIBLE);
            tv_mine_login_tip.setText("游戏动力，让游戏更有趣～");
            medalView.setVisibility(View.GONE);
            linMine.setVisibility(View.GONE);
            // Resets the header to its guest look; the login prompt text replaces the nickname.
            riv_mine_head.setImageResource(R.drawable.icon_unlogin);
            tv_mine_user_name.setText("点此登录");
        }

        // Both branches refresh the badge. refreshRemindCount returns early when logged out, so a
        // guest leaves the badge views as they were.
        refreshRemindCount();
        refreshPlaceholder();
    }

    /**
     * The event payload is ignored. A null adapter means initView has not run yet, so the views
     * may not exist.
     */
    @Subscribe(tags = {@Tag("update_user_remind")}, thread = EventThread.MAIN_THREAD)
    public void updateUserRemind(Object object) {
        if (menuAdapter == null)
            return;
        refreshRemindCount();
        refreshPlaceholder();
    }

    @Override
    public void onSteamConfigLoaded(SteamConfig data) {
        steamConfig = data;
    }

    /**
     * Inflates with flPsn as parent but without attaching, so the root's layout params apply; the
     * view is added only after it is filled, replacing whatever was removed.
     */
    private void showPsnBound(PsnCupBean data) {
        rlPsn.setVisibility(View.VISIBLE);
        flPsn.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_psn_bind, flPsn, false);
        RealtimeBlurView realtimeBlurView = view.findViewById(R.id.realtimeBlurView);
        RoundedImageView rivHead = view.findViewById(R.id.riv_head);
        TextView tvNickname = view.findViewById(R.id.tv_nickname);
        TextView tvLevel = view.findViewById(R.id.tv_level);
        TextView tvPercent = view.findViewById(R.id.tv_percent);
        TextView tvUpdateTime = view.findViewById(R.id.tv_update_time);
        TextView tvPlatinum = view.findViewById(R.id.tv_num_platinum);
        TextView tvGold = view.findViewById(R.id.tv_num_gold);
        TextView tvSilver = view.findViewById(R.id.tv_num_silver);
        TextView tvCopper = view.findViewById(R.id.tv_num_copper);
        TextView tvVerification = view.findViewById(R.id.tv_psn_verification);
        ImageLoader.load(getContext(), data.getAvatar(), rivHead);
        tvNickname.setText(data.getPsn_id());
        tvLevel.setText(data.getLevel() + "");
        // The progress value is wrapped in brackets before the percent sign: 45 shows as "(45)%".
        tvPercent.setText("("+data.getProgress()+")%");
        // A non-null status is expected. While it is "syncing", a waiting message replaces the
        // update time.
        if(data.getStatus().equals("syncing")){
            tvUpdateTime.setText("同步中，请稍后刷新查看");
        }else{
            // update time is in seconds; "000" turns it into milliseconds
            tvUpdateTime.setText("更新于" + FormatUtils.formatTime(data.getUpdate_time()+"000", "yyyy-MM-dd HH:mm"));
        }
        // Counts are concatenated with "" so setText receives text; setText(int) would treat the
        // number as a string resource id.
        tvPlatinum.setText(data.getPlatinum() + "");
        tvGold.setText(data.getGold() + "");
        tvSilver.setText(data.getSilver() + "");
        tvCopper.setText(data.getBronze() + "");
        realtimeBlurView.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), PsnActivity.class));
        });
        // Status 1 shows the verified label with no click action; any other value shows the
        // unverified label and opens PsnAuthActivity.
        if (data.getPsn_verification_status() == 1) {
            tvVerification.setText("已认证 >");
            tvVerification.setOnClickListener(null);
        } else {
            tvVerification.setText("未认证 >");
            tvVerification.setOnClickListener(v -> {
                startActivity(new Intent(getContext(), PsnAuthActivity.class));
            });
        }
        flPsn.addView(view);
    }

    /**
     * Mirrors showPsnBound for Steam: it shows the level, account value, game count, total play
     * time and perfect-game count.
     */
    private void showSteamBound(SteamAchievementBean steamAchievementBean) {
        rlSteam.setVisibility(View.VISIBLE);
        flSteam.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_steam_bind, flSteam, false);
        RealtimeBlurView realtimeBlurView = view.findViewById(R.id.realtimeBlurView);
        RoundedImageView rivHead = view.findViewById(R.id.riv_head);
        TextView tvNickname = view.findViewById(R.id.tv_nickname);
        TextView tvLevel = view.findViewById(R.id.tv_level);
        TextView tvUpdateTime = view.findViewById(R.id.tv_update_time);
        TextView tvAccountValue = view.findViewById(R.id.tv_account_value);
        TextView tvGameNum = view.findViewById(R.id.tv_game_num);
        TextView tvGameDuration = view.findViewById(R.id.tv_game_duration);
        TextView tvPerfect = view.findViewById(R.id.tv_perfect);
        ImageLoader.load(getContext(), steamAchievementBean.getAvatar(), rivHead);
        tvNickname.setText(steamAchievementBean.getPersonaname());
        tvLevel.setText(steamAchievementBean.getLevel() + "");
        if(steamAchievementBean.getStatus().equals("syncing")){
            tvUpdateTime.setText("同步中，请稍后刷新查看");
        }else{
            tvUpdateTime.setText("更新于" + FormatUtils.formatTime(steamAchievementBean.getUpdate_time()+"000", "yyyy-MM-dd HH:mm"));
        }
        // The account value is formatted by FormatUtils.formatPrice with a yuan sign, and the play
        // time goes through formatHours with an "h" suffix.
        tvAccountValue.setText(FormatUtils.formatPrice("¥", steamAchievementBean.getTotle_price()));
        tvGameNum.setText(steamAchievementBean.getGame_count() + "");
        tvGameDuration.setText(FormatUtils.formatHours(steamAchievementBean.getPlay_time_total()) + "h");
        tvPerfect.setText(steamAchievementBean.getComplete_num() + "");
        // SteamActivity opens only when cached Steam info exists.
        realtimeBlurView.setOnClickListener(v -> {
            if (UserUtils.getSteamInfo() == null)
                return;
            startActivity(new Intent(getContext(), SteamActivity.class));
        });
        flSteam.addView(view);
    }

    /**
     * Reads the saved comma-separated platform codes and draws one 15dp icon per code. Example:
     * "2,3" gives two icons; the first has a 4dp right margin and the last has 0.
     */
    private void updatePlatformIcons() {
        String sp = SpUtils.getInstance().getString("user_platforms", "");
        String[] platforms = sp.split(",");
        llPlatforms.removeAllViews();
        // The row is cleared before this check, so an empty list leaves it blank. The check is
        // needed because splitting "" yields one empty entry, which would fail parseInt.
        if (TextUtils.isEmpty(sp)) return;

        for (int i = 0; i < platforms.length; i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(DimenUtils.dp2px(15), DimenUtils.dp2px(15));
            if (i + 1 == platforms.length) {
                ll.rightMargin = 0;
            } else {
                ll.rightMargin = DimenUtils.dp2px(4);
            }
            imageView.setLayoutParams(ll);
            // Every entry must be a plain integer, since parseInt runs on each one.
            imageView.setImageResource(ThemeResources.getPlatformIcon(Integer.parseInt(platforms[i])));
            llPlatforms.addView(imageView);
        }
    }

    /**
     * Wires the header rows and keeps the version views in fields for refreshUpdateState.
     */
    private void initMenuViews(View view) {
        RelativeLayout rlSet = view.findViewById(R.id.rl_set);
        RelativeLayout rlFeedback = view.findViewById(R.id.rl_feedback);
        RelativeLayout rlAbout = view.findViewById(R.id.rl_about);
        RelativeLayout rlQq = view.findViewById(R.id.rl_qq);
        versionLayout = view.findViewById(R.id.ll_version);
        versionArrow = view.findViewById(R.id.iv_arrow_version);

        rlSet.setOnClickListener(v -> {
            openAccountOrLogin();
        });

        rlFeedback.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), FeedbackActitivy.class));
        });
        rlAbout.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), AboutActivity.class));
        });
        rlQq.setOnClickListener(v -> {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens QQ with the number held here, called through the activity's UI thread;
                    // getActivity() must be non-null when clicked.
                    AppUtils.openQQ("123456789");
                }
            });
        });
    }

    /**
     * Compares the stored update info with the installed version code. If the stored code is newer
     * the version indicator shows and the arrow hides, otherwise the reverse. Example: installed
     * 10, stored 12 shows the indicator. With nothing stored, or before the header exists, nothing
     * changes.
     */
    private void refreshUpdateState() {
        if (versionArrow != null && versionLayout != null) {
            long versionCode = AppUtils.getVersionCode(getContext());
            String sp = SpUtils.getInstance().getString("update_info", "");
            if (!TextUtils.isEmpty(sp)) {
                UpdateBean updateBean = JSON.parseObject(sp, UpdateBean.class);
                if (updateBean.getVersionCode() > versionCode) {
                    versionArrow.setVisibility(View.GONE);
                    versionLayout.setVisibility(View.VISIBLE);
                } else {
                    versionArrow.setVisibility(View.VISIBLE);
                    versionLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The settings row leads to the account screen when logged in, otherwise to login.
     */
    private void openAccountOrLogin() {
        if (UserUtils.isLogin()) {
            startActivity(new Intent(getContext(), AccountActivity.class));
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * Fills the counters from the bean; onUserInfoLoaded calls it right after saving the bean.
     */
    private void showUserStats(UserInfoBean userInfoBean) {
        tvCollectionNum.setText(userInfoBean.getCollection() + "");
        tvPlayedNum.setText(userInfoBean.getHavenum() + "");
        tvWanttoNum.setText(userInfoBean.getWishnum() + "");
        tvCollectionNum.setText(userInfoBean.getReviewnum() + "");
    }

    /**
     * Only for logged-in users. The badge is reset to hidden, with the arrow shown, before
     * parsing, so a null parse or a zero total leaves it hidden.
     */
    private void refreshRemindCount() {
        if (!UserUtils.isLogin()) {
            return;
        }
        tvRemindMsg.setVisibility(View.GONE);
        ivArrowMsg.setVisibility(View.VISIBLE);
        String sp = SpUtils.getInstance().getString("user_remind", "");
        MessageNumberBean messageNumberBean = JSON.parseObject(sp, MessageNumberBean.class);
        if (messageNumberBean != null) {
            // The badge counts comments, likes and notices together, capped at 999: 500 + 400 +
            // 200 = 1100 shows as "999".
            int total = messageNumberBean.getCommentNum() + messageNumberBean.getLikeNum() + messageNumberBean.getNoticeNum();
            if (total > 0) {
                tvRemindMsg.setVisibility(View.VISIBLE);
                ivArrowMsg.setVisibility(View.GONE);
                if (total > 999) {
                    total = 999;
                }
                tvRemindMsg.setText(total + "");
            }
        }
    }

    private void refreshPlaceholder() {
    }

    /**
     * Refreshes the badge and the update indicator from stored preferences without a network call;
     * this is the only caller of refreshUpdateState.
     */
    @Override
    protected void refreshData() {
        refreshRemindCount();
        refreshPlaceholder();
        refreshUpdateState();
    }
}
