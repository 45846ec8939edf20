// Stand-in for a Paging channel-flow holder (obfuscated internal).
package p8

import kotlinx.coroutines.channels.SendChannel

class u2_2(@JvmField val a: SendChannel<o0_2>)
