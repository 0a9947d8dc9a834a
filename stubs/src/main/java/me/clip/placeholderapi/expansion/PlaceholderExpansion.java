/* Stand-in for PlaceholderAPI's PlaceholderExpansion: gives the values of %identifier_name% placeholders. */
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String onPlaceholderRequest(Player player, String identifier);

    public void register() {
        PlaceholderAPI.register(this);
    }
}
