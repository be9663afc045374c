/*
 * Shows image files as thumbnails and lets the user pick some for deletion. deleteList holds the
 * picked files, and the delete flag decides whether checkboxes show. A caller turns delete mode
 * on, and files are added through checkboxes or addFile. deleteSelected then removes them from
 * disk and from itemList, or clearList drops the selection. Either way delete mode ends up off.
 * Every bind recomputes checkbox state from deleteList, so recycled rows stay consistent.
 */
package com.dravovex.car.accident.prank.fragments;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravovex.car.accident.prank.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryRvAdapter extends RecyclerView.Adapter<GalleryRvHolders> {

    /**
     * This is the caller's own list, and deleteSelected removes entries from it directly.
     */
    private List<File> itemList;
    /**
     * Picked files, matched by File.equals, which compares paths. addFile appends without checking
     * for duplicates.
     */
    private List<File> deleteList = new ArrayList<>();
    private Context context;
    private View.OnClickListener mOnClickListener;
    private boolean delete;

    public GalleryRvAdapter(Context context, List<File> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    public GalleryRvAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public void addFile(File file) {
        deleteList.add(file);
    }

    public void clearList() {
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes the caller makes alter the selection.
     */
    public List<File> getDeleteList() {
        return deleteList;
    }

    /**
     * Rebinding all rows shows or hides every checkbox at once.
     */
    public void setDeleteMode(boolean delete) {
        this.delete = delete;
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return delete;
    }

    /**
     * Each picked file is removed from itemList whatever File.delete returns.
     */
    public void deleteSelected() {

        for (File file : deleteList) {
            file.delete();
            itemList.remove(file);
        }
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    @Override
    public GalleryRvHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, null);
        GalleryRvHolders rcv = new GalleryRvHolders(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(final GalleryRvHolders holder, final int position) {
        // Uri.fromFile gives Picasso a file URI, and the image is scaled to 300 by 300 pixels.
        Picasso.with(context).load(Uri.fromFile(itemList.get(position))).resize(300, 300).into(holder.ivGallery);
        holder.ivGallery.setTag(itemList.get(position));
        // Visibility and checked state are reset on every bind, because row views are reused.
        holder.acCheckBoxDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
        holder.acCheckBoxDelete.setChecked(deleteList.contains(itemList.get(position)));

        // The checkbox listener is attached only if a click listener was set. Without one, tapping
        // a checkbox changes only how it looks, not deleteList.
        if (mOnClickListener != null) {
            holder.ivGallery.setOnClickListener(mOnClickListener);
            // toggle the file's membership in the delete selection
            holder.acCheckBoxDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound.
                    File file = itemList.get(position);
                    if (deleteList.contains(file)) {
                        deleteList.remove(file);
                    } else {
                        deleteList.add(file);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }


}
