/*
 * Pairs signed content with signer information decoded from a content-info structure. signerCert
 * stays null until something assigns it.
 */
package cms;

import certs.Certificate;

import cmsdata.SignerInfo;

import signing.RecentSignBinding;

public final class SignedContent {
    public static final EmptyContent EMPTY = EmptyContent.INSTANCE;

    public final RecentSignBinding content;
    public final SignerInfo signerInfo;

    public Certificate signerCert;

    public SignedContent(RecentSignBinding signed, cmsdata.ContentInfo contentInfo)
            throws ContentException {
        this.content = signed;

        // ClassCastException and IllegalArgumentException from decoding become a checked
        // ContentException that keeps the original as its cause. Other runtime exceptions pass
        // through unchanged.
        try {
            this.signerInfo = SignerInfo.from(contentInfo.content);
        } catch (ClassCastException e) {
            throw new ContentException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new ContentException("Malformed content.", e);
        }
    }
}
