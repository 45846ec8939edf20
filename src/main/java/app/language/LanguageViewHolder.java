/*
 * RecyclerView row holder that uses the binding's root as its item view and keeps the owning
 * adapter; the root must be a ConstraintLayout.
 */
package app.language;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.databinding.HomeToolsBinding;

public final class LanguageViewHolder extends ViewHolder {
    public final PageAdapter adapter;
    public final HomeToolsBinding binding;

    public LanguageViewHolder(PageAdapter pageAdapter, HomeToolsBinding homeToolsBinding) {
        super((ConstraintLayout) homeToolsBinding.root);
        this.adapter = pageAdapter;
        this.binding = homeToolsBinding;
    }
}
