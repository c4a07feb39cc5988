package zalrizo.streamerspluss;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

import zalrizo.streamerspluss.commands.Facebook;
import zalrizo.streamerspluss.commands.MainCommand;
import zalrizo.streamerspluss.commands.Ranks;
import zalrizo.streamerspluss.commands.Stream;
import zalrizo.streamerspluss.commands.Youtube;
import zalrizo.streamerspluss.commands.sppchat;

public class Main extends JavaPlugin {

	public String rutaConfig;
    
    	@Override
       public void onEnable() {
    	Bukkit.getConsoleSender().sendMessage(Color("&5SP &8| §fThanks for downloading the plugin!"));
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §fPlugin created by: §dSampleDev");
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §fIf you have any error, go to the support discord");
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §5PLUGIN VERSION§5 1.6");
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §aEverything activated correctly");
       	CommandRegister();
		registerConfig();
        }

        
    public void CommandRegister() {
        getCommand("stream").setExecutor(new Stream(this));
        getCommand("yt").setExecutor(new Youtube(this));
        getCommand("spp").setExecutor(new sppchat(this));
        getCommand("sp").setExecutor(new MainCommand(this));
        getCommand("rranks").setExecutor(new Ranks(this));
        getCommand("fb").setExecutor(new Facebook(this));
}
  public void registerConfig() {
		File config = new File(this.getDataFolder(), "config.yml");
		rutaConfig = config.getPath();

		if (!config.exists()) {
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}
	}
  private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&', s);
		return s;
	}


	}
