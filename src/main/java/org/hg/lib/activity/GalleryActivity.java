/*
 * Every public starter reduces its input to a list of strings, a start index and an optional
 * thumbnail view. start() packs the list and index into intent extras and animates from the
 * thumbnail. onCreate unpacks them into urls, which the pager adapter and showIndex both read.
 * Each page loads its string with Glide and closes the activity on tap, and a page listener keeps
 * the label in step.
 */
package org.hg.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import org.hg.lib.adapter.SimplePagerAdapter;
import org.hg.lib.databinding.ActivityGalleryBinding;
import org.hg.lib.databinding.ItemGalleryBinding;
import org.hg.lib.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full-screen pager of zoomable pictures (URLs or drawable resources) with an "index/count" label;
 * a tap on a picture closes it. It opens scaled up from the tapped thumbnail when that is given.
 */
public class GalleryActivity extends HGLogLifecycleActivity {
    /**
     * The same keys are written by start() and read back in onCreate.
     */
    public static final String EXTRA_URLS = "urls";
    public static final String EXTRA_INDEX = "index";

    public ActivityGalleryBinding vb;
    /**
     * Never null once onCreate has run, because a missing extra becomes an empty list.
     */
    public List<String> urls;

    /**
     * Opens urls at index; views maps list positions to their thumbnails (entries may be missing).
     */
    public static void startActivity(Activity activity, List<String> urls, int index, SparseArray<ImageView> views) {
        // SparseArray.get returns null for a missing position, and the gallery then opens without
        // the scale-up animation.
        start(activity, urls, index, views == null ? null : views.get(index));
    }

    public static void startActivity(Activity activity, String url, ImageView view) {
        start(activity, Collections.singletonList(url), 0, view);
    }

    public static void startActivity(Activity activity, @DrawableRes int resId, ImageView view) {
        // Turns the resource id into an android.resource URI string. That lets a drawable go
        // through the same string list and Glide loading as remote URLs.
        startActivity(activity, "android.resource://" + activity.getPackageName() + "/" + resId, view);
    }

    /**
     * The thumbnail is the view with imageViewId inside the item view at index, when laid out.
     */
    public static void startActivity(Activity activity, List<String> urls, int index,
                                     RecyclerView.LayoutManager layoutManager, @IdRes int imageViewId) {
        // findViewByPosition returns null for an item that is not laid out, for example one
        // scrolled off screen, so no animation is used.
        View item = layoutManager == null ? null : layoutManager.findViewByPosition(index);
        start(activity, urls, index, item == null ? null : item.findViewById(imageViewId));
    }

    private static void start(Activity activity, List<String> urls, int index, View from) {
        // The extra needs an ArrayList, and callers may pass other lists such as the singletonList
        // above.
        Intent intent = new Intent(activity, GalleryActivity.class)
                .putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls))
                .putExtra(EXTRA_INDEX, index);
        Bundle options = from == null ? null
                : ActivityOptionsCompat.makeScaleUpAnimation(from, 0, 0, from.getWidth(), from.getHeight()).toBundle();
        ActivityCompat.startActivity(activity, intent, options);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        StatusBarUtil.transparencyBar(this);
        List<String> extra = getIntent().getStringArrayListExtra(EXTRA_URLS);
        // With an empty list the pager shows no pages and showIndex hides the label.
        urls = extra == null ? new ArrayList<String>() : extra;
        vb.pager.setAdapter(new SimplePagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup container) {
                // A recycled view handed in by the adapter is rebound instead of inflated again.
                ItemGalleryBinding item = convertView == null
                        ? ItemGalleryBinding.inflate(getLayoutInflater(), container, false) : ItemGalleryBinding.bind(convertView);
                // Glide is tied to this activity, so loads still running are dropped when it is
                // destroyed.
                Glide.with(GalleryActivity.this).load(urls.get(position)).into(item.photoView);
                item.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return item.getRoot();
            }
        });
        vb.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // setCurrentItem clamps the index into the list, so the label reads the pager's actual
        // position. With 3 urls and index 5 the pager shows the last page and the label reads
        // "3/3".
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        vb.pager.setCurrentItem(index, false);
        // Called directly because the page listener does not fire when the pager stays on page 0.
        showIndex(vb.pager.getCurrentItem());
    }

    /** Shows "position+1/count"; hidden for a single picture. */
    public void showIndex(int position) {
        vb.tvIndex.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        vb.tvIndex.setText((position + 1) + "/" + urls.size());
    }
}
