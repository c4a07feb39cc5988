/*
 * Prints a block of startup lines to the proxy console when the proxy enables this plugin, passing
 * each through the '&' color translator; it registers no commands or listeners.
 */
package zalrizo.streamersplusb;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.plugin.Plugin;

public class BungeeMain extends Plugin {
	public String px = " ";

	public void onEnable() {
    	System.out.println(format("§5SP §8| §fThanks for downloading the plugin!"));
    	System.out.println(format("§5SP §8| §fPlugin created by: §dSampleDev"));
    	System.out.println(format("§5SP §8| §fIf you have any error, go to the support discord"));
    	System.out.println(format("§5SP §8| §5PLUGIN VERSION§5 1.6"));
    	System.out.println(format("§5SP §8| §aEverything activated correctly"));
    	System.out.println(format("§5SP §8| §a&lThe plugin still doesn't work in bungeecord"));
    	System.out.println(format("§5SP §8| §a&lThe plugin still doesn't work in bungeecord"));
    	System.out.println(format("§5SP §8| §a&lThe plugin still doesn't work in bungeecord"));
 
     }
	
    /**
     * Converts '&'-prefixed codes to section-sign codes, so in the lines above only the "&l" parts
     * change, because the rest already use section signs.
     */
    public static String format(String m) {
        return ChatColor.translateAlternateColorCodes('&', m);
    }

}
