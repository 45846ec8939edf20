// Stand-in for an internal of Google Analytics for Firebase (measurement; not served here): the members app.share.QueryCallable calls.
package measurement;

public class ServiceBinder {
    public AnalyticsService service = new AnalyticsService();
}
