/*
 * Loads everything TreasureFragment shows through a chain of requests in which each success starts
 * the next. The order is ads 1, ads 2, user info, own profit, friends' profit and task types, and
 * onFinalSuccess then hands the collected data to the view. Any failure ends the chain through
 * onFinalFailed. The three user-specific steps are skipped when not logged in, and the loading
 * flag keeps two chains from running at once.
 */
package com.fenterex.home.iot.presenter;

import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.AdBean1;
import com.fenterex.home.iot.bean.AdBean2;
import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.FriendsProfitBean;
import com.fenterex.home.iot.bean.ProfitBean;
import com.fenterex.home.iot.bean.TreasureTaskTypeBean;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.event.TokenExpiredEvent;
import com.fenterex.home.iot.ui.fragment.TreasureFragment;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;

import java.util.ArrayList;
import java.util.List;

public class TreasureFragmentPresenter {

    public final TreasureFragment view;
    /**
     * True from load until onFinalSuccess or onFinalFailed; both clear it.
     */
    public boolean loading;

    public TreasureFragmentPresenter(TreasureFragment view) {
        this.view = view;
    }

    /**
     * Each step clears and refills its own list, and the same instances go to the view every time,
     * so a failure partway leaves earlier lists already updated.
     */
    public final List<AdBean1> adBean1List = new ArrayList<>();
    public final List<AdBean2> adBean2List = new ArrayList<>();
    public final List<FriendsProfitBean> friendsProfitList = new ArrayList<>();
    public final List<TreasureTaskTypeBean> taskTypeBeanList = new ArrayList<>();

    /**
     * Neither field is reset when logged out, so values from an earlier logged-in load stay and
     * are passed to the view again.
     */
    public TreasureUserInfo treasureUserInfo;
    public ProfitBean myProfitBean;

    /**
     * A call made while a chain is running is dropped, not queued.
     */
    public void load() {
        if (loading) {
            return;
        }
        loading = true;
        getAd1();
    }


    private void getAd1() {
        TreasureApi.getAd1(new BaseResponseCallback<BaseResult<BasePagerBean<AdBean1>>>(null) {
            @Override
            public void onResultSuccess(BaseResult<BasePagerBean<AdBean1>> result) {
                adBean1List.clear();
                // Assumes result.data is non-null and replaces the list with the records of this
                // page.
                adBean1List.addAll(result.data.getRecords());
                getAd2();
            }

            @Override
            public void onFailure(String msg) {
                onFinalFailed(msg);
            }
        });
    }

    private void getAd2() {
        TreasureApi.getAd2(new BaseResponseCallback<BaseResult<BasePagerBean<AdBean2>>>(null) {
            @Override
            public void onResultSuccess(BaseResult<BasePagerBean<AdBean2>> result) {
                adBean2List.clear();
                adBean2List.addAll(result.data.getRecords());
                getTreasureUserInfo();
            }

            @Override
            public void onFailure(String msg) {
                onFinalFailed(msg);
            }
        });

    }

    private void getTreasureUserInfo() {
        // When logged out, this step is skipped and the next one skips its request too.
        if (Sp.isLogin()) {
            TreasureApi.getTreasureUserInfo(Sp.getUsername(), new BaseResponseCallback<BaseResult<TreasureUserInfo>>(null) {
                @Override
                public void onResultSuccess(BaseResult<TreasureUserInfo> result) {
                    if (result.data == null) {// 正常来说，不可能为空
                        // Calling onFailure directly ends the chain with this message, and
                        // TokenExpiredEvent is posted afterwards.
                        onFailure("getTreasureUserInfoNull");
                        EventBusUtil.post(new TokenExpiredEvent());
                    } else {
                        // Refreshes the Sp values that SharedContentParsePresenter.haveParentId
                        // and go read later.
                        Sp.putCurrentUserParentId(result.data.parentId);
                        Sp.putCurrentUserInvitationCode(result.data.appInvitationCode);
                        treasureUserInfo = result.data;
                        getMyProfitInfo();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    onFinalFailed(msg);
                }
            });
        } else {
            getMyProfitInfo();
        }
    }

    private void getMyProfitInfo() {
        if (Sp.isLogin()) {
            TreasureApi.getMyProfitInfo(new BaseResponseCallback<BaseResult<ProfitBean>>(null) {
                @Override
                public void onResultSuccess(BaseResult<ProfitBean> result) {
                    myProfitBean = result.data;
                    getFriendsProfit();
                }

                @Override
                public void onFailure(String msg) {
                    onFinalFailed(msg);
                }
            });
        } else {
            getFriendsProfit();
        }
    }

    private void getFriendsProfit() {
        if (Sp.isLogin()) {
            TreasureApi.getMyFriendsProfit(new BaseResponseCallback<BaseResult<List<FriendsProfitBean>>>(null) {
                @Override
                public void onResultSuccess(BaseResult<List<FriendsProfitBean>> result) {
                    friendsProfitList.clear();
                    friendsProfitList.addAll(result.data);
                    getTreasureTaskTypeList();
                }

                @Override
                public void onFailure(String msg) {
                    onFinalFailed(msg);
                }
            });
        } else {
            getTreasureTaskTypeList();
        }
    }

    private void getTreasureTaskTypeList() {
        // Task types are fetched whether or not the user is logged in.
        TreasureApi.getTreasureTaskTypeList(new BaseResponseCallback<BaseResult<List<TreasureTaskTypeBean>>>(null) {
            @Override
            public void onResultSuccess(BaseResult<List<TreasureTaskTypeBean>> result) {
                taskTypeBeanList.clear();
                taskTypeBeanList.addAll(result.data);
                onFinalSuccess();
            }

            @Override
            public void onFailure(String msg) {
                onFinalFailed(msg);
            }
        });
    }

    private void onFinalSuccess() {
        loading = false;
        // The view gets the presenter's live lists, which the next load clears and refills.
        view.onLoadSuccess(treasureUserInfo, myProfitBean, adBean1List, adBean2List, friendsProfitList, taskTypeBeanList);
    }

    private void onFinalFailed(String msg) {
        loading = false;
        view.onLoadFailed(msg);
    }

}
