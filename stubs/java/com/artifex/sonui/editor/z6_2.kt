// Stand-in for an obfuscated R8 leftover TimerTask (Facebook codeless view indexing task); the SDK is not served.
package com.artifex.sonui.editor

class z6_2 : java.util.TimerTask() { override fun run() {} }
