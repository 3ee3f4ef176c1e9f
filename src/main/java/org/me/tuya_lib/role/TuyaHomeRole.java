package org.me.tuya_lib.role;

/**
 * What the current user may do in one home. Owners and administrators may do everything listed
 * here; common members and users outside the home may do none of it.
 */
public class TuyaHomeRole {

    public final boolean canRename;
    public final boolean canChangeLocation;
    public final boolean canRoomManagement;
    public final boolean canAddMember;
    public final boolean canAddDevice;
    public final boolean canRenameDevice;
    public final boolean canShareDevice;
    public final boolean canRemoveDevice;

    public TuyaHomeRole(boolean manager) {
        canRename = manager;
        canChangeLocation = manager;
        canRoomManagement = manager;
        canAddMember = manager;
        canAddDevice = manager;
        canRenameDevice = manager;
        canShareDevice = manager;
        canRemoveDevice = manager;
    }
}
