/*
 * Handles a new-video command that works like the stream command but reads the New-Video-MSG,
 * TitleYT and ActionYT config sections. It is gated by the same SP.Stream permission. A permitted
 * player's first argument becomes the link in a server-wide chat broadcast, and titles and action
 * bars are then sent to all online players when enabled. Refused players get Messages.error_yt,
 * and non-player senders trigger the console error. Every path returns false.
 */
package zalrizo.streamersplus.comandos;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class OnYoutube implements CommandExecutor {
	private Main plugin;
	public OnYoutube(Main plugin) {this.plugin=plugin;}
	/**
	 * Resolved once at class load and shared by all instances: the TitleManager plugin, used
	 * through its TitleManagerAPI interface.
	 */
	private static TitleManagerAPI api = (TitleManagerAPI) Bukkit.getServer().getPluginManager().getPlugin("TitleManager");

	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {

		if(sender instanceof Player) {
			Player jugador = (Player) sender;
			
			if(jugador.hasPermission("SP.Stream")) {
				
				// Only the broadcast depends on the link. Without arguments the title and action
				// bar still go out, and extra arguments are ignored.
				if(args.length > 0) {
						
						
						FileConfiguration config = plugin.getConfig();

						
						String prefix = "Messages.Prefix";
						String Prefix = config.getString(prefix);
						
						String newvid = config.getString("Config.New-Video-MSG");
						
						newvid = newvid.replace("%player%", jugador.getName());
						// Newlines replace '|' before the link is substituted, so a link
						// containing '|' is kept intact. Example: "%player% uploaded|%link%" with
						// player Alex and argument youtu.be/abc becomes "Alex uploaded", a
						// newline, then "youtu.be/abc".
						newvid = newvid.replace("|", "\n");
						newvid = newvid.replace("%link%", args[0]);
						newvid = newvid.replace("%prefix%", Prefix);
									
						
					    // Translating '&' codes last also applies any codes inside the link or
					    // prefix.
					    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', newvid));
						
					
				}
					
					
					
					
					
					String Title_on = "TitleYT.Enabled";
					
					FileConfiguration config = plugin.getConfig();

					
					String Titleyt = config.getString("TitleYT.Title");
					String Subtitleyt = config.getString("TitleYT.SubTitle");
					
					Titleyt = Titleyt.replace("%player%", jugador.getName());
					Subtitleyt = Subtitleyt.replace("%player%", jugador.getName());
					
					// Only the exact text "true" enables the title, compared case-sensitively.
					if(config.getString(Title_on).equals("true")) {
						
						for(Player p : Bukkit.getOnlinePlayers()) {
						// Ticks for fade-in, stay and fade-out: 70 ticks in all, about 3.5 seconds
						// at 20 ticks per second. The subtitle is given the same timings.
						api.sendTitle(p, ChatColor.translateAlternateColorCodes('&', Titleyt), 20,
								40, 10);
						api.sendSubtitle(p, ChatColor.translateAlternateColorCodes('&', Subtitleyt), 20, 40, 10);

						}
					}
					
					/*
					 * 
					 * Action Bar
					 * 
					 */	
					
					String Action_on = "ActionYT.Enabled";
					
					String Text = config.getString("ActionYT.Message");
					
					Text = Text.replace("%player%", jugador.getName());
					
					// Same exact-"true" rule as the title flag, checked independently.
					if(config.getString(Action_on).equals("true")) {
						
					for(Player p : Bukkit.getOnlinePlayers()) {
					api.sendActionbar(p, ChatColor.translateAlternateColorCodes('&', Text));
					
					
				} 
				
			     }
				
			    }
					
			else {
				
				
				FileConfiguration config = plugin.getConfig();

				// Hard-coded prefix, independent of Messages.Prefix.
				String pl = "&d&lSP &8|";
				String error = "Messages.error_yt";
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', pl 
						+ " " + config.getString(error)));
		    
		    }
			
          } else {
				
				
				FileConfiguration config = plugin.getConfig();
				
				String console = "Messages.console_error";
				
				
				// Sent to the console sender, not back to the issuing sender.
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(console)));
				
				

	    	    }
		// Returning false also makes Bukkit show the command's usage text, if plugin.yml defines
		// one.
		return false;
        
	    }
	
}
