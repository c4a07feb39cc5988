/*
 * Runs BungeeLauncher on the target folder with System.out captured and checks for the plug-in's
 * colour-coded 1.6 banner.
 */
package zalrizo.streamersplusb;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import standin.BungeeLauncher;

class BungeeMainTest {
	@Test
	void proxyLoadsJarByBungeeYmlAndPrintsBanner() {
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true, UTF_8));
		try {
			BungeeLauncher.main(new String[] { "target" });
		} finally {
			// Restored even if loading throws, so later tests print to the real console again.
			System.setOut(console);
		}
		assertTrue(output.toString(UTF_8).contains("§5SP §8| §5PLUGIN VERSION§5 1.6"));
	}
}
