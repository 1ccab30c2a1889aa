/*
 * Shows the detail page for one game whose id comes from the fragment arguments. initView sets up
 * the history chart and creates the list adapters, and loadData asks the presenter for the detail.
 * showGameDetail then fills the header media, preview strip, names, score, platform, genres,
 * configs, summary, prices, price-history chart, DLCs, player ratings, related games and follow
 * state from one GameDetailBean. showGameDetail uses the adapters without null checks, so initView
 * must have run before it. The follow button asks the presenter to change the follow state, and
 * the displayed state flips only when toggleFollow is called back.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.hwangjr.rxbus.RxBus;

import butterknife.BindView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.adapter.GameDetailCategoryAdapter;
import com.jalrolia.gamepower.adapter.GameDetailConfigAdapter;
import com.jalrolia.gamepower.adapter.GameDetailDLCsAdapter;
import com.jalrolia.gamepower.adapter.GameDetailImgPreviewAdapter;
import com.jalrolia.gamepower.adapter.GameDetailPriceAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameDetailBean;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.bean.entity.HistoryPriceMarkEntity;
import com.jalrolia.gamepower.bean.entity.ImgPreviewEntity;
import com.jalrolia.gamepower.utils.CheckUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.ToastUtils;
import com.jalrolia.gamepower.module.game_rating.GameRatingActivity;
import com.jalrolia.gamepower.module.video_player.VideoPlayerActivity;
import com.jalrolia.gamepower.utils.decoration.SpaceItemDecoration;
import com.jalrolia.gamepower.widget.other.ChartEntity;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.LineChart;
import com.jalrolia.gamepower.widget.other.LineChartHighlighter;
import com.jalrolia.gamepower.widget.other.LineChartMarkView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class GameDetailFragment extends BaseFragment<GameDetailPresenter> implements GameDetailView {

    @BindView(R.id.nsv_game_detail)
    NestedScrollView nsv_game_detail;
    @BindView(R.id.riv_game_detail_img)
    RoundedImageView riv_game_detail_img;
    @BindView(R.id.iv_game_detail_play)
    ImageView iv_game_detail_play;
    @BindView(R.id.hrv_game_detail_img_preview)
    HorizontalRecyclerView hrv_game_detail_img_preview;
    @BindView(R.id.tv_game_detail_name)
    TextView tv_game_detail_name;
    @BindView(R.id.iv_game_detail_follow)
    ImageView iv_game_detail_follow;
    @BindView(R.id.tv_game_detail_follow)
    TextView tv_game_detail_follow;
    @BindView(R.id.ll_game_detail_follow)
    LinearLayout ll_game_detail_follow;
    @BindView(R.id.iv_game_detail_publish_platform)
    ImageView iv_game_detail_publish_platform;
    @BindView(R.id.tv_game_detail_english_name)
    TextView tv_game_detail_english_name;
    @BindView(R.id.tv_game_detail_score)
    TextView tv_game_detail_score;
    @BindView(R.id.fl_discount_score)
    FrameLayout fl_discount_score;
    @BindView(R.id.tv_game_detail_publish_time)
    TextView tv_game_detail_publish_time;
    @BindView(R.id.tv_game_detail_publish_platform)
    TextView tv_game_detail_publish_platform;
    @BindView(R.id.hrv_game_detail_category_list)
    HorizontalRecyclerView hrv_game_detail_category_list;
    @BindView(R.id.hrv_game_detail_config_list)
    HorizontalRecyclerView hrv_game_detail_config_list;
    @BindView(R.id.etv_game_detail_summary)
    ExpandableTextView etv_game_detail_summary;
    @BindView(R.id.tv_game_detail_price_title)
    TextView tv_game_detail_price_title;
    @BindView(R.id.iv_game_detail_price_more)
    ImageView iv_game_detail_price_more;
    @BindView(R.id.rv_game_detail_price_list)
    RecyclerView rv_game_detail_price_list;
    @BindView(R.id.iv_game_detail_dlcs_more)
    ImageView iv_game_detail_dlcs_more;
    @BindView(R.id.hrv_game_detail_dlcs_list)
    HorizontalRecyclerView hrv_game_detail_dlcs_list;

    @BindView(R.id.tv_game_detail_player_comment_title)
    TextView tv_game_detail_player_comment_title;
    @BindView(R.id.tv_game_detail_related_game_title)
    TextView tv_game_detail_related_game_title;
    @BindView(R.id.iv_game_detail_related_game_more)
    ImageView iv_game_detail_related_game_more;

    @BindView(R.id.iv_game_detail_player_score_more)
    ImageView iv_game_detail_player_score_more;
    @BindView(R.id.tv_game_detail_player_score)
    TextView tv_game_detail_player_score;
    @BindView(R.id.tv_game_detail_player_score_num)
    TextView tv_game_detail_player_score_num;
    @BindView(R.id.tv_game_detail_player_goto_score)
    TextView tv_game_detail_player_goto_score;
    @BindView(R.id.rl_game_detail_player_score)
    RelativeLayout rl_game_detail_player_score;
    @BindView(R.id.mpb_game_detail_score_five_star)
    MHorProgressBar mpb_game_detail_score_five_star;
    @BindView(R.id.mpb_game_detail_score_four_star)
    MHorProgressBar mpb_game_detail_score_four_star;
    @BindView(R.id.mpb_game_detail_score_three_star)
    MHorProgressBar mpb_game_detail_score_three_star;
    @BindView(R.id.mpb_game_detail_score_two_star)
    MHorProgressBar mpb_game_detail_score_two_star;
    @BindView(R.id.mpb_game_detail_score_one_star)
    MHorProgressBar mpb_game_detail_score_one_star;

    @BindView(R.id.rv_game_detail_related_game_list)
    RecyclerView rv_game_detail_related_game_list;
    @BindView(R.id.tv_game_detail_buy_cheap)
    TextView tv_game_detail_buy_cheap;

    @BindView(R.id.cl_game_detail_dlcs)
    ConstraintLayout cl_game_detail_dlcs;
    @BindView(R.id.tv_game_detail_dlcs_title)
    TextView tv_game_detail_dlcs_title;

    @BindView(R.id.ll_game_detail_history)
    LinearLayout ll_game_detail_history;
    @BindView(R.id.lc_game_detail_history_price)
    LineChart lc_game_detail_history_price;
    @BindView(R.id.tv_game_detail_history_price_title)
    TextView tv_game_detail_history_price_title;
    @BindView(R.id.v_game_detail_history)
    View v_game_detail_history;
    @BindView(R.id.tv_game_detail_history_price_lowest)
    TextView tv_game_detail_history_price_lowest;
    @BindView(R.id.iv_game_detail_history_price_more)
    ImageView iv_game_detail_history_price_more;

    /**
     * Read from the "game_id" argument; passed to the presenter for loading, following and
     * unfollowing, and to the rating screen.
     */
    private int gameId;
    /**
     * Follow flag from the bean: 1 shows "followed", any other value shows "not followed"; flipped
     * only by toggleFollow.
     */
    private int userCollect;
    /**
     * Set by showGameDetail, so this and the two fields below stay null until the first detail
     * arrives; read through the getters below.
     */
    private String spuShowCover;
    private String gameName;
    private String spuIntroduction;
    private GameDetailConfigAdapter configAdapter;
    private GameDetailCategoryAdapter categoryAdapter;
    private GameDetailImgPreviewAdapter imgPreviewAdapter;
    private GameDetailPriceAdapter priceAdapter;
    private GameDetailDLCsAdapter dlcsAdapter;
    private DiscountGameAdapter discountAdapter;

    private List<ImgPreviewEntity> imgPreviewEntities = new ArrayList<>();

    private List<float[]> playerScoreEntities = new ArrayList<>();

    private ChartEntity myEntity = new ChartEntity();

    /**
     * Turns each price-history end time into the x-axis label and the label stored in each point.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int borderColor;
    private int lineColor;

    /**
     * Colors are resolved when the fragment is constructed, so MyApplication resources must
     * already be available then; lineColor styles the chart axes, grid and highlight lines.
     */
    public GameDetailFragment() {
        borderColor = MyApplication.getResColor(R.color.item_background);
        lineColor = Color.parseColor("#eaeaea");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    protected GameDetailPresenter createPresenter() {
        return new GameDetailPresenter();
    }

    @Override
    protected void initParams() {
        // Bundle.getInt returns 0 when the "game_id" key is missing, so a missing id is requested
        // as game 0.
        gameId = bundle.getInt("game_id");
    }

    @Override
    protected void loadData() {
        presenter.getGameDetail(gameId);
    }

    @Override
    protected void initListener() {

        // Hands the adapter's whole price list to the price screen; the raw cast requires getData
        // to return an ArrayList of Parcelable items, or the extra cannot be built.
        iv_game_detail_price_more.setOnClickListener(v -> {
            // 打开详情
            Intent intent = new Intent(getContext(), GamePriceActivity.class);
            intent.putParcelableArrayListExtra("game_price_list", (ArrayList) priceAdapter.getData());
            // requireNonNull throws if the fragment is no longer attached when the tap arrives.
            Objects.requireNonNull(getContext()).startActivity(intent);
        });

        ll_game_detail_follow.setOnClickListener(v -> {
            // When CheckUtils.shouldIntercept returns true the tap is dropped and no request is
            // sent.
            if (CheckUtils.shouldIntercept(getContext())) return;
            // Only the request is chosen here; userCollect and the button change later in
            // toggleFollow, so a failed request leaves the button as it was.
            if (userCollect == 1) {
                presenter.cancelFollow(gameId);
            } else {
                presenter.follow(gameId);
            }
        });

        tv_game_detail_buy_cheap.setOnClickListener(v -> {
            // 查看详情
            iv_game_detail_price_more.performClick();
        });
    }

    @Override
    protected void initView() {
        tv_game_detail_name.getPaint().setFakeBoldText(true);
        tv_game_detail_score.getPaint().setFakeBoldText(true);
        tv_game_detail_price_title.getPaint().setFakeBoldText(true);
        tv_game_detail_history_price_title.getPaint().setFakeBoldText(true);
        tv_game_detail_dlcs_title.getPaint().setFakeBoldText(true);
        tv_game_detail_player_comment_title.getPaint().setFakeBoldText(true);
        tv_game_detail_related_game_title.getPaint().setFakeBoldText(true);
        tv_game_detail_buy_cheap.getPaint().setFakeBoldText(true);

        // Only the left axis is shown, with its labels drawn inside the plot and three labels
        // spread over the price range.
        lc_game_detail_history_price.getAxisRight().setEnabled(false);
        YAxis leftAxis = lc_game_detail_history_price.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setAxisLineColor(lineColor);
        leftAxis.setGridColor(lineColor);
        leftAxis.setTextSize(8f);
        leftAxis.setLabelCount(3);

        XAxis xAxis = lc_game_detail_history_price.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, which match the point indexes that
        // showPriceHistory maps back to dates.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(lineColor);
        xAxis.setTextColor(lineColor);

        // A disabled Description is installed below so the chart draws no description label.
        Description description = new Description();
        description.setEnabled(false);

        // 不显示注释
        lc_game_detail_history_price.getLegend().setEnabled(false);
        // 禁止双轴缩放以及双击事件
        lc_game_detail_history_price.setPinchZoom(false);
        lc_game_detail_history_price.setDoubleTapToZoomEnabled(false);
        lc_game_detail_history_price.setDescription(description);
        // 当Chart数据为空时，可以使用得方法
        lc_game_detail_history_price.setNoDataText("暂无历史价格");
        lc_game_detail_history_price.setNoDataTextColor(MyApplication.getResColor(R.color.colorTextSub));

        // Only horizontal zoom stays enabled, since Y scaling, pinch zoom and double-tap zoom are
        // turned off.
        lc_game_detail_history_price.setScaleYEnabled(false);
        lc_game_detail_history_price.setExtraBottomOffset(8);
        lc_game_detail_history_price.setHighlighter(new LineChartHighlighter<>(lc_game_detail_history_price));
        lc_game_detail_history_price.invalidate();

        // Each adapter is built only while its field is null, so a repeated initView does not
        // stack another item decoration or replace an adapter that already holds data.
        if (imgPreviewAdapter == null) {
            imgPreviewAdapter = new GameDetailImgPreviewAdapter();
            // A tap on a video item shows the play icon, puts the thumbnail in the header and
            // makes the header open the player; a picture item loads the full image and removes
            // the header listener so a video listener set earlier cannot fire.
            imgPreviewAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (((ImgPreviewEntity) adapter.getData().get(position)).isVideo()) {
                    iv_game_detail_play.setVisibility(View.VISIBLE);
                    ImageLoader.load(getContext(), imgPreviewAdapter.getItem(position).getMovieBean().getThumbnail(), riv_game_detail_img);
                    riv_game_detail_img.setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_title", gameName);
                        // The URL is read from the adapter at tap time using the captured
                        // position, so it follows whatever item is at that position then.
                        intent.putExtra("video_url", imgPreviewAdapter.getItem(position).getMovieBean().getVideo_url());
                        startActivity(intent);
                    });
                } else {
                    iv_game_detail_play.setVisibility(View.INVISIBLE);

                    ImageLoader.load(getContext(), imgPreviewAdapter.getItem(position).getPictureBean().getFull(), riv_game_detail_img);
                    riv_game_detail_img.setOnClickListener(null);
                }
            });
            hrv_game_detail_img_preview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            hrv_game_detail_img_preview.addItemDecoration(new SpaceItemDecoration("right_decoration", -ThemeResources.previewSpacing));
            hrv_game_detail_img_preview.setAdapter(imgPreviewAdapter);
        }

        if (categoryAdapter == null) {
            categoryAdapter = new GameDetailCategoryAdapter();
            hrv_game_detail_category_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            hrv_game_detail_category_list.addItemDecoration(new SpaceItemDecoration("right_decoration", ThemeResources.categorySpacing));
            hrv_game_detail_category_list.setAdapter(categoryAdapter);
        }

        if (configAdapter == null) {
            configAdapter = new GameDetailConfigAdapter();
            hrv_game_detail_config_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            hrv_game_detail_config_list.setAdapter(configAdapter);
        }

        if (priceAdapter == null) {
            priceAdapter = new GameDetailPriceAdapter();
            rv_game_detail_price_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_game_detail_price_list.setAdapter(priceAdapter);
        }

        if (dlcsAdapter == null) {
            dlcsAdapter = new GameDetailDLCsAdapter();
            hrv_game_detail_dlcs_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            hrv_game_detail_dlcs_list.addItemDecoration(new SpaceItemDecoration("right_decoration", ThemeResources.dlcSpacing));
            hrv_game_detail_dlcs_list.setAdapter(dlcsAdapter);
        }

        if (discountAdapter == null) {
            discountAdapter = new DiscountGameAdapter();
            rv_game_detail_related_game_list.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_game_detail_related_game_list.setAdapter(discountAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_game_detail_related_game_list.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Returns null until showGameDetail has stored the cover.
     */
    public String getSpuShowCover() {
        return spuShowCover;
    }

    String getGameName() {
        return gameName;
    }

    String getSpuIntroduction() {
        return spuIntroduction;
    }

    @Override
    public void toggleFollow() {
        // Maps 1 to 0 and 0 to 1: |1−1| = 0 and |0−1| = 1. Any other value v becomes |v−1|, so 2
        // becomes 1.
        userCollect = Math.abs(userCollect - 1);
        updateFollowView();
    }

    @Override
    public void showGameDetail(GameDetailBean bean) {
        // The Chinese name is preferred and game_name is the fallback; this value is also used for
        // the video title, configs and prices.
        gameName = FormatUtils.isEmpty(bean.getGame_china_name()) ? bean.getGame_name() : bean.getGame_china_name();
        // Posted under this tag so RxBus subscribers to it receive the display name.
        RxBus.get().post("update_game_name_for_write_article", gameName);
        spuIntroduction = bean.getSpu_introduction();
        spuShowCover = bean.getSpu_show_cover();
        // Movies are added before pictures, so item 0 is a video whenever the game has any. Both
        // lists must be non-null, or the loop throws. Previews of an earlier delivery are cleared
        // first.
        imgPreviewAdapter.setList(null);
        for (GameDetailBean.MovieBean movieBean : bean.getMovie()) {
            imgPreviewAdapter.addData(new ImgPreviewEntity(movieBean));
        }
        for (GameDetailBean.PictureBean pictureBean : bean.getPicture()) {
            imgPreviewAdapter.addData(new ImgPreviewEntity(pictureBean));
        }

        // Header media is taken from item 0 of the preview list; an empty list leaves headImgStr
        // empty.
        String headImgStr;

        if (!imgPreviewAdapter.getData().isEmpty()) {
            if (imgPreviewAdapter.getItem(0).isVideo()) {
                headImgStr = imgPreviewAdapter.getItem(0).getMovieBean().getThumbnail();
                iv_game_detail_play.setVisibility(View.VISIBLE);
                // Clicks on the header open item 0's video, read from the adapter at tap time.
                riv_game_detail_img.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("video_title", gameName);
                    intent.putExtra("video_url", imgPreviewAdapter.getItem(0).getMovieBean().getVideo_url());
                    startActivity(intent);
                });
            } else {
                headImgStr = imgPreviewAdapter.getItem(0).getPictureBean().getFull();
                iv_game_detail_play.setVisibility(View.INVISIBLE);
                riv_game_detail_img.setOnClickListener(null);
            }
        } else headImgStr = "";

        // The show cover is used when there are no previews or item 0 has an empty URL.
        String imgUrl = TextUtils.isEmpty(headImgStr) ? bean.getSpu_show_cover() : headImgStr;

        // DiskCacheStrategy.DATA keeps the downloaded source data on disk, and centerCrop fills
        // the header; the custom target sets the drawable itself instead of binding Glide to the
        // view.
        Glide.with(this)
                .load(FormatUtils.toImageUrl(imgUrl))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .skipMemoryCache(false))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        riv_game_detail_img.setImageDrawable(resource);
                        // The selection is posted so it runs after the strip has handled the items
                        // just added, marking item 0 as the one in the header.
                        hrv_game_detail_img_preview.post(() -> imgPreviewAdapter.setSelectedPosition(0));
                    }
                    // Nothing is done on clear, so the last drawable stays in the header.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        // When a Chinese name exists the original name shows as a second line; otherwise that line
        // is removed from the layout.
        if (FormatUtils.isEmpty(bean.getGame_china_name())) {
            tv_game_detail_name.setText(bean.getGame_name());
            tv_game_detail_english_name.setVisibility(View.GONE);
        } else {
            tv_game_detail_name.setText(bean.getGame_china_name());
            tv_game_detail_english_name.setText(bean.getGame_name());
            tv_game_detail_english_name.setVisibility(View.VISIBLE);
        }
        // A score of 0 is treated as no score and hides the whole score badge.
        if (bean.getGame_station_score() == 0) {
            fl_discount_score.setVisibility(View.GONE);
        } else {
            fl_discount_score.setVisibility(View.VISIBLE);
            tv_game_detail_score.setText(String.valueOf(bean.getGame_station_score()));
        }
        tv_game_detail_publish_time.setText(FormatUtils.formatTime(bean.getSpu_publish_time()));
        iv_game_detail_publish_platform.setImageResource(ThemeResources.getPlatformIcon(bean.getOperating_platform()));
        tv_game_detail_publish_platform.setText(ThemeResources.getPlatformName(bean.getOperating_platform()));
        // Genres come as one comma-separated string, so "a,b" becomes two chips; spaces are kept
        // ("a, b" gives " b"), and an empty value leaves the previous chip list in place.
        if (!FormatUtils.isEmpty(bean.getGenres())) {
            categoryAdapter.setList(new ArrayList<>(Arrays.asList(bean.getGenres().split(","))));
        }
        configAdapter.setList(bean.getPlatform());
        configAdapter.setGameInfo(gameName, bean.getGame_appid());
        etv_game_detail_summary.setContent(bean.getSpu_introduction());
        priceAdapter.setGameName(gameName);
        // The list on this page is capped at three shown rows; the price screen opened from the
        // more icon gets the full list.
        priceAdapter.setMaxShowCount(3);
        priceAdapter.setList(bean.getPrice_list());
        // The chart and its header appear only with at least two history points: null, empty and
        // one entry all hide the section. The null test must come first, or size() would throw.
        if (bean.getPrice_history() == null || bean.getPrice_history().isEmpty() || bean.getPrice_history().size() < 2) {
            v_game_detail_history.setVisibility(View.GONE);
            ll_game_detail_history.setVisibility(View.GONE);
            lc_game_detail_history_price.setVisibility(View.GONE);
        } else {
            // 处理价格历史
            showPriceHistory(bean.getOperating_platform(), bean.getPrice_history());
            v_game_detail_history.setVisibility(View.VISIBLE);
            ll_game_detail_history.setVisibility(View.VISIBLE);
            lc_game_detail_history_price.setVisibility(View.VISIBLE);
        }
        // With no lowest price the label is cleared, so text from an earlier game does not remain.
        if (bean.getPrice_lowest() == null) {
            tv_game_detail_history_price_lowest.setText("");
        } else {
            tv_game_detail_history_price_lowest.setText("历史最低 " + bean.getPrice_lowest().getSymbol() + FormatUtils.formatPrice(bean.getPrice_lowest().getDiscount()));
        }

        // An empty or null DLC list also clears the adapter, so hidden stale items are not kept.
        if (bean.getDlc() == null || bean.getDlc().isEmpty()) {
            dlcsAdapter.setNewInstance(null);
            cl_game_detail_dlcs.setVisibility(View.GONE);
        } else {
            cl_game_detail_dlcs.setVisibility(View.VISIBLE);
            dlcsAdapter.setNewInstance(bean.getDlc());
        }

        // count_list and spu_grade must be non-null, or these lines and the loop below throw.
        tv_game_detail_player_score_num.setText(String.format(MyApplication.getResString(R.string.msg_game_detail_player_score_num), bean.getCount_list().getNum()));
        tv_game_detail_player_score.setText(bean.getCount_list().getAvg());
        for (GameDetailBean.GameDetailRatingBean ratingBean : bean.getSpu_grade()) {
            // 计算百分比
            int ratingPercent = ratingBean.getNum() * 100 / (bean.getCount_list().getNum() == 0 ? 1 : bean.getCount_list().getNum());
            // Scores run 2 to 10 in steps of two and map to one to five stars; other scores are
            // skipped, and a star missing from spu_grade keeps its bar's previous progress.
            switch (ratingBean.getScore()) {
                case 2:
                    mpb_game_detail_score_one_star.setDurProgressWithAnim(ratingPercent);
                    break;
                case 4:
                    mpb_game_detail_score_two_star.setDurProgressWithAnim(ratingPercent);
                    break;
                case 6:
                    mpb_game_detail_score_three_star.setDurProgressWithAnim(ratingPercent);
                    break;
                case 8:
                    mpb_game_detail_score_four_star.setDurProgressWithAnim(ratingPercent);
                    break;
                case 10:
                    mpb_game_detail_score_five_star.setDurProgressWithAnim(ratingPercent);
                    break;
            }
        }
        // has_grade 0：未评分  1：已评分
        if (bean.getHas_grade() == 0) {
            rl_game_detail_player_score.setOnClickListener(v -> {
                if (CheckUtils.shouldIntercept(getContext())) return;
                if (presenter.isRated()) {
                    ToastUtils.show("您已为该游戏打分");
                } else {
                    // 打开评分页面
                    Intent goto_grade = new Intent(getContext(), GameRatingActivity.class);
                    goto_grade.putExtra("game_detail_id", gameId);
                    startActivity(goto_grade);
                }
            });
        } else {
            rl_game_detail_player_score.setOnClickListener(v -> ToastUtils.show("您已为该游戏打分"));
        }
        discountAdapter.setList(bean.getClass_list());
        // The follow state is applied last, from the bean, replacing any value set by toggleFollow
        // earlier.
        userCollect = bean.getUser_collect();
        updateFollowView();
    }

    // 处理价格历史
    private void showPriceHistory(int operating_platform, List<GameDetailPriceBean> priceData) {
        // A null or empty list returns without touching the chart, which keeps any data it already
        // shows.
        if (priceData != null) {
            if (!priceData.isEmpty()) {
                List<String> xValue = new ArrayList<>();

                // 初始化坐标点集合
                List<Entry> priceYValue = new ArrayList<>();
                List<Entry> plusPriceYValue = new ArrayList<>();

                String symbol = "";
                // Both point lists use the loop index as x, so point i of the regular and member
                // series share the date label xValue[i].
                for (int i = 0, size = priceData.size(); i < size; i++) {
                    // After the loop symbol holds the last entry's currency, which is what the
                    // mark view receives.
                    symbol = priceData.get(i).getCurrency();
                    // The end time is treated as seconds and multiplied by 1000L into
                    // milliseconds; the long literal makes the product long math.
                    xValue.add(dateFormat.format(priceData.get(i).getDiscount_end() * 1000L));
                    priceYValue.add(new HistoryPriceMarkEntity(i, FormatUtils.formatPrice(priceData.get(i).getDiscount()), priceData.get(i).getSymbol(), xValue.get(i)));
                    plusPriceYValue.add(new HistoryPriceMarkEntity(i, FormatUtils.formatPrice(priceData.get(i).getPlus_discount()), priceData.get(i).getSymbol(), xValue.get(i)));
                }

                XAxis xAxis = lc_game_detail_history_price.getXAxis();
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getAxisLabel(float value, AxisBase axis) {
                        int index = (int) value;
                        // Labels exist only for real indexes: with five points, values -1 or 5
                        // give "", and a fractional 2.7 truncates to index 2.
                        return (index >= 0 && index < xValue.size()) ? xValue.get(index) : "";
                    }
                });
                // 自定义标记
                ValueFormatter priceFormat = new ValueFormatter() {
                    @Override
                    public String getPointLabel(Entry entry) {
                        // Points built here are HistoryPriceMarkEntity, so their stored price text
                        // is the label; any other entry falls back to the default label.
                        return entry instanceof HistoryPriceMarkEntity ? ((HistoryPriceMarkEntity) entry).getPrice() : super.getPointLabel(entry);
                    }
                };
                int colorA = MyApplication.getResColor(R.color.game_history_price);
                LineDataSet priceSet = createPriceDataSet(priceYValue, colorA, priceFormat, "普通");
                priceSet.setDrawHorizontalHighlightIndicator(false);
                priceSet.setHighLightColor(lineColor);
                priceSet.setDrawFilled(true);
                priceSet.setDrawValues(false);
                // The gradient fill drawable is used from API 18; older devices get a plain black
                // fill.
                if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    priceSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.graph_fade));
                } else {
                    priceSet.setFillColor(Color.BLACK);
                }

                int colorB = Color.parseColor("#FFB021");
                // The member series uses a fixed color and, unlike the regular series, is not
                // filled.
                LineDataSet plusPriceSet = createPriceDataSet(plusPriceYValue, colorB, priceFormat, "会员");
                plusPriceSet.setDrawHorizontalHighlightIndicator(false);
                plusPriceSet.setDrawValues(false);
                plusPriceSet.setHighLightColor(lineColor);

                // The member set is dataset 0 and the regular set dataset 1, so the filled regular
                // line is drawn over the member line.
                LineData dataSets = new LineData(plusPriceSet, priceSet);

                // A new marker is attached on each call, carrying the currency taken from the last
                // history entry.
                LineChartMarkView markView = new LineChartMarkView(getContext(), symbol);
                markView.setChartView(lc_game_detail_history_price);
                lc_game_detail_history_price.setMarker(markView);
                lc_game_detail_history_price.setData(dataSets);
                lc_game_detail_history_price.invalidate();
            }

        }
    }

    /**
     * 配置LineDataSet的方法
     *
     * @param entries 一个set里面的数据
     */
    private LineDataSet createPriceDataSet(List<Entry> entries, int color, ValueFormatter priceFormat, String setName) {

        // Shared styling for both series; callers change highlight color and value drawing
        // afterwards, so those settings here are overridden.
        LineDataSet set = new LineDataSet(entries, setName);//DataSet 参数1：数据源 参数2：图例名称

        set.setColor(color);//颜色
        set.setCircleColor(color);
        set.setHighLightColor(color);
        set.setValueTextColor(color);
        set.setValueTextSize(8f);
        set.setDrawCircles(false);
        set.setLineWidth(1.3f);
        // STEPPED mode holds each price flat until the next point and then jumps, so a price reads
        // as constant between changes.
        set.setMode(LineDataSet.Mode.STEPPED);

        set.setValueFormatter(priceFormat);
        return set;
    }

    // 更新关注布局
    private void updateFollowView() {
        // Only a value of exactly 1 shows the followed icon, text and color; everything else shows
        // the follow prompt.
        if (userCollect == 1) {
            iv_game_detail_follow.setImageResource(R.drawable.ic_follow_yes);
            tv_game_detail_follow.setText("已关注");
            tv_game_detail_follow.setTextColor(ThemeResources.followedColor);
        } else {
            iv_game_detail_follow.setImageResource(R.drawable.ic_follow_no);
            tv_game_detail_follow.setText("关注");
            tv_game_detail_follow.setTextColor(ThemeResources.followColor);
        }
    }

}
