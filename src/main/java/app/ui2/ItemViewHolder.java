/*
 * Card view holder that adds only a NO_POSITION constant of 0 to its base class.
 */
package app.ui2;

import android.view.View;

import app.list.CardViewHolderBase;

public final class ItemViewHolder extends CardViewHolderBase {
  public static final int NO_POSITION = 0;

  public ItemViewHolder(View card) {
    super(card);
  }
}
