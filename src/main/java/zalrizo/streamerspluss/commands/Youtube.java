/*
 * Handles the /yt new-video announcement. A player holding SP.Youtube passes a link, and every
 * online player gets a configured chat broadcast, followed by an optional sound, an optional title
 * with subtitle and an optional action-bar message. Text and switches are read from config on each
 * call, so a reload through /sp applies on the next use. Titles and action bars use the
 * TitleManager plugin's API, looked up once when the class loads. A console sender only gets the
 * configured console error.
 */
package zalrizo.streamerspluss.commands;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class Youtube implements CommandExecutor {
	private Main plugin;
	public Youtube(Main plugin) {
        this.plugin = plugin;
    }

  
    /**
     * Looked up when Main constructs this executor during enable; if no plugin named TitleManager
     * is loaded, this holds null.
     */
    private static TitleManagerAPI api = (TitleManagerAPI) Bukkit.getServer().getPluginManager().getPlugin("TitleManager");

    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("SP.Youtube")){
            	player.sendMessage(Color("&c&lSP &8&l>> &cYou don´t have permission! (SP.Youtube)"));
            	return false;
            }
            if (player.hasPermission("SP.Youtube")) {
                // Only the first argument is used as the link.
                if(args.length > 0) {
                	FileConfiguration fileConfiguration = this.plugin.getConfig();
                	String Prefix = fileConfiguration.getString("Messages.Prefix");
                	String newvid = fileConfiguration.getString("Config.New-Video-MSG");
                	// "|" is turned into a line break first, so a pipe later inserted through
                	// %link% or %prefix% stays literal. Example: "%prefix% %player%
                	// uploaded|%link%" for Alex with link abc gives "<prefix> Alex uploaded", a
                	// newline, then "abc".
                	String msg = newvid.replace("%player%", player.getName()).replace("|", "\n").replace("%link%",args[0]).replace("%prefix%",Prefix);
                	Bukkit.broadcastMessage(Color(msg));
                	// The sound plays only for the exact value "enabled"; if the Sound.Enabled key
                	// is missing, getString returns null and this call throws.
                	if(fileConfiguration.getString("Sound.Enabled").equals("enabled")) {
                	String song = fileConfiguration.getString("Sound.sound");
                	for (Player g : Bukkit.getOnlinePlayers()) {
                		// The configured name must be an exact Sound constant, or valueOf throws
                		// IllegalArgumentException and the title and action bar are never sent.
                		// Volume and pitch are 1.
                		g.playSound(g.getLocation(), Sound.valueOf(song), 1, 1);
                }
                	}
                	//Title
    				FileConfiguration config = this.plugin.getConfig();
                	String Titleyt = config.getString("TitleYT.Title"); String Subtitleyt = config.getString("TitleYT.SubTitle");
                	Titleyt =   Titleyt.replace("%player%",player.getName()); Subtitleyt =  Subtitleyt.replace("%player%",player.getName());
                	// Title and action bar need the exact value "true", not "enabled" as for
                	// sound.
                	if (config.getString("TitleYT.Enabled").equals("true")) {
                		for (Player g : Bukkit.getOnlinePlayers()) {
                			// Fade-in 20, stay 40 and fade-out 10 ticks, which is one, two and
                			// half a second.
                			api.sendTitle(g, Color(Titleyt),20,40,10);	api.sendSubtitle(g,  Color(Subtitleyt), 20, 40, 10);
                        }
                	}
                	//Action
				String Text = config.getString( "ActionYT.Message");
				Text = Text.replace("%player%", sender.getName());
				String Action_on = "ActionYT.Enabled";
				if(config.getString(Action_on).equals("true")) {
                   for (Player g : Bukkit.getOnlinePlayers()) {
                   api.sendActionbar(g,Color(Text));
                   }
                }
                	
                	
                }
                else {
                	player.sendMessage(Color("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /YT youtube/c/sampledev"));
                }
            }
        }
        else {
        	FileConfiguration fileConfiguration = plugin.getConfig();
        	Bukkit.getConsoleSender().sendMessage(Color(fileConfiguration.getString("Messages.console_error")));
       }
        // false is returned on every path, success included.
        return false;
    }

	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&', s);
		return s;
	}
    
}
