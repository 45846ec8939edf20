/*
 * Lets a render be stopped through a fitz Cookie. abort signals the current cookie if one is set
 * and ignores any exception, and destroy drops the reference, so a later abort does nothing.
 */
package com.artifex.solib;

import com.artifex.mupdf.fitz.Cookie;

public final class CookieRender extends ArDkRender
{
    public volatile Cookie cookie;

    @Override
    public final void abort() {
        try {
            if (this.cookie != null) {
                this.cookie.abort();
            }
        }
        catch (Exception ex) {}
    }

    @Override
    public final void destroy() {
        this.cookie = null;
    }
}
