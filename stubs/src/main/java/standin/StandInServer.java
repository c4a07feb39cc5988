// Stand-in for a Bukkit server (the host): loads plug-in jars by their plugin.yml and enables them, then reads console
// lines: "join <player> [op] [<permission> ...]", "<player>: <command>", or a command the console types.
// It prints what the console receives as it is, and what a player receives as "[<player>] <text>".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
	private static final Pattern PLAYER_LINE = Pattern.compile("(\\S+): /?(.*)");
	private final File folder;
	private final PrintStream out;
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();

	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		plugins.put("TitleManager", new TitleManager());
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		for (String jar : args)
			server.load(new File(jar));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			try {
				server.command(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		// Each jar is enabled as soon as it is loaded and plugin.yml dependencies are not read;
		// Bukkit loads all first, ordered by depend and softdepend.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), loader);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	public void command(String line) throws ReflectiveOperationException {
		line = line.trim();
		String[] words = line.split("\\s+");
		Matcher playerLine = PLAYER_LINE.matcher(line);
		if (words[0].equals("join") && words.length > 1)
			join(words);
		else if (playerLine.matches() && players.containsKey(playerLine.group(1)))
			dispatch(players.get(playerLine.group(1)), playerLine.group(2));
		else if (!line.isEmpty())
			dispatch(this, line.replaceFirst("^/", ""));
	}

	private void join(String[] words) throws ReflectiveOperationException {
		Set<String> permissions = new HashSet<>();
		for (String permission : Arrays.copyOfRange(words, 2, words.length))
			permissions.add(permission.toLowerCase());
		StandInPlayer player = new StandInPlayer(words[1], permissions.remove("op"), permissions, out);
		players.put(player.getName(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		// Only PlayerJoinEvent handlers are called, in registration order; Bukkit dispatches every
		// event type and orders handlers by EventPriority.
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class)
					method.invoke(listener, event);
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (Plugin plugin : plugins.values()) {
			// Aliases are not matched; Bukkit also accepts plugin.yml aliases and the
			// plugin:command form.
			PluginCommand command = plugin instanceof JavaPlugin javaPlugin ? javaPlugin.getCommand(words[0].toLowerCase()) : null;
			if (command != null && command.getExecutor() != null) {
				// The return value is ignored; Bukkit sends the usage from plugin.yml when an
				// executor returns false.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public Collection<StandInPlayer> getOnlinePlayers() {
		return players.values();
	}

	public int broadcastMessage(String message) {
		out.println(message);
		for (StandInPlayer player : players.values())
			player.sendMessage(message);
		return players.size();
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
