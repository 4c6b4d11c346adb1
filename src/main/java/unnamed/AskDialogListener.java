package unnamed;

/**
 * The buttons of the wallpaper pages' ask and confirm dialogs.
 */
public interface AskDialogListener {

    void onCancel();

    void onConfirm();

    void onClose();
}
