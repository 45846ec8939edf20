/*
 * Async load and store, each given a long and a continuation.
 */
package app.ads;

public interface ItemStore {
    Object loadItem(long user, async.Resumption continuation);

    Object storeItem(long user, async.Resumption continuation);
}
