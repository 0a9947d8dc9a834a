/* Stand-in for the Minecraft server: loads plugins/*.jar and plays players, pings and commands from console lines. */
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.server.v1_8_R3.World;

import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    final PluginManager pluginManager = new PluginManager();
    final ServicesManager servicesManager = new ServicesManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final Map<String, CraftPlayer> players = new HashMap<>();
    /**
     * Kept in memory, so a new Server forgets who played; Bukkit keeps this in player data across
     * restarts.
     */
    private final Set<String> played = new HashSet<>();
    private final Set<String> ops = new HashSet<>();
    private final World world = new World();
    private final File pluginsFolder;
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public Server(File folder) {
        pluginsFolder = new File(folder, "plugins");
        // Each Server replaces the static one, where Bukkit's setServer refuses a second server.
        Bukkit.server = this;
    }

    /* Creates the plug-in whose plugin.yml the loader finds, then enables it */
    public JavaPlugin load(ClassLoader loader) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(loader, pluginsFolder, commandMap);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    /* One console line but stop */
    public void line(String line) {
        String[] words = line.trim().split(" +");
        String name = words.length > 1 ? words[1].toLowerCase() : "";
        if (words[0].equals("join")) {
            players.put(name, new CraftPlayer(words[1], !played.add(name), ops, world));
            PlayerJoinEvent event = new PlayerJoinEvent(players.get(name), words[1] + " joined the game");
            pluginManager.callEvent(event);
            broadcast(event.getJoinMessage());
        } else if (words[0].equals("quit")) {
            PlayerQuitEvent event = new PlayerQuitEvent(players.get(name), words[1] + " left the game");
            pluginManager.callEvent(event);
            players.remove(name);
            broadcast(event.getQuitMessage());
        } else if (words[0].equals("op")) {
            ops.add(name);
        } else if (words[0].equals("move")) {
            players.get(name).teleport(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
        } else if (words[0].equals("ping")) {
            // The MOTD starts as this fixed text, where Bukkit passes the one set in
            // server.properties.
            ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
            pluginManager.callEvent(event);
            System.out.println("[motd] " + event.getMotd());
        } else if (name.startsWith("/")) {
            commandMap.dispatch(players.get(words[0].toLowerCase()), line.substring(line.indexOf('/') + 1));
        } else {
            commandMap.dispatch(console, line);
        }
    }

    private void broadcast(String message) {
        if (message != null) {
            System.out.println("[broadcast] " + message);
        }
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("."));
        server.pluginsFolder.mkdirs();
        for (File jar : server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) {
                lines.add(in.nextLine());
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        /* Each tick plays the lines that came, then runs the scheduler: 20 ticks a second */
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.trim().equals("stop")) {
                    server.pluginManager.disablePlugins();
                    return;
                }
                try {
                    server.line(line);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
            server.scheduler.tick();
            Thread.sleep(50);
        }
    }
}
