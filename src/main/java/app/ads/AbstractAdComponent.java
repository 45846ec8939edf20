/*
 * Abstract ad component whose constructor calls u31 with null and false.
 */
package app.ads;

import ads_mobile_sdk.u31;

public abstract class AbstractAdComponent extends u31 {
    public AbstractAdComponent() {
        super(null, false);
    }
}
