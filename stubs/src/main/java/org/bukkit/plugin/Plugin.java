// Stand-in for the Bukkit API: a plug-in on the server.
package org.bukkit.plugin;

public interface Plugin {
}
