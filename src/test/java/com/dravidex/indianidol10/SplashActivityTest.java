package com.dravidex.indianidol10;

import static org.junit.Assert.assertTrue;

import com.dravidex.indianidol10.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void startsInsideTheApplication() {
        Robolectric.setupActivity(SplashActivity.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof IndianIdol);
    }
}
