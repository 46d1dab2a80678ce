package com.pridetro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pridetro.ui.LandingScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void launchReachesLandingScreen() throws Exception {
        Activity landing = AppHost.launch();
        assertTrue(landing instanceof LandingScreen);
    }
}
