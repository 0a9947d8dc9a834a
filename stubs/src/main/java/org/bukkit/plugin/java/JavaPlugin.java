/* Stand-in for Bukkit's JavaPlugin: a plug-in's main class, created by the host from its plugin.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    /* plugin.yml's name and the data folder of the plug-in being created, known before its fields are set */
    private static String loading;
    private static File loadingFolder;

    private final String name = loading;
    private final File dataFolder = loadingFolder;
    private final Logger logger = Logger.getLogger(name);
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /* Copies a file of the plug-in's jar into its data folder */
    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        if (file.exists() && !replace) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /* Reads plugin.yml through the loader, creates the main class and registers its commands */
    public static JavaPlugin load(ClassLoader loader, File plugins, SimpleCommandMap commandMap) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        loading = (String) description.get("name");
        loadingFolder = new File(plugins, loading);
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> entry : commands.entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), entry.getValue().get("permission"));
            plugin.commands.put(entry.getKey(), command);
            commandMap.register(entry.getKey(), command);
        }
        return plugin;
    }
}
