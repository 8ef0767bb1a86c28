/*
 * Runs ServiceCodeDialer once per test and checks what Robolectric recorded: the started dial
 * intent with its code, or the toast shown when starting the dialer fails.
 */
package unnamed

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ServiceCodeDialerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun imeiRowOpensTheDialerWithItsCodeAndToastsTheKeyToType() {
        ServiceCodeDialer(1, CaseLambda(context, 11)).invoke()

        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The dial data carries *#06 without the final #, and the toast tells the user to type
        // that remaining key by hand.
        assertEquals("*#06", intent.data!!.schemeSpecificPart)
        assertEquals("请手动输入：#", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutADialerTheFailureIsToasted() {
        // checkActivities(true) makes startActivity throw when no activity resolves the intent,
        // which simulates a phone without a dialer.
        shadowOf(context).checkActivities(true)

        ServiceCodeDialer(0, CaseLambda(context, 11)).invoke()

        assertEquals("打开拨号盘失败", ShadowToast.getTextOfLatestToast())
    }
}
