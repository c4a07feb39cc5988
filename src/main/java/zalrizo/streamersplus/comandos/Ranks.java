/*
 * Prints each line of the Ranks.rranks string list from the config, with '&' colour codes
 * translated, to whoever ran the command. That is the server console for any non-player sender, or
 * the player otherwise. The two branches differ only in recipient, and both return false.
 */
package zalrizo.streamersplus.comandos;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class Ranks implements CommandExecutor {
private Main plugin;
	
	public Ranks(Main plugin) {this.plugin=plugin;}


	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {

		if(!( sender instanceof Player) ) {

			FileConfiguration config = plugin.getConfig();
	
			// getStringList yields an empty list when the path is missing, so nothing is sent
			// then.
			List<String> ranks = config.getStringList("Ranks.rranks");
			
			   for(int i = 0;i<ranks.size();i++) {
				   
				   String rranks = ranks.get(i);
				   
				   // Translation uses BungeeCord's ChatColor with the '&' marker, so each entry is
				   // coloured before sending.
				   Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', rranks));

				
			}
			   
			   return false;
			   
		} 
		else  {
			
			
				Player jugador = (Player) sender;

				FileConfiguration config = plugin.getConfig();
		
				List<String> ranks = config.getStringList("Ranks.rranks");
				
				   for(int i = 0;i<ranks.size();i++) {
					   
					   String rranks = ranks.get(i);

					   jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', rranks));

					
				}
				   
				   return false;
			
			
			}

		      
	}

}
