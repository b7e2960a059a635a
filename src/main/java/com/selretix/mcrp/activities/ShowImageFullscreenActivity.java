/*
 * Pages through a list of image URLs full screen, one image per page. onCreate reads the extras
 * and sets up a horizontal RecyclerView snapped by PagerSnapHelper. It then binds an inline
 * adapter whose items are plain ImageViews loaded by Picasso.
 */
package com.selretix.mcrp.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.church.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import base.BaseActivity;

/**
 * Shows the event images full screen, one per page, from the "images" extra (their URLs), opening
 * at the "position" extra (the tapped event). Started by ImageClickListener.
 */
public final class ShowImageFullscreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_fullscreen);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // A missing "images" extra gives an empty pager instead of a null list in the adapter.
        ArrayList<String> urls = images != null ? images : new ArrayList<>();
        RecyclerView pager = findViewById(R.id.fullscreen_images);
        pager.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // PagerSnapHelper stops each fling on a single item, and every item fills the view, so the
        // list turns page by page.
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // FIT_CENTER scales the whole image to fit inside the page, keeping its aspect
                // ratio.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(image) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The placeholder shows while the URL loads, and Picasso drops any earlier request
                // into the same recycled view.
                Picasso.get().load(urls.get(position)).placeholder(R.drawable.ic_baseline_image_24).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        // Without a "position" extra the pager opens on the first image.
        pager.scrollToPosition(getIntent().getIntExtra("position", 0));
    }
}
