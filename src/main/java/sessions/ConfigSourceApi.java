/*
 * Config source contract exposing a flag, a Duration, a timeout and a suspending fetch.
 */
package sessions;

import coroutines.Continuation;

import timing.Duration;

public interface ConfigSourceApi {
    Boolean getFlag();

    Duration getSource();

    Double getTimeout();

    Object fetch(Continuation continuation);
}
