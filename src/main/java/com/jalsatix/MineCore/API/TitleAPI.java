/*
 * Holds one player, which setPlayer must set before CreateTitle is called, and sends that player a
 * title and subtitle with &-codes turned into colours.
 */
package com.jalsatix.MineCore.API;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleAPI {

    private Player player;

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void CreateTitle(String title, String subtitle) {
        /*Colours first, then the title to the player*/
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle));
    }
}
