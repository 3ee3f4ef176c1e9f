/*
 * Robolectric tests of inviting friends and sharing tasks through the clipboard, and of decoding
 * the copied tokens with SharedContentParsePresenter. The tests reach the Treasure tab through
 * TreasureTasksTest.treasureTab and read invite codes from Backend.store(). They compare the
 * clipboard, read through clipboard(), with what the backend and the decoder give. The rule helper
 * builds the keyword-and-separator rule that all decoding assertions share. A token decoded as
 * 2_1_<code> carries the sharer's invite code and is expected to open the task with id 1.
 */
package com.fenterex.home.iot.treasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.SharedContentRuleBean;
import com.fenterex.home.iot.presenter.SharedContentParsePresenter;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.InviteFriendActivity;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.SharedTaskInfoActivity;
import com.fenterex.home.iot.ui.activity.TreasureSnapshotTaskDetailActivity;
import com.fenterex.home.iot.ui.dialog.InviteFriendByClipbordDialog;
import com.fenterex.home.iot.ui.dialog.InviteFriendTypePickerDialog;
import com.fenterex.home.iot.ui.dialog.ShareTaskByCilpbordDialog;
import com.fenterex.home.iot.ui.dialog.ShareTypePickerPopupWindow;
import com.fenterex.home.iot.ui.fragment.TreasureFragment;
import com.fenterex.home.iot.util.Sp;
import java.util.Arrays;
import org.hg.lib.util.ClipboardUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inviting friends, sharing a task, redeeming a shared token; the token parsing it rests on. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    static String clipboard() {
        // Reads the current text of the application's clipboard.
        return ClipboardUtil.getCopiedText(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inviteFriendsCopiesTheInvitationForWechat() {
        TreasureFragment tab = TreasureTasksTest.treasureTab("13830000001");
        // The first row of the my-friends list opens the invite screen.
        Ui.tap(Ui.row(tab.vb.recyclerViewMyFriends, 0).findViewById(R.id.containerOfItem));
        InviteFriendActivity invite = Ui.next(InviteFriendActivity.class);
        // sharingContent loads asynchronously, and the invite button needs it in place.
        Ui.waitUntil("the invitation", () -> invite.sharingContent != null);
        Ui.tap(invite.vb.btnInvite);
        // Choosing btnWechat in the picker copies the invitation and shows the clipboard dialog
        // read on the next line.
        Ui.tap(((InviteFriendTypePickerDialog) ShadowDialog.getLatestDialog()).vb.btnWechat);
        InviteFriendByClipbordDialog copied = (InviteFriendByClipbordDialog) ShadowDialog.getLatestDialog();
        String code = Backend.store().userByPhone("13830000001").getString("inviteCode");
        // The copied text carries the user's invite code as an inviteCode= parameter.
        assertTrue(clipboard().contains("inviteCode=" + code));
        Ui.tap(copied.vb.btnGo);
        // No such app is installed in the Robolectric package manager, so the go button ends in
        // the not-installed toast.
        assertEquals(invite.getString(R.string.common_wechat_not_installed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareATaskCopiesItsToken() {
        TreasureFragment tab = TreasureTasksTest.treasureTab("13830000002");
        Ui.tap(Ui.row(tab.holders.get(0).vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        TreasureSnapshotTaskDetailActivity detail = Ui.next(TreasureSnapshotTaskDetailActivity.class);
        Ui.waitUntil("the detail", () -> detail.bean != null);
        Ui.tap(detail.title_bar.vb.btnTitlebarRight);
        // The share picker is a popup window rather than a dialog, so it is read from the
        // application's latest popup.
        Ui.tap(((ShareTypePickerPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).vb.btnQq);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareTaskByCilpbordDialog);
        String code = Backend.store().userByPhone("13830000002").getString("inviteCode");
        // The copied text equals the task's activityId; decoding it with rule() yields the token
        // that carries the sharer's code.
        assertEquals(detail.bean.taskInfo.activityId, clipboard());
        assertEquals("2_1_" + code, SharedContentParsePresenter.decodeContent(rule(), clipboard()));
    }

    @Test
    public void copiedTaskTokenBindsTheInviterAndOpensTheTask() {
        Backend.account("13830000003", "secret1");
        String code = Backend.store().userByPhone("13830000003").getString("inviteCode");
        Ui.login("13830000004", "secret1");
        // The backend builds the share text from its taskShareText template around the token, in
        // the form the app parses.
        ClipboardUtil.copy(RuntimeEnvironment.getApplication(), Backend.store().shareText("taskShareText", "2_1_" + code, "name", "闲鱼新人注册", "award", 3));
        // Opening the main screen with that text on the clipboard is enough to start
        // SharedTaskInfoActivity; no tap is needed.
        Ui.open(MainActivity.class, new Intent());
        SharedTaskInfoActivity shared = Ui.next(SharedTaskInfoActivity.class);
        assertEquals("闲鱼新人注册", shared.vb.tvTitle.getText().toString());
        // The receiver's parentAccountId becomes the sharer's accountId, which binds the inviter.
        assertEquals(Backend.store().userByPhone("13830000003").getLongValue("accountId"), Backend.store().userByPhone("13830000004").getLongValue("parentAccountId"));
        // The clipboard is expected to be empty once the token has been taken.
        assertEquals("", clipboard());
        Ui.tap(shared.vb.realGo);
        // For the token 2_1_<code>, the task that opens is expected to be task 1.
        assertEquals("1", Ui.next(TreasureSnapshotTaskDetailActivity.class).taskId);
    }

    /**
     * Builds a rule with one keyword and one separator; a test can change splitList on its copy to
     * try other separators.
     */
    static SharedContentRuleBean rule() {
        SharedContentRuleBean rule = new SharedContentRuleBean();
        rule.keywordList = Arrays.asList("智家口令");
        rule.splitList = Arrays.asList("$");
        return rule;
    }

    @Test
    public void tokensDecodeOnlyWithTheKeywordAndYourOwnCodeIsIgnored() {
        // An invitation text built from the backend's inviteText template around the token
        // hongbao_ABC.
        String hongbao = Backend.store().shareText("inviteText", "hongbao_ABC", "code", "ABC");
        assertEquals("hongbao_ABC", SharedContentParsePresenter.decodeContent(rule(), hongbao));
        SharedContentRuleBean caret = rule();
        caret.splitList = Arrays.asList("^");
        // With the separator swapped to ^ in both the rule and the text, decoding still gives the
        // same token, so the separator comes from the rule.
        assertEquals("hongbao_ABC", SharedContentParsePresenter.decodeContent(caret, hongbao.replace('$', '^')));
        // Without the keyword the text decodes to null rather than to a token.
        assertNull(SharedContentParsePresenter.decodeContent(rule(), hongbao.replace("智家口令", "口令")));
        // Once the current user's own code is ABC, go returns false for both the invite token and
        // the task token that carry ABC.
        Sp.putCurrentUserInvitationCode("ABC");
        assertFalse(SharedContentParsePresenter.go(RuntimeEnvironment.getApplication(), "hongbao_ABC"));
        assertFalse(SharedContentParsePresenter.go(RuntimeEnvironment.getApplication(), "2_1_ABC"));
    }
}
