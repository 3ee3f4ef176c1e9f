package com.fenterex.home.iot.ui.tuya;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.stub.TuyaCloud;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.concurrent.TimeUnit;
import org.hg.lib.dialog.AlertDialog;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaHomeApi;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the Tuya tests share: an empty cloud, homes and devices made through the SDK, and dialogs, lists and popups worked as a user does. */
public final class TuyaUi {
    static final String ME = "13800000017";
    static final String PWD = "secret17";
    static final String OTHER = "13900000017";

    /** A callback that expects success. */
    static final IResultCallback OK = ok(IResultCallback.class);

    /** A callback of the type that expects success: an error fails the test. */
    @SuppressWarnings("unchecked")
    static <T> T ok(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            switch (m.getName()) {
                case "hashCode":
                    return System.identityHashCode(p);
                case "equals":
                    return p == a[0];
                case "toString":
                    return type.getName();
                case "onError":
                case "onFailure":
                    throw new AssertionError(Arrays.toString(a));
                default:
                    return null;
            }
        });
    }

    private TuyaUi() {}

    /** An empty Tuya cloud, and no homes cached by the app. */
    static void reset() {
        TuyaCloud.reset();
        TuyaSdkUtil.homes.clear();
        TuyaSdkUtil.setCurrentHome((HomeBean) null);
        TuyaSdkUtil.cacheHomeDetails.clear();
        TuyaSdkUtil.mLoadingTuyaHomeList = false;
    }

    /** A home of the user logged in to Tuya, made as CreateTuyaHomeActivity makes one. */
    public static HomeBean home(String name, String... rooms) {
        return awaitHome("the home", cb -> TuyaHomeApi.createHome(name, 0, 0, "", Arrays.asList(rooms), cb));
    }

    /** Hands a home callback to the call and waits for the home it answers. */
    private static HomeBean awaitHome(String what, Consumer<ITuyaHomeResultCallback> call) {
        HomeBean[] out = new HomeBean[1];
        call.accept(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                out[0] = bean;
            }

            @Override
            public void onError(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Ui.waitUntil(what, () -> out[0] != null);
        return out[0];
    }

    /** A device of the product that pairs with the home, as one in pairing mode does. */
    static DeviceBean device(long homeId, String pid) {
        DeviceBean[] out = new DeviceBean[1];
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, pid, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder().setToken(token).setTimeOut(10)
                        .setListener(new ITuyaSmartActivatorListener() {
                            @Override
                            public void onError(String code, String msg) {
                                throw new AssertionError(msg);
                            }

                            @Override
                            public void onActiveSuccess(DeviceBean bean) {
                                out[0] = bean;
                            }

                            @Override
                            public void onStep(String step, Object data) {}
                        })).start();
            }

            @Override
            public void onFailure(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Ui.settle();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull(out[0]);
        return out[0];
    }

    /** Runs the work as another Tuya account through tuya_lib, then hands the app's own account back. */
    static <T> T as(String phone, Supplier<T> work) {
        login(phone, "pw" + phone);
        T result = work.get();
        login(Sp.getTuyaAccount().account, Sp.getTuyaAccount().password);
        return result;
    }

    static void login(String phone, String password) {
        TuyaApi.setUserInfo("86", phone, password, "1");
        User[] in = new User[1];
        TuyaApi.runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                in[0] = user;
            }

            @Override
            public void onError(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Ui.waitUntil("the Tuya login", () -> in[0] != null);
    }

    /** The home as the cloud now holds it. */
    static HomeBean detail(long homeId) {
        return awaitHome("the home detail", cb -> TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(cb));
    }

    static List<MemberBean> members(long homeId) {
        List<List<MemberBean>> out = new ArrayList<>();
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> list) {
                out.add(list);
            }

            @Override
            public void onError(String code, String msg) {
                throw new AssertionError(msg);
            }
        });
        Ui.waitUntil("the members", () -> !out.isEmpty());
        return out.get(0);
    }

    static void titleRight(CommonBaseActivity activity) {
        Ui.tap(activity.title_bar.vb.btnTitlebarRight);
    }

    /** Confirms the open dialog, typing the text first into an input dialog. */
    static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) dialog.builder.view).setText(text);
        Ui.tap(dialog.vb.btnPositive);
    }

    /** Confirms the wheel picker open over the activity as it stands. */
    static void pick(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup sheet = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        Ui.tap(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
    }

    /** Drags a row of the list onto another through the screen's touch helper. */
    static void drag(ItemTouchHelper helper, RecyclerView list, int from, int to) throws Exception {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        Ui.row(list, Math.max(from, to));
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
    }
}
