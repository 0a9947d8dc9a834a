/* Stand-in for Bukkit's ChatColor, handing on to bungeecord-chat's ChatColor. */
package org.bukkit;

public enum ChatColor {
    DARK_AQUA, GRAY;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}
