// Stand-in for an internal of Google Analytics for Firebase (measurement; not served here): the members app.share.QueryCallable calls.
package measurement;

public enum ConsentType {
    ANALYTICS_STORAGE
}
