/* Stand-in for NMS EntityWither: a wither with an id, a name and a block position. */
package net.minecraft.server.v1_8_R3;

public class EntityWither {

    final int id;
    String customName;
    boolean invisible;
    private double locX;
    private double locY;
    private double locZ;

    public EntityWither(World world) {
        id = ++world.entityCount;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * Yaw and pitch are ignored here, whereas NMS setLocation also sets the entity's rotation.
     */
    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
    }

    String position() {
        return (int) Math.floor(locX) + "," + (int) Math.floor(locY) + "," + (int) Math.floor(locZ);
    }
}
