/* Stand-in for NMS PacketPlayOutEntityTeleport: moves an entity on a client. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityTeleport extends Packet {

    public PacketPlayOutEntityTeleport(EntityWither entity) {
        super("teleport wither " + entity.id + " to " + entity.position());
    }
}
