/*
 * Singleton (Int) -> Unit that passes each status to
 * DramaNotificationManagement.onStaticTestResult.
 */
package unnamed

import com.syvetor.drama.notification.DramaNotificationManagement

object UnreadStateListener : (Int) -> Unit {
    override fun invoke(status: Int) { DramaNotificationManagement.onStaticTestResult(status) }
}
