/*
 * Builds a dialog body holding a stepped SeekBar flanked by add and delete icons, and reports the
 * chosen value to the dialog listener. The bean's current, min and max are either shown as raw
 * numbers or rescaled onto a 0–100 or 1–100 percent track through PercentUtils, and getData
 * converts the track position back into the bean's own units. Dragging writes that value back into
 * the bean, while releasing the thumb or tapping an icon sends it to a ConfirmReturnListener. A
 * main-looper handler hides the value floater one second after the last icon tap.
 */
package com.tuya.smart.uispecs.component.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.uispecs.R;
import com.tuya.smart.uispecs.component.SeekBar;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.uispecs.component.util.PercentUtils;

public class ContentProgressManager extends IContentManager {

    /**
     * Copied from the bean at construction and passed to onStop so the listener can tell which
     * dialog row reported.
     */
    public int position = -1;
    /**
     * Type NUM shows raw values; PERCENT_ZERO rescales onto 0..100 and PERCENT_ONE onto 1..100;
     * type PERCENT, or any other non-zero type, switches the display to percent but keeps the
     * bean's own min, max and current.
     */
    public static final int PROGRESS_TYPE_NUM = 0;
    public static final int PROGRESS_TYPE_PERCENT = 1;
    public static final int PROGRESS_TYPE_PERCENT_ZERO = 2;
    public static final int PROGRESS_TYPE_PERCENT_ONE = 3;


    public ContentTypeSeekBarBean mBean;
    public TextView mTvLeft;
    public TextView mTvRight;
    public SeekBar seekbar;
    public IDialogListener listener;
    public ImageView ivAdd;
    public ImageView ivDelete;
    /**
     * Initial progress in track units, so it is already a percent when a percent type rescales it.
     */
    public int setcurrent;
    public static final int MESSAGE_WHAT_HIDE_FLOATER = 10002;
    /**
     * Bound to the main looper, so hide messages and posted runnables always run on the UI thread
     * whichever thread built the manager.
     */
    public Handler handler = new FloaterHandler(Looper.getMainLooper());

    /**
     * Static, and takes the SeekBar from msg.obj, so it holds no reference to the manager itself.
     */
    public static class FloaterHandler extends Handler {

