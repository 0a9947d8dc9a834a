/*
 * Checks what joins and quits do on a server driven by console lines: the first-join welcome, the
 * boss-bar wither spawn packet and join broadcast, the 100 written to the userdata file, the
 * welcome back on rejoin, a title in place of the broadcast when Messages.yml asks for it, and the
 * wither following the player's view.
 */
package com.jalsatix.MineCore.Events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalsatix.MineCore.API.BossBarAPI;
import com.jalsatix.MineCore.ServerTest;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class PlayerJoinMessagesEventTest extends ServerTest {

    @Test
    public void firstJoinThenWelcomeBack() throws Exception {
        start(2);
        // 0,64,60 is 60 blocks along +Z, the direction yaw 0 looks.
        assertEquals("[Steve] §bWelcome to the server!\n"
                + "[Steve] §7Type §b/help §7to see the commands.\n"
                + "[Steve] packet: spawn wither 1 \"§bMineCore §7- §a$100.00\" at 0,64,60\n"
                + "[broadcast] §7A player joined the server\n", run("join Steve"));
        String uuid = Bukkit.getPlayer("Steve").getUniqueId().toString();
        File userdata = new File(main.getDataFolder(), "userdata/" + uuid + ".yml");
        assertEquals(100, YamlConfiguration.loadConfiguration(userdata).getDouble("Info." + uuid + ".Money"), 0);
        String rejoin = run("quit Steve", "join Steve");
        assertTrue(rejoin, rejoin.contains("[Steve] §bWelcome back!\n[Steve] §7Balance: §a$100.00\n"));
        assertFalse(rejoin, rejoin.contains("Welcome to"));
    }

    @Test
    public void titleInsteadOfTheJoinBroadcast() throws Exception {
        start(1);
        File file = new File(main.getDataFolder(), "Messages.yml");
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(file);
        messages.set("Settings.setTitle", true);
        messages.save(file);
        // Only this second start reads the Messages.yml edited above.
        start(1);
        String join = run("join Steve");
        // The title's $0.00 against the later 100 shows that its balance is read before the
        // starting money goes in.
        assertTrue(join, join.startsWith("[Steve] title: §bWelcome | §7Balance: §a$0.00\n"));
        assertFalse(join, join.contains("[broadcast]"));
        assertEquals(100, main.economyImplementer.getBalance(Bukkit.getPlayer("Steve")), 0);
    }

    @Test
    public void quitBroadcastsAndDropsTheWither() throws Exception {
        start(2);
        run("join Steve");
        assertTrue(run("quit Steve").endsWith("[broadcast] §7A player left the server\n"));
        assertTrue(BossBarAPI.withers.isEmpty());
    }

    @Test
    public void witherFollowsWhereThePlayerLooks() throws Exception {
        start(2);
        run("join Steve", "move Steve 0 64 0 -90 0");
        for (int tick = 0; tick < 10; tick++) {
            Bukkit.getScheduler().tick();
        }
        // Yaw -90 looks along +X, so 60 blocks ahead of 0,64,0 is 60,64,0; run with no lines only
        // collects what the ten ticks printed.
        assertEquals("[Steve] packet: teleport wither 1 to 60,64,0\n", run());
    }
}
