/*
 * Gson TypeToken subclass that captures the SignatureStyle type for use at runtime.
 */
package com.artifex.sonui.editor;

import com.google.gson.reflect.TypeToken;

class SignatureStyleListHolder extends TypeToken<SignatureStyle> {
    public SignatureStyleListHolder() {
    }
}
