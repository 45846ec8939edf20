// Stand-in for android-wheel's AbstractWheelTextAdapter (kankan.wheel.widget.adapters, renamed here), not on any registry here: only the members this tree calls.
package wheelpicker;

public abstract class ItemsAdapterBase {
    public int textSize;
    public int textColor;
    public ItemsAdapterBase(android.content.Context a0) {}
    public abstract int getItemsCount();
    public abstract CharSequence getLabel(int a0);
    public void styleView(android.widget.TextView a0) { }
}
