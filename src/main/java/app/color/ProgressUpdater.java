/*
 * Runnable that refreshes a two-bar progress dialog: bar 1 shows the current page out of the page
 * count, bar 2 an overall percentage built from the page and an offset.
 */
package app.color;

import com.artifex.sonui.editor.TwoBarProgressDialog;

import java.util.Arrays;

public final class ProgressUpdater implements Runnable {
    public final TwoBarProgressDialog dialog;
    public final int page;
    public final int pageCount;
    public final int offset;

    public ProgressUpdater(TwoBarProgressDialog twoBarProgressDialog, int n, int n2, int n3) {
        this.dialog = twoBarProgressDialog;
        this.page = n;
        this.pageCount = n2;
        this.offset = n3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int n = this.page;
        // page is zero-based, so it is shown one-based: page 0 of 5 reads "page 1 of 5".
        int n2 = n + 1;
        int n3 = this.pageCount;
        this.dialog.setBar1Label(String.format("page %d of %d", Arrays.copyOf(new Object[]{n2, n3}, 2)));
        TwoBarProgressDialog twoBarProgressDialog = this.dialog;
        twoBarProgressDialog.setBar1Max(n3);
        twoBarProgressDialog.setBar1Value(n2);
        // Completed pages count as 100 each plus offset, divided by the page count: page 2, offset
        // 50, 4 pages gives (200+50)/4 = 62.
        n = (n * 100 + this.offset) / n3;
        twoBarProgressDialog.setBar2Label(String.format("%d percent", Arrays.copyOf(new Object[]{n}, 1)));
        twoBarProgressDialog.setBar2Max(100);
        twoBarProgressDialog.setBar2Value(n);
    }
}
