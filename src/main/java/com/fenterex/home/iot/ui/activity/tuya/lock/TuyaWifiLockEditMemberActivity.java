/*
 * Screen for adding a smart-lock member or editing an existing one's name, avatar and unlock
 * methods (fingerprint, password, card, face). The routed extras pick the mode: with no lockUser a
 * blank user is built and later sent through addLockUser, otherwise the existing user is updated.
 * lockUser.unlockRelations holds the real data; resetData splits it by unlockType into four lists,
 * each shown by its own MyAdapter, and notifyAllAdapter must follow every rebuild. Adding or
 * editing a method goes through another routed screen and comes back through onActivityResult,
 * where editingUnlockRelation tells the two cases apart.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.constant.Config;
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockEditMemberBinding;
import com.fenterex.home.iot.databinding.ItemEditUnlockRelationBinding;
import com.fenterex.home.iot.event.tuya.AddOrDeleteTuyaWifiLockUserEvent;
import com.fenterex.home.iot.event.tuya.EditTuyaWifiLockUserEvent;
import com.fenterex.home.iot.presenter.TakePhotoPresenter;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.ExtraUtil;
import org.me.tuya_lib.TuyaWifiLockApi;

@Route(path = "/device/controller/TuyaWifiLockEditMemberActivity")
public class TuyaWifiLockEditMemberActivity extends VBBaseActivity<ActivityTuyaWifiLockEditMemberBinding> implements View.OnClickListener {

    /**
     * Required; when empty, onCreate finishes the activity at once.
     */
    @Autowired
    public String devId;
    /**
     * Null means create mode; otherwise the user being edited, whose unlockRelations list is
     * changed in place.
     */
    @Autowired
    public WifiLockUser lockUser;
    /**
     * When present, appended to lockUser.unlockRelations in onCreate, so the screen opens with
     * this method already listed.
     */
    @Autowired
    public UnlockRelation unlockRelation;

    /**
     * Per-type views of lockUser.unlockRelations rebuilt by resetData; in this class they are only
     * cleared and refilled, never reassigned, so each adapter keeps seeing the current contents.
     */
    public List<UnlockRelation> fingerprintData = new ArrayList<>();
    public List<UnlockRelation> passwordData = new ArrayList<>();
    public List<UnlockRelation> cardData = new ArrayList<>();
    public List<UnlockRelation> faceData = new ArrayList<>();
    public MyAdapter fingerprintAdapter, passwordAdapter, cardAdapter, faceAdapter;

    /**
     * True when no lockUser was routed in; selects addLockUser over the update calls and always
     * allows changing the avatar.
     */
    public boolean create;
    /**
     * Stays null unless a photo is captured or picked, and is passed as it is to the add or update
     * call.
     */
    public File newAvatar;

    /**
     * Relation whose row was tapped, so the next result from the unlock-method screen changes its
     * number instead of adding a new entry; the add buttons reset it to null.
     */
    public UnlockRelation editingUnlockRelation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because devId, lockUser and unlockRelation are only filled from the
        // routed extras here.
        injectARouter();

        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }

        // A new user gets an empty relations list so resetData can iterate it and onActivityResult
        // can append to it.
        if (lockUser == null) {
            create = true;
            lockUser = new WifiLockUser();
            lockUser.unlockRelations = new ArrayList<>();

            setTitle(R.string.twlmm_add_member);
        } else {
            setTitle(R.string.twlem_title_edit_member_info);

            vb.etName.setText(lockUser.userName);
            // The name stays editable for every userType except 1.
            vb.etName.setEnabled(lockUser.userType != 1);
        }

        // In edit mode this appends to the existing user's list as well, without the duplicate
        // passwordNumber check that onActivityResult performs.
        if (unlockRelation != null) {
            lockUser.unlockRelations.add(unlockRelation);
        }

        vb.ivHead.setOnClickListener(this);
        vb.btnAddFingerprint.setOnClickListener(this);
        vb.btnAddPassword.setOnClickListener(this);
        vb.btnAddCard.setOnClickListener(this);
        vb.btnAddFace.setOnClickListener(this);

        vb.recyclerViewFingerprint.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerViewFingerprint.setAdapter(fingerprintAdapter = new MyAdapter(fingerprintData));

        vb.recyclerViewPassword.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerViewPassword.setAdapter(passwordAdapter = new MyAdapter(passwordData));

        vb.recyclerViewCard.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerViewCard.setAdapter(cardAdapter = new MyAdapter(cardData));

        vb.recyclerViewFace.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerViewFace.setAdapter(faceAdapter = new MyAdapter(faceData));

        // Order matters: the four lists are filled from lockUser before the adapters are told to
        // redraw.
        refreshHead();
        resetData();
        notifyAllAdapter();

        setTitleRightText(R.string.common_save);
    }

    @Override
    public void onClickTitleRight() {
        verifyAndSubmit();
    }

    /**
     * Takes the same validation and submit path as the title-bar save button.
     */
    @Override
    public void saveChanges() {
        verifyAndSubmit();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                // The avatar can be changed only for a new user or a userType 2 user; for any
                // other user the tap does nothing.
                if (create || lockUser.userType == 2) {
                    new SingleChoiceBottomPopupWindow(
                            TuyaWifiLockEditMemberActivity.this,
                            new String[]{getString(R.string.common_capture), getString(R.string.common_gallery)},
                            new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                                @Override
                                public void onClickItem(int position, String item) {
                                    TakePhotoPresenter.TakePhotoResult result = new TakePhotoPresenter.TakePhotoResult() {
                                        @Override
                                        public void onSuccess(List<File> files) {
                                            // Only the first returned file is used; setting
                                            // mIsModified marks the screen as having unsaved
                                            // changes.
                                            newAvatar = files.get(0);
                                            vb.ivHead.loadFileImage(newAvatar);
                                            mIsModified = true;
                                        }

                                        @Override
                                        public void onFailed(String msg) {
                                            T.showLong(msg);
                                        }
                                    };
                                    // position follows the order of the item array: 0 is capture,
                                    // 1 is gallery; no other index is expected.
                                    if (position == 0) {
                                        getTakePhotoPresenter().capturePhoto(true, Config.HEAD_CROP_WIDTH, Config.HEAD_CROP_HEIGHT, result);
                                    } else if (position == 1) {
                                        getTakePhotoPresenter().pickPhoto(1, true, Config.HEAD_CROP_WIDTH, Config.HEAD_CROP_HEIGHT, result);
                                    } else {
                                        throw new IllegalStateException();
                                    }
                                }
                            }
                    ).showAsPopup();
                }
                break;
            case R.id.btnAddFingerprint:
                editingUnlockRelation = null;
                // Clearing editingUnlockRelation makes the returning result an add; -1 is sent as
                // the passwordNumber of a new entry, and the trailing 1 matches the requestCode
                // handled in onActivityResult.
                ARouterUtil.navigationToTuyaWifiLockAddUnlockRelationActivity(TuyaWifiLockEditMemberActivity.this, "unlock_fingerprint", -1, 1);
                break;
            case R.id.btnAddPassword:
                editingUnlockRelation = null;
                ARouterUtil.navigationToTuyaWifiLockAddUnlockRelationActivity(TuyaWifiLockEditMemberActivity.this, "unlock_password", -1, 1);
                break;
            case R.id.btnAddCard:
                editingUnlockRelation = null;
                ARouterUtil.navigationToTuyaWifiLockAddUnlockRelationActivity(TuyaWifiLockEditMemberActivity.this, "unlock_card", -1, 1);
                break;
            case R.id.btnAddFace:
                editingUnlockRelation = null;
                ARouterUtil.navigationToTuyaWifiLockAddUnlockRelationActivity(TuyaWifiLockEditMemberActivity.this, "unlock_face", -1, 1);
                break;
        }
    }

    /**
     * Shows the stored avatarUrl; a newly picked photo changes only the view, not lockUser.
     */
    private void refreshHead() {
        TuyaWifiLockBean.loadUserAvatar(vb.ivHead, lockUser.avatarUrl);
    }

    /**
     * Rebuilds the four lists from lockUser.unlockRelations, keeping their order. Example:
     * [fingerprint 1, password 2, card 3] gives fingerprintData [1], passwordData [2], cardData
     * [3] and faceData []. Relations with any other unlockType appear in no list but stay in
     * lockUser and are still submitted.
     */
    private void resetData() {
        fingerprintData.clear();
        passwordData.clear();
        cardData.clear();
        faceData.clear();

        for (UnlockRelation unlockRelation : lockUser.unlockRelations) {
            switch (unlockRelation.unlockType) {
                case "unlock_fingerprint":
                    fingerprintData.add(unlockRelation);
                    break;
                case "unlock_password":
                    passwordData.add(unlockRelation);
                    break;
                case "unlock_card":
                    cardData.add(unlockRelation);
                    break;
                case "unlock_face":
                    faceData.add(unlockRelation);
                    break;
            }
        }
    }

    /**
     * Redraws all four lists, because a rebuild can move rows in any of them.
     */
    private void notifyAllAdapter() {
        fingerprintAdapter.notifyDataSetChanged();
        passwordAdapter.notifyDataSetChanged();
        cardAdapter.notifyDataSetChanged();
        faceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and editingUnlockRelation keeps whatever value it had.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            String unlockType = ExtraUtil.getStringExtra(data, "unlockType", null);
            int passwordNumber = ExtraUtil.getIntExtra(data, "passwordNumber", -1);
            // Both extras are required; a missing type or a negative number drops the result.
            if (unlockType != null && passwordNumber >= 0) {
                UnlockRelation unlockRelation = new UnlockRelation();
                unlockRelation.unlockType = unlockType;
                unlockRelation.passwordNumber = passwordNumber;
                // An edit changes the tapped object in place: the returned unlockType is ignored,
                // no duplicate check runs, and no rebuild is needed because the object already
                // sits in its list.
                if (editingUnlockRelation == null) {
                    // 增加
                    for (UnlockRelation ul : lockUser.unlockRelations) {
                        if (ul.passwordNumber == unlockRelation.passwordNumber) {
                            T.showLong(R.string.twlem_add_unlock_relation_duplicated);
                            return;
                        }
                    }
                    // Appending and then rebuilding places the new relation at the end of its
                    // type's list.
                    lockUser.unlockRelations.add(unlockRelation);
                    resetData();
                } else {
                    // 编辑
                    editingUnlockRelation.passwordNumber = passwordNumber;
                }
                // Runs for both branches; after an edit it redraws the changed number.
                notifyAllAdapter();
            }
        }
    }

    /**
     * The name is trimmed and must not be empty; null text counts as empty.
     */
    private void verifyAndSubmit() {
        String name;
        if (vb.etName.getText() == null) {
            name = "";
        } else {
            name = vb.etName.getText().toString().trim();
        }

        if (TextUtils.isEmpty(name)) {
            T.showLong(R.string.twlem_empty_member_name);
            return;
        }

        if (create) {
            showLoading();
            // A new user is sent with the entered name, the picked avatar (possibly null) and
            // every collected relation.
            TuyaWifiLockApi.addLockUser(devId, name, newAvatar, lockUser.unlockRelations, new ITuyaResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    dismissLoading();
                    finish();
                    EventBusUtil.post(new AddOrDeleteTuyaWifiLockUserEvent());
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dismissLoading();
                    T.showLong(errorMessage);
                }
            });
        } else {
            // null marks an unchanged name; for example, saving the same trimmed text sends null.
            String changedName = name.equals(lockUser.userName) ? null : name;

            showLoading();

            ITuyaResultCallback<Boolean> callback = new ITuyaResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // A false result keeps the screen open and clears mIsModified.
                    if (result) {
                        finish();
                        dismissLoading();
                        EventBusUtil.post(new EditTuyaWifiLockUserEvent());
                    } else {
                        dismissLoading();
                        T.showLong(R.string.twlem_save_failed);
                        mIsModified = false;
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dismissLoading();
                    T.showLong(errorMessage);
                }
            };
            // Only userType 2 sends changedName and newAvatar; for every other type just the unlock
            // relations go out, so a changed name or photo is not submitted for them.
            if (lockUser.userType == 2) {
                TuyaWifiLockApi.updateLockUser(devId, lockUser.userId, changedName, newAvatar, lockUser.unlockRelations, callback);
            } else {
                TuyaWifiLockApi.updateFamilyUserUnlockMode(devId, lockUser.userId, lockUser.unlockRelations, callback);
            }
        }
    }

    /**
     * Row for one relation: tapping the row edits it, and the delete button removes it.
     */
    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<UnlockRelation, ItemEditUnlockRelationBinding> implements View.OnClickListener {
        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemEditUnlockRelationBinding.class);
            vb.containerOfItem.setOnClickListener(this);
            vb.btnDelete.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // The label comes from unlockType; an unknown type gets an empty label while its
            // passwordNumber is still shown.
            switch (item.unlockType) {
                case "unlock_fingerprint":
                    vb.tvName.setText(R.string.twlem_fingerprint);
                    break;
                case "unlock_password":
                    vb.tvName.setText(R.string.twlem_password);
                    break;
                case "unlock_card":
                    vb.tvName.setText(R.string.twlem_card);
                    break;
                case "unlock_face":
                    vb.tvName.setText(R.string.twlem_face);
                    break;
                default:
                    vb.tvName.setText("");
                    break;
            }
            vb.tvNum.setText(String.valueOf(item.passwordNumber));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnDelete:
                    // Removes the relation from the source list, then rebuilds and redraws all
                    // four lists so the row disappears.
                    lockUser.unlockRelations.remove(item);
                    resetData();
                    notifyAllAdapter();
                    break;
                case R.id.containerOfItem:
                    // Remembers the tapped relation and opens the unlock-method screen with its
                    // current type and number, so the result updates this object.
                    editingUnlockRelation = item;
                    ARouterUtil.navigationToTuyaWifiLockAddUnlockRelationActivity(TuyaWifiLockEditMemberActivity.this.getActivity(), item.unlockType, item.passwordNumber, 1);
                    break;
            }
        }
    }

    /**
     * Adapter over one of the per-type lists; every view type gets a MyViewHolder.
     */
    public class MyAdapter extends BaseRecyclerViewAdapter<UnlockRelation> {
        public MyAdapter(@NonNull List<UnlockRelation> data) {
            super(data);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<UnlockRelation> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(parent);
        }
    }

}
