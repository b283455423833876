package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdRequest, with no ad network behind it.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
