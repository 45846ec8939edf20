/*
 * Receives the alias the user picked from the Android KeyChain chooser and loads that signing
 * identity into a NUIDefaultSigner. It fills a fresh NUICertificate from the first certificate of
 * the chain and fetches the private key. On success it stores the alias and distinguished name and
 * tells the listener the signature is ready. A null alias, a missing or empty chain, or a
 * certificate that fails to load clears the signer, cancels the listener and shows a no-identities
 * message.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;

import com.a1.xlsx.reader.spread.sheets.viewer.xls.files.sheet.editor.converter.R;

import java.security.cert.X509Certificate;

public final class KeyChainAliasHandler implements KeyChainAliasCallback
{
    public final NUIDefaultSigner signer;
    public final NUIPKCS7Signer.NUIPKCS7SignerListener listener;

    public KeyChainAliasHandler(final NUIDefaultSigner signer, final NUIPKCS7Signer.NUIPKCS7SignerListener listener) {
        super();
        this.signer = signer;
        this.listener = listener;
    }

    @Override
    public final void alias(final String mAlias) {
        final NUICertificate mCert = new NUICertificate();
        final NUIDefaultSigner signer = this.signer;
        // A new certificate is installed before any check, so a failed attempt never leaves an
        // earlier certificate in place; on failure it is set to null below.
        signer.mCert = mCert;
        final NUIPKCS7Signer.NUIPKCS7SignerListener listener = this.listener;
        if (mAlias != null) {
            final NUICertificate cert = signer.mCert;
            final Activity mActivity = signer.mActivity;
            cert.clear();
            X509Certificate[] certificateChain;
            try {
                // A failed chain lookup is treated the same as an absent chain.
                certificateChain = KeyChain.getCertificateChain(mActivity, mAlias);
            }
            catch (InterruptedException | KeyChainException ex2) {
                certificateChain = null;
            }
            boolean valid = false;
            checkChain: {
                if (certificateChain != null) {
                    final int length = certificateChain.length;
                    if (length != 0) {
                        // Only the leaf certificate at index 0 decides validity; the rest of the
                        // chain is not read here.
                        valid = cert.loadCertificate(certificateChain[0]);
                        break checkChain;
                    }
                }
                valid = false;
            }
            try {
                // The private key is fetched even when the chain check failed. A lookup error is
                // swallowed and does not change valid.
                cert.privateKey = KeyChain.getPrivateKey(mActivity, mAlias);
            }
            catch (InterruptedException ex) {}
            catch (KeyChainException ex3) {}
            if (valid) {
                signer.mAlias = mAlias;
                signer.mDistinguishedName = signer.mCert.pkcs7DistinguishedName();
                listener.onSignatureReady();
                return;
            }
        }
        // Failure path: the alias and certificate are cleared before onCancel, so the signer holds
        // no half-loaded identity.
        signer.mCert = null;
        signer.mAlias = null;
        listener.onCancel();
        final Activity activity = signer.mActivity;
        Utilities.showMessage(activity, activity.getString(R.string.sodk_editor_certificate_sign), signer.mActivity.getString(R.string.sodk_editor_certificate_no_identities));
    }
}
