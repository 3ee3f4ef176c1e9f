/*
 * Asks, answers and replies to goods questions, then checks the "my questions" and "my answers"
 * tabs, against a backend started once per class. `questions()` opens the question list of goods
 * 3, and `count` reads the store directly to confirm what was saved. Each test logs in its own
 * user, so "my" lists hold only that test's rows.
 */
package com.fenterex.home.iot.ui.mall;

import static org.junit.Assert.assertEquals;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.goods.GoodsQuestionDetailActivity;
import com.fenterex.home.iot.ui.activity.goods.GoodsQuestionListActivity;
import com.fenterex.home.iot.ui.activity.goods.MyQuestionsAnswersActivity;
import com.fenterex.home.iot.ui.activity.goods.ReplyAnswerActivity;
import com.fenterex.home.iot.ui.fragment.MyAnswersListFragment;
import com.fenterex.home.iot.ui.fragment.MyQuestionsListFragment;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods questions and answers, and my questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * Opens goods 3's question list and settles it, so callers can type into it at once.
     */
    static GoodsQuestionListActivity questions() {
        Ui.tap(Shop.detail(3).vb.btnMoreQuestions);
        GoodsQuestionListActivity list = Ui.next(GoodsQuestionListActivity.class);
        Ui.settle();
        return list;
    }

    /**
     * Counts the rows of `table` whose `field` equals `value`. A null `value` would throw.
     */
    static long count(String table, String field, String value) {
        return Backend.store().where(table, o -> value.equals(o.getString(field))).size();
    }

    @Test
    public void aQuestionAskedIsListedAnsweredAndReplied() {
        Ui.login("13800140004", "secret1");
        GoodsQuestionListActivity list = questions();
        Ui.type(list.vb.etQuestionContent, "网关能接几个设备？");
        Ui.tap(list.vb.btnAskQuestion);
        // The newest question is listed first.
        Ui.waitUntil("the question listed", () -> !list.presenter.data.isEmpty() && "网关能接几个设备？".equals(list.presenter.data.get(0).title));
        Ui.tap(Ui.row(list.presenter.recycler_view, 0).findViewById(R.id.containerOfItem));
        GoodsQuestionDetailActivity detail = Ui.next(GoodsQuestionDetailActivity.class);
        Ui.type(detail.vb.etAnswerContent, "最多一百二十八个");
        Ui.tap(detail.vb.btnAnswer);
        Ui.waitUntil("the answer listed", () -> detail.presenter.data.size() == 1);
        // Answering updates the question row on the list screen, so its `childCount` becomes 1.
        assertEquals(1, list.presenter.data.get(0).childCount);
        Ui.tap(Ui.row(detail.presenter.recycler_view, 0).findViewById(R.id.tvReplyReply));
        ReplyAnswerActivity reply = Ui.next(ReplyAnswerActivity.class);
        Ui.tap(reply.vb.btnReply);
        // The reply is typed into the dialog and confirmed; it is saved in the "questions" table
        // under "content".
        Shop.confirm("也支持子设备联动");
        Ui.waitUntil("the reply stored", () -> count("questions", "content", "也支持子设备联动") == 1);
    }

    @Test
    public void myQuestionsAndAnswersListTheUsersOwn() {
        Ui.login("13800140005", "secret1");
        GoodsQuestionListActivity list = questions();
        Ui.type(list.vb.etQuestionContent, "网关支持蓝牙吗？");
        Ui.tap(list.vb.btnAskQuestion);
        Ui.waitUntil("the question stored", () -> count("questions", "title", "网关支持蓝牙吗？") == 1);
        // The title bar's right button opens the user's own questions and answers.
        list.onClickTitleRight();
        MyQuestionsAnswersActivity mine = Ui.next(MyQuestionsAnswersActivity.class);
        // Fragment 0 is the questions tab. The answers tab is fragment 1 and exists only after
        // `tvMyAnswers` is tapped.
        MyQuestionsListFragment asked = (MyQuestionsListFragment) mine.getSupportFragmentManager().getFragments().get(0);
        Ui.waitUntil("my question", () -> asked.presenter.data.size() == 1);
        assertEquals("网关支持蓝牙吗？", asked.presenter.data.get(0).title);
        Ui.tap(mine.vb.tvMyAnswers);
        MyAnswersListFragment answered = (MyAnswersListFragment) mine.getSupportFragmentManager().getFragments().get(1);
        // A `pageNo` above 1 means the first page has come back, even if it was empty.
        Ui.waitUntil("my answers loaded", () -> answered.presenter != null && answered.presenter.pageNo > 1);
        // This user has answered nothing, so the list is empty.
        assertEquals(0, answered.presenter.data.size());
    }
}
