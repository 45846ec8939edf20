// Stand-in for an internal of Google Analytics for Firebase (measurement; not served here): the members app.share.QueryCallable calls.
package measurement;

import android.os.Bundle;

public class AnalyticsService {
    public LocalStore store = new LocalStore();

    public static void requireInitialized(Object component) {
    }

    public void ensureReady() {
    }

    public Bundle loadBundle(String appId) {
        return new Bundle();
    }

    public CodeParser getConsent(String appId) {
        return new CodeParser();
    }

    public AppRecord getAppRecord(AppInfo info) {
        return new AppRecord();
    }

    public Logger getLogger() {
        return new Logger();
    }

    public static final class AppRecord {
        public String getAppInstanceId() {
            return null;
        }
    }

    public static final class Logger {
        public final Log verbose = new Log();
    }

    public static final class Log {
        public void log(String message) {
        }
    }
}
