/*
 * Holds the sticker ImageView, found once in an item_sticker view, so each bind reuses it without
 * another lookup.
 */
package com.dravovex.car.accident.prank.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dravovex.car.accident.prank.R;

public class RecyclerViewHolders extends RecyclerView.ViewHolder {

    public ImageView ivSticker;

    public RecyclerViewHolders(View itemView) {
        super(itemView);
        ivSticker = (ImageView) itemView.findViewById(R.id.ivSticker);
    }
}
