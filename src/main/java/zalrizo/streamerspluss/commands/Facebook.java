/*
 * Handles the /fb announcement. A player holding SP.Facebook passes a link, and every online
 * player gets a configured chat broadcast, followed by an optional sound, an optional title with
 * subtitle and an optional action-bar message. All text and switches are read from config on each
 * call, so values loaded by /sp reload apply on the next use. Titles and action bars go through
 * the TitleManager plugin's API, which is looked up once when the class loads. A console sender
 * only gets the configured console error.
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

public class Facebook implements CommandExecutor {
	private Main plugin;
	public Facebook(Main plugin) {
        this.plugin = plugin;
    }
    /**
     * Resolved once at class load, which happens when Main constructs this executor during enable;
     * if no plugin named TitleManager is loaded, the lookup gives null.
     */
    private static TitleManagerAPI api = (TitleManagerAPI) Bukkit.getServer().getPluginManager().getPlugin("TitleManager");

    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;
            if (!player.hasPermission("SP.Facebook")){
            	player.sendMessage(Color("&c&lSP &8&l>> &cYou don´t have permission! (SP.Facebook)"));
            	return false;
            }
            if (player.hasPermission("SP.Facebook")) {
                // Only args[0] is used as the link; any further words are ignored.
                if(args.length > 0) {
                	FileConfiguration fileConfiguration = this.plugin.getConfig();
                	String Prefix = fileConfiguration.getString("Messages.Prefix");
                	String stream = fileConfiguration.getString("Config.Facebook-MSG");
                	// The order of replacements matters: "|" becomes a line break before %link%
                	// and %prefix% are filled, so pipes inside the link or prefix stay literal.
                	// Example: "%prefix% %player% posted|%link%" for Alex with link abc gives
                	// "<prefix> Alex posted", a newline, then "abc".
                	String msg = stream.replace("%player%", player.getName()).replace("|", "\n").replace("%link%",args[0]).replace("%prefix%",Prefix);
                	Bukkit.broadcastMessage(Color(msg));
                	// The switch must read exactly "enabled"; if the Sound.Enabled key is missing,
                	// getString returns null and this call throws.
                	if(fileConfiguration.getString("Sound.Enabled").equals("enabled")) {
                	String song = fileConfiguration.getString("Sound.sound");
                	for (Player g : Bukkit.getOnlinePlayers()) {
                		// The name must match a Sound constant exactly, or valueOf throws
                		// IllegalArgumentException and the title and action-bar steps never run.
                		// Volume and pitch are both 1.
                		g.playSound(g.getLocation(), Sound.valueOf(song), 1, 1);
                }
                	}
                	//Title
    				FileConfiguration config = this.plugin.getConfig();
                	String Titlefb = config.getString("TitleFacebook.Title"); String Subtitlefb = config.getString("TitleFacebook.SubTitle");
                	Titlefb =   Titlefb.replace("%player%",player.getName()); Subtitlefb =  Subtitlefb.replace("%player%",player.getName());
                	// Unlike the sound switch, this one and the action-bar switch must read
                	// exactly "true".
                	if (config.getString("TitleFacebook.Enabled").equals("true")) {
                		for (Player g : Bukkit.getOnlinePlayers()) {
                			// Timings are in ticks, 20 fade-in, 40 stay and 10 fade-out, which at
                			// 20 ticks per second is one, two and half a second.
                			api.sendTitle(g, Color(Titlefb),20,40,10);	api.sendSubtitle(g,  Color(Subtitlefb), 20, 40, 10);
                        }
                	}
                	//Action
				String Text = config.getString( "ActionFacebook.Message");
				// sender is the same player here, so this is the same name used in the broadcast
				// and title.
				Text = Text.replace("%player%", sender.getName());
				String Action_on = "ActionFacebook.Enabled";
				if(config.getString(Action_on).equals("true")) {
                      for (Player g : Bukkit.getOnlinePlayers()) {
                     api.sendActionbar(g,Color(Text));
                     }
                   }	
                	
                	
                }
                else {
                	player.sendMessage(Color("&d&lSP&5&l+ &8| &cMissing Message,&e Example: /fb fb.gg/sampledev"));
                }
            }
        }
        else {
        	FileConfiguration fileConfiguration = plugin.getConfig();
        	Bukkit.getConsoleSender().sendMessage(Color(fileConfiguration.getString("Messages.console_error")));
       }
        // Every path returns false, the successful broadcast included.
        return false;
    }
/**
 * Turns '&' color codes into section-sign codes for chat, titles and the action bar.
 */
private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&', s);
		return s;
	}

}
