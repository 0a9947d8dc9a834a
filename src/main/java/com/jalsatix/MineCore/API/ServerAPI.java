/*
 * Listens for server-list pings and replaces the shown message of the day with Messages.MOTD from
 * the message config, turning & codes into colour codes.
 */
package com.jalsatix.MineCore.API;

import com.jalsatix.MineCore.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerAPI implements Listener {

    private Main main;

    public ServerAPI(Main main) {
        this.main = main;
    }

    @EventHandler
    public void PlayerPing(ServerListPingEvent event){
        event.setMotd(ChatColor.translateAlternateColorCodes('&',main.getMessageConfig().getString("Messages.MOTD")));
    }
}
