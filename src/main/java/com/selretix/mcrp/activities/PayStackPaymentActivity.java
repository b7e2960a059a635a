/*
 * Shows a fixed payment screen: onCreate inflates its layout with no parent and makes the root
 * coordinator layout the content view, and no child views are looked up and no listeners are set
 * here.
 */
package com.selretix.mcrp.activities;

import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.BaseActivity;
import com.selretix.church.R;

public final class PayStackPaymentActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_pay_stack_payment, null, false);

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        if (rootView != null) {
            setContentView(coordinatorLayout);
            return;
        }
        throw new NullPointerException("rootView");
    }
}
