package com.jalsatix.MineCore.Util.Economy;

import com.jalsatix.MineCore.Main;

import java.util.Locale;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class EconomyImplementer implements Economy {

    private Main main;

    public EconomyImplementer(Main main) {
        this.main = main;
    }

    @Override
    public String format(double amount) {
        return String.format(Locale.US, "$%.2f", amount);
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        /*A player with no entry in the bank has nothing*/
        return main.playerBank.getOrDefault(player.getUniqueId(), 0.0);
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
