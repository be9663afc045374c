package com.dravovex.car.accident.prank;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dravovex.car.accident.prank.fragments.GalleryRvAdapter;
import com.dravovex.car.accident.prank.fragments.SpacesItemDecoration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The saved pictures of the GALLERY folder, newest first. A tap opens one for viewing; the Delete
 * action turns delete mode on, and deletes the picked pictures.
 */
public class GalleryActivity extends AppCompatActivity implements View.OnClickListener {

    GalleryRvAdapter rcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        RecyclerView rView = (RecyclerView) findViewById(R.id.rvGallery);
        rView.setLayoutManager(new GridLayoutManager(this, 3));
        rView.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.item_ofset_bg)));
        rcAdapter = new GalleryRvAdapter(this, getAllItemList());
        // the listener also wires the delete checkboxes
        rcAdapter.setOnClickListener(this);
        rView.setAdapter(rcAdapter);

        //Banner ads
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    private List<File> getAllItemList() {
        List<File> rowListItem = new ArrayList<>();
        File[] files = DirType.GALLERY.getDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".png")) {
                    rowListItem.add(file);
                }
            }
        }
        // newest first
        Collections.sort(rowListItem, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return Long.compare(f2.lastModified(), f1.lastModified());
            }
        });
        return rowListItem;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivGallery: {
                Uri uri = CustomFileProvider.getUriForFile(this, getPackageName() + ".provider", (File) v.getTag());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "image/png");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete: {
                if (!rcAdapter.isDeleteMode()) {
                    rcAdapter.setDeleteMode(true);
                } else if (rcAdapter.getDeleteList().isEmpty()) {
                    rcAdapter.clearList();
                } else {
                    rcAdapter.deleteSelected();
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back leaves delete mode first
        if (rcAdapter.isDeleteMode()) {
            rcAdapter.clearList();
        } else {
            super.onBackPressed();
        }
    }
}
