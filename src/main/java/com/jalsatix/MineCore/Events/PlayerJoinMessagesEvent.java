/*
 * Handles player join and quit for the plugin, with all text taken from the message config, filled
 * with PlaceholderAPI placeholders per player. On join it either shows a title or sets or
 * suppresses the join broadcast, sends first-join or welcome-back lines, writes a starting balance
 * to a per-player YAML file on first join, and can show a boss bar. On quit it sets or clears the
 * quit broadcast and drops the player's boss bar entry.
 */
package com.jalsatix.MineCore.Events;

import com.jalsatix.MineCore.API.BossBarAPI;
import com.jalsatix.MineCore.API.TitleAPI;
import com.jalsatix.MineCore.Main;

import java.io.File;
import java.io.IOException;

import me.clip.placeholderapi.PlaceholderAPI;

import net.minecraft.server.v1_8_R3.EntityWither;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerJoinMessagesEvent implements Listener {
	
	private Main main;
	/**
	 * One TitleAPI instance serves every joining player, so its target player is reset on each
	 * join.
	 */
	private TitleAPI titleAPI = new TitleAPI();
	private BossBarAPI bossBarAPI = new BossBarAPI();
	
	public PlayerJoinMessagesEvent(Main main) {
		this.main = main;
	}
	
	@Deprecated
	@EventHandler
	public void OnPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		String PlayerJoin = PlaceholderAPI.setPlaceholders(player, main.getMessageConfig().getString("Messages.PlayerJoinMessage"));
		Boolean setPlayerJoin = main.getMessageConfig().getBoolean("Settings.setPlayerJoin");
		Boolean setTitle = main.getMessageConfig().getBoolean("Settings.setTitle");
		// When titles are on, the title replaces the join broadcast and the first-join and welcome
		// lines; the userdata write still happens.
		if(setTitle.equals(true)) {
	        // The target must be set before CreateTitle, because the shared TitleAPI holds the
	        // last player given.
	        titleAPI.setPlayer(player);
	        titleAPI.CreateTitle(PlaceholderAPI.setPlaceholders(player, main.getMessageConfig().getString("Messages.TitleHeader")), PlaceholderAPI.setPlaceholders(player, main.getMessageConfig().getString("Messages.TitleSubtitle")));
	        e.setJoinMessage(null);
		} else {
			if(setPlayerJoin.equals(true)) {
				e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', PlayerJoin));
			} else {
				e.setJoinMessage(null);
			}
			// hasPlayedBefore is false only on a player's first join, so these lines go to new
			// players only.
			if(player.hasPlayedBefore() == false) {
				for(String joinMessage : main.getMessageConfig().getStringList("Messages.JoinMessage")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(player, joinMessage)));
				}
			}
		}
		// Resolves to <data folder>/userdata/<uuid>.yml; loadConfiguration yields an empty config
		// when the file is absent.
		final File file = new File(this.main.getDataFolder() + File.separator + "userdata", player.getUniqueId() + ".yml");
		final YamlConfiguration yamlConfig = YamlConfiguration.loadConfiguration(file);
		// Returning players get welcome-back lines only when titles are off.
		if(player.hasPlayedBefore()) {
			if(setTitle.equals(false)) {
				for(String welcomeMessage : main.getMessageConfig().getStringList("Messages.WelcomeBackMessage")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(player, welcomeMessage)));
				}
			}
		} else {
			// First join: store the starting balance in the player's userdata file
			try {
				// The balance is nested under the player's UUID, e.g. Info.<uuid>.Money =
				// Settings.Money from the main config.
				yamlConfig.set("Info." + player.getUniqueId().toString() + ".Money", main.getConfigConfiguation().getDouble("Settings.Money"));
				yamlConfig.save(file);
			} catch (IOException f) {
				f.printStackTrace();
			}
		}
		Boolean setBar = main.getMessageConfig().getBoolean("Settings.setBar");
		if(setBar.equals(true)) {
			// Colour codes are translated before placeholders are filled, so any '&' codes inside
			// placeholder values stay as typed.
			bossBarAPI.newBar(player, PlaceholderAPI.setPlaceholders(player, ChatColor.translateAlternateColorCodes('&', main.getMessageConfig().getString("Messages.BarMessage"))));
		}
	}
	
	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		String Quit = ChatColor.translateAlternateColorCodes('&', main.getMessageConfig().getString("Messages.QuitMessage"));
		Boolean setPlayerQuit = main.getMessageConfig().getBoolean("Settings.setPlayerQuit");
		if(setPlayerQuit.equals(true)) {
			e.setQuitMessage(PlaceholderAPI.setPlaceholders(player, Quit));
		} else {
			e.setQuitMessage(null);
		}
        // Removes this player's entry from the boss bar map.
        EntityWither wither = bossBarAPI.withers.remove(player);
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy();
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
	}
}
