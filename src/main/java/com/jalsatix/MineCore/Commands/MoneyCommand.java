/*
 * Handles /money for players. Before reading the balance it copies the economy implementer's
 * balance into the shared playerBank map and into the player's userdata file when that file has an
 * Info.<uuid> section, then sends the formatted balance. Console senders get nothing, and true is
 * always returned.
 */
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

public class MoneyCommand implements CommandExecutor {

    private Main main;

    public MoneyCommand(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Same <dataFolder>/userdata/<uuid>.yml path as /eco, loaded fresh on each call; a
            // missing file gives an empty configuration.
            File file = new File(main.getDataFolder() + File.separator + "userdata", player.getUniqueId() + ".yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);

            if (command.getName().equalsIgnoreCase("money")) {
                // If the player's file has an Info.<uuid> entry, the balance is put in
                // playerBank and saved to the file before it is read.
                if (yamlConfiguration.contains("Info." + player.getUniqueId())) {
                    try {
                        /*Putting and setting money in PlayerBank HashMap */
                        main.playerBank.put(player.getUniqueId(), main.economyImplementer.getBalance(player));
                        yamlConfiguration.set("Info." + player.getUniqueId() + ".Money", main.economyImplementer.getBalance(player));
                        yamlConfiguration.save(file);
                    } catch (IOException e) {
                        // A failed save only prints a stack trace; the balance is still sent
                        // below.
                        e.printStackTrace();
                    }
                }
                double bal = main.economyImplementer.getBalance(player);

                player.sendMessage(ChatColor.DARK_AQUA + "You have: " + main.economyImplementer.format(bal));

            }
        }

        return true;
    }
}
