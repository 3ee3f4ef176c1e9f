/*
 * Sets up carousel banners from three kinds of source: local drawable ids, ad beans, or plain
 * image URLs. Each method installs an ImageLoader that turns one list item into a picture and
 * attaches click handling where there is any. It then sets the list and the shared 3000 ms
 * interval and calls start last, after all other setters. The two network variants create
 * HGNetworkImageView cells themselves, which their displayImage casts rely on.
 */
package com.fenterex.home.iot.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenterex.home.iot.bean.AdBean2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import org.hg.lib.view.HGNetworkImageView;

public class BannerUtil {
    /**
     * Milliseconds each slide stays before the banner moves on, shared by all three setups.
     */
    public static final int DELAY_TIME = 3000;

    /**
     * 初始化本地图片作为 Banner
     */
    public static void initBannerDrawRes(Banner banner,  List<Integer> images) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each item must be an Integer resource id; the cast unboxes it and fails for any
                // other item type.
                imageView.setImageResource((int)path);
            }
        });
        // 设置轮播图
        banner.setImages(images);
        banner.setDelayTime(DELAY_TIME);
        // banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public static void initTreasureAdBanner(Banner banner, List<AdBean2> adBeans) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // This cast holds only because createImageView below makes every cell an
                // HGNetworkImageView.
                HGNetworkImageView networkImageView = (HGNetworkImageView)imageView;
                // The items are the AdBean2 objects given to setImages, so path is one entry of
                // adBeans.
                AdBean2 bannerBean = (AdBean2)path;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                networkImageView.loadNetworkImage(bannerBean.bannerUrl);
            }
            @Override
            public ImageView createImageView(Context context) {
                return new HGNetworkImageView(context);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the same adBeans list given to setImages. An ad with an empty
                // or null linkUrl does nothing on click; any other opens the web view route with
                // that ad's link and name.
                if (!TextUtils.isEmpty(adBeans.get(position).linkUrl)) {
                    ARouterUtil.navigationToWebViewActivityWithUrl(adBeans.get(position).linkUrl,adBeans.get(position).name);
                }
            }
        });
        // 设置轮播图
        banner.setImages(adBeans);
        banner.setDelayTime(DELAY_TIME);
        // banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public static void initBanner(Banner banner, List<String> images, OnBannerListener listener) {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                HGNetworkImageView networkImageView = (HGNetworkImageView)imageView;
                String itemUrl = (String)path;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                networkImageView.loadNetworkImage(itemUrl);
            }

            @Override
            public ImageView createImageView(Context context) {
                return new HGNetworkImageView(context);
            }
        });
        // With a null listener no click handler is set here, rather than failing.
        if (listener != null) {
            banner.setOnBannerListener(listener);
        }
        // 设置轮播图
        banner.setImages(images);
        banner.setDelayTime(DELAY_TIME);
        // banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
