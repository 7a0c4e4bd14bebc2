package unnamed;

import net.ixvera.proxy.baby.pojo.BoostItem;
import net.ixvera.proxy.baby.ui.dialog.OptimizeListDialog;
import net.ixvera.proxy.baby.ui.dialog.OptimizeResultDialog;

/**
 * Result listener of OptimizeDialog opened from the boost list: once the item is done (code 1)
 * the list closes and its result page opens, so that the page's buttons lead past the list.
 */
public final class ItemDialogResultListener implements DialogResultListener {
    public final OptimizeListDialog listDialog;
    public final BoostItem item;
    public final int kind;

    public ItemDialogResultListener(OptimizeListDialog listDialog, BoostItem item, int kind) {
        this.listDialog = listDialog;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onResult(int resultCode, Object data) {
        if (resultCode == 1) {
            listDialog.dismiss();
            new OptimizeResultDialog(item).show();
        }
    }
}
