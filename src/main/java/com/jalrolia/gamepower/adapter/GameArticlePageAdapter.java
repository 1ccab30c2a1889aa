/*
 * Renders a game article page as a list: a header holder with the article body, its counters and
 * two nested lists, followed by comment rows drawn by a binder. bindArticle fills the header,
 * renders the HTML body on an IO thread and posts the like and star state on the event bus. Clicks
 * on the header's like, unlike and star containers go to the hosting fragment's presenter with
 * operation codes 1, 2 and 3. handleOperation and operateComment apply those codes locally, moving
 * the counts and the -1/0/1 state together and repainting the icons. The header holder is built
 * elsewhere and handed in through setHeaderViewHolder.
 */
package com.jalrolia.gamepower.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.ResultObserver;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.common.ThemeResources;
import com.jalrolia.gamepower.utils.CheckUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.module.comment_detail.CommentDetailActivity;
import com.jalrolia.gamepower.module.game_article.GameArticlePageFragment;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 用于显示游戏文章内容以及其相关评论
 */
public class GameArticlePageAdapter extends BaseBinderAdapter implements LoadMoreModule {
    /**
     * The reply-count pattern is read once, when the class loads, and convert fills it with each
     * comment's count.
     */
    private static final String commentCountFormat = MyApplication.getResString(R.string.tv_answered_comments_count);
    /**
     * Only stored and returned here; no other member of this adapter reads it.
     */
    private HeaderViewHolder headerViewHolder;

    public void setHeaderViewHolder(HeaderViewHolder holder) {
        headerViewHolder = holder;
    }

    public HeaderViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    /**
     * Item binder for comment rows. A click on the row body opens the comment detail screen;
     * clicks on the three registered child views go to the listener instead.
     */
    public static class CommentBinder extends QuickItemBinder<GameCommentBean> {
        private CommentActionListener listener;
        /**
         * commentType and commentTypeId are not used for display. They are only forwarded as
         * extras to the detail screen.
         */
        private int commentType;
        private int commentTypeId;

        public CommentBinder(int commentType, int commentTypeId, CommentActionListener listener) {
            this.commentType = commentType;
            this.commentTypeId = commentTypeId;
            this.listener = listener;
            // Registering these ids sends their clicks to onChildClick; taps elsewhere in the row
            // reach onClick.
            addChildClickViewIds(new int[]{R.id.tv_answered_comments_count, R.id.iv_answered_comment_like, R.id.iv_answered_comment_dislike});
        }

        /**
         * Callbacks receive the bound bean and its adapter position; the binder itself changes no
         * counts.
         */
        public interface CommentActionListener {
            void onReplyClick(@NonNull GameCommentBean commentBean, int position);

            void onDislikeClick(@NonNull GameCommentBean commentBean, int position);

