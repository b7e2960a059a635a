/*
 * Walks the first-run path and checks that the application object is InitMCRP. Onboarding has four
 * pages, and moving to page 2 gives that page's dot the methodist blue colour. Skip starts
 * PolicyActivity and finishes onboarding, and agreeing there starts GuestActivity. The guest home
 * is then built from that intent with the backend started, the phone booted and online. After its
 * posted start-up work has run, it must still be open.
 */
package com.selretix.mcrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.selretix.church.R;
import com.selretix.mcrp.activities.GuestActivity;
import com.selretix.mcrp.activities.InitMCRP;
import com.selretix.mcrp.activities.OnBoardingActivity;
import com.selretix.mcrp.activities.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: onboarding slides, then the policy, then the guest home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void onboardingLeadsThroughThePolicyToTheGuestHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof InitMCRP);
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = onBoarding.findViewById(R.id.onboarding_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // The dot colours change through posted work, so the main looper is idled before the
        // colour is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(onBoarding.getColor(R.color.methodist_blue), onBoarding.dots[2].getCurrentTextColor());

        onBoarding.findViewById(R.id.skip_btn).performClick();
        Intent policy = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // Skip starts the policy and also finishes onboarding.
        assertTrue(onBoarding.isFinishing());

        ActivityController<PolicyActivity> policyScreen = Robolectric.buildActivity(PolicyActivity.class, policy).setup();
        policyScreen.get().findViewById(R.id.agree_btn).performClick();
        Intent guest = shadowOf(policyScreen.get()).getNextStartedActivity();
        // Each screen is built from the intent its predecessor recorded, so extras pass along
        // unchanged.
        assertEquals(GuestActivity.class.getName(), guest.getComponent().getClassName());

        // Started only here: the onboarding and policy screens are checked without the backend,
        // boot or network.
        BackendServer.start();
        Phone.boot();
        Phone.online();
        GuestActivity home = Robolectric.buildActivity(GuestActivity.class, guest).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first runs the home's posted start-up work, so a home that closes itself during
        // start-up fails here.
        assertTrue(!home.isFinishing());
    }
}
