/*
 * Maps subscriber classes to the event-handling methods EventBus should call on them, so
 * registration can read a table instead of scanning each class by reflection. The static
 * initializer builds one SimpleSubscriberInfo per class. Each lists method names, event types and
 * delivery threads, and putIndex stores it in the shared SUBSCRIBER_INDEX map, keyed by subscriber
 * class. getSubscriberInfo, the SubscriberInfoIndex lookup EventBus calls, reads that same map.
 * Every listed name and event type must match a method declared in the named class, or EventBus
 * fails when that class registers.
 */
package com.fenterex.home.iot;

import com.fenterex.home.iot.bean.ApplyTreasureFinancialTaskEvent;
import com.fenterex.home.iot.event.ActivateInsuranceCardEvent;
import com.fenterex.home.iot.event.AddressListChangedEvent;
import com.fenterex.home.iot.event.CommentGoodsEvent;
import com.fenterex.home.iot.event.LoginEvent;
import com.fenterex.home.iot.event.LogoutEvent;
import com.fenterex.home.iot.event.MarkAsReadedEvent;
import com.fenterex.home.iot.event.OnAnswerEvent;
import com.fenterex.home.iot.event.OnReplyAnswerEvent;
import com.fenterex.home.iot.event.OpenRedPacketEvent;
import com.fenterex.home.iot.event.SubmitInstallInfoEvent;
import com.fenterex.home.iot.event.SubmitTreasureTaskEvent;
import com.fenterex.home.iot.event.TokenExpiredEvent;
import com.fenterex.home.iot.event.UpdateUserInfoEvent;
import com.fenterex.home.iot.event.WeChatLoginEvent;
import com.fenterex.home.iot.event.WechatPayEvent;
import com.fenterex.home.iot.event.WithdrawEvent;
import com.fenterex.home.iot.event.WorkOrderCommentSuccessEvent;
import com.fenterex.home.iot.event.WorkOrderListChangedEvent;
import com.fenterex.home.iot.event.tuya.AddOrDeleteTuyaWifiLockUserEvent;
import com.fenterex.home.iot.event.tuya.AddTuyaMemberEvent;
import com.fenterex.home.iot.event.tuya.AddTuyaWifiDeviceSuccessEvent;
import com.fenterex.home.iot.event.tuya.DeleteOrQuitHomeEvent;
import com.fenterex.home.iot.event.tuya.EditTuyaWifiLockUserEvent;
import com.fenterex.home.iot.event.tuya.GetMessageNewEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeDetailEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeListEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaMessageListEvent;
import com.fenterex.home.iot.event.tuya.OnAlarmAddSubDevice;
import com.fenterex.home.iot.event.tuya.OnAlarmUpdateSubDevice;
import com.fenterex.home.iot.event.tuya.OnGetAlarmSubDevice;
import com.fenterex.home.iot.event.tuya.TuyaDeviceRenameEvent;
import com.fenterex.home.iot.event.tuya.TuyaHomeListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomDeviceListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaRoomNameChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaTimerListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaWifiLockUnlockRequestEvent;
import com.fenterex.home.iot.event.tuya.UpdateTuyaHomeEvent;
import com.fenterex.home.iot.event.tuya.RemoveTuyaMemberEvent;
import com.fenterex.home.iot.ui.activity.tuya.TuyaDeviceListChangedEvent;
import com.fenterex.home.iot.event.tuya.TuyaMemberUpdateEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Instances hold no state of their own. Every instance reads the same static map, so creating
 * several instances adds no extra entries or cost.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber Class, with one entry per class holding all of that class's
     * indexed methods. It is filled only by putIndex during static initialization, and it is
     * public, so any code reading it sees this same table.
     */
    public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be created before the first putIndex call below, because putIndex writes straight
        // into this field. Moving this line after any putIndex call would hit a null map during
        // class initialization.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Every entry follows one pattern: the subscriber class, true for the flag asking EventBus
        // to check superclasses, then the methods with their event types. ThreadMode.MAIN makes
        // EventBus deliver on Android's main thread whichever thread posted, so these handlers can
        // touch views. No entry sets a priority or stickiness, so all use priority 0 and
        // non-sticky delivery. TuyaTimerListChangedEvent is also indexed for
        // TuyaAromaTimerListActivity, so one post reaches both while both are registered.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmTimerListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", TuyaTimerListChangedEvent.class, ThreadMode.MAIN),
        }));

        // WorkOrderCommentSuccessEvent is indexed for three classes: this one,
        // InstallCompleteInfoActivity and GoodsOrderDetailActivity. Each registered instance of
        // those classes gets its own call for a single post.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.goods.WorkOrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", WorkOrderCommentSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.goods.InstallCompleteInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", WorkOrderCommentSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.fragment.MyOrderListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommentGoodsEvent", CommentGoodsEvent.class, ThreadMode.MAIN),
        }));

        // The only entry without a ThreadMode, so EventBus uses POSTING here. onWechatPayEvent
        // runs on whatever thread posted the WechatPayEvent and cannot assume the main thread.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.goods.GoodsPaymentActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWechatPayEvent", WechatPayEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockMemberDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EditTuyaWifiLockUserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmAddSubDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", OnAlarmAddSubDevice.class, ThreadMode.MAIN),
        }));

        // One class can list several methods, and EventBus calls each one whose event type matches
        // the posted event. For example, one WithdrawEvent reaches onWithdrawEvent here and also
        // in MeFragment and TreasureWithdrawAmountDetailActivity.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.fragment.TreasureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateUserInfoEvent", UpdateUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWithdrawEvent", WithdrawEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSubmitTreasureTaskEvent", SubmitTreasureTaskEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenRedPacketEvent", OpenRedPacketEvent.class, ThreadMode.MAIN),
        }));

        // Both methods are named onEvent. EventBus looks each one up by name plus parameter type,
        // so these resolve to two overloads: one taking OnGetAlarmSubDevice and one taking
        // OnAlarmUpdateSubDevice.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.fragment.TuyaAlarmSubDeviceListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", OnGetAlarmSubDevice.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", OnAlarmUpdateSubDevice.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.TuyaHomeDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetTuyaHomeDetailEvent", GetTuyaHomeDetailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddTuyaMemberEvent", AddTuyaMemberEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaRoomListChangedEvent", TuyaRoomListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaMemberUpdateEvent", TuyaMemberUpdateEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRemoveTuyaMemberEvent", RemoveTuyaMemberEvent.class, ThreadMode.MAIN),
        }));

        // EventBus walks up a registered subscriber's superclasses and looks each one up in this
        // index. A registered subclass of CommonBaseActivity would therefore also pick up
        // onLogoutEvent from this entry.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.CommonBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogoutEvent", LogoutEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.goods.AddressManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddressListChangedEvent", AddressListChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.MyAcceptedTreasureTaskList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubmitTreasureTaskEvent", SubmitTreasureTaskEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.fragment.MyWorkOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWorkOrderListChangedEvent", WorkOrderListChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.aroma.TuyaAromaTimerListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", TuyaTimerListChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.goods.GoodsQuestionDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReplyAnswerEvent", OnReplyAnswerEvent.class, ThreadMode.MAIN),
        }));

        // The TuyaDeviceListChangedEvent used here is imported from the ui.activity.tuya package,
        // unlike the other Tuya events. The matching onEvent overload must take that exact class,
        // because lookup is by the Class object, not its simple name.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockControllerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", TuyaWifiLockUnlockRequestEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", TuyaDeviceRenameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", TuyaDeviceListChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.aroma.TuyaAromaControllerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", TuyaDeviceRenameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", TuyaDeviceListChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.alarm.TuyaAlarmControllerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", TuyaDeviceRenameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", TuyaDeviceListChangedEvent.class, ThreadMode.MAIN),
        }));

        // Mixes descriptive method names with a plain onEvent. Only the name plus parameter type
        // matters to the lookup, so renaming a handler in the activity means changing its string
        // here too.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.goods.GoodsOrderDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubmitInstallInfoEvent", SubmitInstallInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCommentGoodsEvent", CommentGoodsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", WorkOrderCommentSuccessEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockUnlockLogActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EditTuyaWifiLockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", AddOrDeleteTuyaWifiLockUserEvent.class, ThreadMode.MAIN),
        }));

        // TokenExpiredEvent appears in no other entry, so App is the only indexed receiver for it.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.App.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTokenExpiredEvent", TokenExpiredEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.TuyaRoomManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTuyaRoomListChangedEvent", TuyaRoomListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaRoomNameChangedEvent", TuyaRoomNameChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.TuyaMessageCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGetTuyaMessageListEvent", GetTuyaMessageListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWeChatLoginEvent", WeChatLoginEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockMemberManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", AddOrDeleteTuyaWifiLockUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EditTuyaWifiLockUserEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.goods.GoodsQuestionListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAnswerEvent", OnAnswerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.TuyaHomeManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTuyaHomeListChangedEvent", TuyaHomeListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateHomeEvent", UpdateTuyaHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteOrQuitHomeEvent", DeleteOrQuitHomeEvent.class, ThreadMode.MAIN),
        }));

        // GetTuyaHomeDetailEvent is indexed under three different method names:
        // onGetTuyaHomeDetails here, onGetTuyaHomeDetail in HomeFragment and
        // onGetTuyaHomeDetailEvent in TuyaHomeDetailActivity. Each string must match the method in
        // its own class, or that class fails to register.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetTuyaHomeDetails", GetTuyaHomeDetailEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.InsuranceCardListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ActivateInsuranceCardEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.tuya.TuyaWifiLockAssociateMemberActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", AddOrDeleteTuyaWifiLockUserEvent.class, ThreadMode.MAIN),
        }));

        // The longest entry, with twelve methods. A single TuyaRoomListChangedEvent post reaches
        // this fragment, TuyaHomeDetailActivity and TuyaRoomManagementActivity whenever all three
        // are registered.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.fragment.HomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddTuyaWifiDeviceSuccess", AddTuyaWifiDeviceSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetTuyaHomeList", GetTuyaHomeListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetTuyaHomeDetail", GetTuyaHomeDetailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaRoomListChangedEvent", TuyaRoomListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaRoomNameChangedEvent", TuyaRoomNameChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaRoomDeviceListChangedEvent", TuyaRoomDeviceListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateHomeEvent", UpdateTuyaHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDeleteOrQuitHomeEvent", DeleteOrQuitHomeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaDeviceListChanged", TuyaDeviceListChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTuyaDeviceRenameEvent", TuyaDeviceRenameEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGetMessageNewEvent", GetMessageNewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.fragment.MeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMarkAsReadedEvent", MarkAsReadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpdateUserInfoEvent", UpdateUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onWithdrawEvent", WithdrawEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.TreasureWithdrawAmountDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onWithdrawEvent", WithdrawEvent.class, ThreadMode.MAIN),
        }));

        // ApplyTreasureFinancialTaskEvent is imported from the bean package rather than event. The
        // key is the class itself, so this import must match the type the subscriber method
        // declares.
        putIndex(new SimpleSubscriberInfo(com.fenterex.home.iot.ui.activity.TreasureFinancialTaskDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApplyTreasureFinancialTaskEvent", ApplyTreasureFinancialTaskEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores the entry under getSubscriberClass(). A second call for the same class replaces the
     * earlier entry rather than merging method lists, so all of a class's methods must go in one
     * SimpleSubscriberInfo; each class above is added once.
     */
    public static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for each class it inspects during registration, one call per level as it
     * walks from the subscriber's class up through its superclasses.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup with no inheritance matching. A subclass that is not listed gets null
        // for itself even when its parent is listed; the parent's entry is found only when
        // EventBus reaches the parent in its walk.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return the map result unchanged. Null means the class is not indexed, and
        // EventBus then finds that class's subscriber methods by reflection instead.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