            void onLikeClick(@NonNull GameCommentBean commentBean, int position);
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, GameCommentBean data, int position) {
            Intent intent = new Intent(getContext(), CommentDetailActivity.class);
            // The position is written into the bean before the bean is attached, so the detail
            // screen receives the row index along with the comment.
            data.setPosition(position);
            intent.putExtra("answered_comment", data);
            intent.putExtra("answered_comment_type", commentType);
            intent.putExtra("answered_comment_type_id", commentTypeId);
            getContext().startActivity(intent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_game_answered_comment;
        }

        @Override
        public void convert(BaseViewHolder holder, GameCommentBean data) {
            // Both branches set visibility because row views are reused. The item at position 0
            // hides its top dotted line, and every later row shows it.
            if (getAdapter().getItemPosition(data) == 0) {
                holder.setGone(R.id.ll_answered_comment_top_dotted_line, true);
            } else {
                holder.setGone(R.id.ll_answered_comment_top_dotted_line, false);
            }
            // The avatar path goes through FormatUtils.toImageUrl before loading, as the article
            // body images do.
            ImageLoader.load(
                    getContext(),
                    FormatUtils.toImageUrl(data.getMember_img()),
                    holder.getView(R.id.user_head)
            );

            // -1: disliked, 0: none, 1: liked
            switch (data.getIs_operation()) {
                // Disliked: the like icon is plain, the dislike icon is checked and the dislike
                // count uses the checked colour. Any value other than -1, 0 or 1 matches no case
                // and leaves these views as they were last drawn.
                case -1:
                    ImageLoader.loadImage(
                            getContext(), ThemeResources.likeIcon,
                            holder.getView(R.id.iv_answered_comment_like)
                    );
                    ImageLoader.loadImage(
                            getContext(), ThemeResources.dislikeCheckedIcon,
                            holder.getView(R.id.iv_answered_comment_dislike)
                    );
                    ((TextView) holder.getView(R.id.tv_answered_comment_like_num)).setTextColor(ThemeResources.commentTextColor);
                    ((TextView) holder.getView(R.id.tv_answered_comment_dislike_num)).setTextColor(ThemeResources.checkedTextColor);
                    break;
                case 0:
                    ImageLoader.loadImage(
                            getContext(), ThemeResources.likeIcon,
                            holder.getView(R.id.iv_answered_comment_like)
                    );
                    ImageLoader.loadImage(
                            getContext(), ThemeResources.dislikeIcon,
                            holder.getView(R.id.iv_answered_comment_dislike)
                    );
                    ((TextView) holder.getView(R.id.tv_answered_comment_like_num)).setTextColor(ThemeResources.commentTextColor);
                    ((TextView) holder.getView(R.id.tv_answered_comment_dislike_num)).setTextColor(ThemeResources.commentTextColor);
                    break;
                case 1:
                    ImageLoader.loadImage(
                            getContext(), ThemeResources.likeCheckedIcon,
                            holder.getView(R.id.iv_answered_comment_like)
                    );
                    ImageLoader.loadImage(
                            getContext(), ThemeResources.dislikeIcon,
                            holder.getView(R.id.iv_answered_comment_dislike)
                    );
                    ((TextView) holder.getView(R.id.tv_answered_comment_like_num)).setTextColor(ThemeResources.checkedTextColor);
                    ((TextView) holder.getView(R.id.tv_answered_comment_dislike_num)).setTextColor(ThemeResources.commentTextColor);
                    break;
            }

            // Like and dislike counts are read straight from the bean, so once operateComment
            // changes them, the next rebind shows the new numbers.
            holder.setText(R.id.tv_author_name, data.getMember_nickname())
                    .setText(R.id.tv_answered_comment_like_num, String.valueOf(data.getLike_count()))
                    .setText(R.id.tv_answered_comment_dislike_num, String.valueOf(data.getDislike_count()))
                    .setText(R.id.tv_answered_comment_content, data.getContent())
                    .setText(R.id.tv_answered_comment_time, FormatUtils.formatTime(data.getTime()))
                    .setText(R.id.tv_answered_comments_count, String.format(commentCountFormat, data.getCount()));
        }

        @Override
        public void onChildClick(BaseViewHolder holder, View view, GameCommentBean data, int position) {
            // A click swallowed by shouldIntercept reaches no listener. With a null listener, every
            // child click does nothing.
            if (CheckUtils.shouldIntercept(getContext())) return;
            // Branches on the clicked child's id; these are exactly the ids registered in the
            // constructor.
            switch (view.getId()) {
                case R.id.tv_answered_comments_count:
                    if (listener != null) listener.onReplyClick(data, position);
                    break;
                case R.id.iv_answered_comment_like:
                    if (listener != null) listener.onLikeClick(data, position);
                    break;
                case R.id.iv_answered_comment_dislike:
                    if (listener != null) listener.onDislikeClick(data, position);
                    break;
            }
        }
    }

