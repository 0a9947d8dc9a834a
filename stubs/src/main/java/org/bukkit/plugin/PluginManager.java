/* Stand-in for Bukkit's PluginManager: enabled plug-ins and the listeners that receive events. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    /* Vault and PlaceholderAPI stand beside every plug-in */
    private final Set<String> enabled = new HashSet<>(Arrays.asList("Vault", "PlaceholderAPI"));
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    /**
     * The plugin argument is ignored, so listeners are not tied to their plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.onEnable();
        plugins.add(plugin);
        enabled.add(plugin.getName());
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    /* Hands the event to each handler whose parameter fits it */
    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in the order getMethods returns, with no EventPriority or
                // ignoreCancelled handling as in Bukkit.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
