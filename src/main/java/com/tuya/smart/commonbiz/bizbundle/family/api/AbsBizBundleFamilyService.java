/*
 * Service contract for reading and setting the current home id, which FamilyService looks up by
 * class name.
 */
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsBizBundleFamilyService extends MicroService {
    public abstract long getCurrentHomeId();

    public abstract void setCurrentHomeId(long homeId);
}
