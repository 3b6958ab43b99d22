/*
 * Checks the TV control procedures against the world map variables and the player's variables, on
 * both the server and client copies. Each case sets a mode and content on the player and runs one
 * procedure. It then reads the console text and the world fields, ticking to reach the delayed
 * resets. RVD moves the player's selection to the world, text mode broadcasts the typed message,
 * and vinyl starts the player's music. Each of them clears the other channels and schedules its
 * own reset.
 */
package copper.technologies.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import copper.technologies.pc.network.CoptechModVariables;
import copper.technologies.pc.procedures.TvGUIPlayRVDProcedure;
import copper.technologies.pc.procedures.TvGUIPlayTextProcedure;
import copper.technologies.pc.procedures.TvGUIPlayVinylProcedure;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TvTest {
	private IntegratedServer server;
	private ServerLevel world;
	private CoptechModVariables.MapVariables map;
	private CoptechModVariables.PlayerVariables player;
	/**
	 * The edit box that the text procedure reads through guistate under text:message.
	 */
	private final EditBox box = new EditBox(new Font(), 0, 0, 100, 20, Component.m_237113_(""));
	private final HashMap<String, Object> guistate = new HashMap<>();

	@BeforeEach
	void start() throws Exception {
		server = TestHost.start();
		world = server.m_129783_();
		map = CoptechModVariables.MapVariables.get(world);
		player = server.player.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		guistate.put("text:message", box);
	}

	private CoptechModVariables.MapVariables clientMap() {
		return CoptechModVariables.MapVariables.get(server.client.f_91073_);
	}

	private CoptechModVariables.PlayerVariables clientPlayer() {
		return server.client.f_91074_.getCapability(CoptechModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void rvdLaunchesTheSelectionAndResetsItTenTicksLater() {
		// RVD mode with selection 3, synced so the client copy also starts at 3.
		player.PlayerTVmode = "RVD";
		player.PlayerTVrvd = 3;
		player.syncPlayerVariables(server.player);
		map.WorldTVchannel = 2;
		map.WorldTVmusic = "coptech:song";
		TvGUIPlayRVDProcedure.execute(world, server.player);
		server.tick();
		// After one tick both copies agree: channel 0, empty music, the launch console text, and
		// world selection 3.
		for (CoptechModVariables.MapVariables copy : List.of(map, clientMap())) {
			assertEquals(0, copy.WorldTVchannel);
			assertEquals("", copy.WorldTVmusic);
			assertEquals("RVD select and launch", copy.TVconsole);
			assertEquals(3, copy.WorldTVrvd);
		}
		server.tick(8);
		// Nine ticks after the run the selection is still 3. The tenth tick resets the player's
		// selection on both copies, while the world keeps 3.
		assertEquals(3, player.PlayerTVrvd);
		assertEquals(3, clientPlayer().PlayerTVrvd);
		server.tick();
		assertEquals(0, player.PlayerTVrvd);
		assertEquals(0, clientPlayer().PlayerTVrvd);
		assertEquals(3, map.WorldTVrvd);
	}

	@Test
	void rvdWithoutASelectionOrInAnotherModeOnlyTellsTheConsole() {
		// The player selection is left at its default here, which the console reports as no
		// selection.
		map.WorldTVrvd = 4;
		player.PlayerTVmode = "RVD";
		TvGUIPlayRVDProcedure.execute(world, server.player);
		assertEquals("RVD media none select", map.TVconsole);
		player.PlayerTVmode = "VINYL";
		player.PlayerTVrvd = 3;
		TvGUIPlayRVDProcedure.execute(world, server.player);
		// Another mode only changes the console; ten ticks later neither selection has been reset.
		assertEquals("Failed mode", map.TVconsole);
		server.tick(10);
		assertEquals(4, map.WorldTVrvd);
		assertEquals(3, player.PlayerTVrvd);
	}

	@Test
	void textGoesToTheWorldAndLeavesIt3200TicksLater() {
		player.PlayerTVmode = "MESSAGE";
		player.PlayerTVmessage = "Hello";
		map.WorldTVchannel = 2;
		map.WorldTVmusic = "coptech:song";
		box.m_94144_("Hello");
		TvGUIPlayTextProcedure.execute(world, server.player, guistate);
		// Sending clears the edit box and the player's message and moves Hello to the world.
		assertEquals("", box.m_94155_());
		assertEquals("", player.PlayerTVmessage);
		assertEquals(0, map.WorldTVchannel);
		assertEquals("", map.WorldTVmusic);
		assertEquals("message translation", map.TVconsole);
		// Up to 3199 ticks the message stays on both copies; tick 3200 clears it.
		server.tick(3199);
		assertEquals("Hello", map.WorldTVmessage);
		assertEquals("Hello", clientMap().WorldTVmessage);
		server.tick();
		assertEquals("", map.WorldTVmessage);
		assertEquals("", clientMap().WorldTVmessage);
	}

	@Test
	void aNewerTextStaysItsFull3200TicksWhenAnEarlierOneTimesOut() {
		player.PlayerTVmode = "MESSAGE";
		player.PlayerTVmessage = "Hello";
		TvGUIPlayTextProcedure.execute(world, server.player, guistate);
		// The second message is sent 1000 ticks later. The first one's timeout falls at tick 3200,
		// yet News is still shown at 4199 and cleared only at 4200.
		server.tick(1000);
		player.PlayerTVmessage = "News";
		TvGUIPlayTextProcedure.execute(world, server.player, guistate);
		server.tick(3199);
		assertEquals("News", map.WorldTVmessage);
		assertEquals("News", clientMap().WorldTVmessage);
		server.tick();
		assertEquals("", map.WorldTVmessage);
	}

	@Test
	void doneFailedOrAnotherModeSendsNoText() {
		box.m_94144_("typed");
		// Done! and Failed! in message mode, and any text in vinyl mode, leave the world message,
		// the player message and the edit box as they were.
		for (String[] tv : new String[][] { { "MESSAGE", "Done!" }, { "MESSAGE", "Failed!" }, { "VINYL", "Hello" } }) {
			player.PlayerTVmode = tv[0];
			player.PlayerTVmessage = tv[1];
			TvGUIPlayTextProcedure.execute(world, server.player, guistate);
			assertEquals("", map.WorldTVmessage);
			assertEquals(tv[1], player.PlayerTVmessage);
			assertEquals("typed", box.m_94155_());
		}
	}

	@Test
	void vinylPlaysThePlayersMusicToTheWorldAndClearsItThreeTicksLater() {
		player.PlayerTVmode = "VINYL";
		player.PlayerTVmusic = "coptech:song";
		player.syncPlayerVariables(server.player);
		TvGUIPlayVinylProcedure.execute(world, 4, 65, 7, server.player);
		// The click sound plays at the coordinates passed in, not at the player's position.
		assertEquals(List.of("sound coptech:panel_click at 4, 65, 7"), world.log);
		assertEquals("start play music", map.TVconsole);
		// After two ticks the client copy has the music and the player still holds it. The third
		// tick clears the player's music on both copies, while the world keeps it.
		server.tick(2);
		assertEquals("coptech:song", clientMap().WorldTVmusic);
		assertEquals("coptech:song", player.PlayerTVmusic);
		server.tick();
		assertEquals("", player.PlayerTVmusic);
		assertEquals("", clientPlayer().PlayerTVmusic);
		assertEquals("coptech:song", map.WorldTVmusic);
	}

	@Test
	void vinylCantLoadWhenBannedOrEmptyAndIgnoresAnotherMode() {
		map.WorldTVmusic = "old";
		player.PlayerTVmode = "RVD";
		player.PlayerTVmusic = "coptech:song";
		TvGUIPlayVinylProcedure.execute(world, 0, 64, 0, server.player);
		// Outside vinyl mode the console is left untouched.
		assertEquals("", map.TVconsole);
		player.PlayerTVmode = "VINYL";
		// An empty name and a pair of quote characters both count as nothing to load.
		for (String music : List.of("", "\"\"")) {
			player.PlayerTVmusic = music;
			map.TVconsole = "";
			TvGUIPlayVinylProcedure.execute(world, 0, 64, 0, server.player);
			assertEquals("music cant load", map.TVconsole);
		}
		player.PlayerTVmusic = "coptech:song";
		map.TVconsole = "";
		map.musicban = true;
		TvGUIPlayVinylProcedure.execute(world, 0, 64, 0, server.player);
		assertEquals("music cant load", map.TVconsole);
		// After the refused loads the world music is still old, and the player keeps the song.
		server.tick(3);
		assertEquals("old", map.WorldTVmusic);
		assertEquals("coptech:song", player.PlayerTVmusic);
	}
}
