/*
 * Shows one snapshot task and walks the user through accepting it and submitting proof.
 * getDetail() loads the task by taskId, and initViews() builds three lists from it: the steps, the
 * sub-option text inputs and one photo slot per sample picture. The bottom button acts on
 * bean.status. At 0 it applies for the task, first offering to cancel a conflicting running task
 * if the server names one. At 1 it shows a countdown refreshed every second, and tapping it
 * submits. submit() checks the inputs, uploads the picked photos to QiNiu one at a time and
 * re-enters itself after each upload, then posts the collected keys.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.MySuboptionAdapter;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.ApplyTaskResultBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.SubOptionsBean;
import com.fenterex.home.iot.bean.TreasureSnapshotTaskDetailBean;
import com.fenterex.home.iot.databinding.ActivitySnapshotTreasureTaskDetailBinding;
import com.fenterex.home.iot.databinding.ItemReadyToUploadSnapshotBinding;
import com.fenterex.home.iot.databinding.ItemTaskSubmitPicBinding;
import com.fenterex.home.iot.databinding.ItemTreasureTaskStepBinding;
import com.fenterex.home.iot.presenter.TakePhotoPresenter;
import com.fenterex.home.iot.ui.dialog.ShareTypePickerPopupWindow;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.QiNiuUtil;
import com.fenterex.home.iot.util.T;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hg.lib.activity.GalleryActivity;
import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.json.JSONObject;

/**
 * The fields taskId and vipAccount are filled from the intent extras "taskId" and "vipAccount"
 * when injectARouter() runs.
 */
