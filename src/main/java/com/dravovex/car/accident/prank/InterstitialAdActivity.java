/*
 * Base activity that gives subclasses one interstitial and a showAdd hook; onCreate sets the ad
 * unit and a listener that requests a new ad each time one is closed.
 */
package com.dravovex.car.accident.prank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdActivity extends AppCompatActivity {


    /**
     * Package-private and created in onCreate, so subclasses can use it only after calling
     * super.onCreate.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.id_interstitial_ads));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    protected void showAdd() {
        // Showing the interstitial is disabled
        if (mInterstitialAd.isLoaded()) {
        }
    }

    /**
     * Called from onAdClosed, so the next ad starts loading as soon as the user dismisses the
     * previous one.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A844FC5317435C723152C922A2CE666D")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


}
