// Stand-in for Bukkit's PluginCommand: a command from plugin.yml, run by the executor its plugin sets.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit falls back to the owning plugin's onCommand.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
