/*
 * Registers the plugin's economy implementation as the Vault Economy service; unhook unregisters
 * the provider saved by hook, so hook must run first.
 */
package com.jalsatix.MineCore.Util.Economy;

import com.jalsatix.MineCore.Main;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.ServicePriority;

public class VaultHook {
	
	private Main main;
	private Economy provider;
	
	public VaultHook(Main main) {
		this.main = main;
	}
	
	public void hook() {
		// Keeps the registered instance so unhook removes exactly the same object.
		provider = main.economyImplementer;
		Bukkit.getServicesManager().register(Economy.class, provider, main, ServicePriority.Normal);
	}
	
	public void unhook() {
		Bukkit.getServicesManager().unregister(Economy.class, provider);
	}

}
