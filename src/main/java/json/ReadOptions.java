/*
 * Mutable set of parsing options. With no initialisers, the booleans start false, and context,
 * mode, prefix and suffix start null.
 */
package json;

import modules.SerializersModule;

public final class ReadOptions {
    public boolean allowNan;
    public boolean allowTrailingComma;
    public SerializersModule context;

    public Mode mode;
    public boolean coerce;

    public String prefix;

    public String suffix;

    public boolean ignoreUnknown;


}
