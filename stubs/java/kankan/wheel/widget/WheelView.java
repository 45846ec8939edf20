// Stand-in for the android-wheel widget (kankan.wheel.widget), not on any registry here: only the members this tree calls.
package kankan.wheel.widget;

public class WheelView extends android.view.View {
    public WheelView(android.content.Context a0) { super((android.content.Context) a0); }
    public void g() { }
    public int getCurrentItem() { return 0; }
    public void refresh(boolean a0) { }
    public void setCurrentItem(int a0) { }
    public void setViewAdapter(wheelpicker.ItemsAdapterBase a0) { }
    public void setVisibleItems(int a0) { }
    public void b(app.wheel.WheelScrollListener a0) { }
}
