/*
 * Single-constant enum; MULTITHREADED_DEDUPLICATION is its only value.
 */
package dedup;

public enum DeduplicationMode {
    MULTITHREADED_DEDUPLICATION
}
