/*
 * Feeds a list of drawable resource ids to a RecyclerView, one sticker image per item. For each
 * position, onBindViewHolder loads the drawable with Picasso scaled to 200 by 200 pixels. It
 * stores the same id as the image view's tag and attaches the shared click listener, so the
 * listener can tell which sticker was tapped from the view alone.
 */
package com.dravovex.car.accident.prank.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravovex.car.accident.prank.R;
import com.dravovex.car.accident.prank.StickerType;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {
    private List<Integer> itemList;
    private Context context;
    private View.OnClickListener mOnClickListener;
    private StickerType mStickerType;

    public RecyclerViewAdapter(Context context, List<Integer> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    /**
     * Returns the adapter so calls can be chained. Set it before items are bound, because only
     * binds made after this call attach the listener.
     */
    public RecyclerViewAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, null);
        RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
        return rcv;
    }

    public RecyclerViewAdapter setStickerType(StickerType stickerType) {
        mStickerType = stickerType;
        return this;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        final int size = 200;
        Picasso.with(context).load(itemList.get(position))
                .resize(size, size).into(holder.ivSticker);
        // The click listener reads this tag back as the sticker id.
        holder.ivSticker.setTag(itemList.get(position));
        if (mOnClickListener != null)
            holder.ivSticker.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
}
