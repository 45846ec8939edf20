// Stand-in for SpongyCastle's org.spongycastle.crypto.OutputLengthException
package org.spongycastle.crypto

class OutputLengthException(message: String) : RuntimeException(message)
