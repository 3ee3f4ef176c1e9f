package org.me.tuya_lib.role;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;

/**
 * Works out rights from the Tuya member roles: 0 common member, 1 administrator, 2 owner.
 */
public class TuyaRoleUtil {

    private static final int ROLE_MEMBER = 0;
    private static final int ROLE_ADMIN = 1;
    private static final int ROLE_OWNER = 2;

    /**
     * A null home gives no rights.
     */
    public static TuyaHomeRole getHomeRole(HomeBean home) {
        return new TuyaHomeRole(home != null && home.getRole() >= ROLE_ADMIN);
    }

    /**
     * Anyone may rename themselves. The owner may rename, promote or demote and remove every other
     * member; an administrator may rename and remove common members only. Nobody removes
     * themselves here (that is quitting the home) or acts on the owner.
     */
    public static TuyaMemberRole getMemberRole(MemberBean self, MemberBean member) {
        if (self == null || member == null) {
            return new TuyaMemberRole(false, false, false);
        }
        if (self.getMemberId() == member.getMemberId()) {
            return new TuyaMemberRole(true, false, false);
        }
        boolean owner = self.getRole() == ROLE_OWNER && member.getRole() != ROLE_OWNER;
        boolean manage = owner || self.getRole() == ROLE_ADMIN && member.getRole() == ROLE_MEMBER;
        return new TuyaMemberRole(manage, owner, manage);
    }
}
