/*
 * Handles a command that, for a player holding SP.Stream, broadcasts a configured live-stream
 * announcement built from the first argument. It then shows a configured title, subtitle and
 * action bar to every online player through TitleManager, each only when its config flag is on.
 * Players without the permission get an error line, and non-player senders trigger the console
 * error message. Every path returns false.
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

public class OnStream implements CommandExecutor {
	private Main plugin;
	public OnStream(Main plugin) {this.plugin=plugin;}
	/**
	 * Looked up once when the class loads and shared by all instances: the plugin registered as
	 * TitleManager, used through its TitleManagerAPI interface.
	 */
	private static TitleManagerAPI api = (TitleManagerAPI) Bukkit.getServer().getPluginManager().getPlugin("TitleManager");

	@Override
	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {

		if(sender instanceof Player) {
			Player jugador = (Player) sender;
			
			if(jugador.hasPermission("SP.Stream")) {
				
				// Only the chat broadcast needs the link. With no arguments the title and action
				// bar below still run, and arguments after the first are ignored.
				if(args.length > 0) {
						
						
						FileConfiguration config = plugin.getConfig();

						
						String prefix = "Messages.Prefix";
						String Prefix = config.getString(prefix);
						
						String stream = config.getString("Config.In-Stream-MSG");
						
						stream = stream.replace("%player%", jugador.getName());
						// The '|' split runs before the link is inserted, so a '|' inside the link
						// stays as typed. Example: "&a%player% is live|%link%" with player Steve
						// and argument twitch.tv/x gives "&aSteve is live", a newline, then
						// "twitch.tv/x".
						stream = stream.replace("|", "\n");
						stream = stream.replace("%link%", args[0]);
						stream = stream.replace("%prefix%", Prefix);
									
						
					    // Colour codes are translated after every substitution, so '&' codes in
					    // the typed link take effect as well.
					    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', stream));
						
					
				}
					
					
					
					
					
					String Title_on = "TitleStream.Enabled";
					
					FileConfiguration config = plugin.getConfig();

					
					String Titlestream = config.getString("TitleStream.Title");
					String Subtitlestream= config.getString("TitleStream.SubTitle");
					
					Titlestream = Titlestream.replace("%player%", jugador.getName());
					Subtitlestream= Subtitlestream.replace("%player%", jugador.getName());
					
					// The flag is read as text and must equal "true" exactly, case included. Any
					// other value leaves the title off.
					if(config.getString(Title_on).equals("true")) {
						
						for(Player p : Bukkit.getOnlinePlayers()) {
						// Timings are fade-in, stay and fade-out in ticks: 20 + 40 + 10 = 70
						// ticks, about 3.5 seconds at 20 ticks per second. The subtitle uses the
						// same timings so both lines show together.
						api.sendTitle(p, ChatColor.translateAlternateColorCodes('&', Titlestream), 20,
								40, 10);
						api.sendSubtitle(p, ChatColor.translateAlternateColorCodes('&', Subtitlestream), 20, 40, 10);

						}
					
					}
					
					/*
					 * 
					 * Action Bar
					 * 
					 */	
					
					String Action_on = "ActionStream.Enabled";
					
					String Text = config.getString("ActionStream.Message");
					
					Text = Text.replace("%player%", jugador.getName());
					
					if(config.getString(Action_on).equals("true")) {
						
					for(Player p : Bukkit.getOnlinePlayers()) {
					api.sendActionbar(p, ChatColor.translateAlternateColorCodes('&', Text));
					
					
				} 
				
			     }
				
			    }
					
			else {
				
				
				FileConfiguration config = plugin.getConfig();

				// This prefix is fixed text, not the Messages.Prefix value used in the broadcast.
				String pl = "&d&lSP &8|";
				String error = "Messages.error";
				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', pl 
						+ " " + config.getString(error)));
		    
		    }
			
          } else {
			
			
			FileConfiguration config = plugin.getConfig();
			
			String console = "Messages.console_error";
			
			
			// Goes to the server console rather than to sender, so a command block or other
			// non-player sender gets no reply itself.
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString(console)));
			
			

	    	    }
		// Returning false lets Bukkit also show the command's usage text from plugin.yml, if one
		// is defined.
		return false;
        
	    }
	
}
