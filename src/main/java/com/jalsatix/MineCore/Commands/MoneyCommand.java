package com.jalsatix.MineCore.Commands;

import com.jalsatix.MineCore.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Shows the sender's balance. Only players get a reply.
 */
public class MoneyCommand implements CommandExecutor {

    private Main main;

    public MoneyCommand(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;
            File file = new File(main.getDataFolder() + File.separator + "userdata", player.getUniqueId() + ".yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);

            if (command.getName().equalsIgnoreCase("money")) {
                // If the player's file has an Info.<uuid> entry, the balance in playerBank and in
                // the file is set to Settings.Money before it is read.
                if (yamlConfiguration.contains("Info." + player.getUniqueId())) {
                    try {
                        /*Putting and setting money in PlayerBank HashMap */
                        main.playerBank.put(player.getUniqueId(), main.getConfigConfiguation().getDouble("Settings.Money"));
                        yamlConfiguration.set(("Info." + player.getUniqueId()) + ".Money", main.getConfigConfiguation().getDouble("Settings.Money"));
                        yamlConfiguration.save(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The int cast drops the fraction, so a balance of 12.99 is shown as 12.
                int bal = (int) main.economyImplementer.getBalance(player);

                player.sendMessage(ChatColor.DARK_AQUA + "You have: " + main.economyImplementer.format(bal));

            }
        }

        // Always true, so Bukkit never adds the plugin.yml usage text.
        return true;
    }
}
