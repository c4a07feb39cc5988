/*
 * Implements a staff support chat. A player holding SP.Support sends text that is prefixed with
 * the configured Chat.Chat-Style and delivered only to online players holding SP.see. Non-players,
 * missing text and a missing permission each get a configured reply and a false return, while a
 * delivered message returns true. The constructor binds the instance to the spp command, so
 * creating it is enough to register it.
 */
package zalrizo.streamersplus.comandos;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class SupportChat implements CommandExecutor {
	private Main plugin;

	public SupportChat(Main plugin) {
	    this.plugin = plugin;
	    plugin.getCommand("spp").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender instanceof Player)) {
			
			
			FileConfiguration config = plugin.getConfig();
		    sender.sendMessage(Color(config.getString("Messages.console_error")));
	        return false;
			
	    }
	        Player jugador = (Player) sender;
	        
		    if (jugador.hasPermission("SP.Support")) {
		    	
		
		    	
		    	// Stops a message made of the prefix alone from being sent.
		    	if (args.length < 1) {
		    		
		    		
		    		FileConfiguration config = plugin.getConfig();
		    		String NoText = "Chat.No-Message";
		    		String notext = config.getString(NoText);
		    		jugador.sendMessage(Color(notext));	

		    		return false;
		    	}

		    	   FileConfiguration config = plugin.getConfig();
		    	   String prefix = config.getString("Chat.Chat-Style");
		    	   
		    		prefix = prefix.replace("%player%", jugador.getName());
		    			

		    		  // Example: style "&7[%player%]", player Alex and arguments need help give
		    		  // "&7[Alex] need help " with a trailing space. Arguments are rejoined with
		    		  // single spaces, so the original spacing is lost.
		    		  String mess = prefix+ " ";
		    		  for (String s : args) {
		    		    mess += s + " ";
		    		  }
		    		  
		    		  // The sender sees their own message only if they also hold SP.see.
		    		  for(Player player1 : Bukkit.getOnlinePlayers()) {
		    			  if(player1.hasPermission("SP.see")) {
			    			  // Colour translation covers the whole text, so '&' codes typed by
			    			  // the sender are applied too.
			    			  player1.sendMessage(Color(mess));  
	    			  }
		    			 
	    		  }
		    		  return true;
		    		}
		  
		           
		        FileConfiguration config = plugin.getConfig();
		          String noperm = "Chat.No-Perms";
		          String NoPerms = config.getString(noperm);
		          jugador.sendMessage(Color(NoPerms));
		        return false;
	      
}
/**
 * Converts '&' colour codes into Minecraft's colour formatting for every reply and chat line here.
 */
private String Color(String s) {
return ChatColor.translateAlternateColorCodes('&', s);
	}
}
