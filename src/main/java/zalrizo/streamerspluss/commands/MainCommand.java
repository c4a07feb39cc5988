/*
 * Dispatches /sp for players. "help" prints a fixed list of the plugin's commands with the
 * permission each one checks, "reload" re-reads config.yml for holders of SP.Reload, and anything
 * else, no argument included, prints a hint that points to help. A console sender gets a refusal
 * and false. The subcommand match ignores case, so "/sp HELP" works too. Because the other
 * executors fetch their settings from the plugin each time they run, a reload here changes their
 * messages, titles and sounds on their next use.
 */
package zalrizo.streamerspluss.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import zalrizo.streamerspluss.Main;

public class MainCommand implements CommandExecutor {
	private Main plugin;
	public MainCommand(Main plugin) {
        this.plugin = plugin;
    }

	public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
		// The console is turned away before the cast to Player below, which would throw
		// ClassCastException for a console sender.
		if (!(sender instanceof Player)) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&lStreamers&5&l+ &8| &7Please use &8\"&e/sp help&8\" &cin game, you cant use this commmand in console"));
				return false;
		}

		Player jugador = (Player) sender;

		if (args.length > 0) {
			if (args[0].equalsIgnoreCase("help")) {
				// Color runs on each line, so the '&' codes in these literals become formatting;
				// "&8&m" draws the header border in dark gray strikethrough.
				jugador.sendMessage(Color("&8&m&8&m\u253c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500=&E&l[HELP MENU]&8&m=\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u253c"));
				// Lines holding a single space act as blank separators.
				jugador.sendMessage(Color(" "));
				jugador.sendMessage(Color("&8&l-> &e/YT <link> &8| &7Announce that a user uploaded a new video "));
				jugador.sendMessage(Color("&8&l&8You need the permission &e(SP.Youtube) "));
				jugador.sendMessage(Color(" "));
				jugador.sendMessage(Color("&8&l-> &e/stream <link> &8| &7Announce that a user started streaming "));
				jugador.sendMessage(Color("&8&l&8You need the permission &e(sp.stream) "));
				jugador.sendMessage(Color(" "));
				jugador.sendMessage(Color("&8&l-> &e/fb <link> &8| &7Announce that a user started streaming "));
				jugador.sendMessage(Color("&8&l&8You need the permission &e(SP.Facebook) "));
				jugador.sendMessage(Color(" "));
				jugador.sendMessage(Color("&8&l-> &e/rranks &8| &7See the requirements to get a rank "));
				jugador.sendMessage(Color("&8&l&8You need the permission &e(none) "));
				jugador.sendMessage(Color(" "));
				jugador.sendMessage(Color("&8&l-> &e/spp <msg> &8| &7Chat with the staff if you have a problem! "));
				jugador.sendMessage(Color("&8&l&8You need the permission &e(SP.Support | SP.see) "));
				jugador.sendMessage(Color(" "));
				jugador.sendMessage(Color("&8&l-> &e/sp reload &8| &7Reload only the config of the plugin! "));
				jugador.sendMessage(Color("&8&l&8You need the permission &e(SP.Reload) "));
				jugador.sendMessage(Color(" "));
				jugador.sendMessage(Color("&8&m\u253c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u253c"));
				// Returning true keeps Bukkit from also printing the usage text from plugin.yml.
				return true;
	
	} else if (args[0].equalsIgnoreCase("reload")) {
				if (jugador.hasPermission("SP.Reload")){
					// Reloading replaces the in-memory configuration; the other executors pick it
					// up because each calls getConfig() when its command runs.
					this.plugin.reloadConfig();
					jugador.sendMessage(Color("&d&lStreamers&5&l+ &8| &7Reloading config..."));
			}
					else {
					jugador.sendMessage(Color("&c&lSP &8&l>> &cYou don´t have permission! (SP.Reload)"));
				}
				// This branch returns true whether or not the permission check passed.
				return true;
			} else {
				// Unknown subcommands end here and, like the no-argument branch, still return
				// true.
				jugador.sendMessage(Color("&d&lStreamers&5&l+ &8| &7Please use &8\"&e/sp help&8\" &7to get a list of commands."));
				return true;
			}
		}

		else {
			jugador.sendMessage(Color("&d&lStreamers&5&l+ &8| &7Please use &8\"&e/sp help&8\" &7to get a list of commands."));
			return true;
		}
	}
	/**
	 * The same '&' to section-sign translation each executor keeps as its own private copy.
	 */
	private String Color(String s) {
		s = ChatColor.translateAlternateColorCodes('&', s);
		return s;
	}
}
