/*
 * Interface that combines encoding and decoding with access to the current JSON element.
 */
package json;

import encoding.Decoder;
import encoding.Encoder;

public interface Contextual extends Encoder, Decoder {
     JsonElement element();

}
