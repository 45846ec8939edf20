/*
 * A Thread that, once started, runs one of two static SOLib routines on itself with the library
 * instance: k for kind 0 and l for any other kind.
 */
package com.artifex.solib;

public final class k1_2 extends Thread {
    public final SOLib b;
    public final int a;

    public k1_2(SOLib lib, int kind) {
        super();
        this.a = kind;
        this.b = lib;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                SOLib.k(b);
                break;
            }
            default: {
                SOLib.l(b);
                break;
            }
        }
    }
}
