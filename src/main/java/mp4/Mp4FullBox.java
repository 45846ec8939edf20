/*
 * Container box that writes its own header, then passes the channel to ContainerBase's
 * writeChildren. getSize adds an 8-byte header, or a 16-byte one once the total would reach 2^32,
 * and createHeader emits the matching compact or 64-bit form.
 */
package mp4;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;

import boxes.Box;
import containers.ContainerBase;

public abstract class Mp4FullBox extends ContainerBase implements Box {
    public final String type;

    public Mp4FullBox(String type) {
        super(5);
        children = new ArrayList<>();
        this.type = type;
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(createHeader());
        writeChildren(writableByteChannel);
    }

    @Override
    public long getSize() {
        long size = contentSize();
        return size + ((8 + size) >= 4294967296L ? 16 : 8);
    }

    public final ByteBuffer createHeader() {
        ByteBuffer bb;
        // Agrees with getSize: 4294967288 content bytes give 4294967304, which takes this 16-byte
        // form.
        if (this.getSize() >= 4294967296L) {
            bb = ByteBuffer.wrap(
                    new byte[]{
                            0, 0, 0, 1,
                            type.getBytes()[0], type.getBytes()[1], type.getBytes()[2], type.getBytes()[3],    //type
                            0, 0, 0, 0, 0, 0, 0, 0  // 64-bit size
                    });
            // Position 8 skips the marker and type, so putLong fills the eight zero bytes.
            bb.position(8);
            bb.putLong(getSize());
        } else {
            bb = ByteBuffer.wrap(new byte[]{
                    0, 0, 0, 0,
                    type.getBytes()[0], type.getBytes()[1], type.getBytes()[2], type.getBytes()[3]    //type
            });
            // Sizes from 2^31 up turn negative as an int but keep the correct unsigned 32-bit
            // pattern.
            bb.putInt((int) getSize());
        }
        bb.rewind();
        return bb;
    }
}
