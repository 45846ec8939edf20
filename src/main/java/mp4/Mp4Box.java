/*
 * Base for MP4 boxes that serialize into a single buffer. Subclasses supply the content length and
 * bytes, getSize adds the header, and getBox puts size, type, any uuid user type, the content and
 * any extra data into the buffer, then writes it to the channel in one call.
 */
package mp4;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import boxes.Box;
import boxes.FourCC;
import logging.Logs;

public abstract class Mp4Box implements Box {

    public final String type;


    public final ByteBuffer extraData = null;

    /** The 16-byte user type that a uuid box writes after its type. */
    public byte[] userType;

    public Mp4Box(String type) {
        this.type = type;
    }

    /**
     * A box of type uuid must use this constructor with a non-null userType, because getBox puts
     * it right after the type.
     */
    public Mp4Box(String type, byte[] userType) {
        this.type = type;
        this.userType = userType;
    }

    @Override
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        long actualSize = getSize();
        ByteBuffer bb;
        // The whole box must fit one int-sized buffer; anything larger ends in the
        // RuntimeException below.
        if (actualSize <= Integer.MAX_VALUE && actualSize >= Integer.MIN_VALUE) {
            bb = ByteBuffer.allocate((int)actualSize);

            final int headerSize = "uuid".equals(type) ? 8 + 16 : 8;
            final boolean smallBox = (this.getContentSize() +
                    (this.extraData == null ? 0 : this.extraData.limit())
                    + headerSize < 4294967296L);

            if (smallBox) {
                // Compact header: the 32-bit total size, then the four type bytes; 100 content
                // bytes in a non-uuid box give a size of 108.
                bb.putInt((int) getSize());
                bb.put(FourCC.toBytes(this.type));
            } else {
                bb.putInt(1);
                bb.put(FourCC.toBytes(this.type));
                bb.putLong(getSize());
            }
            if ("uuid".equals(this.type)) {
                bb.put(this.userType);
            }
            // writeContent must put exactly getContentSize bytes; writing more overflows the
            // buffer.
            writeContent(bb);
            if (this.extraData != null) {
                this.extraData.rewind();
                while (this.extraData.remaining() > 0) {
                    bb.put(this.extraData);
                }
            }
            // Rewinding keeps the limit at capacity, so the full allocated size is written.
            bb.rewind();
            writableByteChannel.write(bb);

            return;
        } else {
            throw new RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group (" + actualSize + ")");
        }
    }

    @Override
    public final long getSize() {
        long size = getContentSize();
        // The header is 8 bytes, plus 8 more once the content reaches 4294967288 and the total no
        // longer fits 32 bits, plus 16 for a uuid type; 4294967288 content bytes give 4294967304.
        return size + ((size >= 4294967288L ? 8 : 0) + 8 + ("uuid".equals(type) ? 16 : 0))
                + (this.extraData == null ? 0 : this.extraData.limit());
    }

    public abstract void writeContent(ByteBuffer byteBuffer);

    public abstract long getContentSize();

    static {
        Logs.forClass(Mp4Box.class);
    }
}
