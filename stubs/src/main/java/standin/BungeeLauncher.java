// Stand-in for a BungeeCord proxy (the host): loads the plug-in jars of a folder with bungeecord-api's own
// PluginManager and enables them, with a Mockito mock in place of the proxy's ProxyServer.
package standin;

import java.io.File;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.PluginManager;

import org.mockito.MockMakers;
import org.mockito.Mockito;

public class BungeeLauncher {
	public static void main(String[] args) {
		// Other proxy calls return Mockito defaults, such as null.
		ProxyServer proxy = Mockito.mock(ProxyServer.class, Mockito.withSettings().mockMaker(MockMakers.SUBCLASS));
		Mockito.when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
		PluginManager pluginManager = new PluginManager(proxy);
		Mockito.when(proxy.getPluginManager()).thenReturn(pluginManager);
		ProxyServer.setInstance(proxy);
		pluginManager.detectPlugins(new File(args[0]));
		pluginManager.loadPlugins();
		pluginManager.enablePlugins();
	}
}
