/*
 * Gathers box-score lines for chosen players. The callback records page text from the first chunk
 * containing "SCORING SUMMARY". Header positions are then found, and each stat section is searched
 * for the names in PlayerInt; every hit is appended with its next four lines and a section tag.
 * Names hit in the defense scan are kept in tstArr, and scoring-summary lines naming them after a
 * "TD" line become Score entries. All tables are static.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.text.html.HTMLEditorKit;

public class AgetStatArr15 extends HTMLEditorKit.ParserCallback {

	//Input Variables
	//Categories
	static String[] CatArr0 = {"SCORING SUMMARY", "Full Scoreboard","PLAYER STATISTICS", "PASSING", "RUSHING", "RECEIVING", "FUMBLES","KICKING", "PUNTING", "KICKOFF RETURNS", "PUNT RETURNS","DEFENSE"};
	static String dataOutStg;
	static int[] PosInt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	static int[] PosInt2 = {0, 0, 0, 0};
	static boolean tstbool = false;

	static Reader reader;
	static URL baseAddress;

	//Output Array
	static String TTxt;
	static String[] outArr;
	static String TTxt2;
	static String[] outArr2;

	public String[] getStatStgArr(String ioaddress,final String[] PlayerInt){

		// Holds up to 50 defense hits for the touchdown scan, which skips empty slots. A 51st hit
		// throws ArrayIndexOutOfBoundsException, which no catch here handles.
		String[] tstArr = new String[50];
		for(int i = 0; i < tstArr.length; i++) {
		tstArr[i] = "";
		}

		TTxt = ""; //Clears Caller Text
		TTxt2 = ""; //Clears Caller Text
		tstbool = false; //Clears Start Marker
		outArr2 = new String[0]; //Clears Caller Array
		HTMLEditorKit.ParserCallback ParserCallback1 = new HTMLEditorKit.ParserCallback() {
			public void handleText(char[] data,int pos) {
				String stg1 = new String(data);
				if(stg1.indexOf(CatArr0[0]) >=0) {
					tstbool = true;
				}
				if (tstbool) {
					TTxt = TTxt + stg1 + "\n";
				}
			}
		};
		try {
				if (ioaddress.indexOf("://") > -1) {
					baseAddress = new URL(ioaddress);
					InputStream in = baseAddress.openConnection().getInputStream();
					reader = new BufferedReader(new InputStreamReader(in));
				} else
					reader = new FileReader(ioaddress);
				//The parser connection
				HTMLEditorKit.Parser parser = new HTMLEditorKit() {
					public HTMLEditorKit.Parser getParser() {
						return super.getParser();
					}
				}.getParser();
				parser.parse(reader,ParserCallback1,true);
				reader.close();

				outArr = new stgToArray().stringToArray(TTxt);

				int k2 = 0;
				// Uses the same slot scheme as below over the first three headers. When each
				// header appears once, in order, PosInt2 ends as their three lines followed by the
				// last line index.
				for (int q2 = 0; q2 < outArr.length; q2++) {
					for (int c2 = 0; c2 < 3; c2++) {
						PosInt2[k2] = q2;
						if (outArr[q2].indexOf(CatArr0[c2]) >= 0) {
							k2++;
						}
					}
				}
				int k = 0;
				// Slot k holds the line of the (k+1)th header match from PLAYER STATISTICS on, and
				// a line counts once per header it contains. A slot keeps being overwritten until
				// a match advances k, so the slot after the last match holds the final line.
				for (int q = 0; q < outArr.length; q++) {
					/*Sync Loop 1 : Searches for categories*/
					for (int c = 2; c < CatArr0.length; c++) {
						PosInt[k] = q;
						if (outArr[q].indexOf(CatArr0[c]) >= 0) {
							k++;
						}
					}
				}
				// Index 0 of PlayerInt is never compared. Each hit appends the player's line and
				// the four lines after it, so the defense scan, which runs to the page's end, stops
				// where four lines no longer follow.
				for(int q = PosInt[2]; q < PosInt[4]; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|Pass" + "|" + outArr[q+1]+ "|" + outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
							}
						}
					}
				}
				// Each tag's range spans two header matches: Pass uses slots 2 to 4, Rush 4 to 6,
				// Rec 6 to 8, Fum 8 to 10 and Kick 10 to 12. No range reads slots 12 to 14, and
				// KickRtn and PuntRtn use 14 to 16 and 16 to 18.
				for(int q = PosInt[4]; q < PosInt[6]; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|Rush" + "|" + outArr[q+1]+ "|" + outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
							}
						}
					}
				}
				for(int q = PosInt[6]; q < PosInt[8]; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|Rec" + "|" + outArr[q+1]+ "|" + outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
							}
						}
					}
				}

				for(int q = PosInt[8]; q < PosInt[10]; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|Fum" + "|" + outArr[q+1]+ "|" + outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
							}
						}
					}
				}
				for(int q = PosInt[10]; q < PosInt[12]; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|Kick" + "|" + outArr[q+1]+ "|" + outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
							}
						}
					}
				}
				for(int q = PosInt[14]; q < PosInt[16]; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|KickRtn" + "|" +
								outArr[q+1]+ "|" + outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
							}
						}
					}
				}
				for(int q = PosInt[16]; q < PosInt[18]; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|PuntRtn" + "|" +
									outArr[q+1]+ "|" + outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
							}
						}
					}
				}
				int qc = 0;
				// The defense scan starts at slot 17, inside the punt-return range, so a name
				// there is tagged both PuntRtn and Def.
				for(int q = PosInt[17]; q < outArr.length - 4; q++) {
					for (int c = 1; c < PlayerInt.length; c++) {
						if (PlayerInt[c] != "") {
							if (outArr[q].indexOf(PlayerInt[c]) >= 0) {
								TTxt2 = TTxt2 + outArr[q] + "|Def" + "|" + outArr[q+1]+ "|" +
									outArr[q+2]+ "|" + outArr[q+3] + "|" + outArr[q+4] + "\n";
								// A player hit on several lines is stored once per hit, so the
								// same Score entry can be added more than once.
								tstArr[qc] = PlayerInt[c];
								qc++;
							}
						}
					}
				}

		/*Touch Down Loop*/
			for(int q2 = PosInt2[0]; q2 <= PosInt2[1]; q2++) {
				for (int c2 = 0; c2 < tstArr.length; c2++) {
					if (tstArr[c2] != "") {
						if(outArr[q2].indexOf(tstArr[c2]) >= 0 && outArr[q2-1].indexOf("TD")>= 0) {
							TTxt2 = TTxt2 + outArr[q2] + "|Score" + "|" + outArr[q2-1] + "\n";
						}
					}
				}
			}

				// With no hits, outArr2 stays the empty array set at the start.
				if (! TTxt2.equals("")) {
					outArr2 = new stgToArray().stringToArray(TTxt2);
				}
		} catch (MalformedURLException e) {
			 System.out.println("Bad url: "+e+"\n");
		} catch(IOException e) {
			 System.out.println("Bad io: "+e+"\n");
		}

	return outArr2;
	}
}
