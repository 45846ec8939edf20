// Stand-in for FirebaseUI Auth's phone-number screen (not usable here: it needs firebase-auth); i is its obfuscated input layout.
package com.firebase.ui.auth.ui.phone;

import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputLayout;

public class CheckPhoneNumberFragment extends Fragment {
    public TextInputLayout i;
}
