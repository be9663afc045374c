/*
 * Shows a two-column scrolling grid of sticker images for one sticker category, loads an ad into
 * the layout's ad view, and passes the tapped sticker back to the hosting activity. The category
 * arrives through the fragment arguments written in newInstance. onCreate reads it into
 * mStickerType, and getAllItemList uses it during onViewCreated to build a list of drawable
 * resource ids. That list goes to RecyclerViewAdapter, which tags each image view with its id and
 * routes clicks to onClick here. onClick reads the tag and hands the id to
 * ImageSelectActivity.setImage.
 */
package com.dravovex.car.accident.prank.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravovex.car.accident.prank.ImageSelectActivity;
import com.dravovex.car.accident.prank.R;
import com.dravovex.car.accident.prank.StickerType;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every sticker image in the grid, so onClick receives the tapped
 * image view itself.
 */
public class GogglesFragment extends Fragment implements View.OnClickListener {
    /**
     * Bundle key shared by newInstance, which writes the category, and onCreate, which reads it
     * back.
     */
    private static final String ARG_PARAM = "param";

    /**
     * Category chosen at creation. It stays null when the fragment has no arguments, and
     * getAllItemList needs it non-null, because switching on a null enum throws
     * NullPointerException.
     */
    private StickerType mStickerType;

    /**
     * Stores the category in the arguments bundle rather than in a field. When the system
     * recreates the fragment through the empty constructor, onCreate can still find the category.
     * The enum goes in with putSerializable, which every Java enum supports.
     */
    public static GogglesFragment newInstance(StickerType param) {
        GogglesFragment fragment = new GogglesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callers should use newInstance, because a fragment made with this constructor alone has no
     * arguments and leaves mStickerType null.
     */
    public GogglesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast back to StickerType matches the putSerializable call in newInstance under
            // the same key.
            mStickerType = (StickerType) getArguments().getSerializable(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_goggles, container, false);
    }

