/*
 * Binds a layout with a LinearLayout root and ten required children: four LinearLayout containers,
 * an ImageView, three TextViews and two WheelView instances. inflate creates the hierarchy
 * unattached, adds it to the parent only when attachToParent is true, and calls bind. bind finds
 * each child by id in field order and builds the binding only if all ten exist. The first null
 * lookup ends the search and produces a NullPointerException with that id's resource name. The
 * binding holds references only and sets no values or listeners on the views.
 */
package com.fenterex.home.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.fenterex.home.iot.R;

public final class ActivityTuyaAlarmAddTimerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerOfAppPush;

    @NonNull
    public final LinearLayout containerOfLoops;

    @NonNull
    public final LinearLayout containerOfMasterMode;

    @NonNull
    public final LinearLayout containerOfRemark;

    @NonNull
    public final ImageView ivAppPush;

    @NonNull
    public final TextView tvLoops;

    @NonNull
    public final TextView tvMasterMode;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final WheelView wheelViewHour;

    @NonNull
    public final WheelView wheelViewMinute;

    public ActivityTuyaAlarmAddTimerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout containerOfAppPush, @NonNull LinearLayout containerOfLoops,
            @NonNull LinearLayout containerOfMasterMode,
            @NonNull LinearLayout containerOfRemark, @NonNull ImageView ivAppPush,
            @NonNull TextView tvLoops, @NonNull TextView tvMasterMode, @NonNull TextView tvRemark,
            @NonNull WheelView wheelViewHour, @NonNull WheelView wheelViewMinute) {
        // Fields are assigned once and are final, so a binding always refers to the hierarchy
        // passed to bind; @NonNull is not checked at run time here.
        this.rootView = rootView;
        this.containerOfAppPush = containerOfAppPush;
        this.containerOfLoops = containerOfLoops;
        this.containerOfMasterMode = containerOfMasterMode;
        this.containerOfRemark = containerOfRemark;
        this.ivAppPush = ivAppPush;
        this.tvLoops = tvLoops;
        this.tvMasterMode = tvMasterMode;
        this.tvRemark = tvRemark;
        this.wheelViewHour = wheelViewHour;
        this.wheelViewMinute = wheelViewMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast, which is the layout root produced by
        // inflate.
        return rootView;
    }

    @NonNull
    public static ActivityTuyaAlarmAddTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTuyaAlarmAddTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root, not the parent; the
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.activity_tuya_alarm_add_timer, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or NullPointerException is
            // thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaAlarmAddTimerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is updated before every lookup, so after a break it names the first missing child;
        // e.g. if wheelViewHour and wheelViewMinute are both absent, wheelViewHour is reported.
        // findViewById searches every descendant, so children nested inside the containers are
        // still found.
        missingId: {
            id = R.id.containerOfAppPush;
            LinearLayout containerOfAppPush = rootView.findViewById(id);
            if (containerOfAppPush == null) {
                break missingId;
            }

            id = R.id.containerOfLoops;
            LinearLayout containerOfLoops = rootView.findViewById(id);
            if (containerOfLoops == null) {
                break missingId;
            }

            id = R.id.containerOfMasterMode;
            LinearLayout containerOfMasterMode = rootView.findViewById(id);
            if (containerOfMasterMode == null) {
                break missingId;
            }

            id = R.id.containerOfRemark;
            LinearLayout containerOfRemark = rootView.findViewById(id);
            if (containerOfRemark == null) {
                break missingId;
            }

            id = R.id.ivAppPush;
            ImageView ivAppPush = rootView.findViewById(id);
            if (ivAppPush == null) {
                break missingId;
            }

            id = R.id.tvLoops;
            TextView tvLoops = rootView.findViewById(id);
            if (tvLoops == null) {
                break missingId;
            }

            id = R.id.tvMasterMode;
            TextView tvMasterMode = rootView.findViewById(id);
            if (tvMasterMode == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.wheelViewHour;
            WheelView wheelViewHour = rootView.findViewById(id);
            if (wheelViewHour == null) {
                break missingId;
            }

            id = R.id.wheelViewMinute;
            WheelView wheelViewMinute = rootView.findViewById(id);
            if (wheelViewMinute == null) {
                break missingId;
            }

            // All ten lookups succeeded; the cast requires a LinearLayout root and throws
            // ClassCastException otherwise.
            return new ActivityTuyaAlarmAddTimerBinding((LinearLayout) rootView, containerOfAppPush,
                    containerOfLoops, containerOfMasterMode, containerOfRemark, ivAppPush, tvLoops,
                    tvMasterMode, tvRemark, wheelViewHour, wheelViewMinute);
        }
        // Converts the stored id to its package:type/entry resource name, so the exception message
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
