package app.tortalor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selretix.church.R;

import id.Intrinsics;

import t2.m_2;

/**
 * Only inflates the offering layout. It is not attached to the container because attachToRoot is
 * false.
 */
public final class OfferingFragment extends m_2 {
    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f("inflater", layoutInflater);
        return layoutInflater.inflate(R.layout.fragment_class_offering, viewGroup, false);
    }
}
