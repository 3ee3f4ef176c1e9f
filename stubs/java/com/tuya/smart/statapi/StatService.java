// Stand-in for the Tuya analytics service StatService: takes crash records (none is registered on this host).
package com.tuya.smart.statapi;

import com.tuya.smart.api.service.MicroService;

import java.util.Map;

public abstract class StatService extends MicroService {
    public abstract void crashLog(Map map);
}
