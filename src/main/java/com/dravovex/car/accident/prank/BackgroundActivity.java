/*
 * Lets the user pick a background image from a fixed set and hands the choice back to the calling
 * screen. onCreate loads a banner ad and fills a three-column grid from getAllItemList through
 * BgRecyclerViewAdapter, with this activity as the click listener. A tap in onClick returns the
 * tapped drawable id as a RESULT_OK result under "extra_img_id" and closes the screen.
 */
package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.dravovex.car.accident.prank.fragments.BgRecyclerViewAdapter;
import com.dravovex.car.accident.prank.fragments.SpacesItemDecoration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundActivity extends InterstitialAdActivity implements View.OnClickListener {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //Banner ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Only a successful load reveals rlAddContainer; if loading fails, the container keeps the
        // visibility it has in the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                findViewById(R.id.rlAddContainer).setVisibility(View.VISIBLE);
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        List<Integer> rowListItem = getAllItemList();
        GridLayoutManager lLayout = new GridLayoutManager(BackgroundActivity.this, 3);
        RecyclerView rView = (RecyclerView) findViewById(R.id.rvBackground);
        rView.setLayoutManager(lLayout);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_ofset_bg);
        rView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        BgRecyclerViewAdapter rcAdapter = new BgRecyclerViewAdapter(BackgroundActivity.this, rowListItem);
        rcAdapter.setOnClickListener(this);
        rView.setAdapter(rcAdapter);
    }

    /**
     * Builds the grid's data: thirteen drawable resource ids in display order, bg_1 first, which
     * the adapter receives as is.
     */
    private List<Integer> getAllItemList() {

        List<Integer> rowListItem = new ArrayList<>();

        rowListItem.add(R.drawable.bg_1);
        rowListItem.add(R.drawable.bg_2);
        rowListItem.add(R.drawable.bg_3);
        rowListItem.add(R.drawable.bg_4);
        rowListItem.add(R.drawable.bg_5);
        rowListItem.add(R.drawable.bg_6);
        rowListItem.add(R.drawable.bg_7);
        rowListItem.add(R.drawable.bg_8);
        rowListItem.add(R.drawable.bg_9);
        rowListItem.add(R.drawable.bg_10);
        rowListItem.add(R.drawable.bg_11);
        rowListItem.add(R.drawable.bg_12);
        rowListItem.add(R.drawable.bg_13);

        return rowListItem;
    }

    @Override
    public void onClick(View v) {
        // Expects the tapped view's tag to hold the Integer drawable id; a null tag throws
        // NullPointerException on unboxing and a tag of another type throws ClassCastException.
        int imageId = (int) v.getTag();
        Intent i = new Intent();
        i.putExtra("extra_img_id", imageId);
        // The result is set before finish so that the caller receives it; showAdd is inherited
        // from InterstitialAdActivity.
        setResult(RESULT_OK, i);
        showAdd();
        finish();
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Up navigation acts like Back, which finishes without setting a result, so the caller
            // gets RESULT_CANCELED.
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
