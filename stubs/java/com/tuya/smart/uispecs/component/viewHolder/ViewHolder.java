// Stand-in for the Tuya UI specs' ViewHolder: a row's child views cached in the row's tag.
package com.tuya.smart.uispecs.component.viewHolder;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    /** The child with the id, looked up once per row. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        SparseArray<View> views = (SparseArray<View>) row.getTag();
        if (views == null) row.setTag(views = new SparseArray<>());
        View child = views.get(id);
        if (child == null) views.put(id, child = row.findViewById(id));
        return (T) child;
    }
}
