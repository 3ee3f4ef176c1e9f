/*
 * Lets the user pick a province, then a city, then an area from a three-level tree parsed from the
 * bundled "pca-code.json" asset, optionally starting from names the caller passes in. The
 * constructor fills flat index lists from that tree and, if names are given, preselects indices
 * and a starting level, then calls refreshViews and load. One RecyclerView shows the list for
 * currentLevel, and the header tabs let the user jump back a level. Tapping a row at levels 1 and
 * 2 stores its index, clears deeper choices and moves down one level. At level 3 it dismisses the
 * window and passes the three chosen beans to the listener.
 */
package com.fenterex.home.iot.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ItemAreaBinding;
import com.fenterex.home.iot.databinding.ItemAreaHeaderBinding;
import com.fenterex.home.iot.databinding.PopupWindowAddressAreaChooseBinding;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.FileUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressAreaChoosePopupWindow extends VBBasePopupWindow<PopupWindowAddressAreaChooseBinding> implements View.OnClickListener {
    /**
     * Renders the shared data list below, which load rebuilds on every level change.
     */
    public final MyAdapter adapter;
    public final List<AddressBean> data = new ArrayList<>();
    /**
     * Filled once in the constructor: cities is indexed by province index, and areas by province
     * index then city index.
     */
    public List<AddressBean> provinces = new ArrayList<>();
    public List<List<AddressBean>> cities = new ArrayList<>();
    public List<List<List<AddressBean>>> areas = new ArrayList<>();
    /**
     * Indices into the lists above, with null meaning not yet chosen; area indexes into the chosen
     * city's area list.
     */
    public Integer province, city, area;
    public final OnAreaSelectedListener listener;
    /**
     * Level 1 shows provinces, 2 cities and 3 areas; load and the header row both read this.
     */
    public int currentLevel = 1;

    public AddressAreaChoosePopupWindow(Activity activity, OnAreaSelectedListener listener) {
        // Passing no names means nothing is preselected, so the list opens at level 1.
        this(activity, null, null, null, listener);
    }

    public AddressAreaChoosePopupWindow(Activity activity, String province, String city, String area, OnAreaSelectedListener listener) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        vb.tvProvince.setOnClickListener(this);
        vb.tvCity.setOnClickListener(this);
        vb.tvArea.setOnClickListener(this);
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vb.recyclerView.setAdapter(adapter = new MyAdapter(data));
        // The whole asset is read and parsed on the caller's thread during construction.
        final String assetText = FileUtil.readAsset(activity, "pca-code.json");
        try {
            JSONArray provinces = new JSONArray(assetText);
            for (int i = 0; i < provinces.length(); i++) {
                AddressBean provinceItem = new AddressBean(provinces.getJSONObject(i));
                this.provinces.add(provinceItem);
                // Each entry is the province bean's own children list, so cities and the tree
                // share the same list objects.
                this.cities.add(provinceItem.children);
                List<List<AddressBean>> areas = new ArrayList<>();
                for (AddressBean cityItem : provinceItem.children) {
                    areas.add(cityItem.children);
                }
                this.areas.add(areas);
            }
        } catch (JSONException e) {
            // A parse error makes construction throw instead of showing a partial tree.
            throw new IllegalStateException();
        }
        // Names must match exactly, and each matched level raises currentLevel. For example, a
        // matching province and city with an unknown area gives province=i, city=j, area=null and
        // level 3, so the area list opens. An unknown province selects nothing, and then the city
        // name is not searched.
        if (province != null) {
            for (int i = 0; i < this.provinces.size(); i++) {
                AddressBean provinceItem = this.provinces.get(i);
                if (province.equals(provinceItem.name)) {
                    this.province = i;
                    this.currentLevel = 2;
                    if (city != null) {
                        for (int j = 0; j < provinceItem.children.size(); j++) {
                            AddressBean cityItem = provinceItem.children.get(j);
                            if (city.equals(cityItem.name)) {
                                this.city = j;
                                this.currentLevel = 3;
                                if (area != null) {
                                    for (int k = 0; k < cityItem.children.size(); k++) {
                                        if (area.equals(cityItem.children.get(k).name)) {
                                            this.area = k;
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        } else if (city != null) {
            for (int i = 0; i < this.provinces.size() && this.city == null; i++) {
                AddressBean provinceItem = this.provinces.get(i);
                for (int j = 0; j < provinceItem.children.size(); j++) {
                    AddressBean cityItem = provinceItem.children.get(j);
                    if (city.equals(cityItem.name)) {
                        this.province = i;
                        this.city = j;
                        this.currentLevel = 3;
                        if (area != null) {
                            for (int k = 0; k < cityItem.children.size(); k++) {
                                if (area.equals(cityItem.children.get(k).name)) {
                                    this.area = k;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Both calls depend on the indices and level set above: refreshViews needs the indices,
        // and load needs currentLevel.
        refreshViews();
        load();
    }

    private void setVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Draws the breadcrumb, where each tab appears only once the level above is chosen. For
     * example, with a province chosen and city null, the province tab shows its name with a green
     * dot, the city tab shows the prompt with a transparent dot, and the area tab and its line are
     * hidden.
     */
    private void refreshViews() {
        final int green = ContextCompat.getColor(getContext(), R.color.green_2e8b5e);
        final int transparent = ContextCompat.getColor(getContext(), R.color.transparent);
        if (province == null) {
            vb.containerOfSelectedArea.setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE, vb.containerOfSelectedArea, vb.tvProvince, vb.dotOfProvince);
            vb.tvProvince.setText(provinces.get(province).name);
            vb.dotOfProvince.setSolidColor(green);
        }
        setVisibility(View.VISIBLE, vb.tvCity, vb.dotOfCity, vb.lineBetweenProvinceCity);
        if (city == null) {
            vb.tvCity.setText(R.string.am_please_select_city);
            vb.dotOfCity.setSolidColor(transparent);
            setVisibility(View.GONE, vb.tvArea, vb.dotOfArea, vb.lineBetweenCityArea);
            return;
        } else {
            vb.tvCity.setText(cities.get(province).get(city).name);
            vb.dotOfCity.setSolidColor(green);
        }
        setVisibility(View.VISIBLE, vb.tvArea, vb.dotOfArea, vb.lineBetweenCityArea);
        if (area == null) {
            vb.tvArea.setText(R.string.am_please_select_area);
            vb.dotOfArea.setSolidColor(transparent);
            return;
        } else {
            vb.tvArea.setText(areas.get(province).get(city).get(area).name);
            vb.dotOfArea.setSolidColor(green);
        }
    }

    /**
     * Expects province to be set at level 2, and province and city at level 3. The tabs that
     * switch to those levels are only visible once these are set.
     */
    private void load() {
        if (currentLevel == 1) {
            finalSuccess(provinces);
        } else if (currentLevel == 2) {
            finalSuccess(cities.get(province));
        } else if (currentLevel == 3) {
            finalSuccess(areas.get(province).get(city));
        }
    }

    /**
     * Puts the header row at position 0, so each real row sits one position after its index in
     * addressBeans.
     */
    private void finalSuccess(List<AddressBean> addressBeans) {
        data.clear();
        // null marks the header row
        data.add(null);
        data.addAll(addressBeans);
        adapter.notifyDataSetChanged();
        vb.recyclerView.scrollToPosition(0);
    }

    /**
     * Switching levels by tab only changes which list is shown and keeps the current selections.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvProvince:
                currentLevel = 1;
                load();
                break;
            case R.id.tvCity:
                currentLevel = 2;
                load();
                break;
            case R.id.tvArea:
                currentLevel = 3;
                load();
                break;
        }
    }

    /**
     * Built recursively from JSON. A node without "children" gets an empty list, and a missing
     * "code" or "name" makes the constructor throw JSONException.
     */
    public static class AddressBean {
        public final String code, name;
        public final List<AddressBean> children;

        public AddressBean(JSONObject jo) throws JSONException {
            this.code = jo.getString("code");
            this.name = jo.getString("name");
            this.children = new ArrayList<>();
            if (jo.has("children")) {
                JSONArray arr = jo.getJSONArray("children");
                for (int i = 0; i < arr.length(); i++) {
                    children.add(new AddressBean(arr.getJSONObject(i)));
                }
            }
        }
    }

    public class MyAdapter extends BaseRecyclerViewAdapter<AddressBean> {

        public MyAdapter(@NonNull List<AddressBean> data) {
            super(data);
        }

        @Override
        public int getViewType(int position) {
            // View type 0 is the null header entry and 1 is an address row.
            return getItem(position) == null ? 0 : 1;
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<AddressBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new MyHeaderViewHolder(parent);
            } else {
                return new MyAreaViewHolder(parent);
            }
        }
    }

    public class MyHeaderViewHolder extends VBBaseRecyclerViewViewHolder<AddressBean, ItemAreaHeaderBinding> {
        public MyHeaderViewHolder(ViewGroup parent) {
            super(parent, ItemAreaHeaderBinding.class);
        }

        @Override
        public void refreshViews() {
            // The prompt follows the enclosing window's level at the time the row is bound.
            switch (currentLevel) {
                case 3:
                    vb.tvText.setText(R.string.am_please_select_area);
                    break;
                case 2:
                    vb.tvText.setText(R.string.am_please_select_city);
                    break;
                case 1:
                    vb.tvText.setText(R.string.am_please_select_province);
                    break;
            }
        }
    }

    public class MyAreaViewHolder extends VBBaseRecyclerViewViewHolder<AddressBean, ItemAreaBinding> implements View.OnClickListener {
        public MyAreaViewHolder(ViewGroup parent) {
            super(parent, ItemAreaBinding.class);
        }

        @Override
        public void refreshViews() {
            // Hides the divider under the last row.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
            vb.tvText.setText(item.name);
            vb.containerOfItem.setOnClickListener(this);
        }

        /**
         * The position count includes the header row, so subtracting 1 gives the list index. For
         * example, tapping position 3 picks index 2.
         */
        @Override
        public void onClick(View v) {
            switch (currentLevel) {
                case 1:
                    AddressAreaChoosePopupWindow.this.province = position - 1;
                    // Choosing a new province makes any earlier city and area index meaningless,
                    // so both are cleared.
                    AddressAreaChoosePopupWindow.this.city = null;
                    AddressAreaChoosePopupWindow.this.area = null;
                    AddressAreaChoosePopupWindow.this.refreshViews();
                    // The level is raised before load so the next level's list is shown.
                    AddressAreaChoosePopupWindow.this.currentLevel++;
                    AddressAreaChoosePopupWindow.this.load();
                    break;
                case 2:
                    AddressAreaChoosePopupWindow.this.city = position - 1;
                    AddressAreaChoosePopupWindow.this.area = null;
                    AddressAreaChoosePopupWindow.this.refreshViews();
                    AddressAreaChoosePopupWindow.this.currentLevel++;
                    AddressAreaChoosePopupWindow.this.load();
                    break;
                case 3:
                    // No further level follows, so the window closes and the listener gets the
                    // province, city and area beans these indices resolve to.
                    AddressAreaChoosePopupWindow.this.area = position - 1;
                    AddressAreaChoosePopupWindow.this.refreshViews();
                    AddressAreaChoosePopupWindow.this.dismiss();
                    if (listener != null) {
                        listener.onAreaSelected(
                                AddressAreaChoosePopupWindow.this.provinces.get(AddressAreaChoosePopupWindow.this.province),
                                AddressAreaChoosePopupWindow.this.cities.get(AddressAreaChoosePopupWindow.this.province).get(AddressAreaChoosePopupWindow.this.city),
                                AddressAreaChoosePopupWindow.this.areas.get(AddressAreaChoosePopupWindow.this.province).get(AddressAreaChoosePopupWindow.this.city).get(AddressAreaChoosePopupWindow.this.area)
                        );
                    }
                    break;
            }
        }
    }

    /**
     * Receives the three chosen beans, one from each level of the tree.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(AddressBean province, AddressBean city, AddressBean area);
    }
}
