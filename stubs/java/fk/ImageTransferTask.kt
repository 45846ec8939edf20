// Stand-in for an obfuscated SDK task holding a result handler and its tag (R8 leftover); the SDK is not served.
package fk

class ImageTransferTask(@JvmField val handler: Any?, @JvmField val tag: Any?)
