// Stand-in for an obfuscated media3 value holder (value + listener); media3 is not in the build.
package af

class Holder(@JvmField var value: Any?, @JvmField val listener: Any?)
