/*
 * Parses the bundled server list once per process and keeps it for the whole app. getInstance()
 * creates the single instance on its first call and fills nodes through load(), which reads the
 * asset with Preferences.readAsset using the held context. Later calls return that same instance,
 * so a change made to nodes is seen by every caller.
 */
package unnamed;

import android.content.Context;

import net.ixvera.proxy.baby.app.AppCfg;
import net.ixvera.proxy.baby.pojo.NodeChildEntity;
import net.ixvera.proxy.baby.pojo.NodeParentEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list the app ships: assets/nodes.json, groups (name, cover) of nodes (name, cover,
 * add = the host of the matching Profile row, node, ad = 1 when an ad must be watched first).
 */
public final class NodeManager {
    public static final String ASSET = "nodes.json";
    private static NodeManager instance;

    /**
     * Stays empty until getInstance() assigns the parsed list to it.
     */
    public List<NodeParentEntity> nodes = new ArrayList<>();

    public static synchronized NodeManager getInstance() {
        if (instance == null) {
            instance = new NodeManager();
            instance.nodes = load(AppCfg.get().getHoldContext());
        }
        return instance;
    }

    public static List<NodeParentEntity> load(Context context) {
        List<NodeParentEntity> groups = new ArrayList<>();
        try {
            // An unreadable asset or a missing "groups" key throws into the catch, and the method
            // then returns an empty list.
            JSONArray array = new JSONObject(Preferences.readAsset(context, ASSET)).getJSONArray("groups");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                NodeParentEntity group = new NodeParentEntity();
                group.setName(item.getString("name"));
                group.setCover(item.optString("cover"));
                List<NodeChildEntity> children = new ArrayList<>();
                JSONArray nodes = item.getJSONArray("nodes");
                for (int j = 0; j < nodes.length(); j++) {
                    JSONObject node = nodes.getJSONObject(j);
                    NodeChildEntity child = new NodeChildEntity();
                    child.setName(node.getString("name"));
                    // A node without its own cover takes its group's cover; when neither has one,
                    // both are empty strings from optString.
                    child.setCover(node.optString("cover", group.getCover()));
                    // The name, add and nodes keys are required, because getString and
                    // getJSONArray throw when a key is missing, and that ends the whole parse.
                    child.setAdd(node.getString("add"));
                    child.setNode(node.optString("node"));
                    child.setAd(node.optInt("ad", 0));
                    children.add(child);
                }
                group.setChild(children);
                // A group is added only after all of its nodes have parsed, so an error keeps the
                // earlier groups and drops the failing one; for example, a bad node in the third
                // group leaves two groups.
                groups.add(group);
            }
        } catch (Exception e) {
            ErrorLogger.instance.log(e);
        }
        return groups;
    }
}
