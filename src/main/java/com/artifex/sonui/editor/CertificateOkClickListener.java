/*
 * OK-button handler of the certificate picker: passes the selected certificate's serial and the
 * picker's PKCS7 distinguished name to the static picker listener, then closes the picker.
 */
package com.artifex.sonui.editor;

import android.content.Intent;
import android.view.View;

public final class CertificateOkClickListener implements View.OnClickListener {
    public final NUICertificatePicker picker;

    public CertificateOkClickListener(NUICertificatePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        NUICertificatePicker picker = this.picker;

        int selectedPos = picker.adapter.getSelectedPos();
        // -1 means no row is selected, and the bound check keeps the getItem index within the
        // adapter's range.
        if(selectedPos != -1){
            if(selectedPos < picker.adapter.getItemCount()){
                Intent intent = new Intent();
                NUICertificate certificate = picker.adapter.getItem(selectedPos);
                if(certificate != null){
                    NUICertificatePicker.NUICertificatePickerListener listener = NUICertificatePicker.mListener;
                    if(listener != null){
                        listener.onOK(certificate.serial, picker.mPKCS7DistinguishedName);
                        // The picker stays open when no listener is registered or the item is
                        // null.
                        picker.finish();
                    }
                }
            }
        }
    }
}
