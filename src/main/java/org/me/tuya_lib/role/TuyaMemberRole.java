package org.me.tuya_lib.role;

/**
 * What the current user may do to one member of a home.
 */
public class TuyaMemberRole {

    public final boolean canRename;
    /**
     * May change the member between common member and administrator.
     */
    public final boolean canGrant;
    public final boolean canRemove;

    public TuyaMemberRole(boolean canRename, boolean canGrant, boolean canRemove) {
        this.canRename = canRename;
        this.canGrant = canGrant;
        this.canRemove = canRemove;
    }
}
