// Stand-in for an internal of Google Analytics for Firebase (measurement; not served here): the members app.share.QueryCallable calls.
package measurement;

public class CodeParser {
    public static CodeParser parse(int defaultCode, String settings) {
        return new CodeParser();
    }

    public boolean allows(ConsentType type) {
        return false;
    }
}
