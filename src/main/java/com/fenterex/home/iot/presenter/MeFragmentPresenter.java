/*
 * Refreshes the profile screen by fetching the treasure user info for the stored username, then
 * the unread message count, in that order. Results are kept in fields and passed together to
 * onLoadSuccess; either failure goes to onLoadFaield.
 */
package com.fenterex.home.iot.presenter;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.MessageApi;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.event.TokenExpiredEvent;
import com.fenterex.home.iot.ui.fragment.MeFragment;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;

public class MeFragmentPresenter {
    public final MeFragment view;
    public MeFragmentPresenter(MeFragment view) {
        this.view = view;
    }

    public TreasureUserInfo treasureUserInfo;
    /**
     * Holds the count from the last successful load2.
     */
    public int unreadMessageCountBean;

    public void reload() {
        load1();
    }

    private void load1(){
        TreasureApi.getTreasureUserInfo(Sp.getUsername(), new BaseResponseCallback<BaseResult<TreasureUserInfo>>(view.getActivityLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<TreasureUserInfo> result) {
                // A null body is treated as a failure and also posts TokenExpiredEvent, after the
                // view has been told of the failure.
                if (result.data == null){
                    onFailure("getTreasureUserInfoNull");
                    EventBusUtil.post(new TokenExpiredEvent());
                }else {
                    treasureUserInfo = result.data;
                    // The count is fetched only after user info succeeds, so a failed first step
                    // never reaches MessageApi.
                    load2();
                }
            }

            @Override
            public void onFailure(String message) {
                finalFailed(message);
            }
        });
    }

    private void load2(){
        MessageApi.getUnreadMessageCount(new BaseResponseCallback<BaseResult<Integer>>(view.getActivityLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<Integer> result) {
                unreadMessageCountBean = result.data;
                finalSuccess();
            }

            @Override
            public void onFailure(String message) {
                finalFailed(message);
            }
        });
    }

    private void finalSuccess(){
        view.onLoadSuccess(treasureUserInfo, unreadMessageCountBean);
    }
    private void finalFailed(String message){
        view.onLoadFaield(message);
    }
}
