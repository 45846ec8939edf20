// Stand-in for the Artifex SmartOffice editor UI (com.artifex.sonui.editor), which no registry serves: only the members this tree calls, no drawing.
package com.artifex.sonui.editor;

public class SignatureDialog extends android.app.Dialog {
    public boolean allowImageStyle;
    public boolean allowImages;
    public String appearanceName;
    public com.artifex.sonui.editor.NUICertificate certificate;
    public android.content.Context context;
    public com.artifex.sonui.editor.SignatureStyle currentStyle;
    public android.widget.CheckBox dateCheckBox;
    public android.widget.CompoundButton dateToggle;
    public android.widget.CheckBox distinguishedNameCheckBox;
    public android.widget.Button drawChooseButton;
    public android.widget.RadioButton drawRadio;
    public android.widget.ImageView editAppearanceView;
    public android.widget.Button editButton;
    public android.view.View editPanel;
    public android.widget.ImageView editPreview;
    public android.widget.RadioGroup editRadioGroup;
    public com.artifex.sonui.editor.SignatureStyle editStyle;
    public com.artifex.sonui.editor.SignatureStyle editingStyle;
    public android.content.Context hostContext;
    public android.widget.Button imageChooseButton;
    public android.widget.RadioButton imageRadio;
    public static com.artifex.sonui.editor.SignatureDialog instance;
    public android.widget.CheckBox labelsCheckBox;
    public com.artifex.sonui.editor.SignatureDialog.SignatureListener listener;
    public android.widget.CheckBox locationCheckBox;
    public android.widget.EditText locationEdit;
    public android.widget.CheckBox logoCheckBox;
    public android.view.View mDoneButton;
    public Object mImageListener;
    public android.widget.EditText mNameText;
    public com.artifex.sonui.editor.SignatureStyle mStyle;
    public android.widget.CheckBox nameCheckBox;
    public android.widget.EditText nameText;
    public android.widget.CompoundButton nameToggle;
    public android.widget.RadioButton noneRadio;
    public android.widget.CheckBox reasonCheckBox;
    public android.widget.EditText reasonEdit;
    public boolean restorePending;
    public android.widget.Button saveButton;
    public String savedLocation;
    public String savedReason;
    public int savedStyleIndex;
    public android.widget.ImageView signAppearanceView;
    public android.view.View signPanel;
    public android.widget.ImageView signPreview;
    public com.artifex.sonui.editor.SignatureStyle signatureStyle;
    public boolean signed;
    public boolean signing;
    public com.artifex.sonui.editor.SignatureStyle style;
    public android.widget.EditText styleNameEdit;
    public android.widget.Spinner stylePicker;
    public java.util.ArrayList<com.artifex.sonui.editor.SignatureStyle> styles;
    public android.view.View subPanel;
    public android.widget.EditText textField;
    public android.widget.RadioButton textRadio;
    public SignatureDialog(android.content.Context a0) { super((android.content.Context) a0); }
    public void closeSubPanel() { }
    public <T> T isSelected(android.widget.CompoundButton a0) { return null; }
    public void loadStyle(com.artifex.sonui.editor.SignatureStyle a0) { }
    public void onDone() { }
    public static void onOptionClicked(com.artifex.sonui.editor.SignatureDialog a0) { }
    public static void onStyleChanged(com.artifex.sonui.editor.SignatureDialog a0) { }
    public void onStyleSaved() { }
    public static void onTextFieldChanged(com.artifex.sonui.editor.SignatureDialog a0) { }
    public static void refreshStyle(com.artifex.sonui.editor.SignatureDialog a0) { }
    public void selectStyle(com.artifex.sonui.editor.SignatureStyle a0) { }
    public void selectStyleType(java.lang.Object a0) { }
    public void setStyleType(com.artifex.sonui.editor.SignatureStyle.SignatureStyleType a0) { }
    public void showAppearance(com.artifex.solib.SignatureInfo a0, android.widget.ImageView a1) { }
    public void showEditPanel() { }
    public void showSignPanel() { }
    public void updatePreview() { }
    public static void updatePreview(com.artifex.sonui.editor.SignatureDialog a0) { }
    public void updateStyleList() { }
    public static interface SignatureListener {
        void onCancel();
        void onSign(com.artifex.solib.SignatureInfo a0);
    }
}
