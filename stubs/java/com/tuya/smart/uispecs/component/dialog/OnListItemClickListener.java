// Stand-in for the Tuya UI specs' OnListItemClickListener: told which row of an item list was tapped.
package com.tuya.smart.uispecs.component.dialog;

import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeListItem;

public interface OnListItemClickListener extends IDialogListener {
    void onItemClick(ContentTypeListItem.ListItemBean item);
}
