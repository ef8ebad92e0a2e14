/*
 * Collects live-game links. It loads entries LivePage.0 upward from LivePage.properties into an
 * array. Only when that load throws an IOException does it read the scores page at IOFile, gather
 * anchor hrefs into TTxt through a parser callback, keep those containing GsStg in TTxt2, and turn
 * the result into the returned array. All buffers are static fields shared across calls and
 * instances.
 */
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

public class AgetPageArr06 extends JApplet
{
	//Input Variables
	static String GsStg = "/live/";
	//Output Variable
	static String TTxt;
	static String TTxt2;
	static String IOFile = "http://nfl.com/scores/2002/week15";
	static String[] outArr;
	static String[] outArr2;

	static Reader reader;
	static URL baseAddress;

	public String[] getPageStgArr(){
		String propfile;
		Properties props;
		propfile = "LivePage.properties";

		props = new Properties();
		try {
			FileInputStream in = new FileInputStream (propfile);
			props.load(new BufferedInputStream (in));
			in.close();
			// Keys are looked up by position, and the size counts every key in the file. A file
			// holding LivePage.0 and LivePage.2 gives two slots, the second null, because
			// LivePage.1 is absent.
			outArr2 = new String [props.size()];
			for (int i = 0; i < props.size(); i++) {
				outArr2[i] = props.getProperty("LivePage."+i);
			}
		} catch (IOException e) {

		TTxt = ""; //Clears Caller Text
		TTxt2 = ""; //Clears Caller Text
		outArr2 = new String[0]; //Clears Caller Array
		// Appends the href of each A tag to TTxt, one per line; other tags and attributes are
		// ignored.
		HTMLEditorKit.ParserCallback ParserCallback1 = new HTMLEditorKit.ParserCallback() {
			public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos)
			{
				if(t == HTML.Tag.A)
				{
					Enumeration attribName = a.getAttributeNames();
					while(attribName.hasMoreElements())
					{
						Object o = attribName.nextElement();
						String attribValue = (String) a.getAttribute(o);
						if(o == HTML.Attribute.HREF) {
							TTxt += attribValue + "\n";
						}
					}
				}
			}
		};
		try {
			if (IOFile.indexOf("://") > -1) {
				baseAddress = new URL(IOFile);
				InputStream in = baseAddress.openConnection().getInputStream();
				reader = new BufferedReader(new InputStreamReader(in));
			} else
			reader = new FileReader(IOFile);
	//The parser connection
			HTMLEditorKit.Parser parser = new HTMLEditorKit() {
				public HTMLEditorKit.Parser getParser() {
					return super.getParser();
				}
			}.getParser();
			// The true flag makes the parser ignore charset declarations in the page, so the
			// reader's decoding stands.
			parser.parse(reader,ParserCallback1,true);
			reader.close();

			outArr = new stgToArray().stringToArray(TTxt);
			for (int q = 0; q < outArr.length; q++) {
				 /*Only Picks up File Urls with the /live/ in them*/
				 if (outArr[q].indexOf(GsStg) >= 0) {
					TTxt2 = TTxt2 + outArr[q] + "\n";
				 }
			}
			outArr2 = new stgToArray().stringToArray(TTxt2);
		} catch (MalformedURLException e1) {
			 System.out.println("Bad url: "+e1+"\n");
		} catch(IOException e1) {
			 System.out.println("Bad io: "+e1+"\n");
		}
	}

	// After a read failure of the scores page this returns an empty array.
	return outArr2;
	}
}
