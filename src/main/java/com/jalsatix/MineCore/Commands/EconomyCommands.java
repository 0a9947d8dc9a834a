/*
 * Handles /eco for players only. It loads the sender's userdata YAML file, copies the sender's
 * current balance from the economy implementer into the shared playerBank map and into that file
 * when an Info.<uuid> section exists, then, with exactly three arguments, deposits or withdraws an
 * integer amount for a named online player. Console senders get no reply. The method always
 * returns true, so the server never falls back to the usage text from the command's registration.
 */
package com.jalsatix.MineCore.Commands;

import com.jalsatix.MineCore.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class EconomyCommands implements CommandExecutor {

    private Main main;

    public EconomyCommands(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;

            // The path is <dataFolder>/userdata/<uuid>.yml, re-read on every call; a missing file
            // loads as an empty configuration, so the contains check below is then false.
            File file = new File(main.getDataFolder() + File.separator + "userdata", player.getUniqueId() + ".yml");
            YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(file);

            if (command.getName().equalsIgnoreCase("eco")) {
                if (command.getName().equalsIgnoreCase("eco")) {
                    // This runs on every /eco before the arguments are read. If the player's file
                    // has an Info.<uuid> entry, the balance is put in playerBank and saved to the
                    // file.
                    if (yamlConfiguration.contains("Info." + player.getUniqueId())) {
                        try {
                            /*Putting and setting money in PlayerBank HashMap */
                            main.playerBank.put(player.getUniqueId(), main.economyImplementer.getBalance(player));
                            yamlConfiguration.set("Info." + player.getUniqueId() + ".Money", main.economyImplementer.getBalance(player));
                            yamlConfiguration.save(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // With four or more arguments no branch matches and nothing is sent.
                    if (args.length <= 2) {
                        /*fewer than three arguments sends the usage message*/
                        player.sendMessage(ChatColor.DARK_AQUA + "/eco <deposit/reset> [player] [amount]");
                    }
                    /*deposit command*/
                    if (args.length == 3) {
                        // The subcommand word is matched ignoring case, so DEPOSIT works as well
                        // as deposit.
                        if (args[0].equalsIgnoreCase("deposit")) {
                            try {
                                // If no online player matches the name, target is null; building
                                // the confirmation then throws, the exception is caught below, and
                                // the sender gets no confirmation.
                                Player target = Bukkit.getPlayer(args[1]);
                                // An amount such as 10.5 or abc throws NumberFormatException,
                                // which is caught below before anything is deposited.
                                int depositAmount = Integer.parseInt(args[2]);

                                main.economyImplementer.depositPlayer(target, depositAmount);
                                player.sendMessage(ChatColor.GRAY + "You have deposited §a " + main.economyImplementer.format(depositAmount) + "§7 into §a" + target.getName() + "'s §7account");
                            } catch (Exception e) {
                                // Any failure only prints a stack trace to the console; the sender
                                // is not told.
                                e.printStackTrace();
                            }
                        }
                    }
                    /*Reset Command*/
                    if (args.length == 3) {
                        // Reset withdraws exactly the given amount instead of clearing the
                        // balance: /eco reset Name 50 takes 50 from Name.
                        if (args[0].equalsIgnoreCase("reset")) {
                            try {
                                Player target = Bukkit.getPlayer(args[1]);
                                int withdrawAmount = Integer.parseInt(args[2]);

                                main.economyImplementer.withdrawPlayer(target, withdrawAmount);
                                player.sendMessage(ChatColor.GRAY + "You have reset §a " + target.getName() + "'s account!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        return true;

    }
}
