/*
 * Empty interface that only adds a marker type to Callable.
 */
package app.ads;

import java.util.concurrent.Callable;

public interface CallableMarker extends Callable {
}
