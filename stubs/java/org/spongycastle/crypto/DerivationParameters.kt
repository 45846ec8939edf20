// Stand-in for SpongyCastle's org.spongycastle.crypto.DerivationParameters
package org.spongycastle.crypto

interface DerivationParameters
