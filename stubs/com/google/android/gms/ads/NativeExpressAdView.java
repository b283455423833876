package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's native ad view type; the app only declares a field of it.
 */
public class NativeExpressAdView {
}