        public FloaterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_WHAT_HIDE_FLOATER) {
                SeekBar seekBar = (SeekBar) msg.obj;
                if (seekBar != null) {
                    seekBar.hideFloater();
                }
            }
            super.handleMessage(msg);
        }
    }

    public ContentProgressManager(Context context, ContentTypeSeekBarBean bean, IDialogListener listener) {
        // The superclass receives the layout id, and initView then looks its child views up in
        // mContentView.
        super(context, R.layout.uipsecs_layout_family_dialog_content_percent_progress, null);
        mBean = bean;
        this.listener = listener;
        this.position = bean.getPosition();
        // Must run after mBean is assigned, because every step of initView reads the bean.
        initView();
    }

    private void initView() {
        ivAdd = (ImageView) mContentView.findViewById(R.id.iv_add);
        ivDelete = (ImageView) mContentView.findViewById(R.id.iv_delete);
        mTvLeft = (TextView) mContentView.findViewById(R.id.tv_left);
        mTvRight = (TextView) mContentView.findViewById(R.id.tv_right);
        seekbar = (SeekBar) mContentView.findViewById(R.id.seekbar);
        seekbar.setStep(mBean.getStep());
        seekbar.setScale(mBean.getScale());
        int min = mBean.getMin();
        int max = mBean.getMax();
        setcurrent = mBean.getCurrent();
        if (mBean.getType() == PROGRESS_TYPE_NUM) {
            seekbar.setProgressType(mBean.getType());
        } else {
            seekbar.setProgressType(PROGRESS_TYPE_PERCENT);
            // Only these two types change the range and starting value; the original current is
            // converted to a percent of the bean's min..max span.
            if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO) {//0-100
                setcurrent = PercentUtils.valueToPercent(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                min = 0;
                max = 100;
            } else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE) {//1-100
                setcurrent = PercentUtils.valueToPercentFromOne(mBean.getCurrent(), mBean.getMin(), mBean.getMax());
                min = 1;
                max = 100;
            }
        }
        seekbar.setUnit(mBean.getUnit());


        seekbar.setMax(max);
        seekbar.setMin(min);
        seekbar.setProgress(setcurrent);
        seekbar.setOnProgressChangeListener(new SeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(com.tuya.smart.uispecs.component.SeekBar seekBar, int current, boolean isTwinkling) {
                // Stores the value in bean units, not track units. currentObject is set only when
                // it differs from getFirst, and null marks it as back at its original value.
                mBean.setCurrent((int) getData());
                if (mBean.getFirst() != (int) getData()) {
                    mBean.setCurrentObject(getData());
                } else {
                    mBean.setCurrentObject(null);
                }
            }

            @Override
            public void onStartTrackingTouch(com.tuya.smart.uispecs.component.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(com.tuya.smart.uispecs.component.SeekBar seekBar) {
                // Only a ConfirmReturnListener is told; the instanceof test is also false for a
                // null listener.
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position, getData());
                }
            }
        });

        // Text labels are hidden and the step icons shown.
        mTvLeft.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        ivAdd.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);

        // Custom icons need at least two entries: index 1 goes to add and index 0 to delete. With
        // fewer, the layout's default images stay.
        if (mBean.getIconResourceId() != null && mBean.getIconResourceId().length > 1) {
            ivAdd.setImageResource(mBean.getIconResourceId()[1]);
            ivDelete.setImageResource(mBean.getIconResourceId()[0]);
        }

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping the pending hide means rapid taps keep the floater up until one second
                // after the last tap.
                handler.removeMessages(MESSAGE_WHAT_HIDE_FLOATER);

                // The step is added in track units, so in the percent modes it moves by percent
                // points.
                seekbar.setProgress(seekbar.getProgress() + mBean.getStep());
                seekbar.showFloater();
                Message m = handler.obtainMessage();
                m.what = MESSAGE_WHAT_HIDE_FLOATER;
                m.obj = seekbar;
                handler.sendMessageDelayed(m, 1000);

                // Each tap reports at once, without waiting for a drag to end.
                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position, getData());
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.removeMessages(MESSAGE_WHAT_HIDE_FLOATER);

                // Mirrors the add handler but subtracts one step.
                seekbar.setProgress(seekbar.getProgress() - mBean.getStep());
                seekbar.showFloater();
                Message m = handler.obtainMessage();
                m.what = MESSAGE_WHAT_HIDE_FLOATER;
                m.obj = seekbar;
                handler.sendMessageDelayed(m, 1000);

                if (listener != null && listener instanceof FamilyDialogUtils.ConfirmReturnListener) {
                    ((FamilyDialogUtils.ConfirmReturnListener) listener).onStop(position, getData());
                }
            }
        });


    }

    /**
     * Shows the floater 400 ms after the call and hides it at 1500 ms, so it is visible for about
     * 1.1 s. These are posted runnables rather than MESSAGE_WHAT_HIDE_FLOATER messages, so an icon
     * tap's removeMessages does not cancel them.
     */
    public void showIndicator() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekbar.showFloater(seekbar);
            }
        }, 400);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekbar.hideFloater();
            }
        }, 1500);
    }

    public void hideIndicator() {
        seekbar.hideFloater();
    }

    @Override
    public Object getData() {
        // Converts the track position back into bean units for the two percent types; NUM and
        // PERCENT return the raw progress.
        int current = seekbar.getProgress();
        if (mBean.getType() == PROGRESS_TYPE_PERCENT_ZERO) {
            current = PercentUtils.percentToValue(current, mBean.getMin(), mBean.getMax());
        } else if (mBean.getType() == PROGRESS_TYPE_PERCENT_ONE) {
            current = PercentUtils.percentToValueFromOne(current, mBean.getMin(), mBean.getMax());
        }
        return current;
    }
}
