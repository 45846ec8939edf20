/*
 * A final message type that passes its constructor argument straight to its superclass.
 */
package app.share.proto;

import com.google.protobuf.b3_2;
import com.google.protobuf.k4;
import com.google.protobuf.u2_2;

public final class ShareMessage extends u2_2 implements k4 {

    public ShareMessage(b3_2 defaultInstance) {
        super(defaultInstance);
    }
}
