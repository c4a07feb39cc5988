// Stand-in for the TitleManager plug-in's API: only the members StreamersPlus calls.
package io.puharesource.mc.titlemanager.api.v2;

import org.bukkit.entity.Player;

public interface TitleManagerAPI {
	void sendTitle(Player player, String title, int fadeIn, int stay, int fadeOut);

	void sendSubtitle(Player player, String subtitle, int fadeIn, int stay, int fadeOut);

	void sendActionbar(Player player, String text);
}
