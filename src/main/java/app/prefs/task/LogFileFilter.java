/*
 * Adapts four static name tests to FilenameFilter, the interface taken by File.list and
 * File.listFiles. Two cases delegate to SolarEngineFileLogger and two to
 * CrashlyticsReportPersistence, chosen by the selector.
 */
package app.prefs.task;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.reyun.solar.engine.utils.SolarEngineFileLogger;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {

    public final int selector;

    public LogFileFilter(int selector) {
        this.selector = selector;
    }

    @Override
    public final boolean accept(File file, String fileName) {
        // Each branch returns the delegate's boolean unchanged; a selector of 3 or above, or a
        // negative one, reaches CrashlyticsReportPersistence.b.
        switch (selector) {
            case 0:
                return SolarEngineFileLogger.b(file, fileName);
            case 1:
                return SolarEngineFileLogger.a(file, fileName);
            case 2:
                return CrashlyticsReportPersistence.a(file, fileName);
            default:
                return CrashlyticsReportPersistence.b(file, fileName);
        }
    }
}
