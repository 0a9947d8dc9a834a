/*
 * Sends the custom help page to a player who runs /help with no arguments: a header, each line of
 * the Help list, then a footer, all read from the help config with & colour codes translated. It
 * does this only while Settings.CustomHelp is true in the main config; consoles and calls with
 * arguments get no output.
 */
package com.jalsatix.MineCore.Commands;

import com.jalsatix.MineCore.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor {

    private Main main;

    public HelpCommand(Main main) {
        this.main = main;

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // getBoolean gives false for a missing key, so a config without it turns the custom page
        // off.
        Boolean customHelp = main.getConfigConfiguation().getBoolean("Settings.CustomHelp");

        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (customHelp.equals(true)) {
                if (args.length == 0) {
                    if (cmd.getName().equalsIgnoreCase("help")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getHelpConfig().getString("Settings.header")));
                        for (String key : main.getHelpConfig().getStringList("Help")) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', key));
                        }
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getHelpConfig().getString("Settings.footer")));
                    }
                }
            }
        }
        return true;
    }
}
