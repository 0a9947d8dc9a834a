/*
 * Plugin entry point that wires the other classes together and owns shared state: the playerBank
 * map, the economy implementer the command classes use, and the three YAML files Messages.yml,
 * Config.yml and Help.yml. onEnable registers placeholders when PlaceholderAPI is present, hooks
 * Vault, registers the listeners and the eco and money executors, sets up or removes /help based
 * on Settings.CustomHelp, then writes the default files if needed. A repeating task keeps each
 * boss-bar wither in front of its player. onDisable unhooks Vault.
 */
package com.jalsatix.MineCore;

import com.jalsatix.MineCore.API.BossBarAPI;
import com.jalsatix.MineCore.API.ServerAPI;
import com.jalsatix.MineCore.Commands.EconomyCommands;
import com.jalsatix.MineCore.Commands.HelpCommand;
import com.jalsatix.MineCore.Commands.MoneyCommand;
import com.jalsatix.MineCore.Events.PlayerJoinMessagesEvent;
import com.jalsatix.MineCore.Util.Economy.EconomyImplementer;
import com.jalsatix.MineCore.Util.Economy.VaultHook;
import com.jalsatix.MineCore.Util.Placeholder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.EntityWither;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityTeleport;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandMap;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    /* API's */
    private BossBarAPI bossBarAPI = new BossBarAPI();

    /**
     * Shared balance cache keyed by player UUID; the eco and money commands write the current
     * balance into it directly.
     */
    public final HashMap<UUID, Double> playerBank = new HashMap<>();

    /**
     * Built while the plugin object is constructed and public, so the command classes read
     * balances and deposit or withdraw through it.
     */
    public EconomyImplementer economyImplementer = new EconomyImplementer(this);

    private VaultHook vaultHook = new VaultHook(this);

    @Override
    public void onEnable() {

        // plugin startup logic
        getLogger().info("MineCore Enabled");

        /*Quick Check if PlaceHolderAPI is Enabled*/
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            /*Register Placeholders*/
            new Placeholder(this).register();
        }

        /*Vault Hook*/
        this.vaultHook.hook();

        /*Registering Events*/
        PluginManager pluginManager = Bukkit.getPluginManager();
        pluginManager.registerEvents(new PlayerJoinMessagesEvent(this), this);
        pluginManager.registerEvents(new ServerAPI(this), this);

        /*Commands*/
        getCommand("eco").setExecutor(new EconomyCommands(this));
        getCommand("money").setExecutor(new MoneyCommand(this));

        /*Register Commands*/
        RegisterCommand();

        /*Saving Files*/
        GenerateFiles();

        /* API */
        Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
            public void run() {
                for (Player player : bossBarAPI.withers.keySet()) {
                    EntityWither wither = bossBarAPI.withers.get(player);
                    // Puts the wither 60 blocks along the player's look direction: a player at
                    // (0,64,0) looking along +X gets the wither at (60,64,0).
                    Location location = player.getLocation().add(player.getLocation().getDirection().multiply(60));
                    // Coordinates are cut to whole block values, and yaw and pitch are reset to
                    // zero.
                    wither.setLocation(location.getBlockX(), location.getBlockY(), location
                            .getBlockZ(), 0.0F, 0.0F);
                    // The teleport packet sends the updated position to this player's client only.
                    PacketPlayOutEntityTeleport packet = new PacketPlayOutEntityTeleport(wither);
                    ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
                }
            }
        }, 0L, 10L);


    }

    @Override
    public void onDisable() {
        // plugin shutdown logic
        getLogger().info("MineCore Disabled");

        // Paired with hook() in onEnable.
        this.vaultHook.unhook();
    }

    /*Files*/
    private File MessageFile = new File(getDataFolder(), "Messages.yml");
    private File ConfigFile = new File(getDataFolder(), "Config.yml");
    private File HelpFile = new File(getDataFolder(), "Help.yml");
    private FileConfiguration MessageConfig = YamlConfiguration.loadConfiguration(MessageFile);
    private FileConfiguration ConfigConfiguation = YamlConfiguration.loadConfiguration(ConfigFile);
    private FileConfiguration HelpConfig = YamlConfiguration.loadConfiguration(HelpFile);

    /*Getters*/
    public File getMessageFile() {
        return MessageFile;
    }

    public FileConfiguration getMessageConfig() {
        return MessageConfig;
    }

    public File getConfigFile() {
        return ConfigFile;
    }

    public FileConfiguration getConfigConfiguation() {
        return ConfigConfiguation;
    }

    public File getHelpFile() {
        return HelpFile;
    }

    public FileConfiguration getHelpConfig() {
        return HelpConfig;
    }


    /*Registering Files*/
    private void GenerateFiles() {
        /*Generating config Files*/
        if (MessageFile.exists() && ConfigFile.exists() && HelpFile.exists()) {
            /*Permissions Messages*/
            permissions("eco");
            permissions("help");
            permissions("money");
        } else {
            saveResource("Messages.yml", false);
            saveResource("Config.yml", false);
            saveResource("Help.yml", false);
            /*Reading the saved files*/
            MessageConfig = YamlConfiguration.loadConfiguration(MessageFile);
            ConfigConfiguation = YamlConfiguration.loadConfiguration(ConfigFile);
            HelpConfig = YamlConfiguration.loadConfiguration(HelpFile);
        }
    }

    /*Registering Commands*/
    private void RegisterCommand() {
        /*Custom Help*/
        Boolean customhelp = getConfigConfiguation().getBoolean("Settings.CustomHelp");
        /*Seeing if Value is enabled or not*/
        if (customhelp.equals(true)) {
            getCommand("help").setExecutor(new HelpCommand(this));
        } else {
            PluginCommand command = this.getCommand("help");
            this.unregisterCommand(command);
        }
    }

    private boolean unregisterCommand(PluginCommand command) {
        try {
            // The server class keeps its SimpleCommandMap in a private commandMap field, and that
            // map keeps a private knownCommands map from names to commands; reflection opens both.
            Field commandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            commandMap.setAccessible(true);
            Field knownCommands = SimpleCommandMap.class.getDeclaredField("knownCommands");
            knownCommands.setAccessible(true);
            ((Map) knownCommands.get(commandMap.get(Bukkit.getServer()))).remove(command.getName());
            command.unregister((CommandMap) commandMap.get(Bukkit.getServer()));
            return true;
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException e) {
            // On any reflection failure the command stays registered and false is returned.
            getLogger().info("Failed to unregister command '" + command.getName() + "'! " + e);
            return false;
        }
    }

    /*Other*/
    private Object getPrivateField(Object object, String field) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Class<?> clazz = object.getClass();
        Field objectField = clazz.getDeclaredField(field);
        objectField.setAccessible(true);
        Object result = objectField.get(object);
        objectField.setAccessible(false);
        return result;
    }

    /*Color Method (Ease of Access)*/
    private String ReplaceColor(String message) {
        // Uses the BungeeCord ChatColor imported above to turn & colour codes into section-sign
        // codes.
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /*Permission Message*/
    private void permissions(String command) {
        // Sets the text a sender sees when they lack the command's permission, taken from
        // Messages.no-permission with colours translated.
        getCommand(command).setPermissionMessage(ReplaceColor(getMessageConfig().getString("Messages.no-permission")));
    }


}
