/*
 * Backs a list view with rows inflated from a bottom-dialog item layout. Each row shows its text,
 * shows a check image only when the text equals the selected string, and hides its divider when it
 * is the last row. Callers supply the items and the selection through setData, and the count
 * treats a null list as empty.
 */
package com.tuya.smart.rnplugin.tyrctpublicmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.rnplugin.tyrctpublicmanager.R;
import com.tuya.smart.uispecs.component.viewHolder.ViewHolder;

import java.util.ArrayList;

public class SimpleListAdapter extends BaseAdapter {
    public static final String TAG = "SimpleListAdapter";
    public final Context mContext;
    public final LayoutInflater mInflater;
    public ArrayList<Object> mItems;
    public String mSelectedItem;
    public SimpleListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list by reference along with the selection and does not notify observers, so a
     * list already on screen redraws only when the caller notifies the adapter.
     */
    public void setData(ArrayList<Object> items,String selectedItem){
        this.mItems = items;
        this.mSelectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0: mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems == null? null :  mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.dialog_bottom_list_item,null);
        }
        ImageView iv_selected = ViewHolder.get(convertView,R.id.selected);
        TextView tv_name = ViewHolder.get(convertView,R.id.text);
        View line =  ViewHolder.get(convertView,R.id.line);

        // Reads mItems without a null check, unlike getCount. The list view asks only for
        // positions below getCount, which is zero while mItems is null.
        Object item = mItems.get(position);
        if(item instanceof String){
            String itemStr = (String) item;
            tv_name.setText(itemStr);
            // TextUtils.equals accepts nulls, so a null selection matches no non-null item and
            // every check image is hidden.
            if(TextUtils.equals(itemStr,mSelectedItem) ){
                iv_selected.setVisibility(View.VISIBLE);
            }else{
                iv_selected.setVisibility(View.GONE);
            }
            // no divider below the last item
            line.setVisibility(position == mItems.size() - 1 ? View.GONE :View.VISIBLE);
        }
        return convertView;
    }
}