    /**
     * Holder for the header row. Its fields are filled by the ViewBinding class when
     * ButterKnife.bind runs in the constructor. bindArticle must run before any click or
     * handleOperation call, since both read article.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_info_text_title)
        TextView tv_info_text_title;
        @BindView(R.id.tv_info_text_author)
        TextView tv_info_text_author;
        @BindView(R.id.tv_info_text_release_time)
        TextView tv_info_text_release_time;
        @BindView(R.id.tv_info_text)
        TextView tv_info_text;
        @BindView(R.id.ll_info_text_like)
        LinearLayout ll_info_text_like;
        @BindView(R.id.iv_info_text_like)
        ImageView iv_info_text_like;
        @BindView(R.id.tv_info_text_like)
        TextView tv_info_text_like;
        @BindView(R.id.ll_info_text_unlike)
        LinearLayout ll_info_text_unlike;
        @BindView(R.id.iv_info_text_unlike)
        ImageView iv_info_text_unlike;
        @BindView(R.id.tv_info_text_unlike)
        TextView tv_info_text_unlike;
        @BindView(R.id.ll_info_text_star)
        LinearLayout ll_info_text_star;
        @BindView(R.id.iv_info_text_star)
        ImageView iv_info_text_star;
        @BindView(R.id.tv_info_text_star)
        TextView tv_info_text_star;
        @BindView(R.id.tv_info_text_title_1)
        TextView tv_info_text_title_1;
        @BindView(R.id.rv_info_text_related_games)
        RecyclerView rv_info_text_related_games;
        @BindView(R.id.tv_info_text_title_2)
        TextView tv_info_text_title_2;
        @BindView(R.id.rv_info_text_recommend)
        RecyclerView rv_info_text_recommend;
        @BindView(R.id.tv_info_text_title_3)
        TextView tv_info_text_title_3;
        @BindView(R.id.tv_info_text_comment_num)
        TextView tv_info_text_comment_num;
        /**
         * Nested adapters for related games and recommended articles. initViews creates them and
         * bindArticle refills them.
         */
        private DiscountGameAdapter gameAdapter;
        private GameArticleAdapter recommendAdapter;
        /**
         * The fragment supplies the context, the presenter used on clicks and the lifecycle that
         * ends the body rendering.
         */
        private Fragment fragment;
        /**
         * Set by bindArticle; handleOperation changes its operate counters in place.
         */
        private ArticleDetailBean article;

        public HeaderViewHolder(Fragment fragment, View view) {
            super(view);
            // Binding comes first and the fragment is stored before initViews runs, because
            // initViews reads the bound views and fragment.getContext().
            ButterKnife.bind(this, view);
            this.fragment = fragment;
            initViews();
        }

