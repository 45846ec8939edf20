// Stand-in for an obfuscated Material text-field internal (password toggle end icon delegate), reached from the merged ViewActionListener.
package qi;

import android.widget.EditText;

public class r_2 {
    public EditText f;
    public void q() {}
}
