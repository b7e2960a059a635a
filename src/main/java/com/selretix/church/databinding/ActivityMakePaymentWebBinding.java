/*
 * Inflates activity_make_payment_web without a parent and wraps the root together with the close
 * button and the payment WebView. Both lookups run before either result is checked.
 */
package com.selretix.church.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selretix.church.R;

import transitions.ActivityTransitions;

/** Views of activity_make_payment_web: the close button and the payment page. */
public final class ActivityMakePaymentWebBinding {

  public final RelativeLayout root;

  public final ImageView payWebBack;

  public final WebView paymentWebview;

  public ActivityMakePaymentWebBinding(RelativeLayout root, ImageView payWebBack, WebView paymentWebview) {
    this.root = root;
    this.payWebBack = payWebBack;
    this.paymentWebview = paymentWebview;
  }

  public static ActivityMakePaymentWebBinding inflate(LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_make_payment_web, null, false);
    // findChildViewById is generic, so its result is assigned without a cast.
    ImageView payWebBack = ActivityTransitions.findChildViewById(view, R.id.pay_web_back);
    WebView paymentWebview = ActivityTransitions.findChildViewById(view, R.id.payment_webview);
    // When both views are absent, the message names pay_web_back because it is checked first. When
    // only the WebView is missing, it names payment_webview.
    int missingId = payWebBack == null ? R.id.pay_web_back : R.id.payment_webview;
    if (payWebBack == null || paymentWebview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    return new ActivityMakePaymentWebBinding((RelativeLayout) view, payWebBack, paymentWebview);
  }
}
