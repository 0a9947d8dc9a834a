/* Stand-in for Bukkit's static access to the running server. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static ServicesManager getServicesManager() {
        return server.servicesManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    /**
     * Exact names only here; Bukkit's getPlayer also matches a name prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }
}
