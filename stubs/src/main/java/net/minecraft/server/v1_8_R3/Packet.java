/* Stand-in for NMS Packet: something the server sends a client, printed as its text. */
package net.minecraft.server.v1_8_R3;

public abstract class Packet {

    private final String text;

    protected Packet(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
