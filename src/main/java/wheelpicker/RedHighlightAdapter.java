package wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Adapter over an object array that shows items marked with "(red)" in red.
 */
public final class RedHighlightAdapter extends ItemsAdapterBase {
    public final Object[] items;

    public RedHighlightAdapter(Context context, Object[] items) {
        super(context);
        this.items = items;
    }

    // Items that end with the "(red)" suffix are shown in red, without the suffix.
    @Override
    public final void styleView(TextView view) {
        super.styleView(view);
        String text = view.getText().toString();
        if (text.endsWith("(red)")) {
            // replace strips every occurrence, not only the trailing one: "x(red)y(red)" becomes
            // "xy". The match is case-sensitive.
            view.setText(text.replace("(red)", ""));
            view.setTextColor(Color.parseColor("#ff0000"));
        }
    }

    @Override
    public final int getItemsCount() {
        return items.length;
    }

    @Override
    public final CharSequence getLabel(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < items.length) {
            Object items = this.items[position];
            return items instanceof CharSequence ? (CharSequence) items : items.toString();
        } else {
            return null;
        }
    }
}
