/*
 * Builds a list of player lines, each shaped like "team|Off:name|(team entry)", for a set of
 * teams. getTeamStgArr first reads a saved list from TeamPlayer.properties into outArrAll. If that
 * file cannot be loaded, it reads page addresses from the team list properties and calls TLrun on
 * each one. TLrun parses the page's HTML text and writes its lines into the static TTxt2, which
 * the caller appends to TTxtAll. All state lives in static fields, so each TLrun call must finish
 * before its TTxt2 is read, and calls must not overlap.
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
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.text.html.HTMLEditorKit;

public class AgetTeamArr12 extends JApplet  {
    /**
     * Indexes into outArr of the first four lines containing "POS". Only the first three bound the
     * sections parsed below.
     */
    static int[] PosInt = {0,0,0,0};
    /**
     * Set by the parser callback while the text lies between the "Offense" and "Views:" markers,
     * and read there to decide whether text is kept.
     */
    static boolean tstbool = false;
    static String OffStg = "Offense";
    static String VwStg = "Views:";
    static String PosStg = "POS";
    /**
     * TTxt holds the kept text of the current page.
     */
    static String TTxt;
    /**
     * TTxt2 holds the result lines of the current page only, one per player, each ending in a
     * newline.
     */
    static String TTxt2;
    /**
     * TTxtAll is the concatenation of every page's TTxt2.
     */
    static String TTxtAll; 
    static String[] outArr;
    static String[] outArrAll;
       static Reader reader;
static String TL_propsfile="FFL_TeamList4.properties";
static Properties TL_props = new Properties();

