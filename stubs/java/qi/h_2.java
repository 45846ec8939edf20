// Stand-in for an obfuscated Material text-field internal (dropdown end icon delegate), reached from the merged ViewActionListener.
package qi;

public class h_2 {
    public void u() {}
}
