/*
 * Has two uses, chosen by kind a. Kind 0 forwards the two ints to the listener's b method. Other
 * kinds accept a width/height pair only when width <= height. In that case they store the pair on
 * the ArDkDoc, give the holder a new random token and call the listener's d method. Otherwise they
 * schedule a b0_2, built from the current token and this runnable, to run 100 ms later.
 */
package com.artifex.solib;

import android.os.Handler;

import com.artifex.sonui.editor.a6_2;

import loader.OpenHelperCallback;

import java.util.Random;

public final class i1_2 implements Runnable {
    public final OpenHelperCallback d;
    public final int b, c, a;

    public i1_2(OpenHelperCallback holder, int firstValue, int secondValue, int kind) {
        this.a = kind;
        this.d = holder;
        this.b = firstValue;
        this.c = secondValue;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                a6_2 dv = (a6_2)d.listener;
                int rotation = c;
                dv.b(b, rotation);
                break;
            }
            default: {
                OpenHelperCallback holderX = d;
                int wX = b;
                int hX = c;
                if (wX <= hX) {
                    // A fresh random value replaces the holder's token every time a pair is
                    // accepted.
                    holderX.token = ((Random)holderX.random).nextInt();
                    ArDkDoc doc = (ArDkDoc)holderX.doc;
                    doc.b = wX;
                    doc.c = hX;
                    a6_2 dv = (a6_2)holderX.listener;
                    dv.d(wX, hX);
                }
                else {
                    // retry later with the current token
                    int token = holderX.token;
                    // new Handler() binds to the calling thread's Looper, so this branch must run
                    // on a thread that has one.
                    Handler h = new Handler();
                    h.postDelayed(new b0_2(token, 1, this), 100L);
                }
            }
        }
    }
}
