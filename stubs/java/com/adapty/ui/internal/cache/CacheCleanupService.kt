// Stand-in for Adapty UI media cache cleanup service (not served here); cleans nothing.
package com.adapty.ui.internal.cache

import com.adapty.ui.AdaptyUI

class CacheCleanupService { companion object { @JvmStatic fun b(service: CacheCleanupService, config: AdaptyUI.MediaCacheConfiguration) {} } }
