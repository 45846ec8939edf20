/*
 * Holds the shared FileShareApi, null until LazyProvider builds and stores it.
 */
package app.share;

public abstract class ApiHolder {
    public static FileShareApi api;
}
