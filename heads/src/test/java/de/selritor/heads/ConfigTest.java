/*
 * Writes a hand-edited config.yml before the plug-in is enabled, checks that enabling leaves its
 * bytes unchanged, and then checks that a command's reply is built from the edited prefix and
 * message rather than from the defaults.
 */
package de.selritor.heads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

/**
 * Runs in a JVM of its own (see the pom), since Main reads config.yml once, when it first loads.
 */
public class ConfigTest {
	@Test
	public void anExistingConfigIsKeptAndItsMessagesAreShown() throws IOException {
		File file = new File("plugins/Heads/config.yml");
		file.getParentFile().mkdirs();
		byte[] edited = ("CONFIG:\n  PREFIX: '&8[&bMyHeads&8] '\n  NOPERMISSIONS: '&cNo!'\n"
				+ "  GIVEHEADMESSAGE: '&7Got %OWNER%'\n  GIVEOTHERMESSAGE: '&7Gave %OWNER% to %PLAYER%'\n"
				+ "  GETITEMONINV: '&7Got %SKULL%'\n").getBytes(StandardCharsets.UTF_8);
		Files.write(file.toPath(), edited);

		Server server = new Server();
		Bukkit.setServer(server);
		server.getPluginManager().enablePlugin(new Main());
		assertArrayEquals(edited, Files.readAllBytes(file.toPath()));

		Player steve = new Player("Steve");
		steve.setOp(true);
		server.addPlayer(steve);
		server.dispatchCommand(steve, "head give Notch");
		// The prefix and GIVEHEADMESSAGE are joined, %OWNER% becomes Notch, and each '&' before a
		// code letter becomes '§', so "&8[&bMyHeads&8] " turns into "§8[§bMyHeads§8] ".
		assertEquals("§8[§bMyHeads§8] §7Got Notch", steve.getMessages().get(0));
	}
}
