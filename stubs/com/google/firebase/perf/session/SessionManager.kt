// Stand-in for Firebase Performance's session manager: the sessions it is told of are logged.
package com.google.firebase.perf.session

import android.content.Context
import android.util.Log

class PerfSession

class SessionManager {
    companion object {
        @JvmStatic fun b(manager: SessionManager, context: Context, session: PerfSession) { Log.d("FirebasePerformance", "session $session") }
    }
}
