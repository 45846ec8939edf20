package com.artifex.sonui.editor;

import reflect.TypeCapture;

/**
 * Carries the SignatureStyle type argument through TypeCapture and holds no state of its own.
 */
class SignatureStyleListHolder extends TypeCapture<SignatureStyle> {
    public SignatureStyleListHolder() {
    }
}
