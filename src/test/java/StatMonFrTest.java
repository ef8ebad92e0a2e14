/*
 * These tests build StatMonFr and click its buttons on the Swing event thread through
 * invokeAndWait, then read its static fields from the test thread. The second test starts a local
 * HTTP proxy process serving stubs/sites and routes the JVM's HTTP traffic through it. It then
 * clicks RUN twice and compares the text each click appends to the output area.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

// Runs StatMonFr as a user would: the window, its EXIT button, and RUN against the stand-in sites.
class StatMonFrTest {

	@Test
	void windowOpensWithTextAreaAndButtonsAndExitClosesIt() throws Exception {
		// invokeAndWait runs the constructor on the event thread and waits, so the fields are set
		// before they are read.
		SwingUtilities.invokeAndWait(() -> new StatMonFr());
		assertEquals("StatMon Applet", StatMonFr.frCont.getTitle());
		assertTrue(StatMonFr.frCont.isVisible());
		assertTrue(SwingUtilities.isDescendingFrom(StatMonFr.outputArea, StatMonFr.frCont));
		assertEquals("RUN", StatMonFr.ButCon.getText());
		assertEquals("EXIT", StatMonFr.cancel.getText());
		SwingUtilities.invokeAndWait(() -> StatMonFr.cancel.doClick());
		// isDisplayable is false only once the frame is disposed, not merely hidden.
		assertFalse(StatMonFr.frCont.isDisplayable());
	}

	@Test
	void runShowsTheLeagueStatsAndASecondRunRepeatsIt() throws Exception {
		int port;
		// Binding port 0 makes the OS pick a free port, which is released at once so the child
		// process can bind it.
		try (ServerSocket free = new ServerSocket(0)) { port = free.getLocalPort(); }
		Process stub = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/SiteStandIn.java", "stubs/sites", String.valueOf(port)).redirectErrorStream(true).start();
		try {
			// Waiting for the server's first output line means RUN fetches nothing before the
			// proxy listens. A null here means the process ended early.
			assertNotNull(new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine());
			// These JVM-wide properties are set before RUN so that its URL connections go through
			// the proxy.
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(port));
			SwingUtilities.invokeAndWait(() -> new StatMonFr());
			String start = StatMonFr.outputArea.getText();
			SwingUtilities.invokeAndWait(() -> StatMonFr.ButCon.doClick());
			String first = StatMonFr.outputArea.getText();
			SwingUtilities.invokeAndWait(() -> StatMonFr.ButCon.doClick());
			String both = StatMonFr.outputArea.getText();
			// Only the text the first click appended is checked, not what the window showed at
			// start.
			String run = first.substring(start.length());

			// Entries are appended with no separator, and the list ends with "\r\n".
			assertTrue(run.contains("Page: http://nfl.com/live/2002/week15/DAL_NYG.htmPage: http://nfl.com/live/2002/week15/CHI_NYJ.htm\r\n"));
			assertTrue(run.contains("Team: Sharks|Off:Carter, Dan|(QB-DAL)Team: Sharks|Off:Baker, Lou|(RB-NYG)"));
			assertTrue(run.contains("Field Goals Made (3 points)|Kkr"));
			// A player with no NFL team on his team page is listed, and grouped under no team.
			assertTrue(run.contains("Team: Comets|Def:Ward, Max|NoTeam"));
			assertFalse(run.contains("Player: Ward"));
			assertTrue(run.contains("Team: DAL\tPlayer: CarterTeam: DAL\tPlayer: Moss"));
			assertTrue(run.contains("Team: DAL\tKicker: MossTeam: NYG\tKicker: Price"));
			assertTrue(run.contains("FG's:  Moss 40 yard field goal is GOODFG's:  Price 45 yard field goal is No GoodFG's:  Price 30 yard field goal is GOOD\r\n"));
			assertFalse(run.contains("Lane"));
			assertTrue(run.contains("Player Stats: Green 35 yd interception return (Price kick)|Score|NYG TD"));
			// CHI_NYJ's only field goal was kicked by no league kicker; its players' stats still show.
			assertTrue(run.contains("Player Stats: Hill|Rec|6|88|1|31Player Stats: Stone|Def|9|1|0|0Player Stats: Ford|Rush|19|77|1|10"));
			// Elapsed times such as "3 secs" differ between runs, so they are stripped before
			// comparing.
			assertEquals(run.replaceAll("\\d+ secs?", ""), both.substring(first.length()).replaceAll("\\d+ secs?", ""));
		} finally {
			// The server process is destroyed in finally so it never outlives the test.
			stub.destroy();
		}
	}
}
