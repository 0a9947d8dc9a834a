/*
 * Answers Vault's Economy calls from the plug-in's playerBank map, keyed by player UUID, and falls
 * back to the player's userdata YAML file only when the map has no entry. Deposits and withdrawals
 * get the balance that way, add or subtract the amount and put the result back into the map, not
 * the file.
 */
package com.jalsatix.MineCore.Util.Economy;

import com.jalsatix.MineCore.Main;

import java.io.File;
import java.util.Locale;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.YamlConfiguration;

public class EconomyImplementer implements Economy {

    private Main main;

    public EconomyImplementer(Main main) {
        this.main = main;
    }

    @Override
    public String format(double amount) {
        // Locale.US fixes the dot as decimal mark and %.2f rounds to cents: 110 gives $110.00, 2.5
        // gives $2.50.
        return String.format(Locale.US, "$%.2f", amount);
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        if (main.playerBank.containsKey(player.getUniqueId())) {
            return main.playerBank.get(player.getUniqueId());
        }
        /*A player with no entry in the bank has what the userdata file holds*/
        File file = new File(main.getDataFolder() + File.separator + "userdata", player.getUniqueId() + ".yml");
        // A missing file or key reads as 0.
        return YamlConfiguration.loadConfiguration(file).getDouble("Info." + player.getUniqueId() + ".Money");
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player) + amount;
        main.playerBank.put(player.getUniqueId(), balance);
        return new EconomyResponse(amount, balance, EconomyResponse.ResponseType.SUCCESS);
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player) - amount;
        main.playerBank.put(player.getUniqueId(), balance);
        return new EconomyResponse(amount, balance, EconomyResponse.ResponseType.SUCCESS);
    }
}
