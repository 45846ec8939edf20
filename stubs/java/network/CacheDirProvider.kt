// Stand-in for Lottie LottieNetworkCacheProvider
package network

class CacheDirProvider(val context: android.content.Context)
