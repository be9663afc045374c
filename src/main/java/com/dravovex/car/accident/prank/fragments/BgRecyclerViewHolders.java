/*
 * Holds the single image view of a background row. It is found once when the row is created, so
 * binding does no lookups.
 */
package com.dravovex.car.accident.prank.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dravovex.car.accident.prank.R;

public class BgRecyclerViewHolders extends RecyclerView.ViewHolder {

    /**
     * Set by the adapter on each bind, with the resource id as its tag.
     */
    public ImageView ivBackground;

    public BgRecyclerViewHolders(View itemView) {
        super(itemView);

        ivBackground = (ImageView) itemView.findViewById(R.id.ivBackground);
    }

}
