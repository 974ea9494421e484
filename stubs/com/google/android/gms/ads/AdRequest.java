package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt here): it carries nothing,
 * since no ad is ever served.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    /** The error code every load reports: no ad to fill the request. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
