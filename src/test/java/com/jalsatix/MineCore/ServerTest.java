package com.jalsatix.MineCore;

import com.jalsatix.MineCore.API.BossBarAPI;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/* The stand-in server in a new folder, loading MineCore from the test class path */
public abstract class ServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Main main;
    private Server server;
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /* The first start writes the default files, the second reads them */
    protected void start(int starts) throws Exception {
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        BossBarAPI.withers.clear();
        for (int start = 0; start < starts; start++) {
            server = new Server(folder.getRoot());
            main = (Main) server.load(getClass().getClassLoader());
        }
    }

    @After
    public void release() {
        System.setOut(out);
    }

    /* Plays console lines and gives what was printed since the last call */
    protected String run(String... lines) throws Exception {
        for (String line : lines) {
            server.line(line);
        }
        String text = printed.toString("UTF-8");
        printed.reset();
        return text;
    }
}
