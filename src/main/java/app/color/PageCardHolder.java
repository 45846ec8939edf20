/*
 * RecyclerView holder that wraps a binding Holder; the holder's root must be a CardView or the
 * constructor cast throws.
 */
package app.color;

import androidx.cardview.widget.CardView;

import app.binding.Holder;
import androidx.recyclerview.widget.RecyclerView;

public final class PageCardHolder extends RecyclerView.ViewHolder {

    public final Holder holder;

    public PageCardHolder(Holder holder) {
        super((CardView) holder.root);
        this.holder = holder;
    }
}
