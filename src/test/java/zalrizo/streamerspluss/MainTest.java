/*
 * Checks the StreamersPlus jar end to end: start enables it in a fresh StandInServer over the
 * temporary folder, run types console lines, and each test compares the printed lines. The console
 * and every player print into one buffer, which run empties before each batch so that output
 * returns only what those lines caused. Calling start again inside a test replaces the server and
 * its players but keeps the folder, which is how a restart over an edited config.yml is tested.
 */
package zalrizo.streamerspluss;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;
import standin.UpdateServer;

/** Loads target/StreamersPlus.jar into the stand-in server as a server does; lines are read without their colour codes. */
class MainTest {
	@TempDir
	File folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;
	private JavaPlugin plugin;

	@BeforeEach
	void start() throws Exception {
		// The server hands this one stream to the console and to each player that joins, and
		// autoflush puts each println in the buffer at once.
		server = new StandInServer(folder, new PrintStream(output, true, UTF_8));
		plugin = server.load(new File("target/StreamersPlus.jar"));
	}

	private List<String> output() {
		// Each § and the character after it are dropped, so "§5SP §8| §5PLUGIN VERSION§5 1.6"
		// reads "SP | PLUGIN VERSION 1.6".
		return output.toString(UTF_8).replaceAll("§.", "").lines().toList();
	}

	private List<String> run(String... lines) throws Exception {
		output.reset();
		for (String line : lines)
			server.command(line);
		return output();
	}

	@Test
	void startPrintsBannerWritesConfigAndRegistersCommands() {
		assertTrue(output().contains("SP | PLUGIN VERSION 1.6"));
		assertTrue(output().stream().anyMatch(line -> line.startsWith("SP | Could not check for updates")));
		assertTrue(new File(folder, "plugins/StreamersPlus/config.yml").isFile());
		// A name not declared in plugin.yml gives a null command, so the test fails with
		// NullPointerException rather than on assertNotNull.
		for (String command : List.of("stream", "yt", "fb", "spp", "sp", "rranks"))
			assertNotNull(plugin.getCommand(command).getExecutor(), command);
	}

	@ParameterizedTest
	@CsvSource({ "stream, is streaming now!", "yt, uploaded a new video!", "fb, is live on Facebook!" })
	void announcementReachesEveryPlayer(String command, String text) throws Exception {
		String[] chat = { "Streamers+ | Alice " + text, "Streamers+ | Watch it at my.link" };
		// The expected order is the console's two lines first, then each effect for every player
		// in join order; Bob holds no permission and still receives all of it.
		assertEquals(List.of(chat[0], chat[1], "[Alice] " + chat[0], "[Alice] " + chat[1], "[Bob] " + chat[0], "[Bob] " + chat[1],
				"[Alice] sound: ENTITY_PLAYER_LEVELUP", "[Bob] sound: ENTITY_PLAYER_LEVELUP",
				"[Alice] title: Alice", "[Alice] subtitle: " + text, "[Bob] title: Alice", "[Bob] subtitle: " + text,
				"[Alice] actionbar: Alice " + text, "[Bob] actionbar: Alice " + text),
				run("join Alice SP.Stream SP.Youtube SP.Facebook", "join Bob", "Alice: /" + command + " my.link"));
	}

	@ParameterizedTest
	@CsvSource({ "stream, SP.Stream, /Stream twitch.tv/sampledev", "yt, SP.Youtube, /YT youtube/c/sampledev", "fb, SP.Facebook, /fb fb.gg/sampledev" })
	void announcementRefusesNoPermissionNoLinkAndConsole(String command, String permission, String example) throws Exception {
		// One refusal per line: Bob lacks the permission, Alice gives no link and gets the
		// example, and the last line has no player prefix, so the console sends it.
		assertEquals(List.of("[Bob] SP >> You don´t have permission! (" + permission + ")",
				"[Alice] SP+ | Missing Message, Example: " + example, "This command can only be used in game."),
				run("join Alice " + permission, "join Bob", "Bob: /" + command + " my.link", "Alice: /" + command, command + " my.link"));
	}

