/* Stand-in for NMS World: counts the entities made in it, for their ids. */
package net.minecraft.server.v1_8_R3;

public class World {

    int entityCount;
}
