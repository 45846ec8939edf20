/*
 * Abstract renderer that builds RendererBase with null and implements SharedAudioPool.
 */
package app.ads;

public abstract class AbstractRenderer extends RendererBase implements SharedAudioPool {
    public static final int FLAG_NONE = 0;

    protected AbstractRenderer() {
        super(null);
    }
}
