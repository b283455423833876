package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's video controller type; the app only declares a field of it.
 */
public class VideoController {
}
