// Stand-in for Facebook SDK codeless/suggested-events view observer (not served here).
package cd

open class ViewObserver { open fun process(view: android.widget.EditText) {} }
