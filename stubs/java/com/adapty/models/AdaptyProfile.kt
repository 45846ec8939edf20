// Stand-in for the Adapty SDK profile model (not served here); only the access level fields the app reads.
package com.adapty.models

class AdaptyProfile(val accessLevels: Map<String, AccessLevel> = emptyMap()) {
    class AccessLevel(val vendorProductId: String, val expiresAt: String?, val isActive: Boolean)
}
