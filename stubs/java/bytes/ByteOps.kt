// Stand-in for Mobile Ads SDK byte-array helper interfaces (read, slice, default factory); the SDK is not served.
package bytes

import ads_mobile_sdk.rp3

interface ByteOps { fun createDefault(): ByteOps }
interface ByteReader { fun readByte(rp: rp3, i: Int): Byte }
interface ByteSlicer { fun copyRange(rp: rp3, i: Int, i2: Int): rp3 }
