/* Stand-in for NMS PacketPlayOutEntityDestroy: removes entities by id from a client. */
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy extends Packet {

    public PacketPlayOutEntityDestroy(int... ids) {
        super("destroy " + Arrays.toString(ids));
    }
}
