/*
 * Shows sticker categories as a row of buttons and lists the chosen category's stickers in a
 * GogglesFragment placed in R.id.content. The button of the category on screen is disabled and
 * tracked in lastDiabled, so onClick can re-enable it when another one is picked; broken glass is
 * the first category shown. setImage returns a chosen sticker id as a RESULT_OK result under
 * EXTRA_IMAG_ID and closes the activity. The activity also keeps its own interstitial, which is
 * reloaded each time one is closed.
 */
package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.dravovex.car.accident.prank.fragments.GogglesFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ImageSelectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is the same key string that BackgroundActivity uses for its result, so a caller can
     * read either pick with one key.
     */
    public static final String EXTRA_IMAG_ID = "extra_img_id";

    /**
     * Holds the button of the category now on screen; it is set in onCreate, and onClick relies on
     * it being non-null.
     */
    private Button lastDiabled;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);

        //Ads Code
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        findViewById(R.id.btnGlass).setOnClickListener(this);
        findViewById(R.id.btnFire).setOnClickListener(this);
        findViewById(R.id.btnScratches).setOnClickListener(this);
        findViewById(R.id.btnDent).setOnClickListener(this);
        findViewById(R.id.btnWheel).setOnClickListener(this);
        findViewById(R.id.btnPolice).setOnClickListener(this);
        findViewById(R.id.btnBoots).setOnClickListener(this);
        findViewById(R.id.btnTickets).setOnClickListener(this);
        addFragment(StickerType.BROKEN_GLASS);
        // Matches the initial BROKEN_GLASS fragment, so the first tap elsewhere can re-enable
        // btnGlass.
        lastDiabled = (Button) findViewById(R.id.btnGlass);
        lastDiabled.setEnabled(false);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.id_interstitial_ads));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    private void showAdd() {
        // Showing the interstitial is disabled
        if (mInterstitialAd.isLoaded()) {
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        // The old button is re-enabled before the switch, and the tapped view becomes the new
        // disabled one after it; a view that matches no case is still cast to Button, disabled and
        // tracked.
        lastDiabled.setEnabled(true);
        switch (v.getId()) {
            case R.id.btnGlass: {
                addFragment(StickerType.BROKEN_GLASS);
                break;
            }
            case R.id.btnFire: {
                addFragment(StickerType.FIRE_SMOKE);
                showAdd();
                break;
            }
            case R.id.btnScratches: {
                addFragment(StickerType.SCRACHES);
                break;
            }
            case R.id.btnDent: {
                addFragment(StickerType.DENTS);
                break;
            }
            case R.id.btnWheel: {
                addFragment(StickerType.WHEELS);
                break;
            }
            case R.id.btnPolice: {
                addFragment(StickerType.POLICE);
                break;
            }
            case R.id.btnBoots: {
                addFragment(StickerType.BOOTS);
                break;
            }
            case R.id.btnTickets: {
                addFragment(StickerType.TICKETS);
                break;
            }
        }
        lastDiabled = (Button) v;
        lastDiabled.setEnabled(false);
    }

    public void addFragment(StickerType stickerType) {
        // replace drops whatever fragment was in R.id.content, so only one category list exists at
        // a time; commit schedules the transaction rather than running it immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, GogglesFragment.newInstance(stickerType)).commit();
    }

    public void setImage(int imageId) {
        Intent i = new Intent();
        i.putExtra(EXTRA_IMAG_ID, imageId);
        setResult(RESULT_OK, i);
        finish();
    }
}
