/*
 * Registers two TheRouter routes with the shared RouteTable whenever init runs, each pairing a
 * path string with an activity class name. COUNT, ROUTERMAP0 and TAG describe the map as data, but
 * neither addRoute nor init reads them.
 */
package a;

import com.therouter.router.RouteItem;
import com.therouter.router.RouteMap;
import com.therouter.router.RouteTable;

public class RouterMap__TheRouter__581580418 implements RouteMap {
    public static final String COUNT = "1";
    public static final String THEROUTER_APT_VERSION = "1.3.2";
    public static final String ROUTERMAP0 = "[{\"path\":\"/app/SearchActivity\",\"className\":\"com.gxgx.daqiandy.ui.search.SearchActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"/app/LoginActivity\",\"className\":\"com.gxgx.daqiandy.ui.login.LoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
    public static final String TAG = "Created by ExampleAuthor, and APT Version is " + THEROUTER_APT_VERSION + ".";

    /**
     * Static, so routes can be added without an instance. Each call adds both items again.
     */
    public static void addRoute() {
        // The last two arguments are empty strings, so neither item carries an action or a
        // description.
        RouteTable.add(new RouteItem("/app/SearchActivity","com.nornelix.daqiandy.ui.search.SearchActivity", "", ""));
        RouteTable.add(new RouteItem("/app/LoginActivity","com.nornelix.daqiandy.ui.login.LoginActivity", "", ""));
    }

    @Override
    public void init() {
        // Delegates to the static addRoute, so the instance holds no state of its own.
        addRoute();
    }
}
