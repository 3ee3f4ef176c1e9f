// Stand-in for the Tuya SDK's data manager: the devices and groups that the current user sees, from the in-memory cloud.
package com.tuya.smart.stub;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.Map;

import static com.tuya.smart.stub.TuyaCloud.cloud;

public class DataStub {
    /** The live bean of a device in a joined home or shared with the user; null otherwise. */
    public DeviceBean getDeviceBean(String devId) {
        TuyaCloud.Device d = cloud.devices.get(devId);
        if (d == null || cloud.user == null) return null;
        MemberBean m = cloud.me(d.homeId);
        return m != null && m.memberStatus == 2 || cloud.sharedWithMe().contains(devId) ? d.bean : null;
    }

    /** The home with its rooms and devices when the current user has joined it; null otherwise. */
    public HomeBean getHomeBean(long homeId) {
        TuyaCloud.Home h = cloud.homes.get(homeId);
        MemberBean m = h == null || cloud.user == null ? null : cloud.me(homeId);
        return m != null && m.memberStatus == 2 ? cloud.homeBean(h) : null;
    }

    /** The stand-in cloud keeps no groups. */
    public GroupBean getGroupBean(long groupId) {
        return null;
    }

    /** The product as a device of it carries it; null for a product the cloud does not know. */
    public ProductBean getProductBean(String productId) {
        TuyaCloud.Product p = TuyaCloud.PRODUCTS.get(productId);
        return p == null ? null : p.bean();
    }

    /** The data points of the device's product by id; null for a device the user cannot see. */
    public Map<String, SchemaBean> getSchema(String devId) {
        DeviceBean d = getDeviceBean(devId);
        return d == null ? null : d.getSchemaMap();
    }

    /** The device's reported state: its live bean, whose data points the caller may update. */
    public DeviceBean getDevRespBean(String devId) {
        return getDeviceBean(devId);
    }
}
