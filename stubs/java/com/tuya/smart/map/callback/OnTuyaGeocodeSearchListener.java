// Stand-in for the Tuya map kit's OnTuyaGeocodeSearchListener: told the addresses found, or the failure.
package com.tuya.smart.map.callback;

import com.tuya.smart.map.bean.TuyaLatLonAddress;

import java.util.List;

public interface OnTuyaGeocodeSearchListener {
    void onTuyaRegeocodeSearched(List<TuyaLatLonAddress> addresses);

    void onTuyaRegeocodeError();
}
