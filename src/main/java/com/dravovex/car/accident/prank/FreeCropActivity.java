/*
 * Lets the user trace a free-form crop on an image and passes the cropped file on to MainActivity.
 * The source path arrives in the "image_path" extra and is loaded into a SomeView, whose
 * FreeCropListener callbacks swap which of the Reset, Rotate and Done buttons are shown. Done
 * saves the crop through the view, starts MainActivity with the saved path under the same extra
 * key, then closes this screen. A first-visit hint overlay, tracked in preferences, can also be
 * toggled from the help menu.
 */
package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravovex.car.accident.prank.prefs.AppPrefrences;
import com.dravovex.car.accident.prank.prefs.PrefsSingleton;
import com.dravovex.car.accident.prank.view.SomeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The Activity to apply free-crop on an image
 */
public class FreeCropActivity extends InterstitialAdActivity implements View.OnClickListener {

    SomeView freeCropView;
    RelativeLayout rlFreeCropHint;
    LinearLayout llReset, llRotate, llDone;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        String path = getIntent().getStringExtra("image_path");
        freeCropView = (SomeView) findViewById(R.id.freeCropView);
        rlFreeCropHint = (RelativeLayout) findViewById(R.id.rlFreeCropHint);
        llReset = (LinearLayout) findViewById(R.id.llReset);
        llRotate = (LinearLayout) findViewById(R.id.llRotate);
        llDone = (LinearLayout) findViewById(R.id.llDone);

        freeCropView.initBitmap(path);
        // freeCropListener is set by a field initializer, so it already holds its value when
        // onCreate runs, even though it is declared further down.
        freeCropView.setFreeCropListener(freeCropListener);

        rlFreeCropHint.setOnClickListener(this);
        llReset.setOnClickListener(this);
        llRotate.setOnClickListener(this);
        llDone.setOnClickListener(this);

        AppPrefrences prefrences = PrefsSingleton.getInstances(this);
        // The hint shows on the first visit only: "crop_hint" defaults to true when absent and is
        // saved as false right after the overlay is shown, so later launches skip it unless the
        // help menu reopens it.
        boolean hint = prefrences.getBoolean("crop_hint", true);
        if (hint) {
            rlFreeCropHint.setVisibility(View.VISIBLE);
            prefrences.saveBoolean("crop_hint", false);
        }
        //Banner ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // mAdView is a local captured by the anonymous listener, so it must stay effectively
        // final; the banner is made visible only once an ad has loaded.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.action_help: {
                // Help toggles the hint overlay: VISIBLE becomes GONE, and any other state becomes
                // VISIBLE.
                rlFreeCropHint.setVisibility(rlFreeCropHint.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                showAdd();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * After a crop, Rotate is hidden and Reset and Done appear; a reset swaps back so that Rotate
     * is the only one of the three shown.
     */
    SomeView.FreeCropListener freeCropListener = new SomeView.FreeCropListener() {
        @Override
        public void onCrop() {
            llReset.setVisibility(View.VISIBLE);
            llRotate.setVisibility(View.GONE);
            llDone.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReset() {
            llReset.setVisibility(View.GONE);
            llRotate.setVisibility(View.VISIBLE);
            llDone.setVisibility(View.GONE);
        }
    };

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.llReset: {
                freeCropView.resetView();
                break;
            }
            case R.id.llRotate: {
                freeCropView.rotateBitmap();
                break;
            }
            case R.id.llDone: {
                // The path returned by saveImage is passed on to MainActivity, and finish removes
                // this screen so that Back from MainActivity does not return to the crop.
                String path = freeCropView.saveImage();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("image_path", path);
                startActivity(intent);
                showAdd();
                finish();
                break;
            }
            case R.id.rlFreeCropHint: {
                // Tapping the overlay itself dismisses it.
                rlFreeCropHint.setVisibility(View.GONE);
                break;
            }
        }
    }
}
