package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdRequest (play-services-ads is not served here); it carries no targeting. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
