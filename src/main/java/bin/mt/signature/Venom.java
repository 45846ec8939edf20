package bin.mt.signature;

import android.app.Application;

/** The base of the application class: a plain Application. */
public class Venom extends Application {
}
