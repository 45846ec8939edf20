/*
 * ContentException subtype built from a message alone, with no inner exception.
 */
package cms;

public final class UnsupportedException
    extends ContentException
{
    public UnsupportedException(String message)
    {
        super(message);
    }
}
