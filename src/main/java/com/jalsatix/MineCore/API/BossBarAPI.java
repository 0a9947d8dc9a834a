package com.jalsatix.MineCore.API;

import java.util.HashMap;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EntityWither;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class BossBarAPI {

    /*One map for every BossBarAPI, so Main's follow task sees the join listener's withers*/
    public static HashMap<Player, EntityWither> withers = new HashMap<>();

    public void newBar(Player player, String text) {
        EntityPlayer handle = ((CraftPlayer) player).getHandle();
        /*Invisible wither named with the text*/
        EntityWither wither = new EntityWither(handle.world);
        wither.setCustomName(text);
        wither.setInvisible(true);
        /*60 blocks ahead of where the player looks*/
        Location location = player.getLocation().add(player.getLocation().getDirection().multiply(60));
        wither.setLocation(location.getBlockX(), location.getBlockY(), location.getBlockZ(), 0.0F, 0.0F);
        handle.playerConnection.sendPacket(new PacketPlayOutSpawnEntityLiving(wither));
        withers.put(player, wither);
    }
}
