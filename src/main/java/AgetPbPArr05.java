import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Pulls field-goal lines matching the given keywords from a play-by-play page. It returns the text
 * between each line's first ')' and the first ',' after it, or the line's end.
 */
public class AgetPbPArr05 extends JApplet {

	//Input Variables
	static String fgStg = " field goal ";
	static String fgStg2 = " field goal is No Good";
	static String fqStg = "First Quarter";
	static boolean tstbool = false;
	static int comPos;
	static int parPos;
	static int plyrLn;

	static Reader reader;
	static URL baseAddress;

	//Output Variables
	static String TTxt;
	static String TTxt2;

	static String TTxtAll;
	static String[] outArr;
	static String[] outArrAll;

	public String[] getPbPStgArr(String ioaddress,final String[] keywords){

		// Every "live" in the address is replaced, so ".../live/x" becomes ".../playbyplay/x".
		ioaddress = StgReplace(ioaddress,"live","playbyplay");

		TTxt = ""; //Clears Caller Text
		TTxt2 = ""; //Clears Caller Text
		tstbool = false; //Clears Start Marker
		outArrAll = new String[0]; //Clears Caller Array
		HTMLEditorKit.ParserCallback ParserCallback1 = new HTMLEditorKit.ParserCallback() {
			public void handleText(char[] data,int pos) {
				String stg1 = new String(data);

				if(stg1.indexOf(fqStg) >=0) {
				tstbool = true;
				}
				if (tstbool)
					{
						for (int q = 0; q < keywords.length; q++)
						{
							// The break adds a line only once, even when several keywords match
							// it.
							if (keywords[q] != "" && (stg1.indexOf(fgStg)) >= 0 && (stg1.indexOf(keywords[q]) >= 0)) {
								TTxt = TTxt + stg1 + "\n";
								break;
							}
						}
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

			//Array of Strings containing the Caller Text
			outArr = new stgToArray().stringToArray(TTxt);
			for (int q = 0; q < outArr.length; q++) {
				// A missing ')' gives -1, so the cut starts at 0. Without a ',' after ')' the cut
				// runs to the line's end.
				// Example: "(3:12) A 40 yard field goal is GOOD, B" gives " A 40 yard field goal
				// is GOOD".
				parPos = outArr[q].indexOf(')');
				comPos = outArr[q].indexOf(',', parPos);
				plyrLn = outArr[q].length();
				if (comPos < 0) comPos = plyrLn;
				String stgOut = (outArr[q].substring(parPos+1,comPos));
				TTxt2 = TTxt2 + stgOut + "\n";
			}
			outArrAll = new stgToArray().stringToArray(TTxt2);

		} catch (MalformedURLException e) {
			 System.out.println("Bad url: "+e+"\n");
		} catch (IOException e) {
			 System.out.println("Bad io: "+e+"\n");
		}
		// After an IO failure this is an empty array.
		return outArrAll;
	}

	//StgReplace
	public static String StgReplace(String text, String searchString, String replacementString) {
			// Matches do not overlap. searchString must be non-empty, since an empty one never
			// advances pos.
			StringBuffer sBuffer = new StringBuffer();
			int pos = 0, lastpos = -1;
			pos = text.indexOf(searchString);
			if (pos == -1) return text;
			char[] cA = text.toCharArray();
			int searchStringLength = searchString.length();
			int oLength = text.length();
			while (pos != -1) {
			sBuffer.append(cA,lastpos+1,pos-lastpos-1).append(replacementString);
			// lastpos is the index of the last character of the previous match, and starting it at
			// -1 makes the first copy begin at 0. Example: for "a/live/b" and "live", the loop
			// copies "a/" and sets lastpos to 5, then the tail "/b" is appended after the loop.
			lastpos = pos + searchStringLength -1;
			pos = text.indexOf(searchString, lastpos+1);
		}
		sBuffer.append(cA,lastpos+1,cA.length-lastpos-1);
		return sBuffer.toString();
	}
}
