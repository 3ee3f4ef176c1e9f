/*
 * Lists the ratings of one goods item under a summary header with a satisfaction figure, a star
 * rating and selectable label chips that filter the list. Each page load creates a
 * GoodsRatingListLoadPresenter with the current summary and label, and that presenter reports back
 * through onPresenterLoaded or onPresentFailed. Label holders are reused by index whenever the
 * summary is rebuilt. Media objects are pooled in one cache shared by every rating row. Each row
 * shows a three-column grid of its videos followed by its images: tapping a video plays it, and
 * tapping an image opens a gallery of that row's images only.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.GoodsRatingSummaryBean;
import com.fenterex.home.iot.bean.RatingBean;
import com.fenterex.home.iot.databinding.ActivityGoodsRatingListBinding;
import com.fenterex.home.iot.databinding.ItemRatingBinding;
import com.fenterex.home.iot.databinding.ItemRatingLabelBinding;
import com.fenterex.home.iot.databinding.ItemRatingMediaBinding;
import com.fenterex.home.iot.presenter.GoodsRatingListLoadPresenter;
import com.fenterex.home.iot.presenter.LoadMorePresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.QiNiuUtil;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.activity.GalleryActivity;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.videoplayer.activity.VideoPlayerActivity;

@Route(path = "/mall/GoodsRatingListActivity")
public class GoodsRatingListActivity extends VBBaseActivity<ActivityGoodsRatingListBinding> {
    @Autowired
    public long goodsId;

    /**
     * One holder per label chip, reused by position; onClick repaints all of them when the
     * selection changes.
     */
    public final List<LabelViewHolder> holders = new ArrayList<>();

    public LoadMorePresenter<RatingBean> presenter;

    /**
     * Null until the first load returns. It is handed to every GoodsRatingListLoadPresenter and
     * replaced only when a load returns a different instance.
     */
    public GoodsRatingSummaryBean ratingSummaryBean;
    /**
     * Selected label, compared with each label's labelId to pick chip colours; it starts at 0.
     */
    public long currentLabelId;

    /**
     * The four chip colours are resolved once in onCreate and read by every LabelViewHolder.
     */
    @ColorInt
    public int checkedLabelTextColor;
    @ColorInt
    public int checkedLabelSolidColor;

    @ColorInt
    public int uncheckedLabelTextColor;
    @ColorInt
    public int uncheckedLabelSolidColor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectARouter();

        if (goodsId == 0) {
            finish();
            return;
        }

        // Empties the label layout before any summary arrives; refreshRatingSummaryViews refills
        // it.
        vb.flRatingLabels.removeAllViews();

        checkedLabelTextColor = ContextCompat.getColor(this, R.color.white);
        checkedLabelSolidColor = ContextCompat.getColor(this, R.color.green_2e8b5e);

        uncheckedLabelTextColor = ContextCompat.getColor(this, R.color.color_666666);
        uncheckedLabelSolidColor = ContextCompat.getColor(this, R.color.color_F1F1F1);


        presenter = new LoadMorePresenter<RatingBean>(new LoadMorePresenter.ActivityView<RatingBean>(this) {
            @Override
            public void load(Object loadId, int pageIndex, int pageSize) {
                // A new load presenter per page captures the summary and label as they stand when
                // the page is requested.
                new GoodsRatingListLoadPresenter(GoodsRatingListActivity.this, loadId, ratingSummaryBean, currentLabelId, pageIndex, pageSize).startLoad();
            }

            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<RatingBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });

        presenter.reload();
    }

    /**
     * Results whose loadId is not presenter.currentLoadId are dropped, such as a page requested
     * before a label switch. The summary is compared by reference. Only a new instance adopts the
     * returned label and rebuilds the header. Getting the same instance back leaves the chips as
     * onClick already painted them.
     */
    public void onPresenterLoaded(Object loadId, GoodsRatingSummaryBean ratingSummaryBean, long currentLabelId, List<RatingBean> data) {
        if (presenter.currentLoadId == loadId) {
            if (this.ratingSummaryBean != ratingSummaryBean) {
                this.ratingSummaryBean = ratingSummaryBean;
                this.currentLabelId = currentLabelId;
                refreshRatingSummaryViews();
            }

            presenter.finalSuccess(loadId, data);
        }
    }

    /**
     * Unlike success, failures are forwarded without checking currentLoadId.
     */
    public void onPresentFailed(Object loadId, String errorMsg) {
        presenter.finalFailed(loadId, errorMsg);
    }

    private void refreshRatingSummaryViews() {
        vb.tvSatisfaction.setText(getString(R.string.mall_satisfaction, ratingSummaryBean.satisfaction));
        vb.rbSummaryRating.setRating(ratingSummaryBean.getStarCasted());

        // All chips are detached and re-added in list order, so the child count afterwards equals
        // the label count.
        vb.flRatingLabels.removeAllViews();
        for (int i = 0; i < ratingSummaryBean.getCommodityLabelList().size(); i++) {
            GoodsRatingSummaryBean.CommodityLabel commodityLabel = ratingSummaryBean.getCommodityLabelList().get(i);
            LabelViewHolder holder;
            // Reuses the holder at the same index when one exists; otherwise it inflates a new one
            // and keeps it.
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = new LabelViewHolder(vb.flRatingLabels);
                holders.add(holder);
            }

            holder.onBind(commodityLabel);
            vb.flRatingLabels.addView(holder.vb.getRoot());
        }

        // Drop surplus holders; the index stays put since each removal shifts the rest down
        for (int i = vb.flRatingLabels.getChildCount(); i < holders.size(); ) {
            // Example: 5 holders and 3 labels leave 3 children, so index 3 is removed twice and 3
            // holders remain.
            holders.remove(i);
        }
    }


    /**
     * Inner class because it reads currentLabelId, the chip colours, holders and presenter from
     * the activity.
     */
    public class LabelViewHolder implements View.OnClickListener {
        public final ItemRatingLabelBinding vb;

        public GoodsRatingSummaryBean.CommodityLabel item;

        public LabelViewHolder(ViewGroup parent) {
            // Inflated without attaching; refreshRatingSummaryViews adds the root to the layout
            // itself.
            vb = ItemRatingLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            vb.tvText.setOnClickListener(this);
        }

        public void onBind(GoodsRatingSummaryBean.CommodityLabel data) {
            this.item = data;

            refreshViews();
        }

        private void refreshViews() {
            // Name and count are joined with no separator, e.g. name "Good" and count 12 give
            // "Good12".
            vb.tvText.setText(String.format("%s%s", item.labelName, item.labelCount));

            if (item.labelId == currentLabelId) {
                vb.tvText.setTextColor(checkedLabelTextColor);
                vb.tvText.setSolidColor(checkedLabelSolidColor);
            } else {
                vb.tvText.setTextColor(uncheckedLabelTextColor);
                vb.tvText.setSolidColor(uncheckedLabelSolidColor);
            }
        }

        @Override
        public void onClick(View v) {
            // Tapping the chip that is already selected does nothing. Any other chip becomes the
            // selection, all chips are repainted, and the list reloads for that label.
            if (currentLabelId != item.labelId) {
                currentLabelId = item.labelId;

                for (LabelViewHolder holder : holders) {
                    holder.refreshViews();
                }

                presenter.reload();
            }
        }
    }

    /**
     * Mutable so pooled instances can be overwritten with a new flag and url.
     */
    public static class Media {
        public boolean video;
        public String url;

        public Media(boolean video, String url) {
            this.video = video;
            this.url = url;
        }
    }

    /**
     * Pool of released Media objects, shared by all rating rows.
     */
    public List<Media> cache = new ArrayList<>();

    /**
     * Takes the first pooled object and overwrites its fields, or creates a new one when the pool
     * is empty.
     */
    private Media obtainMedia(boolean video, String url) {
        if (cache.size() == 0) {
            return new Media(video, url);
        }

        Media m = cache.remove(0);
        m.video = video;
        m.url = url;
        return m;
    }

    /**
     * Resets each entry, returns it to the pool and empties the row's list. It must run before the
     * row is refilled, or old entries would stay visible.
     */
    private void releaseAllMedia(List<Media> allMedia) {
        for (Media media : allMedia) {
            media.video = false;
            media.url = null;
            cache.add(media);
        }
        allMedia.clear();
    }

    /**
     * Inner class so it can use the shared Media pool and start activities from the activity.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<RatingBean, ItemRatingBinding>
            implements BaseRecyclerViewAdapter.OnItemClickListener<Media> {
        public final List<Media> data = new ArrayList<>();
        public final RecyclerView.LayoutManager layoutManager;
        public final MyMediaAdapter adapter;

        public MyViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemRatingBinding.class);
            // Media grid with three columns per row.
            layoutManager = new GridLayoutManager(parent.getContext(), 3);
            vb.recyclerView.setLayoutManager(layoutManager);
            vb.recyclerView.setAdapter(adapter = new MyMediaAdapter(data, this));
        }

        @Override
        public void refreshViews() {
            vb.ivAvatar.loadNetworkImage(item.avatar, R.mipmap.fing_avatar);
            vb.tvRatorName.setText(item.nickName);
            vb.tvRatingContent.setText(item.content);
            vb.rbRatting.setRating(item.getStarCasted());
            vb.tvRatingDate.setText(item.createTime);


            // Videos are added before images. The image gallery's index arithmetic depends on this
            // order.
            releaseAllMedia(data);

            for (String s : item.getVideos()) {
                data.add(obtainMedia(true, s));
            }
            for (String s : item.getImages()) {
                data.add(obtainMedia(false, s));
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClick(RecyclerView.ViewHolder holder, View view, int position, Media data) {
            if (data.video) {
                VideoPlayerActivity.startActivity(GoodsRatingListActivity.this, data.url, "");
            } else {
                // Images start right after the videos. Example: 2 videos and 3 images, tap on
                // position 3: urls holds the 3 images, i runs 2 to 4, map keys 0 to 2, and the
                // gallery opens at index 1.
                int startPosition = item.getVideos().length;
                List<String> urls = new ArrayList<>();

                SparseArray<ImageView> viewPositionMap = new SparseArray<>();

                for (int i = startPosition; i < this.data.size(); i++) {
                    urls.add(this.data.get(i).url);
                    // getChildAt returns the attached child at that index or null. Only covers
                    // that are found get an entry, so the map may hold fewer entries than urls.
                    View itemView = layoutManager.getChildAt(i);
                    if (itemView != null) {
                        ImageView ivCover = itemView.findViewById(R.id.ivCover);
                        if (ivCover != null) {
                            viewPositionMap.put(i - startPosition, ivCover);
                        }
                    }
                }

                GalleryActivity.startActivity(GoodsRatingListActivity.this, urls, position - startPosition, viewPositionMap);
            }
        }
    }

    /**
     * Static holder that forwards taps, with its position and item, to the listener supplied by
     * the adapter.
     */
    public static class MyMediaViewHolder extends VBBaseRecyclerViewViewHolder<Media, ItemRatingMediaBinding> implements View.OnClickListener {
        public final BaseRecyclerViewAdapter.OnItemClickListener<Media> listener;

        public MyMediaViewHolder(@NonNull ViewGroup parent,
                BaseRecyclerViewAdapter.OnItemClickListener<Media> listener) {
            super(parent, ItemRatingMediaBinding.class);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            if (item.video) {
                // A video shows a thumbnail whose URL QiNiuUtil derives from the video url, plus
                // the play button; an image hides that button.
                vb.ivCover.loadNetworkImage(QiNiuUtil.getSmallVideoThumbUrl(item.url));
                vb.btnPlayVideo.setVisibility(View.VISIBLE);
            } else {
                vb.ivCover.loadNetworkImage(item.url);
                vb.btnPlayVideo.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(MyMediaViewHolder.this, v, position, item);
            }
        }
    }

    /**
     * Wraps the row's own data list, which refreshViews changes in place before calling
     * notifyDataSetChanged; every holder it creates gets the same listener.
     */
    public static class MyMediaAdapter extends BaseRecyclerViewAdapter<Media> {
        public final BaseRecyclerViewAdapter.OnItemClickListener<Media> listener;

        public MyMediaAdapter(@NonNull List<Media> data,
                BaseRecyclerViewAdapter.OnItemClickListener<Media> listener) {
            super(data);
            this.listener = listener;
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<Media> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyMediaViewHolder(parent, listener);
        }
    }
}
