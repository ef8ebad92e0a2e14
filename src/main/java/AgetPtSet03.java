/*
 * Extracts scoring-rule lines from a league settings page. A parser callback appends each text
 * chunk to TTxt, starting with the first one containing "League Settings". The lines are then
 * scanned for the three category headers, whose positions bound three ranges. Each line in a range
 * that contains "(" is tagged Off, Kkr or Def, and the groups, each followed by a separator,
 * become the returned array.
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

public class AgetPtSet03 {

	//Input Variables (Categories)
	static String[] CatArr0 = {"League Settings", "Statistical Categories (Offense):","Statistical Categories (Kickers):",   "Statistical Categories (Defense Players):"};

	static int[] PosInt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	static int[] PosInt2 = {0, 0, 0, 0};
	static boolean tstbool = false;

	static Reader reader;
	static URL baseAddress;

	//Output Variables
	static String TTxt;
	static String TTxt2;

	static String[] outArr;
	static String	[] outArr2;

	public String[] getPtSetStgArr(String ioaddress){

		TTxt = ""; //Clears Caller Text
		TTxt2 = ""; //Clears Caller Text
		tstbool = false; //Clears Start Marker
		outArr2 = new String[0]; //Clears Caller Array
		HTMLEditorKit.ParserCallback ParserCallback1 = new HTMLEditorKit.ParserCallback() {

			public void handleText(char[] data, int pos) {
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

		//Entry Search Loop
			int k = 0;
			for (int q = 0; q < outArr.length; q++) {
			/*Sync Loop 1 : Searches for categories*/
				for (int c = 1; c < CatArr0.length; c++) {
					PosInt[k] = q;
					if (outArr[q].indexOf(CatArr0[c]) >= 0) {
						k++;
					}
				}
			}
			for(int q = PosInt[0]; q < PosInt[1]; q++) {
				if (outArr[q].indexOf("(") >= 0) {
					TTxt2 = TTxt2 + outArr[q] + "|Off" + "\n";
				}
			}
			TTxt2 = TTxt2 + "\r\n";
			for(int q = PosInt[1]; q < PosInt[2]; q++) {
				if (outArr[q].indexOf("(") >= 0) {
					TTxt2 = TTxt2 + outArr[q] + "|Kkr" + "\n";
				}
			}
			TTxt2 = TTxt2 + "\r\n";
			for(int q = PosInt[2]; q < PosInt[3]; q++) {
				if (outArr[q].indexOf("(") >= 0) {
					TTxt2 = TTxt2 + outArr[q] + "|Def" + "\n";
				}
			}
			TTxt2 = TTxt2 + "\r\n";

			if (! TTxt2.equals("")) {
				outArr2 = new stgToArray().stringToArray(TTxt2);
			}
		} catch (MalformedURLException e) {
			 System.out.println("Bad url: "+e+"\n");
		} catch(IOException e) {
			 System.out.println("Bad io: "+e+"\n");
		}

	// After a failure before the split, this is the empty array set at the start.
	return outArr2;
	}
}
