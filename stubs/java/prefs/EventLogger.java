// Stand-in for the SmartOffice SDK's preferences helper (prefs.EventLogger), which no registry serves: only the members this tree calls, on plain SharedPreferences.
package prefs;

public class EventLogger {
    public static android.content.SharedPreferences getPreferences(android.content.Context a0, String a1) { return a0.getSharedPreferences(a1, android.content.Context.MODE_PRIVATE); }
    public static void putString(android.content.SharedPreferences a0, String a1, String a2) { a0.edit().putString(a1, a2).apply(); }
}
