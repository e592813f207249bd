/*
 * Checks that the signature check in ESafeUtils reports false for the Robolectric application when
 * given a fingerprint it was not signed with.
 */
package com.brivono.liveness.motion.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ESafeUtilsTest {

    @Test
    public void theAppWithoutItsSigningCertificateFailsTheCheck() {
        assertFalse(ESafeUtils.initESafe(RuntimeEnvironment.getApplication(), "5d:41:40:2a:bc:4b:2a:76:b9:71:9d:91:10:17:c5:92"));
    }
}
