/* Stand-in for NMS EntityPlayer: a player's connection and world. */
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public PlayerConnection playerConnection;
    public World world;

    public EntityPlayer(String name, World world) {
        this.playerConnection = new PlayerConnection(name);
        this.world = world;
    }
}
