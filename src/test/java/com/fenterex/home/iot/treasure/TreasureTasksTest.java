/*
 * Robolectric tests of the Treasure tab, its snapshot and financial task pages, the task detail
 * and the accepted-task list, run against the shared backend. treasureTab is the common entry
 * point, also used by IncomeTest and InviteTest. It logs in, waits for the tab to appear and load,
 * and returns the fragment, whose holders give one page per task type. submitProof drives the
 * proof upload, while user and task read the stored myTasks records. In these tests, row 0 of the
 * first page is task 1, row 1 is task 2, and the financial page's only task is task 3.
 */
package com.fenterex.home.iot.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import org.hg.lib.dialog.AlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.ApplyTreasureFinancialTaskActivity;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.MyAcceptedTreasureTaskList;
import com.fenterex.home.iot.ui.activity.TreasureFinancialTaskDetailActivity;
import com.fenterex.home.iot.ui.activity.TreasureSnapshotTaskDetailActivity;
import com.fenterex.home.iot.ui.activity.WebViewActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.ui.fragment.TreasureFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The treasure home, snapshot and financial tasks, my accepted tasks. */
@RunWith(RobolectricTestRunner.class)
public class TreasureTasksTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Logs in, opens the main screen and the Treasure tab once the shelf switch shows it, and waits for its load. */
    static TreasureFragment treasureTab(String phone) {
        Ui.login(phone, "secret1");
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        // The navigation3 item is added after the main screen opens, so selecting it before this
        // wait would find no item.
        Ui.waitUntil("the Treasure tab", () -> main.vb.navigation.getMenu().findItem(R.id.navigation3) != null);
        main.vb.navigation.setSelectedItemId(R.id.navigation3);
        // fragment3 and its treasureUserInfo are set asynchronously; Ui.settle then runs what is
        // still pending before the caller taps any rows.
        Ui.waitUntil("the treasure home", () -> main.fragment3 != null && main.fragment3.treasureUserInfo != null);
        Ui.settle();
        return main.fragment3;
    }

    @Test
    public void treasureHomeShowsProfitBannersAndTasksByType() {
        TreasureFragment tab = treasureTab("13810000001");
        assertEquals(View.VISIBLE, tab.vb.containerOfUserProfit.getVisibility());
        assertEquals(View.VISIBLE, tab.vb.banner.getVisibility());
        // There are two holders: the snapshot page and the financial page, which the financial
        // test reaches as holders.get(1).
        assertEquals(2, tab.holders.size());
        Ui.waitUntil("the snapshot tasks", () -> tab.holders.get(0).data.size() == 2);
        assertEquals("闲鱼新人注册", tab.holders.get(0).data.get(0).name);
        // A reload (retry, or a login) with the pager already built hides its loading dialog again.
        tab.onRetry();
        // presenter.loading turns false at the end of the reload, and the settle runs the pending
        // dismissal before the dialog is checked.
        Ui.waitUntil("the reload", () -> !tab.presenter.loading);
        Ui.settle();
        assertFalse(((CommonBaseActivity) tab.getActivity()).mLoadDialog.isShowing());
    }

    @Test
    public void snapshotTaskGivesUpTheRunningOneThenSubmitsTheUploadedProof() throws Exception {
        TreasureFragment tab = treasureTab("13810000002");
        RecyclerView tasks = tab.holders.get(0).vb.recyclerView;
        // Accepting task 2 (row 1) first leaves one running task, which the next acceptance has to
        // give up.
        Ui.tap(Ui.row(tasks, 1).findViewById(R.id.containerOfItem));
        Ui.tap(Ui.next(TreasureSnapshotTaskDetailActivity.class).vb.btnNext);
        Ui.tap(Ui.row(tasks, 0).findViewById(R.id.containerOfItem));
        TreasureSnapshotTaskDetailActivity detail = Ui.next(TreasureSnapshotTaskDetailActivity.class);
        Ui.tap(detail.vb.btnNext);
        // Accepting a second task raises a confirmation dialog, and its positive button gives up
        // the running one.
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).vb.btnPositive);
        Ui.waitUntil("the countdown", () -> detail.bean.status == 1);
        // Only one myTasks record remains for the user after the switch.
        assertEquals(1, Backend.store().where("myTasks", x -> x.getLongValue("customerId") == user("13810000002")).size());
        submitProof(detail, "13810000002");
        // After submitProof, task 1 moves to the review stage and drops out of the list, leaving
        // one of the two tasks.
        assertEquals("review", task("13810000002", 1).getString("stage"));
        Ui.waitUntil("the task leaves the treasure list", () -> tab.holders.get(0).data.size() == 1);
    }

    @Test
    public void financialTaskApplicationOpensTheBankPage() {
        TreasureFragment tab = treasureTab("13810000003");
        // Switches to the financial page without animation.
        tab.vb.viewPager.setCurrentItem(1, false);
        Ui.waitUntil("the financial tasks", () -> tab.holders.get(1).data.size() == 1);
        Ui.tap(Ui.row(tab.holders.get(1).vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        TreasureFinancialTaskDetailActivity detail = Ui.next(TreasureFinancialTaskDetailActivity.class);
        assertEquals("示例银行", detail.vb.tvName.getText().toString());
        Ui.tap(detail.vb.btnRight);
        ApplyTreasureFinancialTaskActivity apply = Ui.next(ApplyTreasureFinancialTaskActivity.class);
        // Rows 0 and 1 of the application form take the name and phone sub-options.
        Ui.type(Ui.row(apply.vb.recyclerView, 0).findViewById(R.id.etSuboption), "张三");
        Ui.type(Ui.row(apply.vb.recyclerView, 1).findViewById(R.id.etSuboption), "13810000003");
        Ui.tap(apply.vb.btnNext);
        // The test checks only that some intent extra contains bank-apply.html, without relying on
        // a key name.
        assertTrue(Ui.next(WebViewActivity.class).getIntent().getExtras().toString().contains("bank-apply.html"));
        assertTrue(detail.isFinishing());
        // The typed name is stored as uploadName on the user's record of task 3.
        assertEquals("张三", task("13810000003", 3).getString("uploadName"));
    }

    @Test
    public void myTasksShowTheStatusAndOpenTheRunningTask() {
        TreasureFragment tab = treasureTab("13810000004");
        Ui.tap(Ui.row(tab.holders.get(0).vb.recyclerView, 1).findViewById(R.id.containerOfItem));
        TreasureSnapshotTaskDetailActivity first = Ui.next(TreasureSnapshotTaskDetailActivity.class);
        // Accepting task 2 and then finishing its detail leaves the task running, ready to be
        // found in the list.
        Ui.tap(first.vb.btnNext);
        first.finish();
        Ui.tap(tab.vb.btnMyTasks);
        MyAcceptedTreasureTaskList mine = Ui.next(MyAcceptedTreasureTaskList.class);
        RecyclerView list = mine.vb.swipeRefreshLayout.recyclerView;
        // Status 1 is the same state the snapshot test waits for after an acceptance.
        Ui.waitUntil("the accepted task", () -> mine.data.size() == 1 && mine.data.get(0).status == 1);
        Ui.tap(Ui.row(list, 0).findViewById(R.id.containerOfItem));
        TreasureSnapshotTaskDetailActivity detail = Ui.next(TreasureSnapshotTaskDetailActivity.class);
        // Opening a running task starts its countdown runnable.
        Ui.waitUntil("the countdown", () -> detail.countdownRunnable != null);
        assertEquals("2", detail.taskId);
    }

    /** Picks a picture from the gallery for the proof slot, fills the sub-option and submits. */
    static void submitProof(TreasureSnapshotTaskDetailActivity detail, String phone) throws Exception {
        Ui.waitUntil("the detail", () -> detail.readyToUploadPictureAdapter != null);
        // Tapping the first proof slot's upload button opens the choice popup read on the next
        // line.
        Ui.tap(Ui.row(detail.vb.recyclerViewSubmitTaskDetail, 0).findViewById(R.id.btnUploadPicture));
        SingleChoiceBottomPopupWindow choice = (SingleChoiceBottomPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the choice popup starts an activity for a result, which is answered below.
        Ui.tap(Ui.row(choice.vb.recyclerView, 1).findViewById(R.id.tvText));
        File picture = File.createTempFile("proof", ".png");
        // Writes a real 64×64 RGB PNG so the app can read it as an image.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Answers the started intent with RESULT_OK and the file's Uri, as a picker would; this
        // must follow the tap that started it, or no intent would be pending.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Ui.waitUntil("the picked picture", () -> detail.readyToUploadSnapshotFiles.size() == 1);
        // Only tasks with sub-options build suboptionLayoutManager; when it exists, the phone is
        // typed into the first sub-option.
        if (detail.suboptionLayoutManager != null) Ui.type(Ui.row(detail.vb.recyclerViewUploadSuboptions, 0).findViewById(R.id.etSuboption), phone);
        Ui.tap(detail.vb.btnNext);
        // Submitting uploads the file and then finishes the detail screen.
        Ui.waitUntil("the submit", detail::isFinishing);
        assertEquals(1, detail.uploadedFileQiNiuKeys.size());
        // The single uploaded key must be present in the backend's files map.
        assertTrue(Backend.store().files.containsKey(detail.uploadedFileQiNiuKeys.values().iterator().next()));
    }

    static long user(String phone) {
        // Returns the user's id, which customerId fields refer to; this is a different value from
        // the accountId used by credits.
        return Backend.store().userByPhone(phone).getLongValue("id");
    }

    /** The user's record of task id on the stand-in. */
    static JSONObject task(String phone, long id) {
        // first returns the first match, or null when there is none, as the null check in
        // IncomeTest relies on.
        return Backend.store().first("myTasks", x -> x.getLongValue("customerId") == user(phone) && x.getLongValue("taskId") == id);
    }
}
