/*
 * These tests check each page parser against sample HTML under stubs/sites, read as local files,
 * and against small pages written into a JUnit temp folder for edge cases. Team pages give one
 * "team|Section:player|(POS-NFL)" line per player, point settings give lines tagged by section,
 * and game pages give stat rows, score lines and field-goal plays for a key array. The live page
 * list comes from a properties file in the working directory. Newline splitting is also checked.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The parsers that RUN joins, each read from the sample pages under stubs/ as files.
class PageParsersTest {

	/**
	 * The path is relative, so it resolves against the working directory, and the tests must run
	 * from the project root.
	 */
	static String SITES = "stubs/sites/";

	@Test
	void teamPageSplitsIntoOffKkrDefEntries(@TempDir Path dir) throws Exception {
		AgetTeamArr12 teams = new AgetTeamArr12();
		// TLrun returns nothing here, so its result is read from the static TTxt2, which each call
		// replaces.
		teams.TLrun(SITES + "www.stats-host.example/FFL/Sharks.htm");
		assertEquals("Sharks|Off:Carter, Dan|(QB-DAL)\nSharks|Off:Baker, Lou|(RB-NYG)\n"
				+ "Sharks|Kkr:Moss, Tim|(K-DAL)\nSharks|Def:Green, Al|(LB-NYG)\n", AgetTeamArr12.TTxt2);

		Path page = dir.resolve("Rams.htm");
		// No position or team follows the names, so each entry ends in "NoTeam". The Kickers
		// section names nobody, so it adds no Kkr line.
		Files.writeString(page, "<p>Offense<p>POS<p>Doe, Jim<p>Kickers<p>POS<p>Defense<p>POS<p>Roe, Ken<p>Views:");
		teams.TLrun(page.toString());
		// The page text never says "Rams", so the team name comes from the file name without
		// ".htm".
		assertEquals("Rams|Off:Doe, Jim|NoTeam\nRams|Def:Roe, Ken|NoTeam\n", AgetTeamArr12.TTxt2);

		teams.TLrun(dir.resolve("Missing.htm").toString());
		// A missing file gives an empty string rather than an exception, and nothing is left over
		// from the Rams run.
		assertEquals("", AgetTeamArr12.TTxt2);
	}

	@Test
	void pointSettingsSplitIntoOffKkrDef() {
		// Each section's header and rows carry that section's tag, and each section ends with a
		// lone "\r" element.
		assertArrayEquals(new String[] {"Statistical Categories (Offense):|Off", "Passing Yards (1 point per 25 yards)|Off",
				"Rushing Touchdowns (6 points)|Off", "\r", "Statistical Categories (Kickers):|Kkr", "Field Goals Made (3 points)|Kkr", "\r",
				"Statistical Categories (Defense Players):|Def", "Interceptions (2 points)|Def", "Defensive Touchdowns (6 points)|Def", "\r"},
				new AgetPtSet03().getPtSetStgArr(SITES + "www.stats-host.example/FFL/FFL_PtSet.htm"));
	}

	@Test
	void statSectionsAndScoreLineOfEachTeamOnAGamePage(@TempDir Path dir) throws Exception {
		String game = SITES + "nfl.com/live/2002/week15/DAL_NYG.htm";
		// The key's first element is the team code and the rest are player names; stat rows come
		// only for listed players.
		assertArrayEquals(new String[] {"Carter|Pass|20-31|245|0|1", "Carter|Rush|4|21|1|9", "Moss|Kick|1-1|1-1|40|4"},
				new AgetStatArr15().getStatStgArr(game, new String[] {"DAL", "Carter", "Moss", ""}));
		// The page is read again for the other team, from its "SCORING SUMMARY" on.
		assertArrayEquals(new String[] {"Baker|Rush|22|98|1|14", "Baker|Rec|3|25|0|11", "Price|Kick|1-2|2-2|30|5", "Green|Def|6|0|1|1",
				"Green 35 yd interception return (Price kick)|Score|NYG TD"},
				new AgetStatArr15().getStatStgArr(game, new String[] {"NYG", "Baker", "Green", "Price", ""}));
		// A name in the page's last lines, after the defense rows, starts no stat row.
		Path end = dir.resolve("end.htm");
		// The added line sits just before "</body>".
		Files.writeString(end, Files.readString(Path.of(game)).replace("</body>", "<p>Green sealed it</p></body>"));
		assertArrayEquals(new String[] {"Green|Def|6|0|1|1", "Green 35 yd interception return (Price kick)|Score|NYG TD"},
				new AgetStatArr15().getStatStgArr(end.toString(), new String[] {"NYG", "Green"}));
	}

	@Test
	void fieldGoalsOfTheRowsKickersAfterFirstQuarter(@TempDir Path dir) throws Exception {
		String game = SITES + "nfl.com/live/2002/week15/DAL_NYG.htm";
		// Only plays after "First Quarter" by the named kicker count. Each keeps its leading
		// space, and the text stops before any later comma.
		assertArrayEquals(new String[] {" Price 45 yard field goal is No Good", " Price 30 yard field goal is GOOD"},
				new AgetPbPArr05().getPbPStgArr(game, new String[] {"NYG", "Price", "", ""}));
		// Read after another page: the note on Moss before "First Quarter" is not a field goal.
		assertArrayEquals(new String[] {" Moss 40 yard field goal is GOOD"},
				new AgetPbPArr05().getPbPStgArr(game, new String[] {"DAL", "Moss", "", ""}));
		// An empty kicker name matches no play, so the result is an empty array.
		assertArrayEquals(new String[0],
				new AgetPbPArr05().getPbPStgArr(SITES + "nfl.com/live/2002/week15/CHI_NYJ.htm", new String[] {"NYJ", "", ""}));
		// A play with no comma after its time, and one with a comma inside it.
		Path pbp = dir.resolve("pbp.htm");
		Files.writeString(pbp, "<h2>First Quarter</h2><p>(0:05) Moss 52 yard field goal is No Good</p>"
				+ "<p>(14:10, 2nd) Moss 33 yard field goal is GOOD, Center-Lee.</p>");
		assertArrayEquals(new String[] {" Moss 52 yard field goal is No Good", " Moss 33 yard field goal is GOOD"},
				new AgetPbPArr05().getPbPStgArr(pbp.toString(), new String[] {"DAL", "Moss"}));
	}

	@Test
	void livePagesFromLivePageProperties() throws Exception {
		File props = new File("LivePage.properties");
		// The keys are numbered from 0, and the values are returned as written, relative paths
		// included.
		Files.writeString(props.toPath(), "LivePage.0=http://nfl.com/live/2002/week15/DAL_NYG.htm\nLivePage.1=/live/2002/week15/CHI_NYJ.htm\n");
		try {
			assertArrayEquals(new String[] {"http://nfl.com/live/2002/week15/DAL_NYG.htm", "/live/2002/week15/CHI_NYJ.htm"},
					new AgetPageArr06().getPageStgArr());
		} finally {
			// The file is deleted in finally so that no other test or run reads it.
			props.delete();
		}
	}

	@Test
	void stringSplitsAtNewlinesKeepingBlankLines() {
		// A blank line becomes a "\n" element, and the trailing newline adds no empty element.
		assertArrayEquals(new String[] {"a", "\n", "b"}, new stgToArray().stringToArray("a\n\nb\n"));
		assertArrayEquals(new String[0], new stgToArray().stringToArray(""));
	}
}
