// Stand-in for a player on the stand-in server: prints all it receives as "[<name>] <text>".
package standin;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final PrintStream out;

	public StandInPlayer(String name, boolean op, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.out = out;
	}

	public void receive(String text) {
		for (String line : text.split("\n"))
			out.println("[" + name + "] " + line);
	}

	public void sendMessage(String message) {
		receive(message);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission.toLowerCase());
	}

	public boolean isOp() {
		return op;
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Location, volume and pitch are ignored; only the sound's name is printed.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound: " + sound);
	}
}
