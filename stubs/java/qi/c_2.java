// Stand-in for an obfuscated Material text-field internal (clear-text end icon delegate), reached from the merged ViewActionListener.
package qi;

import android.widget.EditText;

public class c_2 {
    public EditText i;
    public void q() {}
}