	@Test
	void reloadPicksUpSoundAndFacebookActionBarToggles() throws Exception {
		Path config = folder.toPath().resolve("plugins/StreamersPlus/config.yml");
		// If the jar's config.yml text differs from these literals, replace leaves the file as it
		// was and the checks after the reload fail.
		Files.writeString(config, Files.readString(config).replace("Enabled: enabled", "Enabled: disabled")
				.replace("ActionFacebook:\n  Enabled: true", "ActionFacebook:\n  Enabled: false"));
		// Before /sp reload the plug-in still acts on the settings it read at startup, so the
		// sound is still played.
		assertTrue(run("join Alice op", "Alice: /fb my.link").contains("[Alice] sound: ENTITY_PLAYER_LEVELUP"));
		assertEquals(List.of("[Alice] Streamers+ | Reloading config..."), run("Alice: /sp reload"));
		List<String> afterReload = run("Alice: /stream my.link", "Alice: /yt my.link", "Alice: /fb my.link");
		assertFalse(afterReload.stream().anyMatch(line -> line.contains("sound:")));
		assertEquals(List.of("[Alice] actionbar: Alice is streaming now!", "[Alice] actionbar: Alice uploaded a new video!"),
				afterReload.stream().filter(line -> line.contains("actionbar:")).toList());
		// The new server keeps the edited file, since saveDefaultConfig copies the default only
		// when config.yml is absent; Alice must join again because the new server has no players.
		start();
		assertFalse(run("join Alice op", "Alice: /fb my.link").contains("[Alice] sound: ENTITY_PLAYER_LEVELUP"));
	}

	@Test
	void supportChatReachesOnlyStaff() throws Exception {
		// Only Carol, who holds SP.see, gets the line, not the sender Alice; the trailing space is
		// part of the expected text.
		assertEquals(List.of("[Carol] [Support] Alice > I need help "),
				run("join Alice SP.Support", "join Bob", "join Carol SP.see", "Alice: /spp I need help"));
	}

	@Test
	void supportChatRefusesNoPermissionNoMessageAndConsole() throws Exception {
		assertEquals(List.of("[Bob] You don't have permission! (SP.Support)", "[Alice] Missing message, example: /spp I need help",
				"This command can only be used in game."), run("join Alice SP.Support", "join Bob", "Bob: /spp help", "Alice: /spp", "spp help"));
	}

	@Test
	void mainCommandHelpReloadAndHint() throws Exception {
		List<String> help = run("join Bob", "Bob: /sp help");
		assertEquals(21, help.size());
		assertTrue(help.contains("[Bob] -> /spp <msg> | Chat with the staff if you have a problem! "));
		String hint = "[Bob] Streamers+ | Please use \"/sp help\" to get a list of commands.";
		// Both a bare /sp and an unknown argument give the hint; reload needs SP.Reload, which Bob
		// lacks.
		assertEquals(List.of(hint, hint, "[Bob] SP >> You don´t have permission! (SP.Reload)",
				"Streamers+ | Please use \"/sp help\" in game, you cant use this commmand in console"),
				run("Bob: /sp", "Bob: /sp other", "Bob: /sp reload", "sp help"));
	}

	@Test
	void ranksGoToPlayerAndConsole() throws Exception {
		List<String> ranks = List.of("--------[RANKS]--------", "Streamer | 100 followers and a stream on the server",
				"YouTuber | 500 subscribers and a video about the server");
		assertEquals(ranks.stream().map(line -> "[Bob] " + line).toList(), run("join Bob", "Bob: /rranks"));
		assertEquals(ranks, run("rranks"));
	}

	@ParameterizedTest
	@CsvSource({ "1.7", "1.6" })
	void updateNoticeOnlyForOperatorsOfAnOutdatedVersion(String latest) throws Exception {
		assertEquals(List.of(), run("join Olga op"));
		// Port 0 lets the system pick a free port; every request is answered with latest.
		HttpServer spigot = UpdateServer.start(0, latest);
		String url = System.getProperty("streamersplus.update-url");
		try {
			// The jar is enabled again while the property points at the local server; afterwards
			// the property is restored and the server stopped.
			System.setProperty("streamersplus.update-url", "http://localhost:" + spigot.getAddress().getPort() + "/");
			start();
		} finally {
			System.setProperty("streamersplus.update-url", url);
			spigot.stop(0);
		}
		List<String> notice = List.of("[Alice] ==============[UPDATE]==============", "[Alice]  ",
				"[Alice] You are using version (1.6), which is outdated, download the new one at:",
				"[Alice] https://www.spigotmc.org/resources/82661/ Version 1.7", "[Alice]  ",
				"[Alice] ================[SP+]================");
		// Only the operator Alice sees the notice, and only when latest is 1.7, which the notice
		// quotes; with 1.6 nobody gets anything.
		assertEquals(latest.equals("1.6") ? List.of() : notice, run("join Alice op", "join Bob"));
	}
}
