/* Stand-in for Bukkit's PluginCommand: a plugin.yml command with its permission and executor. */
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String permission;
    private String permissionMessage;
    private CommandExecutor executor;

    public PluginCommand(String name, String permission) {
        super(name);
        this.permission = permission;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (permission != null && !sender.hasPermission(permission)) {
            sender.sendMessage(permissionMessage != null ? permissionMessage : "You do not have permission to use this command.");
            return true;
        }
        // Bukkit wraps a thrown exception in a CommandException and sends the usage when onCommand
        // gives false; here neither happens.
        try {
            return executor.onCommand(sender, this, label, args);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return true;
        }
    }
}
