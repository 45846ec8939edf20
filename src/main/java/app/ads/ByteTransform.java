/*
 * Turns a byte array into another, given an int mode and a length.
 */
package app.ads;

public interface ByteTransform {
    byte[] transform(int mode, byte[] data, int length);
}
