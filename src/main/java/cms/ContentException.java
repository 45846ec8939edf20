/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package cms;

/**
 * General exception for problems with content.
 */
public class ContentException
    extends Exception
{
    public Exception inner;

    public ContentException(String message)
    {
        super(message);
    }

    public ContentException(String message, Exception inner)
    {
        super(message);

        this.inner = inner;
    }

    /**
     * Returns the stored inner exception, which is null after the one-argument constructor. It is
     * final, so subclasses cannot change it.
     */
    public final Throwable getCause()
    {
        return inner;
    }
}
