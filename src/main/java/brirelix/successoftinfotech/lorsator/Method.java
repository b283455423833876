/*
 * Holds one shared interstitial ad in static fields. SendRequestInterstitialAds creates a new ad
 * object for the given context and starts loading it, replacing any earlier one.
 * ShowInterstitialAds shows that ad if it is loaded and otherwise reloads it, then sets a listener
 * that reloads after each close so the next call finds an ad ready. SendRequestInterstitialAds
 * must run first, or mInterstitialAdMob1 is still null when ShowInterstitialAds uses it.
 */
package brirelix.successoftinfotech.lorsator;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;

public class Method {

    public static String LOG_TAG = "EXAMPLE";
    public static String AdsLog = "AdsLog";

    /**
     * Built once per SendRequestInterstitialAds call and reused for every later reload.
     */
    public static AdRequest adRequest;
    public static NativeExpressAdView nativeExpressAdView;

    public static VideoController mVideoController;

    public static InterstitialAd mInterstitialAdMob1;

    public static void SendRequestInterstitialAds(Context ctx) {
        mInterstitialAdMob1 = new InterstitialAd(ctx);
        mInterstitialAdMob1.setAdUnitId("YOUR_AD_UNIT_ID");
        adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAdMob1.loadAd(adRequest);

        Log.d(AdsLog, "Send New Ads Request................ :) ");
    }

    public static void ShowInterstitialAds() {


        if (mInterstitialAdMob1.isLoaded()) {
            mInterstitialAdMob1.show();
            Log.w(AdsLog, "Ads Is Show................ :) ");
        } else {
            // Nothing is shown on this call; it only starts a reload for the next one.
            mInterstitialAdMob1.loadAd(adRequest);
        }


        // Replaced on every call, so only the newest listener receives events.
        mInterstitialAdMob1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                Log.d(AdsLog, "onAdClosed");
                mInterstitialAdMob1.loadAd(adRequest);
                Log.w(AdsLog, "Send New Ads Request................ :) ");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(AdsLog, "onAdLeftApplication....");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e(AdsLog, "onAdFailedToLoad....");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(AdsLog, "onAdOpened....---------------------------------------- :) ");
            }
        });

    }
}
