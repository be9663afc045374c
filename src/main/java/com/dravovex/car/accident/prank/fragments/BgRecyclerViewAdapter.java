/*
 * Shows a list of drawable resource ids as 300x300 thumbnails, one BgRecyclerViewHolders per row.
 * Each image view carries its resource id as its tag. That lets the single listener given to
 * setOnClickListener read which background was tapped. Rows bound before the listener is set get
 * it only when they are bound again.
 */
package com.dravovex.car.accident.prank.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravovex.car.accident.prank.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BgRecyclerViewAdapter extends RecyclerView.Adapter<BgRecyclerViewHolders> {

    /**
     * Drawable resource ids. Each one is both the image loaded and the tag stored on its row.
     */
    private List<Integer> itemList;
    private Context context;
    private View.OnClickListener mOnClickListener;

    public BgRecyclerViewAdapter(Context context, List<Integer> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    /**
     * Returns this, so the call can be chained onto the constructor.
     */
    public BgRecyclerViewAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    @Override
    public BgRecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_background, null);
        BgRecyclerViewHolders rcv = new BgRecyclerViewHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(BgRecyclerViewHolders holder, int position) {
        // Picasso decodes the resource id and scales it to 300 by 300 pixels before showing it.
        Picasso.with(context).load(itemList.get(position)).resize(300, 300).into(holder.ivBackground);
        holder.ivBackground.setTag(itemList.get(position));

        if (mOnClickListener != null) {
            holder.ivBackground.setOnClickListener(mOnClickListener);
        }

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }


}
