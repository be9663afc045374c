/*
 * Holds the thumbnail and delete checkbox of one gallery row. Both are looked up once when the row
 * is created, so each bind reuses them.
 */
package com.dravovex.car.accident.prank.fragments;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dravovex.car.accident.prank.R;

public class GalleryRvHolders extends RecyclerView.ViewHolder {

    public ImageView ivGallery;
    /**
     * The adapter sets its visibility from delete mode and its checked state from the selection on
     * every bind.
     */
    public AppCompatCheckBox acCheckBoxDelete;

    public GalleryRvHolders(View itemView) {
        super(itemView);

        ivGallery = (ImageView) itemView.findViewById(R.id.ivGallery);
        acCheckBoxDelete = (AppCompatCheckBox) itemView.findViewById(R.id.acCheckBoxDelete);
    }

}
