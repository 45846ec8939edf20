// Stand-in for Facebook SDK's InstrumentData.Type
package util.enums

enum class InstrumentType { CrashShield }
