/*
 * Handles clicks inside a proxy-node list row. A tap on a child's checker either opens a watch-ad
 * dialog for a locked node or selects the node. Selecting saves the node's cover, finds the stored
 * profile whose host matches the node's address, saves that profile's display name, asks the
 * owning VPN screen to switch to it and closes the dialog. A tap on the parent container toggles
 * that row's expansion. The adapter's child-click listener must be the dialog's NodeItemListener.
 */
package unnamed;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.proxy.baby.deepnet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calrafen.browser.github.database.PrivateDatabase;
import com.calrafen.browser.github.database.Profile;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import net.ixvera.proxy.baby.pojo.NodeChildEntity;
import net.ixvera.proxy.baby.ui.dialog.ProxyNodeDialog;

public final class ChildItemClickListener implements View.OnClickListener {
    public final BaseViewHolder viewHolder;

    public ChildItemClickListener(BaseViewHolder baseViewHolder, ProxyNodeAdapter adapter) {
        this.viewHolder = baseViewHolder;
        this.owner = adapter;
    }

    public final ProxyNodeAdapter owner;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        ProxyNodeAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // getAdapterPosition returns -1 when the holder has no current position, such as while its
        // row is being removed, and the click is then ignored.
        int bindingAdapterPosition = holder.getAdapterPosition();
        if (bindingAdapterPosition != -1) {
            int position = bindingAdapterPosition;
            Intrinsics.checkNotNull(view, "v");
            ItemChildClickListener listener = adapter.childClickListener;
            if (listener != null) {
                // With no child-click listener set nothing happens; any listener other than a
                // NodeItemListener makes this cast throw ClassCastException.
                ProxyNodeDialog.NodeItemListener nodeListener = (ProxyNodeDialog.NodeItemListener) listener;
                NodeEntity item = adapter.data.get(position);
                int id = view.getId();
                if (id == R.id.checker_child) {
                    ProxyNodeDialog proxyNodeDialog = nodeListener.dialog;
                    // The item at a checker position is assumed to be a NodeChildEntity.
                    NodeChildEntity nodeChildEntity = (NodeChildEntity) item;
                    Objects.requireNonNull(proxyNodeDialog);
                    // A node that needs an ad and is not yet unlocked under its name is not
                    // selected; instead the ad dialog gets a RewardUnlockCallback carrying the
                    // dialog, the name and the row position.
                    if (nodeChildEntity.useAfterWatchAd() && !Preferences.isUnlocked(nodeChildEntity.getName())) {
                        String name = nodeChildEntity.getName();
                        BaseNiftyDialog baseDialog = new WatchAdDialog();
                        baseDialog.menuItemCache = new RewardUnlockCallback(proxyNodeDialog, name, position);
                        baseDialog.show2();
                    } else {
                        String cover = nodeChildEntity.getCover();
                        Preferences.store.putString("select:display:icon", cover);
                        String add = nodeChildEntity.getAdd();
                        Preferences.store.getLong(add, 0L);
                        Profile current = null;
                        List<Profile> profiles;
                        // Any failure while loading profiles ends with an empty list: a
                        // SQLException is logged, and a cannot-open error is wrapped in
                        // IOException, caught by the outer handler and printed.
                        try {
                            try {
                                if (false) {
                                    throw (SQLException) null;
                                }
                                profiles = PrivateDatabase.profileDao().getAllOrdered();
                            } catch (SQLiteCantOpenDatabaseException e) {
                                throw new IOException(e);
                            } catch (SQLException e) {
                                ErrorLogger.instance.log(e);
                                profiles = new ArrayList<>();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            profiles = new ArrayList<>();
                        }
                        Iterator<Profile> iterator = profiles.iterator();
                        Profile profile;
                        // Finds the first profile whose host equals the node's address; with no
                        // match, or an empty list, the method returns here with the cover already
                        // stored but no display name saved, no switch and the dialog left open.
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }
                            profile = iterator.next();
                        } while (!profile.getHost().equals(nodeChildEntity.getAdd()));
                        // If this lookup fails, current stays null, so the matched profile counts
                        // as changed.
                        long profileId = DataStore.instance.getProfileId();
                        try {
                            try {
                                if (false) {
                                    throw (SQLException) null;
                                }
                                current = PrivateDatabase.profileDao().getById(profileId);
                            } catch (SQLiteCantOpenDatabaseException e) {
                                throw new IOException(e);
                            } catch (SQLException e) {
                                ErrorLogger.instance.log(e);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Compared by reference, so changed is false only when both variables hold
                        // the very same object.
                        boolean changed = current != profile;
                        String displayName = profile.getDisplayName();
                        Preferences.store.putString("select:display:name", displayName);
                        Preferences.store.putBoolean("smart:clicked", false);
                        NodeSelector nodeSelector = proxyNodeDialog.nodeSelector;
                        // Without a node selector the switch is skipped, but the dialog is still
                        // dismissed below.
                        if (nodeSelector != null) {
                            // The selector's owner is assumed to be the VpnFragment; a null owner
                            // makes the next line throw NullPointerException.
                            VpnFragment controller = (VpnFragment) nodeSelector.owner;
                            Objects.requireNonNull(controller);
                            // Switching happens only for a changed profile while the controller is
                            // attached. A running VPN is stopped first (updateProfileUi marks the
                            // switch while it is active); connect(profile) is called in both cases.
                            if (changed && controller.isAdded()) {
                                if (AppDataHolder.getInstance().isConnected()) {
                                    AppDataHolder.getInstance().disconnect();
                                }
                                AssetImageLoader.load(controller.flag, nodeChildEntity.getCover());
                                controller.serverView.setText(nodeChildEntity.getName());
                                Analytics.instance.logEventWithValue("p_connect", "select");
                                controller.updateProfileUi(true);
                                AppDataHolder.getInstance().connect(profile);
                            }
                        }
                        proxyNodeDialog.dismiss();
                        return;
                    }
                } else if (id == R.id.parent_container) {
                    // Toggles the tapped parent row in the dialog's adapter; clicks on any other
                    // view id do nothing.
                    nodeListener.dialog.adapter.expandOrCollapse(position, true, true, 110);
                }
            }
        }
    }
}
