/*
 * Listens for Bukkit player joins and, when an operator joins while the plugin's running version
 * string differs from its latest version string, sends that player a framed chat notice showing
 * both versions.
 */
package zalrizo.streamersplus.comandos;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import zalrizo.streamerspluss.Main;

public class Join implements Listener{
	private Main plugin;
	/**
	 * The plugin is kept so both version strings are read fresh on every join.
	 */
	public Join(Main plugin) {
		this.plugin=plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player jugador=event.getPlayer();
		// Exact string comparison, so any mismatch triggers the notice, even when the latest
		// string is not newer.
		if(jugador.isOp() && !plugin.getVersion().equals(plugin.getLatestVersion())) {
			// Each line's '&' codes are converted to chat colour codes before sending.
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',"&8&m==============&E&l[UPDATE]&8&m=============="));
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&'," "));
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',"&cYou are using version (&c"+plugin.getVersion()+"&c), which is outdated, download the new one at:"));
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',"&fhttps://www.spigotmc.org/resources/82661/ &cVersion "+plugin.getLatestVersion()));
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&'," "));
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&',"&8&m================&E&l[SP+]&8&m================"));
		}
	}

}
