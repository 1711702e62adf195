/*
 * Receives the platform's app-op notes for this app's own accesses. The two synchronous callbacks
 * read the operation name and capture the current stack. onAsyncNoted handles notes delivered
 * later and reads the name and attached message instead.
 */
package com.telderel.nestle.vitaflo

import android.app.AppOpsManager
import android.app.AsyncNotedAppOp
import android.app.SyncNotedAppOp

// Reads the noted operation details without reporting them anywhere
class AppOpsCallback : AppOpsManager.OnOpNotedCallback() {

    override fun onNoted(syncNotedAppOp: SyncNotedAppOp) {
        val op: String = syncNotedAppOp.op
        val note = Throwable().stackTrace.toString()
    }

    override fun onSelfNoted(syncNotedAppOp: SyncNotedAppOp) {
        val op: String = syncNotedAppOp.op
        val note = Throwable().stackTrace.toString()
    }

    override fun onAsyncNoted(asyncNotedAppOp: AsyncNotedAppOp) {
        val op: String = asyncNotedAppOp.op
        val message: String = asyncNotedAppOp.message
    }
}
