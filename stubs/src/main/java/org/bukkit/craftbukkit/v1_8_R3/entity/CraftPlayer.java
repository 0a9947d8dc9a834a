/* Stand-in for CraftBukkit's CraftPlayer: an online player, whose chat and titles are printed as [NAME] lines. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final String name;
    private final boolean playedBefore;
    private final Set<String> ops;
    private final EntityPlayer handle;
    private Location location = new Location(0, 64, 0, 0, 0);

    public CraftPlayer(String name, boolean playedBefore, Set<String> ops, World world) {
        this.name = name;
        this.playedBefore = playedBefore;
        this.ops = ops;
        this.handle = new EntityPlayer(name, world);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /* Offline mode: the UUID comes from the name */
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    /* Operators have every permission */
    @Override
    public boolean hasPermission(String permission) {
        // The permission argument is ignored and only a lowercased operator name grants anything,
        // unlike CraftBukkit, which checks each permission's defaults and attachments.
        return ops.contains(name.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        // Prints to standard output instead of sending the message to a client.
        System.out.println("[" + name + "] " + message);
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        System.out.println("[" + name + "] title: " + title + " | " + subtitle);
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    public void teleport(Location location) {
        this.location = location;
    }
}
