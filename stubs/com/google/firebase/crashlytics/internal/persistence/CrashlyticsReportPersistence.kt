// Stand-in for Crashlytics' report store: its file-name filters.
package com.google.firebase.crashlytics.internal.persistence

import java.io.File

class CrashlyticsReportPersistence {
    companion object {
        // Both filters take the report files of a folder, hidden files aside.
        @JvmStatic fun a(dir: File?, name: String): Boolean = !name.startsWith(".")
        @JvmStatic fun b(dir: File?, name: String): Boolean = !name.startsWith(".")
    }
}
