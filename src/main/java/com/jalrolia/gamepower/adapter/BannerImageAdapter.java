/*
 * Feeds banner images into the youth banner carousel. Each BannerBean becomes a full-size,
 * center-cropped ImageView, and ImageLoader fetches its picture from the bean's image address.
 * Taps and long presses on a page go to the OnBannerListener given at construction, along with the
 * page position and the bean, so the host decides what a banner does. setBanners replaces the
 * whole data set.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerBean, BannerImageAdapter.Holder> {

    /**
     * Callbacks for one banner page; position is the value the banner library passes to
     * onBindView.
     */
    public interface OnBannerListener {
        void onBannerClick(View itemView, int position, BannerBean data);

        void onBannerLongClick(View itemView, int position, BannerBean data);
    }

    private final OnBannerListener listener;

    public BannerImageAdapter(OnBannerListener listener) {
        super(new ArrayList<>());
        this.listener = listener;
    }

    public void setBanners(List<BannerBean> banners) {
        setDatas(banners);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindView(Holder holder, BannerBean data, int position, int size) {
        ImageLoader.load(holder.itemView.getContext(), data.getBanner_img(), (ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> listener.onBannerClick(v, position, data));
        // Returning true consumes the long press, so a normal click does not also fire after it.
        holder.itemView.setOnLongClickListener(v -> {
            listener.onBannerLongClick(v, position, data);
            return true;
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
