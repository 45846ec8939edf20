/*
 * Immutable pair of an ads-request flag and a status code, copied at construction from the
 * holder's offset field.
 */
package app.consent;

import app.state.MultiKindHolder;

public final class ConsentSettings {
    public final boolean canRequestAds;
    public final int statusCode;

    public ConsentSettings(boolean z, MultiKindHolder multiKindHolder) {
        this.canRequestAds = z;
        this.statusCode = multiKindHolder.offset;
    }
}