static String TP_propsfile="TeamPlayer.properties";
static Properties TP_props = new Properties();
static String TL_prop_val;

    static String newInFile;
    static String newOutFile;
  static String Def_nRFile;
  static String Off_nRFile;

  static URL baseAddress ;

  /**
   * Each section array has twenty slots, filled from index 0 on every TLrun call.
   */
  static String[] OffArr = {"","","" ,"" ,"" ,"" ,"" ,"" ,"" ,"","","","" ,"" ,"" ,"" ,"" ,"" ,"" ,""};
  static String[] KkrArr = {"","","" ,"" ,"" ,"" ,"" ,"" ,"" ,"","","","" ,"" ,"" ,"" ,"" ,"" ,"" ,""};
  static String[] DefArr = {"","","" ,"" ,"" ,"" ,"" ,"" ,"" ,"","","","" ,"" ,"" ,"" ,"" ,"" ,"" ,""};


    /**
     * Returns outArrAll, whether it came from the saved player list or was rebuilt from the team
     * pages.
     */
    public  String[] getTeamStgArr() {
    
    try {
    FileInputStream in = new FileInputStream(TP_propsfile);
    TP_props.load(new BufferedInputStream(in)); 
    in.close();
    // The array is sized by the property count, and keys are read as TeamPlayer.0 through
    // TeamPlayer.(size-1). A key missing from that range leaves a null element, because
    // getProperty returns null.
    outArrAll = new String[TP_props.size()];
    System.out.println("TP_props.size(): " +TP_props.size() );
    for (int ijk = 0; ijk < TP_props.size(); ijk++) {
        outArrAll[ijk] = TP_props.getProperty("TeamPlayer." + ijk);
       }
      } catch (IOException ex) {
                               // no player list yet: build it from the team pages
                               System.out.println("No Props File");
                               // If the team list cannot be read either, the exception is only
                               // printed. TL_props then keeps whatever it already holds, which may
                               // be nothing, so the loop below may run zero times and TTxtAll
                               // stays "".
                               try {
                                   FileInputStream in = new FileInputStream(TL_propsfile);
                                   TL_props.load(in);
                                   in.close();
                               }
                               catch(IOException e) {
                               System.out.println("Exception: " + e);
                                                    }
             String[] outArr2;
             outArr2 = new String[TL_props.size()];
             // Reset here so that a rebuild does not keep text from an earlier call.
             TTxtAll = ""; //Clears Caller Text
        for (int i = 0; i < TL_props.size(); i++) {
               outArr2[i] = TL_props.getProperty("TeamList." + i);
               // TLrun leaves this page's lines in TTxt2, and the next line appends them before
               // the next page resets that field.
               TLrun(outArr2[i]);
               TTxtAll = TTxtAll +TTxt2; 

                                                  }
              outArrAll =new stgToArray().stringToArray(TTxtAll);
                                }
      return outArrAll;
      }

  
    /**
     * Strips any directory part and the ".htm" suffix to get the team name. For example,
     * "teams\Eagles.htm" becomes "Eagles". The name then prefixes every line written for this
     * page.
     */
    public void TLrun(String team) {
      // The full string is kept for opening the page, because team is cut down to the bare name.
      String pageAddress = team;

      if( team.indexOf( '/' ) > -1 ) {
        team = team.substring( team.lastIndexOf('/')+1,team.length()  );
                                     }
      if( team.indexOf( '\\' ) > -1 ) {
        team = team.substring( team.lastIndexOf('\\')+1,team.length()  );
                                     }
      if( team.indexOf( ".htm" ) > -1 ) {
        team = team.substring(0,team.indexOf( ".htm" )  );
                                     }
       
  // Both buffers, the start marker and the POS lines are reset here, so TTxt2 holds only this
  // page's lines.
  TTxt = "";
  TTxt2 = "";
  tstbool = false; //Clears Start Marker
  PosInt = new int[] {0,0,0,0}; //Clears POS Lines
    try {
                  // An address containing "://" is opened as a URL, and anything else is opened as
                  // a local file.
                  if(pageAddress.indexOf( "://" ) > -1 ) {
                  baseAddress = new URL(pageAddress);  
          InputStream in   = baseAddress.openConnection().getInputStream();
          reader = new BufferedReader(new InputStreamReader(in)); 
                                             }
                  else {
                  reader = new FileReader(pageAddress);
                       }

       // collect the page text from the offense section up to the views section
       new HTMLEditorKit() {

           public HTMLEditorKit.Parser getParser() {
           return super.getParser();
                                                           }
                          }.getParser().parse(reader, new HTMLEditorKit.ParserCallback() {
                          // Called once for each text run of the page, in document order.
                          public void handleText(char[] data, int pos) {
                          String strStatus = new String(data); 
	      // The marker is checked before the append, so the text holding "Offense" is kept. The
	      // text holding "Views:" is dropped.
	      if (strStatus.indexOf(OffStg) >= 0) {
              tstbool = true;
                                          }
     else if (strStatus.indexOf(VwStg) >= 0) {
              tstbool = false ;
                                          }
     if(tstbool)
        TTxt = TTxt +strStatus+ "\n";

              	}
              },
    true);
    reader.close();
    

 // Records the line indexes of the first four lines containing "POS". Slots not overwritten
 // stay 0.
 int J = 0;
        // stgToArray turns the kept text into lines, and all later indexes refer to this array.
        outArr = new stgToArray().stringToArray(TTxt);
       for (int jk = 0; jk < outArr.length; jk++) {
                                                  if (J < PosInt.length && outArr[jk].indexOf(PosStg) >= 0) {
                                                    PosInt[J] = jk;
                                                    J = J+1;
                                                                                       }
                                                  }

// The offense section covers the lines from the first "POS" line up to the second. A player line
// contains a comma and no "(".
int within = 0;
for (int i = PosInt[0]; i < PosInt[1]; i++) {
    if (outArr[i].indexOf(",") >= 0 && outArr[i].indexOf("(") == -1) {

                                   // team entry "(...)" within the next four lines
                                   int iii=0;
                                   if (outArr[i+1].indexOf("(") >= 0 && outArr[i+1].indexOf(")") >= 0) {
                                                          iii=1;
                                                      }
                                   else if (outArr[i+2].indexOf("(") >= 0 && outArr[i+2].indexOf(")") >= 0) {
                                                          iii=2;
                                                }
                                   else if (outArr[i+3].indexOf("(") >= 0 && outArr[i+3].indexOf(")") >= 0) {
                                                          iii=3;
                                                }
                                   else if (outArr[i+4].indexOf("(") >= 0 && outArr[i+4].indexOf(")") >= 0) {
                                                   iii=4;
                                               }
                                   else {iii=0;}
                    if (iii==0) {
                                  // No team entry was found within four lines, so the literal
                                  // "NoTeam" is written instead.
                                  OffArr[within] = team+"|Off:"+outArr[i]+"|"+"NoTeam";
                                 }
                    else {
                          OffArr[within] = team+"|Off:"+outArr[i]+"|"+outArr[i+iii];
                         }
                    // Each entry is added to the page result as soon as it is built, so TTxt2
                    // keeps page order.
                    TTxt2 = TTxt2+ OffArr[within] + "\n";  
                    within=within+1;

                                                                            }
                                                 }

// The kicker section covers the lines from the second "POS" line up to the third, with the same
// player test and lookahead as offense.
int K = 0;
for (int i = PosInt[1]; i < PosInt[2]; i++) {
    if (outArr[i].indexOf(",") >= 0 && outArr[i].indexOf("(") == -1) {

                                   int iii=0;
                                   if (outArr[i+1].indexOf("(") >= 0 && outArr[i+1].indexOf(")") >= 0) {
                                                          iii=1;
                                                      }
                                   else if (outArr[i+2].indexOf("(") >= 0 && outArr[i+2].indexOf(")") >= 0) {
                                                          iii=2;
                                                }
                                   else if (outArr[i+3].indexOf("(") >= 0 && outArr[i+3].indexOf(")") >= 0) {
                                                          iii=3;
                                                }
                                   else if (outArr[i+4].indexOf("(") >= 0 && outArr[i+4].indexOf(")") >= 0) {
                                                   iii=4;
                                               }
                                   else {iii=0;}
                    if (iii==0) {
                                  // The section tag is "Kkr:", so callers can tell these lines
                                  // apart from offense and defense lines.
                                  KkrArr[K] = team+"|Kkr:"+outArr[i]+"|"+"NoTeam";
                                 }
                    else {
                          KkrArr[K] = team+"|Kkr:"+outArr[i]+"|"+outArr[i+iii];
                         }
                    TTxt2 = TTxt2+ KkrArr[K] + "\n";  
                    K = K+1;

                                                                            }
                                                 }

int DI = 0;
// Defense runs from the third "POS" line to the end of the page text, where fewer than four lines
// may follow a player.
for (int i = PosInt[2]; i < outArr.length; i++) {
    if (outArr[i].indexOf(",") >= 0 && outArr[i].indexOf("(") == -1) {

                                   int iii=0;
                                   // Each lookahead is checked against outArr.length first. A
                                   // player near the end therefore only considers the lines that
                                   // exist, and falls back to "NoTeam" if none of them match.
                                   if (i+1 < outArr.length && outArr[i+1].indexOf("(") >= 0 && outArr[i+1].indexOf(")") >= 0) {
                                                          iii=1;
                                                      }
                                   else if (i+2 < outArr.length && outArr[i+2].indexOf("(") >= 0 && outArr[i+2].indexOf(")") >= 0) {
                                                          iii=2;
                                                }
                                   else if (i+3 < outArr.length && outArr[i+3].indexOf("(") >= 0 && outArr[i+3].indexOf(")") >= 0) {
                                                          iii=3;
                                                }
                                   else if (i+4 < outArr.length && outArr[i+4].indexOf("(") >= 0 && outArr[i+4].indexOf(")") >= 0) {
                                                   iii=4;
                                               }
                                   else {iii=0;}
                    if (iii==0) {
                                 // The section tag is "Def:". The counter DI starts at 0 for each
                                 // page, like within and K.
                                 DefArr[DI] = team+"|Def:"+outArr[i]+"|"+"NoTeam";
                                 }
                    else {
                          DefArr[DI] = team+"|Def:"+outArr[i]+"|"+outArr[i+iii];
                         }
                   TTxt2 = TTxt2+ DefArr[DI] + "\n";  
                    DI = DI+1;

                                                                            }
                                                 }

    } catch (MalformedURLException e) { System.out.println( "Bad url: " + e + "\n" ); } 
                                catch (IOException e) { System.out.println( "Bad io: " + e + "\n" );  }  

                         }

         }
