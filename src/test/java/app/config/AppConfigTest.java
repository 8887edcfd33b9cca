/*
 * Checks under Robolectric that every feature switch in AppConfig reads true from the string
 * resources this build carries. A false from any switch fails the test, and so does a user area
 * that is needed but not enabled.
 */
package app.config;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void switchesReadTheirStringResources() {
        assertTrue(AppConfig.isSpecialInvoiceNeeded());
        assertTrue(AppConfig.isSpeedChargeNeeded());
        assertTrue(AppConfig.isMemberLevelNeeded());
        assertTrue(AppConfig.isNetCarAuthNeeded());
        assertTrue(AppConfig.isShareNeeded());
        assertTrue(AppConfig.isInsuranceNeeded());
        assertTrue(AppConfig.isDeductionWalletNeeded());
        assertTrue(AppConfig.isUserAreaNeeded() && AppConfig.isUserAreaEnabled());
    }
}