@Route(path = "/treasure/TreasureSnapshotTaskDetailActivity")
public class TreasureSnapshotTaskDetailActivity
    extends VBBaseActivity<ActivitySnapshotTreasureTaskDetailBinding>
    implements View.OnClickListener {
    /**
     * Used to fetch the detail, apply for the task, tag uploads and submit; stays null when the
     * extra is absent.
     */
    @Autowired
    public String taskId;

    /**
     * Picks vipAward over award for the reward label; keeps false when the extra is absent.
     */
    @Autowired
    public boolean vipAccount;

    /**
     * Null until the detail request succeeds, and onClick ignores taps until then; initViews()
     * changes its lists in place.
     */
    public TreasureSnapshotTaskDetailBean bean;
    /**
     * Assigned only when there are sub-options; submit() reads the input rows through it by child
     * index, and with no sub-options its loop never touches it.
     */
    public RecyclerView.LayoutManager suboptionLayoutManager;
    /**
     * Keyed by photo-slot position, which matches the index in bean.auditPics; submit() needs an
     * entry for every index from 0 to size-1.
     */
    public SparseArray<File> readyToUploadSnapshotFiles = new SparseArray<>();
    /**
     * Keyed by absolute file path, so a retried submit skips files already uploaded, while a newly
     * picked photo has a new path and gets uploaded.
     */
    public Map<String, String> uploadedFileQiNiuKeys = new HashMap<>();
    public MyReadyToUploadSnapshotAdapter readyToUploadPictureAdapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getDetail(), which sends taskId.
        injectARouter();
        vb.btnNext.setOnClickListener(this);
        getDetail();
    }

    private void getDetail() {
        // On success the response is stored before initViews() runs, because initViews() reads it.
        // On failure the screen closes, since it has nothing to show.
        showLoading();
        TreasureApi.getTreasureSnapshotTaskDetail(
            taskId,
            new BaseResponseCallback<BaseResult<TreasureSnapshotTaskDetailBean>>(getLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult<TreasureSnapshotTaskDetailBean> baseResult) {
                    bean = baseResult.data;
                    dismissLoading();
                    initViews();
                }

                @Override
                public void onFailure(String errorMessage) {
                    dismissLoading();
                    T.showLong(errorMessage);
                    finish();
                }
            });
    }

    private void initViews() {
        setTitleRightImage(R.mipmap.icon_share_mission);
        vb.ivGoodPhoto.loadNetworkImage(bean.taskInfo.logo);
        vb.tvName.setText(bean.taskInfo.name);
        // Notice lines are trimmed and joined with newlines; [" a ", "b"] becomes "a\nb". A null
        // or empty list shows the placeholder text.
        if (bean.taskInfo.notice != null && bean.taskInfo.notice.size() > 0) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (String s : bean.taskInfo.notice) {
                if (i != 0) {
                    sb.append("\n");
                }
                sb.append(s.trim());
                i++;
            }
            vb.ivDetailText.setText(sb.toString());
        } else {
            vb.ivDetailText.setText("暂无任务介绍");
        }
        vb.tvNumber.setText(this.getString(R.string.fl_task_remain_n, bean.taskInfo.lessNum));
        vb.tvMoney.setText(String.format(
            "+%s",
            vipAccount ? bean.taskInfo.vipAward : bean.taskInfo.award));
        //任务步骤列表
        if (bean.stepInfo == null) {
            // Replaces a null list so that the add calls below can insert into it.
            bean.stepInfo = new ArrayList<>();
        }
        // Builds a step from fstep. With task_type 1 it carries the link, which shows as a button;
        // any other type carries qr_code as its single picture.
        TreasureSnapshotTaskDetailBean.StepInfoBean firstStep = new TreasureSnapshotTaskDetailBean.StepInfoBean();
        firstStep.title = bean.taskInfo.fstep;
        if (bean.taskInfo.task_type == 1) {//网址
            firstStep.url = bean.taskInfo.link;
        } else {//二维码
            firstStep.pic = new ArrayList<>();
            firstStep.pic.add(bean.taskInfo.qr_code);
        }
        bean.stepInfo.add(0, firstStep);
        TreasureSnapshotTaskDetailBean.StepInfoBean firstTaskToAcceptStep = new TreasureSnapshotTaskDetailBean.StepInfoBean();
        firstTaskToAcceptStep.title = this.getString(R.string.fl_first_to_accept_task);
        // Both steps go in at index 0, so the order ends up as the accept step, then the fstep
        // step, then the server's steps. The rows are numbered position+1.
        bean.stepInfo.add(0, firstTaskToAcceptStep);
        vb.recyclerViewTaskSteps.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerViewTaskSteps.setAdapter(new MyStepAdapter(bean.stepInfo));
        //设置提交要求
        if (bean.taskInfo.subOptions == null) {
            bean.taskInfo.subOptions = new ArrayList<>();
        }
        // With no sub-options the input list is hidden and tvUpdateSnapshotNo is set to "1".
        if (bean.taskInfo.subOptions.size() == 0) {
            vb.recyclerViewUploadSuboptions.setVisibility(View.GONE);
            vb.tvUpdateSnapshotNo.setText("1");
        } else {
            vb.recyclerViewUploadSuboptions.setVisibility(View.VISIBLE);
            // The layout manager is kept so that submit() can find the input rows.
            vb.recyclerViewUploadSuboptions.setLayoutManager(suboptionLayoutManager = new LinearLayoutManager(this));
            vb.recyclerViewUploadSuboptions.setAdapter(new MySuboptionAdapter(bean.taskInfo.subOptions));
        }
        //初始化快照列表
        if (bean.auditPics == null) {
            bean.auditPics = new ArrayList<>();
        }
        // With no sample pictures the list is hidden and readyToUploadPictureAdapter stays null;
        // submit()'s upload loop then runs zero times.
        if (bean.auditPics.size() == 0) {
            vb.recyclerViewSubmitTaskDetail.setVisibility(View.GONE);
        } else {
            vb.recyclerViewSubmitTaskDetail.setLayoutManager(new LinearLayoutManager(this));
            vb.recyclerViewSubmitTaskDetail.setAdapter(readyToUploadPictureAdapter = new MyReadyToUploadSnapshotAdapter(bean.auditPics));
        }
        //设置"下一步"文本，或者"提交任务"的文本
        if (bean.status == TreasureSnapshotTaskDetailBean.STATUS_APPLIED) {//已接受任务，正在计时
            countDown();
        } else {
            vb.btnNext.setText(getResources().getString(R.string.fl_accept_task));
        }
    }

    @Override
    public void onClickTitleRight() {
        new ShareTypePickerPopupWindow(this, bean.taskInfo.activityId, null).showAsPopup();
    }

    /**
     * Acts as a token. A posted tick runs only while it is still the current runnable, so clearing
     * the field or posting a newer one silences older ticks without removing their callbacks.
     */
    public Runnable countdownRunnable;

    private void countDown() {
        // The end time is update time plus expireAt, summed as a double and truncated to long. For
        // example, update 1,000,000 plus expireAt 600,000 gives end 1,600,000; at now 1,300,000
        // the interval is 300,000 ms, shown as 05分00秒.
        long end = (long) (bean.expireAtUpdateTime + bean.expireAt);
        long interval = end - System.currentTimeMillis();//倒计时的毫秒数
        if (interval > 0) {
            vb.btnNext.setText(getString(R.string.fl_submit_task_countdown,
                String.format(Locale.getDefault(), "%02d分%02d秒", interval / 60000, interval / 1000 % 60)));
            // Schedules the next tick one second later on the button's handler; each tick
            // recomputes the interval from the clock.
            vb.btnNext.postDelayed(countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    if (countdownRunnable == this) {
                        countDown();
                    }
                }
            }, 1000);
        } else {//倒计时结束
            vb.btnNext.setText(getResources().getString(R.string.fl_accept_task));
            // On expiry, status goes back to 0, so the next tap applies for the task again.
            bean.status = TreasureSnapshotTaskDetailBean.STATUS_NORMAL;
            stopCountDown();
        }
    }

    private void stopCountDown() {
        countdownRunnable = null;
    }

    @Override
    public void onDestroy() {
        // Clears the token before teardown so that a tick still queued finds a mismatch and does
        // nothing.
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (bean == null) return;
        if (v.getId() == R.id.btnNext) {
            // Only statuses 0 and 1 act; any other status makes the button do nothing.
            if (bean.status == TreasureSnapshotTaskDetailBean.STATUS_NORMAL) {//没有接到任务
                applyMission();
            } else if (bean.status == TreasureSnapshotTaskDetailBean.STATUS_APPLIED) {//点击"提交任务"
                submit();
            }
        }
    }

    /**
     * Applies for the task. An empty run_task_id means it was accepted, and the countdown starts
     * from now. A non-empty one names a conflicting running task, which a confirm dialog offers to
     * cancel before trying again.
     */
    private void applyMission() {
        showLoading();
        TreasureApi.applySnapshotTask(
            taskId,
            new BaseResponseCallback<BaseResult<ApplyTaskResultBean>>(getLifecycle()) {
                @Override
                public void onResultSuccess(BaseResult<ApplyTaskResultBean> baseResult) {
                    dismissLoading();
                    // Reads baseResult.data without a null check.
                    if (TextUtils.isEmpty(baseResult.data.run_task_id)) {
                        bean.status = TreasureSnapshotTaskDetailBean.STATUS_APPLIED;
                        bean.expireAt = baseResult.data.expireAt;
                        // The start time is taken locally, so countdown() measures expireAt from
                        // the moment this response arrived.
                        bean.expireAtUpdateTime = System.currentTimeMillis();
                        countDown();
                    } else {
                        DialogUtil.showConfirmDialog(
                            TreasureSnapshotTaskDetailActivity.this,
                            getString(R.string.fl_confirm_cancel_conflict_mission),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (i == DialogInterface.BUTTON_POSITIVE) {//确定
                                        cancelMission(baseResult.data);
                                    }
                                }
                            });
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    dismissLoading();
                    T.showLong(errorMessage);
                }
            });
    }

    /**
     * Cancels the conflicting task. On success the loading indicator is not dismissed here;
     * applyMission() shows it again, and its own callback dismisses it.
     */
    private void cancelMission(ApplyTaskResultBean data) {
        showLoading();
        TreasureApi.cancelSnapshotTask(
            data.run_task_id, new BaseResponseCallback<BaseResult>(null) {
                @Override
                public void onResultSuccess(BaseResult baseResult) {
                    applyMission();
                }

                @Override
                public void onFailure(String errorMessage) {
                    dismissLoading();
                    T.showLong(errorMessage);
                }
            });
    }

    /**
     * Runs again after each photo upload. Every run rechecks the inputs and rebuilds suboption
     * before moving on to the next file that has no key.
     */
    private void submit() {
        SubOptionsBean suboption = new SubOptionsBean();
        //检查子任务提交文本框
        for (int i = 0; i < bean.taskInfo.subOptions.size(); i++) {
            SubOptionsBean sb = bean.taskInfo.subOptions.get(i);
            // Child i of the layout manager is taken as the row for sub-option i.
            View view = suboptionLayoutManager.getChildAt(i);
            EditText editText = null;
            if (view != null) {
                editText = view.findViewById(R.id.etSuboption);
            }
            // If a row or its field is not found, the submit stops without a message, before
            // loading is shown.
            if (editText == null) return;//TODO 没有取到
            String input = editText.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                // An empty input stops the submit, showing the hint with its "请输入" prefix removed
                // inside the common_s_empty message.
                T.showLong(getString(R.string.common_s_empty, sb.getUploadHint().replace("请输入", "")));
                return;
            } else {
                // The first non-empty field of the server's sub-option, checked in this order,
                // decides which field of suboption receives the input. If none is set, the input
                // is dropped; two sub-options of the same kind leave the later input.
                if (!TextUtils.isEmpty(sb.uploadName)) {
                    suboption.uploadName = input;
                } else if (!TextUtils.isEmpty(sb.uploadMobile)) {
                    suboption.uploadMobile = input;
                } else if (!TextUtils.isEmpty(sb.uploadRealName)) {
                    suboption.uploadRealName = input;
                } else if (!TextUtils.isEmpty(sb.uploadCard)) {
                    suboption.uploadCard = input;
                } else if (!TextUtils.isEmpty(sb.uploadOrder)) {
                    suboption.uploadOrder = input;
                } else if (!TextUtils.isEmpty(sb.uploadOther)) {
                    suboption.uploadOther = input;
                }
            }
        }
        showLoading();
        List<String> fileKeys = new ArrayList<>();
        // Every sample slot needs a picked file. A missing one stops the submit with a message.
        for (int i = 0; i < bean.auditPics.size(); i++) {
            File file = readyToUploadSnapshotFiles.get(i);
            if (file == null) {
                T.showLong(R.string.fl_submit_picture_first);
                dismissLoading();
                return;
            }
            String qiNiuKey = uploadedFileQiNiuKeys.get(file.getAbsolutePath());
            // A file without a key is uploaded with bean.token, and this run ends. On success its
            // key is stored and submit() starts over, so with three slots submit() runs four times
            // and only the last run posts.
            if (qiNiuKey == null) {//Please upload this file 2 QiNiu FIRST
                QiNiuUtil.uploadTaskFile(file, taskId, bean.token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            uploadedFileQiNiuKeys.put(file.getAbsolutePath(), key);
                            submit();
                        } else {
                            // A failed upload stops the submit; keys already stored are kept, so a
                            // retry uploads only the remaining files.
                            T.showLong(getString(R.string.fl_submit_picture_failed));
                            dismissLoading();
                        }
                    }
                });
                return;
            } else {
                fileKeys.add(qiNiuKey);
            }
        }
        // fileKeys is in slot order, because the loop walks the slots from 0 upward.
        TreasureApi.submitSnapshotTask(
            taskId, fileKeys, suboption, new BaseResponseCallback<BaseResult>(null) {
                @Override
                public void onResultSuccess(BaseResult baseResult) {
                    dismissLoading();
                    T.showLong(baseResult.getMessage());
                    com.fenterex.home.iot.util.EventBusUtil.post(new com.fenterex.home.iot.event.SubmitTreasureTaskEvent(taskId));
                    // On success the screen closes after showing the server's message.
                    finish();
                }

                @Override
                public void onFailure(String errorMessage) {
                    T.showLong(errorMessage);
                    dismissLoading();
                }
            });
    }

    public class MyStepAdapter extends BaseRecyclerViewAdapter<TreasureSnapshotTaskDetailBean.StepInfoBean> {
        public MyStepAdapter(@NonNull List<TreasureSnapshotTaskDetailBean.StepInfoBean> entities) {
            super(entities);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<TreasureSnapshotTaskDetailBean.StepInfoBean> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyStepViewHolder(parent);
        }
    }

    /**
     * Binds one step row. holders maps each picture index to its view holder so that the gallery
     * can get every thumbnail of the step.
     */
    public class MyStepViewHolder
        extends VBBaseRecyclerViewViewHolder<TreasureSnapshotTaskDetailBean.StepInfoBean, ItemTreasureTaskStepBinding>
        implements View.OnClickListener {

        public final SparseArray<ItemTaskSubmitPicHolder> holders = new SparseArray<>();

        public MyStepViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemTreasureTaskStepBinding.class);
            vb.btnLink.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.tvStepNo.setText(String.valueOf(position + 1));
            vb.tvStepContent.setText(item.title);
            // Both the link button and the picture area are hidden first because rows are rebound;
            // a url takes precedence over pictures.
            vb.btnLink.setVisibility(View.GONE);
            vb.containerOfUploadPic.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.url)) {//按钮显示下载链接
                vb.btnLink.setVisibility(View.VISIBLE);
            } else if (item.pic != null && item.pic.size() > 0) {//显示多张图片
                vb.containerOfUploadPic.setVisibility(View.VISIBLE);
                // Clears previously added picture views so that a rebind does not duplicate them;
                // holders entries are overwritten by index.
                vb.containerOfPics.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (int i = 0; i < item.pic.size(); i++) {
                    ItemTaskSubmitPicHolder holder = new ItemTaskSubmitPicHolder(inflater, i, item.pic.get(i));
                    holders.put(i, holder);
                    vb.containerOfPics.addView(holder.binding.getRoot());
                }
            }
            // The last row has no bottom divider.
            vb.dividerBottom.setVisibility(isLastItem() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnLink) {
                ARouterUtil.navigationToWebViewActivityWithUrl(item.url, getString(R.string.fl_task_download_link));
            }
        }

        /**
         * Wraps one picture of a step; position is its index among that step's pictures, not the
         * row position.
         */
        public class ItemTaskSubmitPicHolder implements View.OnClickListener {
            public final int position;
            public final String picUrl;
            public ItemTaskSubmitPicBinding binding;

            public ItemTaskSubmitPicHolder(LayoutInflater inflater, int position, String picUrl) {
                this.position = position;
                this.picUrl = picUrl;
                // Inflated against the container for its layout params but not attached;
                // refreshViews() adds the root.
                binding = ItemTaskSubmitPicBinding.inflate(inflater, MyStepViewHolder.this.vb.containerOfPics, false);
                binding.ivStep.setTag(this);
                binding.tvStep.setTag(this);
                binding.ivStep.loadNetworkImage(picUrl);
                binding.tvStep.setText(String.valueOf(position + 1));
                binding.ivStep.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ivStep) {
                    // Opens the gallery on a copy of all the step's pictures, starting at this
                    // index, with the thumbnails matched by index.
                    List<String> images = new ArrayList<>(item.pic);
                    SparseArray<ImageView> imageViewMap = new SparseArray<>();
                    for (int i = 0; i < images.size(); i++) {
                        ItemTaskSubmitPicHolder holder = holders.get(i);
                        if (holder != null) {
                            imageViewMap.put(i, holder.binding.ivStep);
                        }
                    }
                    GalleryActivity.startActivity(
                        TreasureSnapshotTaskDetailActivity.this, images, position, imageViewMap);
                }
            }
        }
    }

    /**
     * One row per sample picture URL from bean.auditPics.
     */
    public class MyReadyToUploadSnapshotAdapter extends BaseRecyclerViewAdapter<String> {
        public MyReadyToUploadSnapshotAdapter(@NonNull List<String> strings) {
            super(strings);
        }

        @NonNull
        @Override
        public BaseRecyclerViewViewHolder<String> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyReadyToUploadPictureViewHolder(parent);
        }
    }

    /**
     * Pairs a sample image with a slot for the user's own photo, which is stored in
     * readyToUploadSnapshotFiles under this row's position.
     */
    public class MyReadyToUploadPictureViewHolder
        extends VBBaseRecyclerViewViewHolder<String, ItemReadyToUploadSnapshotBinding>
        implements View.OnClickListener {

        public MyReadyToUploadPictureViewHolder(@NonNull ViewGroup parent) {
            super(parent, ItemReadyToUploadSnapshotBinding.class);
            vb.ivSampleImage.setOnClickListener(this);
            vb.ivUploadPicture.setOnClickListener(this);
            vb.btnUploadPicture.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            vb.ivSampleImage.loadNetworkImage(item);
            // A slot with no file shows the upload button; a slot with a file shows the photo and
            // hides the button.
            File readyToUploadSnapshotFile = readyToUploadSnapshotFiles.get(position);
            if (readyToUploadSnapshotFile == null) {
                vb.ivUploadPicture.loadNetworkImage(null, R.drawable.ph_image);
                vb.btnUploadPicture.setVisibility(View.VISIBLE);
            } else {
                vb.ivUploadPicture.loadFileImage(readyToUploadSnapshotFile);
                vb.btnUploadPicture.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btnUploadPicture || id == R.id.ivUploadPicture) {
                showCaptureOrPickDialog();
            } else if (id == R.id.ivSampleImage) {
                GalleryActivity.startActivity(TreasureSnapshotTaskDetailActivity.this, item, vb.ivSampleImage);
            }
        }

        private void showCaptureOrPickDialog() {
            // Captured here because the popup callback's own parameter is also named position, and
            // the photo must go to the slot that was tapped.
            final int holderPosition = position;
            new SingleChoiceBottomPopupWindow(
                TreasureSnapshotTaskDetailActivity.this,
                new String[]{getString(R.string.common_capture), getString(R.string.common_gallery)},
                new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position, String content) {
                        TakePhotoPresenter.TakePhotoResult takePhotoResult;
                        takePhotoResult = new TakePhotoPresenter.TakePhotoResult() {
                            @Override
                            public void onSuccess(List<File> files) {
                                // Only the first returned file is kept; replacing the slot's file
                                // and rebinding all rows shows the new photo.
                                readyToUploadSnapshotFiles.put(holderPosition, files.get(0));
                                readyToUploadPictureAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String errorMessage) {
                                T.showLong(errorMessage);
                            }
                        };
                        // Choice 0 takes a photo with the camera and choice 1 picks one image from
                        // the gallery; any other index throws.
                        switch (position) {
                            case 0:
                                //拍照
                                getTakePhotoPresenter().capturePhoto(false, 0, 0, takePhotoResult);
                                break;
                            case 1:
                                //相册选取
                                getTakePhotoPresenter().pickPhoto(1, false, 0, 0, takePhotoResult);
                                break;
                            default:
                                throw new IllegalStateException();
                        }
                    }
                }).showAsPopup();
        }
    }
}
