/*
 * A PlaceholderAPI expansion named minecore that fills in %minecore_money% with the player's
 * balance, read and formatted through the plug-in's economyImplementer; any other name gets null,
 * so PlaceholderAPI leaves that placeholder as typed.
 */
package com.jalsatix.MineCore.Util;

import com.jalsatix.MineCore.Main;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class Placeholder extends PlaceholderExpansion {

    private Main main;

    public Placeholder(Main main) {
        this.main = main;
    }

    @Override
    public String getIdentifier() {
        return "minecore";
    }

    @Override
    public String onPlaceholderRequest(Player player, String identifier) {
        /*%minecore_money%*/
        if (identifier.equals("money")) {
            return main.economyImplementer.format(main.economyImplementer.getBalance(player));
        }
        return null;
    }
}
