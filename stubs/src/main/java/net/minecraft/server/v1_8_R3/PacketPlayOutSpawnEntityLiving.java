/* Stand-in for NMS PacketPlayOutSpawnEntityLiving: shows an entity to a client. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutSpawnEntityLiving extends Packet {

    public PacketPlayOutSpawnEntityLiving(EntityWither entity) {
        super("spawn wither " + entity.id + " \"" + entity.customName + "\" at " + entity.position());
    }
}
