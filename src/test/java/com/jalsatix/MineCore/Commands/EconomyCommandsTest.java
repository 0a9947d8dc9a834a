/*
 * Runs /eco and /money on a server started twice, so the second start reads the files the first
 * one wrote; Steve is made op and Steve and Alex join before each test, each starting with 100.
 */
package com.jalsatix.MineCore.Commands;

import static org.junit.Assert.assertEquals;

import com.jalsatix.MineCore.ServerTest;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class EconomyCommandsTest extends ServerTest {

    @Before
    public void join() throws Exception {
        start(2);
        run("op Steve", "join Steve", "join Alex");
    }

    private double alex() {
        return main.economyImplementer.getBalance(Bukkit.getPlayer("Alex"));
    }

    @Test
    public void depositIntoAnotherPlayer() throws Exception {
        assertEquals("[Steve] §7You have deposited §a $10.00§7 into §aAlex's §7account\n", run("Steve /eco deposit Alex 10"));
        assertEquals("[Alex] §3You have: $110.00\n", run("Alex /money"));
    }

    @Test
    public void usageOrNothingWhenTheArgumentsDoNotFit() throws Exception {
        assertEquals("[Steve] §3/eco <deposit/reset> [player] [amount]\n", run("Steve /eco deposit Alex"));
        // The last line has no player name in front, so the console sends it; it gets no reply and
        // Alex keeps 100.
        assertEquals("", run("Steve /eco deposit Alex ten", "Steve /eco deposit Nobody 5", "eco deposit Alex 5"));
        assertEquals(100, alex(), 0);
    }

    @Test
    public void resetWithdrawsTheAmount() throws Exception {
        run("Steve /eco deposit Steve 50");
        assertEquals("[Steve] §7You have reset §a Steve's account!\n", run("Steve /eco reset Steve 20"));
        // reset takes the amount off: 100 plus 50 minus 20 leaves 130.
        assertEquals(130, main.economyImplementer.getBalance(Bukkit.getPlayer("Steve")), 0);
    }

    @Test
    public void moneyTellsTheStartingBalance() throws Exception {
        assertEquals("[Alex] §3You have: $100.00\n", run("Alex /money"));
    }
}
