/*
 * Relays a support message from a player holding SP.Support to each online player holding SP.see;
 * the sender sees it only if they hold SP.see as well. A console sender, a player without
 * SP.Support and a call without text each get a configured reply and false.
 */
package zalrizo.streamerspluss.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class sppchat  implements CommandExecutor {
	private Main plugin;

	public sppchat(Main plugin) {
		this.plugin = plugin;
		// Binds itself as the /spp executor; Main then binds the same instance again, so this
		// object ends up as the handler either way.
		plugin.getCommand("spp").setExecutor(this);
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			FileConfiguration config = this.plugin.getConfig();
			sender.sendMessage(Color(config.getString("Messages.console_error")));
			return false;
			
		}
		Player jugador = (Player) sender;
		if (!jugador.hasPermission("SP.Support")) {
			FileConfiguration config = this.plugin.getConfig();
			String noperm = "Chat.No-Perms";
			String NoPerms = config.getString(noperm);
			jugador.sendMessage(Color(NoPerms));
			return false;
			
		}
		if (args.length < 1) {
			FileConfiguration config = this.plugin.getConfig();
			String NoText = "Chat.No-Message";
			String notext = config.getString(NoText);
			jugador.sendMessage(Color(notext));
			return false;
			
		}	    		   		
			FileConfiguration config = this.plugin.getConfig();
			String prefix = config.getString("Chat.Chat-Style");
			prefix =   prefix.replace("%player%",jugador.getName());
			// Each argument is appended with a trailing space, so the result ends in one. Example:
			// style "&7[Help] %player%:" for Alex with "/spp need help" gives "&7[Help] Alex: need
			// help ".
			String mess =  prefix  +  " ";
			for (String s : args)
				mess = mess +  s  + " ";
			for (Player player : Bukkit.getOnlinePlayers())
				if (player.hasPermission("SP.see")) {
					// Colors are translated after the player's words are joined in, so '&' codes
					// the sender types are turned into formatting too.
					player.sendMessage(Color(mess));
				}
		return true;
	}
	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&', s);
		return s;
	}
}