    /**
     * Runs after onCreateView, so the inflated layout's ad view and RecyclerView can be looked up
     * here. By this point onCreate has already set mStickerType, which getAllItemList depends on.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdView mAdView = (AdView) view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests an ad for the adView in fragment_goggles, using a default request with no extra
        // options.
        mAdView.loadAd(adRequest);
        List<Integer> rowListItem = getAllItemList();
        // Two columns: the 25 broken-glass stickers fill 13 rows, the last holding a single image,
        // and the 34 fire stickers fill 17 full rows.
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 2);

        RecyclerView rView = (RecyclerView) view.findViewById(R.id.rvGoogle);
        rView.setLayoutManager(lLayout);
        // The item_ofset dimension is converted to whole pixels before it is handed to
        // SpacesItemDecoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_ofset);
        rView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(getActivity(), rowListItem);
        // The fragment registers itself, so a tap on any sticker view reaches onClick below.
        rcAdapter.setOnClickListener(this);
        rView.setAdapter(rcAdapter);
    }

    /**
     * Returns drawable resource ids for the current category in display order, so position n in
     * this list is position n in the adapter. Counts per category are 25 glass, 34 fire, 17
     * scratch, 15 dent, 7 wheel, 13 police, 11 boots and 10 tickets.
     */
    private List<Integer> getAllItemList() {
        List<Integer> rowListItem = new ArrayList<Integer>();
        // A category with no case here skips every branch and returns an empty list, which gives
        // an empty grid without any error.
        switch (mStickerType) {
            case BROKEN_GLASS:
                rowListItem.add(R.drawable.glass_1);
                rowListItem.add(R.drawable.glass_2);
                rowListItem.add(R.drawable.glass_3);
                rowListItem.add(R.drawable.glass_4);
                rowListItem.add(R.drawable.glass_5);
                rowListItem.add(R.drawable.glass_6);
                rowListItem.add(R.drawable.glass_7);
                rowListItem.add(R.drawable.glass_8);
                rowListItem.add(R.drawable.glass_9);
                rowListItem.add(R.drawable.glass_10);
                rowListItem.add(R.drawable.glass_11);
                rowListItem.add(R.drawable.glass_12);
                rowListItem.add(R.drawable.glass_13);
                rowListItem.add(R.drawable.glass_14);
                rowListItem.add(R.drawable.glass_15);
                rowListItem.add(R.drawable.glass_16);
                rowListItem.add(R.drawable.glass_17);
                rowListItem.add(R.drawable.glass_18);
                rowListItem.add(R.drawable.glass_19);
                rowListItem.add(R.drawable.glass_20);
                rowListItem.add(R.drawable.glass_21);
                rowListItem.add(R.drawable.glass_22);
                rowListItem.add(R.drawable.glass_23);
                rowListItem.add(R.drawable.glass_24);
                rowListItem.add(R.drawable.glass_25);
                break;
            case FIRE_SMOKE:
                rowListItem.add(R.drawable.fire_1);
                rowListItem.add(R.drawable.fire_2);
                rowListItem.add(R.drawable.fire_3);
                rowListItem.add(R.drawable.fire_4);
                rowListItem.add(R.drawable.fire_5);
                rowListItem.add(R.drawable.fire_6);
                rowListItem.add(R.drawable.fire_7);
                rowListItem.add(R.drawable.fire_8);
                rowListItem.add(R.drawable.fire_9);
                rowListItem.add(R.drawable.fire_10);
                rowListItem.add(R.drawable.fire_11);
                rowListItem.add(R.drawable.fire_12);
                rowListItem.add(R.drawable.fire_13);
                rowListItem.add(R.drawable.fire_14);
                rowListItem.add(R.drawable.fire_15);
                rowListItem.add(R.drawable.fire_16);
                rowListItem.add(R.drawable.fire_17);
                rowListItem.add(R.drawable.fire_18);
                rowListItem.add(R.drawable.fire_19);
                rowListItem.add(R.drawable.fire_20);
                rowListItem.add(R.drawable.fire_21);
                rowListItem.add(R.drawable.fire_22);
                rowListItem.add(R.drawable.fire_23);
                rowListItem.add(R.drawable.fire_24);
                rowListItem.add(R.drawable.fire_25);
                rowListItem.add(R.drawable.fire_26);
                rowListItem.add(R.drawable.fire_27);
                rowListItem.add(R.drawable.fire_28);
                rowListItem.add(R.drawable.fire_29);
                rowListItem.add(R.drawable.fire_30);
                rowListItem.add(R.drawable.fire_31);
                rowListItem.add(R.drawable.fire_32);
                rowListItem.add(R.drawable.fire_33);
                rowListItem.add(R.drawable.fire_34);
                break;
            case SCRACHES:
                rowListItem.add(R.drawable.scratch_1);
                rowListItem.add(R.drawable.scratch_2);
                rowListItem.add(R.drawable.scratch_3);
                rowListItem.add(R.drawable.scratch_4);
                rowListItem.add(R.drawable.scratch_5);
                rowListItem.add(R.drawable.scratch_6);
                rowListItem.add(R.drawable.scratch_7);
                rowListItem.add(R.drawable.scratch_8);
                rowListItem.add(R.drawable.scratch_9);
                rowListItem.add(R.drawable.scratch_10);
                rowListItem.add(R.drawable.scratch_11);
                rowListItem.add(R.drawable.scratch_12);
                rowListItem.add(R.drawable.scratch_13);
                rowListItem.add(R.drawable.scratch_14);
                rowListItem.add(R.drawable.scratch_15);
                rowListItem.add(R.drawable.scratch_16);
                rowListItem.add(R.drawable.scratch_17);
                break;
            case DENTS:
                rowListItem.add(R.drawable.dent_1);
                rowListItem.add(R.drawable.dent_2);
                rowListItem.add(R.drawable.dent_3);
                rowListItem.add(R.drawable.dent_4);
                rowListItem.add(R.drawable.dent_5);
                rowListItem.add(R.drawable.dent_6);
                rowListItem.add(R.drawable.dent_7);
                rowListItem.add(R.drawable.dent_8);
                rowListItem.add(R.drawable.dent_9);
                rowListItem.add(R.drawable.dent_10);
                rowListItem.add(R.drawable.dent_11);
                rowListItem.add(R.drawable.dent_12);
                rowListItem.add(R.drawable.dent_13);
                rowListItem.add(R.drawable.dent_14);
                rowListItem.add(R.drawable.dent_15);
                break;
            case WHEELS:
                rowListItem.add(R.drawable.wheel_1);
                rowListItem.add(R.drawable.wheel_2);
                rowListItem.add(R.drawable.wheel_3);
                rowListItem.add(R.drawable.wheel_4);
                rowListItem.add(R.drawable.wheel_5);
                rowListItem.add(R.drawable.wheel_6);
                rowListItem.add(R.drawable.wheel_7);
                break;
            case POLICE:
                rowListItem.add(R.drawable.police_1);
                rowListItem.add(R.drawable.police_2);
                rowListItem.add(R.drawable.police_3);
                rowListItem.add(R.drawable.police_4);
                rowListItem.add(R.drawable.police_5);
                rowListItem.add(R.drawable.police_6);
                rowListItem.add(R.drawable.police_7);
                rowListItem.add(R.drawable.police_8);
                rowListItem.add(R.drawable.police_9);
                rowListItem.add(R.drawable.police_10);
                rowListItem.add(R.drawable.police_11);
                rowListItem.add(R.drawable.police_12);
                rowListItem.add(R.drawable.police_13);
                break;
            case BOOTS:
                rowListItem.add(R.drawable.boots_1);
                rowListItem.add(R.drawable.boots_2);
                rowListItem.add(R.drawable.boots_3);
                rowListItem.add(R.drawable.boots_4);
                rowListItem.add(R.drawable.boots_5);
                rowListItem.add(R.drawable.boots_6);
                rowListItem.add(R.drawable.boots_7);
                rowListItem.add(R.drawable.boots_8);
                rowListItem.add(R.drawable.boots_9);
                rowListItem.add(R.drawable.boots_10);
                rowListItem.add(R.drawable.boots_11);
                break;
            case TICKETS:
                rowListItem.add(R.drawable.tickets_1);
                rowListItem.add(R.drawable.tickets_2);
                rowListItem.add(R.drawable.tickets_3);
                rowListItem.add(R.drawable.tickets_4);
                rowListItem.add(R.drawable.tickets_5);
                rowListItem.add(R.drawable.tickets_6);
                rowListItem.add(R.drawable.tickets_7);
                rowListItem.add(R.drawable.tickets_8);
                rowListItem.add(R.drawable.tickets_9);
                rowListItem.add(R.drawable.tickets_10);
                break;
        }
        // A fresh list is built on every call, so each new view gets its own list for its adapter.
        return rowListItem;
    }

    /**
     * Called for a tapped sticker image. The view's tag is the drawable resource id that
     * RecyclerViewAdapter.onBindViewHolder stored as an Integer, and the cast unboxes it.
     */
    @Override
    public void onClick(View v) {
        int imageId = (int) v.getTag();
        // The cast assumes ImageSelectActivity hosts this fragment; any other host throws
        // ClassCastException here.
        ImageSelectActivity imageSelectActivity = (ImageSelectActivity) getActivity();
        imageSelectActivity.setImage(imageId);
    }
}
