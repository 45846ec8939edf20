// Stand-in for an internal of Google Analytics for Firebase (measurement; not served here): the members app.share.QueryCallable calls.
package measurement;

public class LocalStore {
    public Object loadForApp(String appId) {
        return null;
    }
}
