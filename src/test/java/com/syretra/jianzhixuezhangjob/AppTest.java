package com.syretra.jianzhixuezhangjob;

import com.syretra.jianzhixuezhangjob.utils.SettingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** Base of the tests of an app whose privacy agreement was given: a fresh backend stand-in per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;

    @Before
    public void startBackend() {
        // Started before the libraries are set up, so MyApp.BASE_URL already points at this test's
        // server.
        server = Backend.start();
        // The agreement is recorded before initLibs runs.
        SettingUtils.setIsAgreePrivacy(true);
        MyApp.instance().initLibs();
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
