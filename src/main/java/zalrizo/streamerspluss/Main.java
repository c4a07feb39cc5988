/*
 * Starts the server-side plugin. On enable it prints a banner, binds the six chat commands to
 * their executors, writes the bundled config if none exists, fetches the newest published version
 * string, and registers the join listener. Each executor gets this instance and reads its settings
 * through getConfig() only when its command runs, so a config reload takes effect without binding
 * anything again. The latest version sits in a field that stays null until updateChecker has
 * finished.
 */
package zalrizo.streamerspluss;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

import zalrizo.streamersplus.comandos.Join;
import zalrizo.streamerspluss.commands.Facebook;
import zalrizo.streamerspluss.commands.MainCommand;
import zalrizo.streamerspluss.commands.Ranks;
import zalrizo.streamerspluss.commands.Stream;
import zalrizo.streamerspluss.commands.Youtube;
import zalrizo.streamerspluss.commands.sppchat;

public class Main extends JavaPlugin {

	public String rutaConfig;
	private String latestVersion;
    
    	@Override
       public void onEnable() {
    	Bukkit.getConsoleSender().sendMessage(Color("&5SP &8| §fThanks for downloading the plugin!"));
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §fPlugin created by: §dSampleDev");
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §fIf you have any error, go to the support discord");
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §5PLUGIN VERSION§5 1.6");
       Bukkit.getConsoleSender().sendMessage("§5SP §8| §aEverything activated correctly");
       	// Commands are bound before the config file is written; this works because executors read
       	// the config when invoked, not when constructed.
       	CommandRegister();
		registerConfig();
		// The check runs on the enabling thread, so a slow endpoint can hold up startup for up to
		// the 3-second connect timeout plus the 3-second read timeout.
		updateChecker();
		getServer().getPluginManager().registerEvents(new Join(this), this);
        }

	public String getVersion() {
		return getDescription().getVersion();
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public void updateChecker() {
		try {
			// The streamersplus.update-url system property can replace the endpoint; a malformed
			// value throws MalformedURLException, which is an IOException and so lands in the
			// fallback below.
			URLConnection conexion = new URL(System.getProperty("streamersplus.update-url", "https://api.spigotmc.org/legacy/update.php?resource=82661")).openConnection();
			conexion.setConnectTimeout(3000);
			conexion.setReadTimeout(3000);
			try (InputStream respuesta = conexion.getInputStream()) {
				// The body is decoded as UTF-8 and trimmed so that a trailing newline does not
				// become part of the version string.
				latestVersion = new String(respuesta.readAllBytes(), StandardCharsets.UTF_8).trim();
			}
		} catch (IOException e) {
			// On any I/O failure the latest version is set to the installed one, so a caller
			// comparing the two sees no newer release.
			latestVersion = getVersion();
			Bukkit.getConsoleSender().sendMessage(Color("&5SP &8| &cCould not check for updates: " + e));
		}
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
		// The path is stored in the public field whether or not the file exists yet.
		rutaConfig = config.getPath();

		// The bundled default is copied out only when config.yml is absent; an existing file is
		// left as it is.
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