        private void initViews() {
            tv_info_text_title.getPaint().setFakeBoldText(true);
            tv_info_text_title_1.getPaint().setFakeBoldText(true);
            tv_info_text_title_2.getPaint().setFakeBoldText(true);
            tv_info_text_title_3.getPaint().setFakeBoldText(true);
            tv_info_text_comment_num.getPaint().setFakeBoldText(true);
            gameAdapter = new DiscountGameAdapter();
            // Each nested list gets a vertical linear layout. Change animations are turned off so
            // item updates redraw in place without a cross-fade. requireNonNull throws if a list
            // has no item animator.
            rv_info_text_related_games.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            rv_info_text_related_games.setAdapter(gameAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_info_text_related_games.getItemAnimator()))
                    .setSupportsChangeAnimations(false);
            recommendAdapter = new GameArticleAdapter();
            rv_info_text_recommend.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            rv_info_text_recommend.setAdapter(recommendAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_info_text_recommend.getItemAnimator()))
                    .setSupportsChangeAnimations(false);
        }

        /**
         * Also called from bindArticle, not only on toggles, so listeners on this tag hear the
         * initial state too. Star events always carry 0 as the count; only the boolean reflects
         * the state.
         */
        private void updateStarState(int status) {
            switch (status) {
                case 1:
                    iv_info_text_star.setImageDrawable(ThemeResources.starCheckedIcon);
                    tv_info_text_star.setTextColor(ThemeResources.checkedTextColor);
                    RxBus.get().post("update_article_father_star",
                            new RxBusEvent.ArticleOperatedEvent(true, 0));
                    break;
                // Any status other than 1, including 0, shows the unstarred look and posts false.
                case 0:
                default:
                    iv_info_text_star.setImageDrawable(ThemeResources.starIcon);
                    tv_info_text_star.setTextColor(ThemeResources.normalTextColor);
                    RxBus.get().post("update_article_father_star",
                            new RxBusEvent.ArticleOperatedEvent(false, 0));
                    break;
            }
        }

        /**
         * Null until bindArticle runs.
         */
        public ArticleDetailBean getArticle() {
            return article;
        }

        /**
         * operation: 1 like, 2 dislike, 3 collect
         */
        public void handleOperation(int operation) {
            switch (operation) {
                case 1:
                    // The like branch toggles: from disliked (-1) it moves one count from dislikes
                    // to likes, from none (0) it adds a like, and from liked (1) it removes one.
                    // For example, state -1 with 10 likes and 4 dislikes becomes state 1 with 11
                    // and 3. Counts are written before updateLikeState, so its event carries the
                    // new like count. A state outside -1, 0 and 1 changes nothing and posts
                    // nothing.
                    switch (article.getOperate().getIs_operation()) {
                        case -1:
                            article.getOperate().setDislike_count(article.getOperate().getDislike_count() - 1);
                            article.getOperate().setLike_count(article.getOperate().getLike_count() + 1);
                            article.getOperate().setIs_operation(1);
                            tv_info_text_unlike.setText(String.valueOf(article.getOperate().getDislike_count()));
                            tv_info_text_like.setText(String.valueOf(article.getOperate().getLike_count()));
                            updateLikeState(1);
                            break;
                        case 0:
                            article.getOperate().setLike_count(article.getOperate().getLike_count() + 1);
                            article.getOperate().setIs_operation(1);
                            tv_info_text_like.setText(String.valueOf(article.getOperate().getLike_count()));
                            updateLikeState(1);
                            break;
                        case 1:
                            article.getOperate().setLike_count(article.getOperate().getLike_count() - 1);
                            article.getOperate().setIs_operation(0);
                            tv_info_text_like.setText(String.valueOf(article.getOperate().getLike_count()));
                            updateLikeState(0);
                            break;
                    }
                    break;
                case 2:
                    // The dislike branch mirrors the like branch: -1 goes back to 0 with one fewer
                    // dislike, 0 becomes -1 with one more, and 1 trades a like for a dislike. For
                    // example, state 1 with 11 likes and 3 dislikes becomes -1 with 10 and 4.
                    switch (article.getOperate().getIs_operation()) {
                        case -1:
                            article.getOperate().setDislike_count(article.getOperate().getDislike_count() - 1);
                            article.getOperate().setIs_operation(0);
                            tv_info_text_unlike.setText(String.valueOf(article.getOperate().getDislike_count()));
                            updateLikeState(0);
                            break;
                        case 0:
                            article.getOperate().setDislike_count(article.getOperate().getDislike_count() + 1);
                            article.getOperate().setIs_operation(-1);
                            tv_info_text_unlike.setText(String.valueOf(article.getOperate().getDislike_count()));
                            updateLikeState(-1);
                            break;
                        case 1:
                            article.getOperate().setLike_count(article.getOperate().getLike_count() - 1);
                            article.getOperate().setDislike_count(article.getOperate().getDislike_count() + 1);
                            article.getOperate().setIs_operation(-1);
                            tv_info_text_like.setText(String.valueOf(article.getOperate().getLike_count()));
                            tv_info_text_unlike.setText(String.valueOf(article.getOperate().getDislike_count()));
                            updateLikeState(-1);
                            break;
                    }
                    break;
                case 3:
                    // Collect flips is_collection between 0 and 1 and moves the collection count
                    // by one. Any other value changes nothing.
                    switch (article.getOperate().getIs_collection()) {
                        case 0:
                            article.getOperate().setCollection_count(article.getOperate().getCollection_count() + 1);
                            article.getOperate().setIs_collection(1);
                            tv_info_text_star.setText(String.valueOf(article.getOperate().getCollection_count()));
                            updateStarState(1);
                            break;
                        case 1:
                            article.getOperate().setCollection_count(article.getOperate().getCollection_count() - 1);
                            article.getOperate().setIs_collection(0);
                            tv_info_text_star.setText(String.valueOf(article.getOperate().getCollection_count()));
                            updateStarState(0);
                            break;
                    }
                    break;
            }
        }

        /**
         * Reached through the listeners set by the ViewBinding class. Each branch returns without
         * calling the presenter when shouldIntercept is true. The hosting fragment must be a
         * GameArticlePageFragment, or the cast throws. Codes 1, 2 and 3 are the same ones
         * handleOperation applies.
         */
        @OnClick({R.id.ll_info_text_like, R.id.ll_info_text_unlike, R.id.ll_info_text_star})
        void initEvent(View view) {
            switch (view.getId()) {
                case R.id.ll_info_text_like:
                    if (CheckUtils.shouldIntercept(fragment.getContext())) return;
                    ((GameArticlePageFragment) fragment).getPresenter().operateArticle(
                            article.getType(), article.getId(), 1
                    );
                    break;
                case R.id.ll_info_text_unlike:
                    if (CheckUtils.shouldIntercept(fragment.getContext())) return;
                    ((GameArticlePageFragment) fragment).getPresenter().operateArticle(
                            article.getType(), article.getId(), 2
                    );
                    break;
                case R.id.ll_info_text_star:
                    if (CheckUtils.shouldIntercept(fragment.getContext())) return;
                    ((GameArticlePageFragment) fragment).getPresenter().operateArticle(
                            article.getType(), article.getId(), 3
                    );
                    break;
            }
        }

        /**
         * Each pattern matches a whole script or style element along with its content, allowing
         * whitespace inside the angle brackets. The lazy [\s\S]*? stops at the first closing tag.
         * For example, <p>a</p><script>f()</script><p>b</p> becomes <p>a</p><p>b</p>.
         */
        String scriptRegex = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
        String styleRegex = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";

        public void bindArticle(ArticleDetailBean article) {
            // Stored first, because updateLikeState further down reads article to post the like
            // count.
            this.article = article;

            // Strip script and style tags, then render the HTML off the main thread
            Observable.<CharSequence>create(emitter -> {
                // The lambda reads the method parameter, so this rendering always works on the
                // article passed to this call.
                String origin = article.getContent();
                // Both patterns are compiled case-insensitively, so upper-case SCRIPT or Style
                // tags are removed too.
                Pattern pScript = Pattern.compile(scriptRegex, Pattern.CASE_INSENSITIVE);
                Matcher mScript = pScript.matcher(origin);
                origin = mScript.replaceAll("");

                Pattern pStyle = Pattern.compile(styleRegex, Pattern.CASE_INSENSITIVE);
                Matcher mStyle = pStyle.matcher(origin);
                origin = mStyle.replaceAll("");

                // Jsoup wraps the cleaned fragment in a body, and html() returns that body's inner
                // markup for Html.fromHtml.
                Element doc = Jsoup.parseBodyFragment(origin).body();
                String desc = doc.html();
                Spanned spanned;
                // Build.VERSION_CODES.N is API 24, where the flag form of fromHtml exists; older
                // releases use the three-argument form. Both pass the image getter and no tag
                // handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT, createImageGetter(), null);
                } else {
                    spanned = Html.fromHtml(desc, createImageGetter(), null);
                }
                // Emits one value, then completes. subscribeOn(Schedulers.io()) runs this block,
                // including each image download, on an IO thread. observeOn moves delivery to the
                // main thread, and AutoDispose drops the subscription at the fragment's
                // ON_DESTROY, so no text is set after that.
                emitter.onNext(spanned);
                emitter.onComplete();
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)
                    ))
                    .subscribe(new ResultObserver<CharSequence>() {
                        @Override
                        public void onResult(CharSequence charSequence) {
                            tv_info_text.setText(charSequence);
                        }
                    });

            // These fields are filled at once, so the title and counters appear before the
            // rendered body arrives.
            tv_info_text_title.setText(article.getTitle());
            tv_info_text_author.setText(article.getAuthor());
            tv_info_text_release_time.setText(FormatUtils.formatTime(article.getRelease_time()));
            tv_info_text_like.setText(String.valueOf(article.getOperate().getLike_count()));
            tv_info_text_unlike.setText(String.valueOf(article.getOperate().getDislike_count()));
            tv_info_text_star.setText(String.valueOf(article.getOperate().getCollection_count()));
            // The initial count uses the resource pattern; setCommentCount later replaces it with
            // a fixed "· %d" text.
            tv_info_text_comment_num.setText(String.format(MyApplication.getResString(R.string.tv_game_article_comments_count), article.getCount()));
            // States are applied after the counters are written, and each call posts its event on
            // the bus.
            updateLikeState(article.getOperate().getIs_operation());
            updateStarState(article.getOperate().getIs_collection());
            // The nested lists are replaced with the article's games and related articles.
            gameAdapter.setList(article.getGames());
            recommendAdapter.setList(article.getAbout());
        }

        /**
         * Fetches each img source after FormatUtils.toImageUrl. The image is scaled to the text
         * view's content width and keeps its aspect ratio.
         */
        private Html.ImageGetter createImageGetter() {
            return new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Html.fromHtml calls this once per img tag, on the IO thread doing the
                    // rendering, so the blocking URL read stays off the main thread. For example,
                    // a measured width of 1080 with 24 padding on each side gives 1032, and a
                    // 500x250 image gets bounds of 1032 by 1032*250/500 = 516. Integer division
                    // drops any remainder.
                    int targetWidth = tv_info_text.getMeasuredWidth()
                            - tv_info_text.getPaddingLeft() - tv_info_text.getPaddingRight();

                    Drawable drawable = null;
                    // try-with-resources closes the stream. Any exception while opening, decoding
                    // or sizing is printed, and the getter returns whatever drawable was assigned,
                    // or null if none was.
                    try (InputStream stream = new URL(FormatUtils.toImageUrl(source)).openStream()) {
                        drawable = Drawable.createFromStream(stream, "image");
                        drawable.setBounds(0, 0, targetWidth,
                                targetWidth * drawable.getIntrinsicHeight()
                                        / drawable.getIntrinsicWidth());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return drawable;
                }
            };
        }

        /**
         * Only status 1 posts true; 0 and -1 both post false, with the current like count read
         * from article. Any other status matches no case, so the icons stay as they were and
         * nothing is posted.
         */
        private void updateLikeState(int status) {
            switch (status) {
                case 1:
                    iv_info_text_like.setImageDrawable(ThemeResources.likeCheckedIcon);
                    tv_info_text_like.setTextColor(ThemeResources.checkedTextColor);
                    iv_info_text_unlike.setImageDrawable(ThemeResources.articleDislikeIcon);
                    tv_info_text_unlike.setTextColor(ThemeResources.normalTextColor);
                    RxBus.get().post("update_article_father_like",
                            new RxBusEvent.ArticleOperatedEvent(true, article.getOperate().getLike_count()));
                    break;
                case 0:
                    iv_info_text_like.setImageDrawable(ThemeResources.articleLikeIcon);
                    tv_info_text_like.setTextColor(ThemeResources.normalTextColor);
                    iv_info_text_unlike.setImageDrawable(ThemeResources.articleDislikeIcon);
                    tv_info_text_unlike.setTextColor(ThemeResources.normalTextColor);
                    RxBus.get().post("update_article_father_like",
                            new RxBusEvent.ArticleOperatedEvent(false, article.getOperate().getLike_count()));
                    break;
                case -1:
                    iv_info_text_like.setImageDrawable(ThemeResources.articleLikeIcon);
                    tv_info_text_like.setTextColor(ThemeResources.normalTextColor);
                    iv_info_text_unlike.setImageDrawable(ThemeResources.dislikeCheckedIcon);
                    tv_info_text_unlike.setTextColor(ThemeResources.checkedTextColor);
                    RxBus.get().post("update_article_father_like",
                            new RxBusEvent.ArticleOperatedEvent(false, article.getOperate().getLike_count()));
                    break;
            }
        }

        @SuppressLint("DefaultLocale")
        public void setCommentCount(int count) {
            tv_info_text_comment_num.setText(String.format("· %d", count));
        }

    }

    /**
     * operation: 1 like, 2 dislike
     */
    public void operateComment(GameCommentBean commentBean, int operation) {
        // Finds the bean's row, then takes the adapter's own item at that row, so the counters
        // that change are those of the stored list entry.
        int position = getItemPosition(commentBean);
        GameCommentBean gameCommentBean = (GameCommentBean) getItem(position);
        // View lookups may return null. Each write to a view is guarded, but the bean is updated
        // either way.
        TextView tv_answered_comment_like_num = (TextView) getViewByPosition(position, R.id.tv_answered_comment_like_num);
        TextView tv_answered_comment_dislike_num = (TextView) getViewByPosition(position, R.id.tv_answered_comment_dislike_num);
        switch (operation) {
            case 1:
                // Like: 1 goes to 0 with one fewer like, 0 goes to 1 with one more, and -1 goes to
                // 1 by moving a count from dislikes to likes. For example, state -1 with 5 likes
                // and 2 dislikes becomes 1 with 6 and 1.
                switch (gameCommentBean.getIs_operation()) {
                    case 1:
                        gameCommentBean.setLike_count(gameCommentBean.getLike_count() - 1);
                        gameCommentBean.setIs_operation(0);
                        if (tv_answered_comment_like_num != null) {
                            tv_answered_comment_like_num.setText(String.valueOf(gameCommentBean.getLike_count()));
                        }
                        updateOperationState(0, position);
                        break;
                    case 0:
                        gameCommentBean.setLike_count(gameCommentBean.getLike_count() + 1);
                        gameCommentBean.setIs_operation(1);
                        if (tv_answered_comment_like_num != null) {
                            tv_answered_comment_like_num.setText(String.valueOf(gameCommentBean.getLike_count()));
                        }
                        updateOperationState(1, position);
                        break;
                    case -1:
                        gameCommentBean.setDislike_count(gameCommentBean.getDislike_count() - 1);
                        gameCommentBean.setLike_count(gameCommentBean.getLike_count() + 1);
                        gameCommentBean.setIs_operation(1);
                        if (tv_answered_comment_dislike_num != null) {
                            tv_answered_comment_dislike_num.setText(String.valueOf(gameCommentBean.getDislike_count()));
                        }
                        if (tv_answered_comment_like_num != null) {
                            tv_answered_comment_like_num.setText(String.valueOf(gameCommentBean.getLike_count()));
                        }
                        updateOperationState(1, position);
                        break;
                }
                break;
            case 2:
                // Dislike mirrors the like case: 1 goes to -1 by trading a like for a dislike, 0
                // goes to -1 with one more dislike, and -1 goes back to 0. Any other operation or
                // state changes nothing.
                switch (gameCommentBean.getIs_operation()) {
                    case 1:
                        gameCommentBean.setLike_count(gameCommentBean.getLike_count() - 1);
                        gameCommentBean.setDislike_count(gameCommentBean.getDislike_count() + 1);
                        gameCommentBean.setIs_operation(-1);
                        if (tv_answered_comment_like_num != null) {
                            tv_answered_comment_like_num.setText(String.valueOf(gameCommentBean.getLike_count()));
                        }
                        if (tv_answered_comment_dislike_num != null) {
                            tv_answered_comment_dislike_num.setText(String.valueOf(gameCommentBean.getDislike_count()));
                        }
                        updateOperationState(-1, position);
                        break;
                    case 0:
                        gameCommentBean.setDislike_count(gameCommentBean.getDislike_count() + 1);
                        gameCommentBean.setIs_operation(-1);
                        if (tv_answered_comment_dislike_num != null) {
                            tv_answered_comment_dislike_num.setText(String.valueOf(gameCommentBean.getDislike_count()));
                        }
                        updateOperationState(-1, position);
                        break;
                    case -1:
                        gameCommentBean.setDislike_count(gameCommentBean.getDislike_count() - 1);
                        gameCommentBean.setIs_operation(0);
                        if (tv_answered_comment_dislike_num != null) {
                            tv_answered_comment_dislike_num.setText(String.valueOf(gameCommentBean.getDislike_count()));
                        }
                        updateOperationState(0, position);
                        break;
                }
                break;
        }
    }

    /**
     * Repaints one row's icons and count colours for state 1, 0 or -1, skipping any view that is
     * not found.
     */
    private void updateOperationState(int state, int position) {
        ImageView iv_answered_comment_like = (ImageView) getViewByPosition(position, R.id.iv_answered_comment_like);
        ImageView iv_answered_comment_dislike = (ImageView) getViewByPosition(position, R.id.iv_answered_comment_dislike);
        TextView tv_answered_comment_like_num = (TextView) getViewByPosition(position, R.id.tv_answered_comment_like_num);
        TextView tv_answered_comment_dislike_num = (TextView) getViewByPosition(position, R.id.tv_answered_comment_dislike_num);
        switch (state) {
            case 1:
                if (iv_answered_comment_like != null) {
                    iv_answered_comment_like.setImageDrawable(ThemeResources.likeCheckedIcon);
                }
                if (tv_answered_comment_like_num != null) {
                    tv_answered_comment_like_num.setTextColor(ThemeResources.checkedTextColor);
                }
                if (iv_answered_comment_dislike != null) {
                    iv_answered_comment_dislike.setImageDrawable(ThemeResources.dislikeIcon);
                }
                if (tv_answered_comment_dislike_num != null) {
                    tv_answered_comment_dislike_num.setTextColor(ThemeResources.normalTextColor);
                }
                break;
            case 0:
                if (iv_answered_comment_like != null) {
                    iv_answered_comment_like.setImageDrawable(ThemeResources.likeIcon);
                }
                if (tv_answered_comment_like_num != null) {
                    tv_answered_comment_like_num.setTextColor(ThemeResources.normalTextColor);
                }
                if (iv_answered_comment_dislike != null) {
                    iv_answered_comment_dislike.setImageDrawable(ThemeResources.dislikeIcon);
                }
                if (tv_answered_comment_dislike_num != null) {
                    tv_answered_comment_dislike_num.setTextColor(ThemeResources.normalTextColor);
                }
                break;
            case -1:
                if (iv_answered_comment_like != null) {
                    iv_answered_comment_like.setImageDrawable(ThemeResources.likeIcon);
                }
                if (tv_answered_comment_like_num != null) {
                    tv_answered_comment_like_num.setTextColor(ThemeResources.normalTextColor);
                }
                if (iv_answered_comment_dislike != null) {
                    iv_answered_comment_dislike.setImageDrawable(ThemeResources.dislikeCheckedIcon);
                }
                if (tv_answered_comment_dislike_num != null) {
                    tv_answered_comment_dislike_num.setTextColor(ThemeResources.checkedTextColor);
                }
                break;
        }
        // Then asks the list to rebind every row, which redraws each row from its current data,
        // including the bean values just changed.
        notifyDataSetChanged();
    }


}
