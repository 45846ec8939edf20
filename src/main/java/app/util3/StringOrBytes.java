package app.util3;

import java.util.Objects;

public final class StringOrBytes {

  public final String value;

  /**
   * 0 when built from a String, 1 when built from a byte array.
   */
  public final int type;

  public StringOrBytes(String value) {
    this.value = value;
    this.type = 0;
  }

  // Only the kind is recorded; the bytes themselves are not kept.
  public StringOrBytes(byte[] bytes) {
    Objects.requireNonNull(bytes);
    this.value = null;
    this.type = 1;
  }
}
