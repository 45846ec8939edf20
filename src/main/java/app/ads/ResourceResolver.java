/*
 * Async resolver in which only resolveRequest must be implemented; resolve defaults to returning
 * result.Completed.INSTANCE without using its arguments.
 */
package app.ads;

import ads_mobile_sdk.cu0;
import ads_mobile_sdk.rz2;

public interface ResourceResolver {
    default Object resolve(cu0 parcel, model.AdContext context, async.Resumption continuation) {
        return result.Completed.INSTANCE;
    }

    Object resolveRequest(rz2 hint, ads_mobile_sdk.h1_2 placement, model.AdContext parent, async.Resumption continuation);
}
