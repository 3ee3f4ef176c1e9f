// Stand-in for the Tuya BLE scanner's ScanRequest: what to scan for, how long, and who hears the results.
package com.tuya.sdk.blescan;

public class ScanRequest {
    public FilterTypeEnum type;
    public int duration;
    public LeScanResponse response;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public static class Builder {
        private final ScanRequest request = new ScanRequest();

        public Builder setType(FilterTypeEnum type) {
            request.type = type;
            return this;
        }

        /** Milliseconds. */
        public Builder setDuration(int duration) {
            request.duration = duration;
            return this;
        }

        public Builder setResponse(LeScanResponse response) {
            request.response = response;
            return this;
        }

        public ScanRequest build() {
            return request;
        }
    }
}
