/*
 * Checks the plug-in's lifecycle: the first start writes Messages.yml, Config.yml and Help.yml,
 * economyImplementer is Vault's Economy provider only while enabled, a ping gets the plug-in's
 * MOTD, and /help and the no-permission reply use the plug-in's own texts.
 */
package com.jalsatix.MineCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest extends ServerTest {

    @Test
    public void firstStartWritesTheDefaultsAndRemovesHelp() throws Exception {
        start(1);
        assertTrue(new File(main.getDataFolder(), "Messages.yml").exists());
        assertTrue(new File(main.getDataFolder(), "Config.yml").exists());
        assertTrue(new File(main.getDataFolder(), "Help.yml").exists());
        run("join Steve");
        // After a single start /help answers Unknown command; customHelpAndPermissionMessage
        // starts twice and gets the plug-in's help instead.
        assertEquals("[Steve] Unknown command.\n", run("Steve /help"));
    }

    @Test
    public void economyIsVaultsProviderWhileEnabled() throws Exception {
        start(2);
        Economy economy = Bukkit.getServicesManager().load(Economy.class);
        assertSame(main.economyImplementer, economy);
        assertEquals("$110.00", economy.format(110));
        Bukkit.getPluginManager().disablePlugins();
        // Disabling takes the provider out of the services manager, so load then gives null.
        assertNull(Bukkit.getServicesManager().load(Economy.class));
    }

    @Test
    public void pingShowsTheMotd() throws Exception {
        start(1);
        assertEquals("[motd] §bMineCore §7server\n", run("ping"));
    }

    @Test
    public void customHelpAndPermissionMessage() throws Exception {
        start(2);
        run("join Steve");
        assertEquals("[Steve] §8-------- §bHelp §8--------\n"
                + "[Steve] §b/money §7- shows your balance\n"
                + "[Steve] §b/eco <deposit/reset> [player] [amount] §7- changes a balance\n"
                + "[Steve] §8----------------------\n", run("Steve /help"));
        // Steve joins without op here, so /eco gets the plug-in's permission message.
        assertEquals("[Steve] §cYou do not have permission to do that.\n", run("Steve /eco deposit Steve 5"));
    }
}
