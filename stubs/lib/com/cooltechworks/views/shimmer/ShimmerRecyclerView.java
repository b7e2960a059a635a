package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Stand-in for ShimmerRecyclerView (com.cooltechworks:shimmerrecyclerview), which no registry here
 * serves: a list that shows three grey placeholder rows under Facebook's shimmer (a served package)
 * while the screen loads; the app hides it when its data comes.
 */
public class ShimmerRecyclerView extends RecyclerView {
    /**
     * Fixed at three 64dp grey rows: this stub reads none of the library's layout attributes, such
     * as its demo layout and demo child count.
     */
    private static final int PLACEHOLDER_ROWS = 3;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ShimmerFrameLayout row = new ShimmerFrameLayout(parent.getContext());
                View placeholder = new View(parent.getContext());
                placeholder.setBackgroundColor(Color.LTGRAY);
                int height = (int) (64 * parent.getResources().getDisplayMetrics().density);
                row.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                row.setPadding(0, height / 8, 0, height / 8);
                row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return PLACEHOLDER_ROWS;
            }
        });
    }
}
