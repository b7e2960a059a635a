/*
 * Shows one news article from data passed in the starting Intent. onCreate checks that the
 * layout's required views exist, binds the content text, image and toolbar, then sets the toolbar
 * title from newsTitle, passes newsContent through NetworkUtils.formatContent into the content
 * view and asks Picasso to load the newsImageS URL into the image view. The three String fields
 * hold those extras once read; they start as empty strings and are replaced in onCreate.
 */
package com.selretix.mcrp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import transitions.ActivityTransitions;
import ui.binding.NewsDetailsBinding;
import app.location.NetworkUtils;
import display.EdgeToEdgeHelper;
import base.BaseActivity;
import id.j_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class NewsDetailsActivity extends BaseActivity {
    public NewsDetailsBinding binding;

    /**
     * Overwritten by the newsTitle extra, which is null if the Intent lacks it.
     */
    public String newsTitle = "";

    public String newsContent = "";

    /**
     * Assigned only inside the image try block, so it stays "" if reading the extra fails first.
     */
    public String imageUrl = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = this.getLayoutInflater().inflate(com.selretix.church.R.layout.activity_news_details, null, false);
        // i follows the id being checked so the final exception names the missing view.
        int i = com.selretix.church.R.id.app_bar;
        if (((AppBarLayout)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.app_bar)) != null) {
            i = com.selretix.church.R.id.collapsing_toolbar;
            if (((CollapsingToolbarLayout)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.collapsing_toolbar)) != null) {
                i = com.selretix.church.R.id.news_author;
                // Author and date, like the app bar, collapsing toolbar and scroll view, are only
                // checked for presence; this activity sets no text on them.
                if (((TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.news_author)) != null) {
                    i = com.selretix.church.R.id.news_content;
                    TextView textView = (TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.news_content);
                    if (textView != null) {
                        i = com.selretix.church.R.id.news_date;
                        if (((TextView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.news_date)) != null) {
                            i = com.selretix.church.R.id.news_image;
                            ImageView imageView = (ImageView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.news_image);
                            if (imageView != null) {
                                i = com.selretix.church.R.id.scroll;
                                if (((NestedScrollView)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.scroll)) != null) {
                                    i = com.selretix.church.R.id.toolbar;
                                    Toolbar toolbar = (Toolbar)ActivityTransitions.findChildViewById(inflate, com.selretix.church.R.id.toolbar);
                                    if (toolbar != null) {
                                        this.binding = new NewsDetailsBinding(
                                                (CoordinatorLayout)inflate, textView, imageView, toolbar);
                                        this.setContentView((CoordinatorLayout)inflate);
                                        EdgeToEdgeHelper.apply(this, -1, -1);
                                        // Extras are read after setContentView; a missing extra
                                        // gives null.
                                        this.newsTitle = this.getIntent().getStringExtra("newsTitle");
                                        this.newsContent = this.getIntent().getStringExtra("newsContent");
                                        NewsDetailsBinding newsBinding = this.binding;
                                        if (newsBinding != null) {
                                            newsBinding.toolbar.setTitle(this.newsTitle);
                                            newsBinding = this.binding;
                                            if (newsBinding != null) {
                                                String content = this.newsContent;
                                                j_2.c(content);
                                                // The text shown is whatever formatContent returns
                                                // for the raw content.
                                                newsBinding.newsContent.setText((CharSequence)NetworkUtils.formatContent(content));
                                                try {
                                                    // Image setup sits in its own try so that any
                                                    // exception while reading the URL or starting the
                                                    // load is dropped, leaving the title and text
                                                    // already set.
                                                    String imageUrlValue = this.getIntent().getStringExtra("newsImageS");
                                                    j_2.c(imageUrlValue);
                                                    this.imageUrl = imageUrlValue;
                                                    // Picasso loads the image asynchronously; the
                                                    // placeholder drawable is shown in the image view
                                                    // while the load runs.
                                                    RequestCreator imageRequest = Picasso.get().load(this.imageUrl);
                                                    imageRequest.placeholder(com.selretix.church.R.drawable.ic_baseline_image_24);
                                                    NewsDetailsBinding imageBind = this.binding;
                                                    if (imageBind != null) {
                                                        imageRequest.into(imageBind.newsImage);
                                                    } else {
                                                        j_2.l("binding");
                                                        throw null;
                                                    }
                                                } catch (Exception unused) {
                                                }
                                                return;
                                            }
                                            // Reached only if binding is null, which the
                                            // assignment above rules out on this path.
                                            j_2.l("binding");
                                            throw null;
                                        }
                                        j_2.l("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last checked id into a readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
