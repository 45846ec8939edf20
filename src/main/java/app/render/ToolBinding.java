/*
 * Pairs a RenderCallback with an LruMap, both final references set once.
 */
package app.render;

import app.state.LruMap;

public final class ToolBinding {

    public final RenderCallback callbacks;

    public final LruMap handler;



    public ToolBinding(RenderCallback callbacks, LruMap handler) {
        this.callbacks = callbacks;
        this.handler = handler;
    }
}
