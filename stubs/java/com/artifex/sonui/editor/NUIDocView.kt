// Stand-in for the Artifex SmartOffice NUIDocView statics (pending/last photo path); the SDK is proprietary and not in the tree.
package com.artifex.sonui.editor

open class NUIDocView { companion object { @JvmField var r0: String? = null; @JvmField var s0: String? = null } }
