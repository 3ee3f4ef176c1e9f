/*
 * Holds a snapshot task detail: token, expiry values, overall status, task info, ordered step list
 * and audit pictures. Nested types describe the steps and the task itself.
 */
package com.fenterex.home.iot.bean;

import java.util.ArrayList;
import java.util.List;

public class TreasureSnapshotTaskDetailBean {
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_APPLIED = 1;
    public static final int STATUS_SUBMITED = 2;

    public String token;
    public double expireAt;
    public int status;  //任务状态 0未申请 1 已申请免费查询 2已上传图片/共享
    public TaskInfoBean taskInfo;
    public ArrayList<StepInfoBean> stepInfo;
    public ArrayList<String> auditPics;

    public int lessSec;     //距离任务到期时间
    /**
     * Holds the object's creation time in epoch milliseconds unless it is reassigned.
     */
    public long expireAtUpdateTime = System.currentTimeMillis();

    /**
     * One guide step with its audit index, title, link and pictures.
     */
    public static class StepInfoBean {
        /**
         * audit_idx : 1
         * title : 填写闲鱼手机号
         */

        public String url;
        public int audit_idx;
        public String title;
        public List<String> pic;
    }

    /**
     * Holds the task's guide, rewards, unit, notices and form options. Its status uses its own
     * codes 0 to 5, separate from the outer status field.
     */
    public static class TaskInfoBean {
        /**
         * id : 26
         * guide : ①所有申请赏金第一单首单需在24小时内提交当前页面截图======②申请免费查询，免费查询的情况下点击“验号”按钮输入闲鱼手机号，确定验号是否存在，
         * 验证码输入“1234”，验号不收取费用，不购买=====③存在确认后，回到任务详情点击“上传闲鱼截图”上传“闲鱼卖闲置界面”截图，审核成功后进行共享操作
         * fstep : 免费查询
         * name : 闲鱼快照任务-修改
         */

        public int id;
        public String name;
        public String guide;
        public String fstep;
        public String link;

        public int task_type; // *任务类型 1->分享型 2->快照型 3->账号型 4->金融型 5->初级会员
        public double award;
        public double vipAward;
        public String logo;
        public String unit;
        public int status; //会员任务完成状态 0未接受/点击免费查询 1已接受/已领取申请 2待审核/上传截图审核中 3审核成功/已完成 4审核失败/前往上传截图 5审核中/提现审核中
        public int auditing_day; //0，第一次上传截图，是不需要审核的，直接显示审核成功
        public int lessNum; //1首单不限制，2普通下单首单需要完成任务
        public ArrayList<String> notice;

        public String activityId;
        public String other_option;
        public ArrayList<String> xy_sub_option;
        public String qr_code;
        public ArrayList<SubOptionsBean> subOptions;

    }
}
