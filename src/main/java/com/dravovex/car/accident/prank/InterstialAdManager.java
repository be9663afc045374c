/*
 * Owns one interstitial for a given context, loading it at construction and loading a fresh one
 * whenever the shown ad is closed. showAdd shows the ad whenever one is loaded, while showAdd_1_4
 * shows it only on certain loaded calls.
 */
package com.dravovex.car.accident.prank;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstialAdManager {


    private InterstitialAd mInterstitialAd;
    private int count = 0;
    private Context context;

    public InterstialAdManager(Context context) {

        this.context = context;
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.id_interstitial_ads));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    public void showAdd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void showAdd_1_4() {
        if (mInterstitialAd.isLoaded()) {
            // count moves only while an ad is loaded. Calls 1 and 4 show the ad, and call 4 resets
            // count to 0, so call 5 counts as 1 and shows again: ads fall on calls 1, 4, 5, 8, 9.
            count++;
            if (count == 1 || count == 4) {
                mInterstitialAd.show();
            }
            if (count == 4) {
                count = 0;
            }
        }
    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A844FC5317435C723152C922A2CE666D")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


}
