/*
 * Models the users of a Wi-Fi lock as two lists, one of family members and one of non-family
 * members, each entry a nested static bean. Family entries carry an admin flag, a family group id
 * and an account. Non-family entries carry a contact, an owner id, sex, a user type and a finish
 * result instead. Both kinds hold the unlockIds bound to the user. The toString overrides chain:
 * printing the outer bean prints each list through List.toString, which calls each member's own
 * toString.
 */
package com.tuya.smart.sdk.optimus.lock.bean;

import java.util.List;

public class WifiLockUserResultBean {
    /**
     * Starts as null, with no empty list supplied, so readers must handle a missing list as well
     * as an empty one.
     */
    public List<FamilyMemberBean> familyMember;

    /**
     * Also null until set, and independent of familyMember; either list may be filled while the
     * other stays null.
     */
    public List<NonFamilyMemberBean> nonFamilyMember;

    public List<FamilyMemberBean> getFamilyMember() {
        return familyMember;
    }

    public List<NonFamilyMemberBean> getNonFamilyMember() {
        return nonFamilyMember;
    }

    public void setFamilyMember(List<FamilyMemberBean> familyMember) {
        this.familyMember = familyMember;
    }

    public void setNonFamilyMember(List<NonFamilyMemberBean> nonFamilyMember) {
        this.nonFamilyMember = nonFamilyMember;
    }

    /**
     * String concatenation prints a null list as null and a filled list through its elements'
     * overrides, e.g. [FamilyMemberBean{devId='d1', ...}].
     */
    @Override
    public String toString() {
        return "LockUserResultBean{" +
                "familyMember=" + familyMember +
                ", nonFamilyMember=" + nonFamilyMember +
                '}';
    }

    /**
     * One lock user outside the family. The int fields start at 0 and the strings and the list at
     * null until set.
     */
    public static class NonFamilyMemberBean {
        /**
         * 头像路径
         */
        public String avatar;

        /**
         * 联系方式
         */
        public String contact;

        /**
         * 设备ID
         */
        public String devId;

        /**
         * 额外内容
         */
        public String extInfo;

        /**
         * 确认结果
         */
        public int finish;

        /**
         * 主人id
         */
        public String ownerId;

        /**
         * 性别
         */
        public int sex;

        /**
         * 用户唯一标识
         */
        public String uid;

        /**
         * 解锁方式数组
         */
        public List<String> unlockIds;

        /**
         * 用户id
         */
        public String userId;

        /**
         * 用户名
         */
        public String userName;


        /**
         * 用户类型
         */
        public int userType;

        public String getAvatar() {
            return avatar;
        }

        public String getContact() {
            return contact;
        }

        public String getDevId() {
            return devId;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public int getFinish() {
            return finish;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public int getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it alter this
         * bean.
         */
        public List<String> getUnlockIds() {
            return unlockIds;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show up in this bean.
         */
        public void setUnlockIds(List<String> unlockIds) {
            this.unlockIds = unlockIds;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * Wraps string fields in single quotes, so a null field shows as 'null' and an empty name
         * as ''. Ints and the unlockIds list print unquoted.
         */
        @Override
        public String toString() {
            return "NonFamilyMemberBean{" +
                    "devId='" + devId + '\'' +
                    ", sex=" + sex +
                    ", avatar='" + avatar + '\'' +
                    ", userName='" + userName + '\'' +
                    ", ownerId='" + ownerId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", extInfo='" + extInfo + '\'' +
                    ", uid='" + uid + '\'' +
                    ", contact='" + contact + '\'' +
                    ", finish=" + finish +
                    ", userType=" + userType +
                    ", unlockIds=" + unlockIds +
                    '}';
        }
    }

    /**
     * One family member with access to the lock. admin is false and every other field is null
     * until set.
     */
    public static class FamilyMemberBean {
        /**
         * 是否管理员
         */
        public boolean admin;

        /**
         * 设备id
         */
        public String devId;

        /**
         * 用户唯一标识
         */
        public String familyUserId;

        /**
         * 家庭组ID
         */
        public String gid;

        /**
         * 开锁方式id
         */
        public List<String> unlockIds;

        /**
         * 用户账号
         */
        public String userAccount;

        /**
         * 用户id
         */
        public String userId;

        /**
         * 用户名
         */
        public String userName;

        public String getDevId() {
            return devId;
        }

        public String getFamilyUserId() {
            return familyUserId;
        }

        public String getGid() {
            return gid;
        }

        /**
         * Returns the live list held by this bean, not a copy.
         */
        public List<String> getUnlockIds() {
            return unlockIds;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * This boolean getter uses the is prefix, so JavaBeans-style tools map it to a property
         * named admin.
         */
        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setFamilyUserId(String familyUserId) {
            this.familyUserId = familyUserId;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        /**
         * Stores the given list by reference, the same way as the other unlockIds setters in this
         * document.
         */
        public void setUnlockIds(List<String> unlockIds) {
            this.unlockIds = unlockIds;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Uses the same quoting as the non-family form: strings in single quotes, admin and
         * unlockIds unquoted. An entry prints as FamilyMemberBean{devId='d1', gid='g1', ...,
         * admin=true, ...}.
         */
        @Override
        public String toString() {
            return "FamilyMemberBean{" +
                    "devId='" + devId + '\'' +
                    ", gid='" + gid + '\'' +
                    ", userAccount='" + userAccount + '\'' +
                    ", admin=" + admin +
                    ", userName='" + userName + '\'' +
                    ", userId='" + userId + '\'' +
                    ", familyUserId='" + familyUserId + '\'' +
                    ", unlockIds=" + unlockIds +
                    '}';
        }
    }
}
