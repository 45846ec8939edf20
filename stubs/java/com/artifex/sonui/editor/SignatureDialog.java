// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

/**
 * Both constructors pass only the context to Dialog, so listener, certificate, styles and the
 * widget fields stay null until a caller sets them. Every method has an empty body, and isSelected
 * always returns false.
 */
public class SignatureDialog extends android.app.Dialog {
    public SignatureDialog(android.content.Context a0, com.artifex.solib.ConfigOptions a1, com.artifex.solib.MuPDFWidget a2, com.artifex.sonui.editor.NUIPKCS7Signer a3, com.artifex.sonui.editor.SignatureDialog.SignatureListener a4) { super(a0); }
    public void onStyleSaved() { }
    public java.util.ArrayList<com.artifex.sonui.editor.SignatureStyle> styles;
    public NUICertificate certificate;
    public android.content.Context context;
    public boolean allowImages, signing, restorePending;
    public android.widget.Button editButton, saveButton, drawChooseButton, imageChooseButton;
    public android.widget.EditText locationEdit, reasonEdit, styleNameEdit;
    public android.widget.TextView appearanceName;
    public android.widget.Spinner stylePicker;
    public android.widget.CheckBox nameCheckBox, distinguishedNameCheckBox, dateCheckBox, locationCheckBox, reasonCheckBox, labelsCheckBox, logoCheckBox;
    public android.widget.RadioButton textRadio, drawRadio, imageRadio, noneRadio;
    public android.widget.RadioGroup editRadioGroup;
    public String savedLocation, savedReason;
    public int savedStyleIndex;
    public android.widget.ImageView signAppearanceView, editAppearanceView, signPreview, editPreview;
    public android.widget.RelativeLayout signPanel, editPanel;
    public SignatureStyle editStyle;
    public void showSignPanel() { }
    public void showEditPanel() { }
    public void showAppearance(com.artifex.solib.SignatureInfo a0, android.widget.ImageView a1) { }
    public void loadStyle(SignatureStyle a0) { }
    public android.widget.CompoundButton dateToggle;
    public com.artifex.sonui.editor.SignatureStyle editingStyle;
    public static com.artifex.sonui.editor.SignatureDialog instance;
    public com.artifex.sonui.editor.SignatureDialog.SignatureListener listener;
    public android.view.View mDoneButton;
    public Object mImageListener;
    public android.widget.EditText mNameText;
    public com.artifex.sonui.editor.SignatureStyle mStyle;
    public android.widget.CompoundButton nameToggle;
    public com.artifex.sonui.editor.SignatureStyle signatureStyle;
    public boolean signed;
    public android.view.View subPanel;
    public android.widget.EditText textField;
    public SignatureDialog(android.content.Context a0) { super((android.content.Context) a0); }
    public void closeSubPanel() { }
    public boolean isSelected(android.widget.CompoundButton a0) { return false; }
    public void onDone() { }
    public static void onOptionClicked(com.artifex.sonui.editor.SignatureDialog a0) { }
    public static void onStyleChanged(com.artifex.sonui.editor.SignatureDialog a0) { }
    public static void onTextFieldChanged(com.artifex.sonui.editor.SignatureDialog a0) { }
    public void selectStyle(com.artifex.sonui.editor.SignatureStyle a0) { }
    public void selectStyleType(java.lang.Object a0) { }
    public void setStyleType(com.artifex.sonui.editor.SignatureStyle.SignatureStyleType a0) { }
    public void updatePreview() { }
    public static void updatePreview(com.artifex.sonui.editor.SignatureDialog a0) { }
    public void updateStyleList() { }
    public static interface SignatureListener {
        void onCancel();
        void onSign(com.artifex.solib.SignatureInfo a0);
    }
}
