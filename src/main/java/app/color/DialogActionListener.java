/*
 * Callback pair a dialog's buttons invoke, one for confirm, one for dismiss.
 */
package app.color;

public interface DialogActionListener {
    void onConfirm();

    void onDismiss();
}
