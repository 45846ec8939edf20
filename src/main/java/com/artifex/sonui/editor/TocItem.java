/*
 * Plain holder for one table-of-contents entry; level sets its TocListAdapter indent.
 */
package com.artifex.sonui.editor;

public final class TocItem {
    public int pageNumber;
    public String title;
    public int level;
    public float x;
    public float y;
    public int id;

    public TocItem() {
        super();
    }
}
