// Stand-in for the TitleManager plug-in: shows titles, subtitles and action bars to the player it is given.
package standin;

import io.puharesource.mc.titlemanager.api.v2.TitleManagerAPI;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class TitleManager implements Plugin, TitleManagerAPI {
	/**
	 * Fade times are ignored.
	 */
	public void sendTitle(Player player, String title, int fadeIn, int stay, int fadeOut) {
		((StandInPlayer) player).receive("title: " + title);
	}

	public void sendSubtitle(Player player, String subtitle, int fadeIn, int stay, int fadeOut) {
		((StandInPlayer) player).receive("subtitle: " + subtitle);
	}

	public void sendActionbar(Player player, String text) {
		((StandInPlayer) player).receive("actionbar: " + text);
	}
}
