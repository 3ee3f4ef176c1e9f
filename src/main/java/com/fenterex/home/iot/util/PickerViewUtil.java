/*
 * Shows wheel pickers: a single list choice, a year-month-day date, a year-month date, and a
 * three-level province, city and district choice read from the asset pca-code.json. Each builds a
 * picker with the shared submit and cancel colours, non-cyclic wheels and centred labels, then
 * shows it. The list and city pickers attach to the activity's content view. Selections go to the
 * caller's listener; the list and city pickers map wheel indexes back into the caller's items.
 */
package com.fenterex.home.iot.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.hg.lib.util.FileUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickerViewUtil {
    public interface OnItemPickedListener {
        void onItemPicked(int which, String name);
    }

    public static void showSingleChoicePicker(Activity context, List<String> items, OnItemPickedListener listener) {
        // Copies items into the wheel data; a null list leaves the wheel empty.
        ArrayList options1Items = new ArrayList();
        if (items != null) {
            options1Items.addAll(items);
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected wheel index, looked up in the original items so the
                // caller gets both index and text.
                listener.onItemPicked(options1, items.get(options1));
            }
        })
        .setCyclic(false, false, false)
        .isCenterLabel(true)
        .setSubmitColor(SUBMIT_COLOR)
        .setCancelColor(CANCEL_COLOR)
        .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
        .build();

        // Only the first wheel has data; the second and third are null, so a single column shows.
        pickerView.setPicker(options1Items, null, null);
        pickerView.show();
    }

    /**
     * Teal (0, 176, 205) for confirm and dark grey (51, 51, 51) for cancel, used by every picker
     * here.
     */
    public static final int SUBMIT_COLOR = Color.rgb(0, 176, 205);
    public static final int CANCEL_COLOR = Color.rgb(51, 51, 51);

    public static void showTimePicker(Context context, Calendar endTime,  OnTimeSelectListener listener) {
        // The type flags enable the year, month and day wheels only, with no hour, minute or
        // second. A null start and the given endTime bound the range, so dates after endTime
        // cannot be picked.
        TimePickerView pvTime = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(false)
                .isCenterLabel(true)
                .setSubmitColor(SUBMIT_COLOR)
                .setCancelColor(CANCEL_COLOR)
                .setRangDate(null,endTime)
                .build();
        pvTime.show();
    }

    public static void showYearMonthPicker(Context context, Calendar selectedDate, Calendar startDate, Calendar endDate, OnTimeSelectListener listener) {
        // Only year and month wheels; selectedDate is the starting position and startDate to
        // endDate bounds the choice.
        TimePickerView pvTime = new TimePickerBuilder(context, listener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(false)
                .isCenterLabel(true)
                .setSubmitColor(SUBMIT_COLOR)
                .setCancelColor(CANCEL_COLOR)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .build();
        pvTime.show();
    }

    /**
     * One node of the region tree, with code and name from its JSON object and nested children
     * parsed recursively.
     */
    public static class AddressBean implements IPickerViewData {
        public final String code;
        public final String name;
        public final List<AddressBean> children;

        public AddressBean(JSONObject data) throws JSONException {
            // getString throws JSONException when code or name is absent, which aborts the whole
            // parse.
            code = data.getString("code");
            name = data.getString("name");

            // children is always a list, empty for leaf nodes, so the lower picker levels never
            // receive null.
            children = new ArrayList<>();
            if (data.has("children")) {
                JSONArray childrenArray = data.getJSONArray("children");
                for (int i = 0; i < childrenArray.length(); i++) {
                    children.add(new AddressBean(childrenArray.getJSONObject(i)));
                }
            }
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public interface OnCityPickedListener {
        void onCityPicked(AddressBean provinceBean, AddressBean cityBean, AddressBean districtBean);
    }

    public static void showCityPicker(Activity context, OnCityPickedListener listener) {
        // The asset holds a JSON array of province objects, each with city children that in turn
        // hold district children.
        String pcaJson = FileUtil.readAsset(context, "pca-code.json");
        List<AddressBean> options1Items = new ArrayList<>();
        List<List<AddressBean>> options2Items = new ArrayList<>();
        List<List<List<AddressBean>>> options3Items = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(pcaJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                AddressBean provinceBean = new AddressBean(jsonArray.getJSONObject(i));
                options1Items.add(provinceBean);

                // 构建二级
                options2Items.add(provinceBean.children);

                // 构建三级
                List<List<AddressBean>> cityItems = new ArrayList<>();
                // Index i of the three lists always refers to the same province: options2Items[i]
                // are its cities and options3Items[i][j] the districts of city j. These match the
                // wheel indexes passed to the select callback.
                for (AddressBean cityBean : provinceBean.children) {
                    cityItems.add(cityBean.children);
                }
                options3Items.add(cityItems);
            }
        } catch (JSONException e) {
            // A malformed asset throws IllegalStateException without the JSON message, and the
            // picker is not shown.
            throw new IllegalStateException();
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indexes walk the parallel lists: picks (2, 0, 3) give province 2, its
                // first city, and that city's fourth district.
                listener.onCityPicked(options1Items.get(options1), options2Items.get(options1).get(option2), options3Items.get(options1).get(option2).get(options3));
            }
        })
        .setCyclic(false, false, false)
        .isCenterLabel(true)
        .setSubmitColor(SUBMIT_COLOR)
        .setCancelColor(CANCEL_COLOR)
        .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
        .build();

        pickerView.setPicker(options1Items, options2Items, options3Items);
        pickerView.show();
    }
}
