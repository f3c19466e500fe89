/*
 * Launches the app twice: the first launch shows the guide, whose start button leads to login and
 * finishes the guide; the second launch goes straight to login, so the guide shows only once.
 */
package com.example.bustransport;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.example.bustransport.activity.GuideActivity;
import com.example.bustransport.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.Phone;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshStartShowsGuideOnceThenLogin() {
        Activity guide = Phone.launch();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        // Jumps to the last guide page, the one offering the start button.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // ViewPager children are not kept in page order, so the button is tapped on whichever
        // child shows it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = ((ViewGroup) pager.getChildAt(i)).findViewById(R.id.guide_start_btn);
            if (start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }
        assertTrue(Phone.follow(guide) instanceof LoginActivity);
        assertTrue(guide.isFinishing());

        // A relaunch in the same test skips the guide.
        assertTrue(Phone.launch() instanceof LoginActivity);
    }
}
