/*
 * Lets the signed-in user view and edit their profile (avatar, nickname, gender, birthday), open
 * their QR code page or log out. onCreate wires every row to onClick, which only changes the
 * on-screen values and the pending fields readyToUploadHeadFile and updatedGender. Saving from the
 * title bar runs saveChanges, then loopSave: it uploads a newly picked avatar first and caches the
 * returned path in uploadedHeadPath, then sends all fields in one update call. The saving flag
 * spans the whole chain, and the local profile from Sp.getUserDetail() is overwritten only after
 * the server accepts the update.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.fenterex.home.iot.App;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.UploadedPhotoBean;
import com.fenterex.home.iot.bean.UserDetailBean;
import com.fenterex.home.iot.constant.Config;
import com.fenterex.home.iot.databinding.ActivityUserDetailBinding;
import com.fenterex.home.iot.event.UpdateUserInfoEvent;
import com.fenterex.home.iot.presenter.TakePhotoPresenter;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.PickerViewUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaApi;

@Route(path = "/user/UserDetailActivity")
public class UserDetailActivity extends VBBaseActivity<ActivityUserDetailBinding> implements View.OnClickListener {

    /**
     * True from saveChanges until the update succeeds or either request fails; it keeps repeated
     * save taps from starting parallel uploads or updates.
     */
    public boolean saving;
    /**
     * Avatar picked in this session but not yet confirmed by the server; null means the stored
     * avatar is kept.
     */
    public File readyToUploadHeadFile;
    /**
     * Gender chosen in the popup; empty or null means the stored gender is sent.
     */
    public String updatedGender;
    /**
     * Maps a local file's absolute path to the path the upload returned, so a retried save after a
     * failed update reuses the upload instead of sending the file again.
     */
    public Map<String, String> uploadedHeadPath = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.containerAvatar.setOnClickListener(this);
        vb.containerNickname.setOnClickListener(this);
        vb.containerGender.setOnClickListener(this);
        vb.containerBirthday.setOnClickListener(this);
        vb.containerOfMyQrCode.setOnClickListener(this);
        vb.btnLogout.setOnClickListener(this);
        setTitleRightText(R.string.common_save);
        initViews();
    }

    private void initViews() {
        UserDetailBean userDetailBean = Sp.getUserDetail();

        userDetailBean.displayAvatar(vb.ivAvatar);
        vb.tvNickname.setText(userDetailBean.getNickname());
        // An empty stored gender shows a placeholder string; that placeholder is never saved,
        // because loopSave takes gender from updatedGender or the bean, not from this TextView.
        vb.tvGender.setText(TextUtils.isEmpty(userDetailBean.gender)
                ? getResources().getString(R.string.find_info_noSex)
                : userDetailBean.gender);
        if (!TextUtils.isEmpty(userDetailBean.birthday)) {
            // Only the text before the first space is shown; a value with no space is shown whole,
            // so a stored date-and-time value appears as just its date part.
            vb.tvBirthday.setText(userDetailBean.birthday.split(" ")[0]);
        }
        vb.tvPhone.setText(userDetailBean.mobilePhone);
    }

    @Override
    public void onClickTitleRight() {
        saveChanges();
    }

    @Override
    public void saveChanges() {
        if (saving) {
            return;
        }
        // Set before the async chain starts; every failure path in loopSave must reset it, or
        // saving stays blocked for the life of the screen.
        saving = true;
        showLoading();
        loopSave();
    }

    /**
     * Uploads the pending avatar first (if any), then re-enters to submit the user info.
     */
    private void loopSave() {
        // Re-read on each pass, so the second pass after an upload starts from the current stored
        // profile again.
        final UserDetailBean userDetailBean = Sp.getUserDetail();
        String avatar = userDetailBean.avatar;
        if (readyToUploadHeadFile != null) {
            // Trace for a newly picked file: on the first pass the cache misses, the upload starts
            // and this method returns; on success the path is cached and loopSave runs again, now
            // hits the cache and goes on to the update. A pending file always ends with an avatar
            // from the cache, never the old stored one.
            avatar = uploadedHeadPath.get(readyToUploadHeadFile.getAbsolutePath());
            if (avatar == null) {
                // Captures the file used for this upload, so the cache key matches it even if
                // readyToUploadHeadFile is replaced before the response arrives.
                final File file = readyToUploadHeadFile;
                UserApi.uploadQiNiuFile(readyToUploadHeadFile, new BaseResponseCallback<BaseResult<UploadedPhotoBean>>(getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<UploadedPhotoBean> response) {
                        if (response.data == null || response.data.filePath == null) {
                            // A success response without a file path is routed through onFailure
                            // so the saving flag and loading state are reset the same way as for a
                            // real failure.
                            onFailure(getString(R.string.common_upload_failed));
                            return;
                        }
                        uploadedHeadPath.put(file.getAbsolutePath(), response.data.filePath);
                        loopSave();
                    }

                    @Override
                    public void onFailure(String reason) {
                        saving = false;
                        dismissLoading();
                        T.showLong(reason);
                    }
                });
                return;
            }
        }
        // The nickname and birthday are read back from the TextViews, which hold either the stored
        // values or the user's edits.
        String nickname = vb.tvNickname.getText().toString().trim();
        String gender = !TextUtils.isEmpty(updatedGender) ? updatedGender : userDetailBean.gender;
        String birthday = vb.tvBirthday.getText().toString().trim();
        // Final copies are needed because the anonymous callback below writes these same values
        // into the stored profile on success.
        final String finalAvatar = avatar;
        final String finalNickname = nickname;
        final String finalGender = gender;
        final String finalBirthday = birthday;
        UserApi.updateUserInfo(avatar, nickname, gender, birthday, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult response) {
                saving = false;
                dismissLoading();
                UserDetailBean userDetailBean = Sp.getUserDetail();
                userDetailBean.avatar = finalAvatar;
                userDetailBean.setNickname(finalNickname);
                userDetailBean.gender = finalGender;
                userDetailBean.birthday = finalBirthday;
                // The local profile is changed only after the server accepts the update; the event
                // then tells other screens to reload it.
                Sp.putUserDetail(userDetailBean);
                EventBusUtil.post(new UpdateUserInfoEvent());
                finish();
                // These two follow-up calls are made after finish() and are not awaited, so their
                // outcome does not affect this save.
                if (readyToUploadHeadFile != null) {
                    TuyaApi.uploadUserAvatar(readyToUploadHeadFile);
                }
                TuyaApi.editNickname(finalNickname);
            }

            @Override
            public void onFailure(String reason) {
                saving = false;
                dismissLoading();
                T.showLong(reason);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.containerAvatar:
                new SingleChoiceBottomPopupWindow(this,
                        new String[]{getString(R.string.common_capture), getString(R.string.common_gallery)},
                        new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                            @Override
                            public void onClickItem(int position, String content) {
                                TakePhotoPresenter.TakePhotoResult takePhotoResult = new TakePhotoPresenter.TakePhotoResult() {
                                    @Override
                                    public void onSuccess(List<File> files) {
                                        // Only the first returned file is used; a new pick
                                        // replaces the pending file, and its new path misses the
                                        // upload cache, so it is uploaded on save.
                                        readyToUploadHeadFile = files.get(0);
                                        vb.ivAvatar.loadFileImage(readyToUploadHeadFile);
                                        mIsModified = true;
                                    }

                                    @Override
                                    public void onFailed(String reason) {
                                        T.showLong(reason);
                                    }
                                };
                                switch (position) {
                                    case 0:
                                        getTakePhotoPresenter().capturePhoto(true, Config.HEAD_CROP_WIDTH, Config.HEAD_CROP_HEIGHT, takePhotoResult);
                                        break;
                                    case 1:
                                        getTakePhotoPresenter().pickPhoto(1, true, Config.HEAD_CROP_WIDTH, Config.HEAD_CROP_HEIGHT, takePhotoResult);
                                        break;
                                    default:
                                        // The popup offers only two items, so positions 0 and 1
                                        // are the only expected values.
                                        throw new IllegalStateException();
                                }
                            }
                        }).showAsPopup();
                break;
            case R.id.containerNickname:
                DialogUtil.showEditTextDialog(this, getString(R.string.find_info_name),
                        vb.tvNickname.getText(), 12, new DialogUtil.Callback<CharSequence>() {
                            @Override
                            public void onResult(CharSequence result) {
                                String nickname = result.toString().trim();
                                // A blank or whitespace-only nickname is rejected with a message,
                                // and the previous nickname stays on screen.
                                if (TextUtils.isEmpty(nickname)) {
                                    T.showLong(getString(R.string.common_s_empty, getString(R.string.find_info_name)));
                                    return;
                                }
                                vb.tvNickname.setText(nickname);
                                mIsModified = true;
                            }
                        });
                break;
            case R.id.containerGender:
                new SingleChoiceBottomPopupWindow(this,
                        new String[]{getString(R.string.find_info_sex_male), getString(R.string.find_info_sex_female)},
                        new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                            @Override
                            public void onClickItem(int position, String content) {
                                // The popup's display text itself is what gets sent as gender on
                                // save.
                                updatedGender = content;
                                vb.tvGender.setText(content);
                            }
                        }).showAsPopup();
                break;
            case R.id.containerBirthday:
                // The picker starts at the current time; the formatted result becomes the birthday
                // text that loopSave sends.
                PickerViewUtil.showTimePicker(this, Calendar.getInstance(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        vb.tvBirthday.setText(DateTimeUtil.formatDate(date));
                    }
                });
                break;
            case R.id.containerOfMyQrCode:
                ARouterUtil.navigationToMyQrCodeActivity();
                break;
            case R.id.btnLogout:
                App.logout(this);
                break;
        }
    }

}
