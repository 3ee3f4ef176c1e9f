package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

/**
 * Shows an on/off switch row: a tap flips chooseStatus, records it in the bean, tells a
 * ConfirmReturnListener through onChange, then redraws the icon and label. getData returns
 * chooseStatus as a Boolean.
 */
public class ContentSwitchManager extends IContentManager {
    public ContentTypeSwitchBean bean;
    public IDialogListener listener;
    public LinearLayout llSwitch;
    public ImageView ivSwitch;
    public TextView tvStatus;
    /**
     * Holds the switch state; it drives the icon, the label and getData.
     */
    public boolean chooseStatus;

    public ContentSwitchManager(Context context, ContentTypeSwitchBean bean, IDialogListener listener) {
        super(context, R.layout.uipsecs_layout_family_dialog_content_switch, null);
        this.bean = bean;
        this.listener = listener;
        initView();
    }

    private void initView() {
        llSwitch = (LinearLayout) mContentView.findViewById(R.id.ll_switch);
        ivSwitch = (ImageView) mContentView.findViewById(R.id.iv_switch);
        tvStatus = (TextView) mContentView.findViewById(R.id.tv_status);
        chooseStatus = bean.isChooseStatus();
        setSwitchStatus();
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a ConfirmReturnListener, taps change nothing at all, not even the
                // picture.
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    chooseStatus = !chooseStatus;
                    bean.setChooseStatus(chooseStatus);
                    // currentObject is null whenever the state is back at the bean's first value,
                    // and holds the new value otherwise.
                    if (bean.getFirst() != (boolean) getData()) {
                        bean.setCurrentObject(getData());
                    } else {
                        bean.setCurrentObject(null);
                    }
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onChange(bean.getPosition(), getData());
                    // The view is redrawn only after the listener has been told.
                    setSwitchStatus();
                }
            }
        });
    }

    /**
     * Changes only the display state; it does not update the bean or notify the listener.
     */
    public void setSwitchStatus(boolean status) {
        this.chooseStatus = status;
        setSwitchStatus();
    }

    private void setSwitchStatus() {
        if (chooseStatus) {
            ivSwitch.setImageResource(R.drawable.uispecs_switch_open);
        } else {
            ivSwitch.setImageResource(R.drawable.uispecs_switch_close);
        }
        // The label is looked up in the bean's switch-status map by the current boolean.
        tvStatus.setText((CharSequence) bean.getSwitchStatus().get(chooseStatus));
    }

    @Override
    public Object getData() {
        return chooseStatus;
    }

}
