/* Stand-in for Bukkit's Location: a position with the yaw and pitch a player looks along. */
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    private double x;
    private double y;
    private double z;
    private final float yaw;
    private final float pitch;

    public Location(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public Location add(Vector vector) {
        x += vector.getX();
        y += vector.getY();
        z += vector.getZ();
        return this;
    }

    /* Yaw 0 looks along +Z and yaw 90 along -X; pitch 90 looks down */
    public Vector getDirection() {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        double flat = Math.cos(pitchRadians);
        return new Vector(-flat * Math.sin(yawRadians), -Math.sin(pitchRadians), flat * Math.cos(yawRadians));
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Location clone() {
        return new Location(x, y, z, yaw, pitch);
    }
}
