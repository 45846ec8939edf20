// Stand-in for Spongy Castle's JCA provider (not served here); registers no algorithms.
package org.spongycastle.jce.provider

class BouncyCastleProvider : java.security.Provider("SC", 1.0, "Spongy Castle stand-in")
