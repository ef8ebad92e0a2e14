import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class StatMonFr extends JFrame
{
	 static JFrame			frCont;
	 static JButton			ButCon, cancel;
	 static String[] 		rtnArrP, rtnArrT, rtnArrA, rtnArrPS, rtnArrPbP, rtnArrK;
	 static String     		TText3 = "", TText4 = "", output;
	 static JTextArea		outputArea;
	 static JScrollPane		textScrollerTA;
	 static String			LivePage_PropFile, TeamPlayer_PropFile, FFL_TeamList_PropFile;

	 //MAIN
     public static void main(String[] args)
     {
		new  StatMonFr(); //Starts Constructor
	 } //END MAIN
	 
	//CONSTRUCTOR
     public StatMonFr()
     {
		frCont = new JFrame("StatMon Applet");
		frCont.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {frCont.dispose();};} );
 		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
 		Dimension FrameSize = new Dimension(size.width/2, size.height/2);
 		int setWidth = FrameSize.width/2, setHeight = FrameSize.height/2;
 		// Half the screen size, placed at a quarter of it, centres the frame; e.g. 1920x1080 gives
 		// 960x540 at (480,270). pack() below then resizes it to the preferred size.
 		frCont.setBounds(setWidth, setHeight, FrameSize.width, FrameSize.height);
		frCont.getContentPane().setLayout(new BorderLayout());
		
		output =  "Running Stats......:\r\n";
		
        //Panel for Statistics Output
        JPanel mainPanelTAO = new JPanel();
        mainPanelTAO.setLayout(new BorderLayout());
        mainPanelTAO.add( new JLabel("Statistical Output"), BorderLayout.NORTH);
        outputArea = new JTextArea( output, 12, 60 ); 
		outputArea.setFont(new Font("Courier", Font.PLAIN, 12));
        outputArea.setLineWrap( false );
        textScrollerTA = new JScrollPane( outputArea );
        mainPanelTAO.add( textScrollerTA);

		
		//Panel for buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
  
 		ButCon = new JButton("RUN");
	 	ButCon.addActionListener(new ActionListener() 
	 		{public void actionPerformed(ActionEvent a) {DoStatsRun();};} );
		buttonPanel.add(ButCon); 
 	
 		cancel = new JButton("EXIT");
	 	cancel.addActionListener(new ActionListener()
			{public void actionPerformed(ActionEvent a) {CancelPressed();};} );
		buttonPanel.add(cancel);
				
	    frCont.getContentPane().add(mainPanelTAO, BorderLayout.NORTH); 
	    frCont.getContentPane().add(buttonPanel, BorderLayout.SOUTH); 
	    frCont.pack();
	    frCont.setVisible(true);
	
	}
	
	//DOSTATSRUN
 	public void DoStatsRun()
 	{
	   	
		//Gets Start Time for ComParing Connects::
	   	long stime, time1, time2, time3;
	   	// All timings below use integer division by 1000, so each figure is truncated to whole
	   	// seconds, e.g. 2999 ms prints as 2.
	   	stime = System.currentTimeMillis();
	   	output = ""; //Clears Caller Text
	   	TText3 = ""; //Clears Caller Text
	   	TText4 = ""; //Clears Caller Text
	   	
	   	//Team abbreviations, one per row of the collector arrays
	   	String[] teamOrderArr = { /*0*/ "ARI", /*1*/ "ATL", /*2*/ "BAL", /*3*/ "BUF", 
	                      /*4*/ "CAR",	/*5*/ "CHI", /*6*/ "CIN", /*7*/ "CLE",
	                      /*8*/ "DAL", /*9*/ "DEN",/*10*/ "DET", /*11*/ "GB",
	                      /*12*/ "HOU",/*13*/ "IND",/*14*/ "JAC",/*15*/ "KC",
                          /*16*/ "MIA",/*17*/ "MIN",/*18*/ "NE", /*19*/ "NO",
	                      /*20*/ "NYG",/*21*/ "NYJ",/*22*/ "OAK",/*23*/ "PHI",
	                      /*24*/ "PIT",/*25*/ "SD", /*26*/ "SEA",/*27*/ "SF",
	                      /*28*/ "STL",/*29*/ "TB", /*30*/ "TEN",/*31*/ "WAS"};
	
	   	//Collector for the Player Team AND 2d Array for the Kickers of those teams
		String[][] playColRtn = new String[teamOrderArr.length][30];
		String[][] kickColRtn = new String[teamOrderArr.length][10];
		// Every cell starts as "" so the free-slot tests below and the team compare on column 0
		// never meet a null.
		for (int i=0;i<playColRtn.length;i++) {for (int j=0;j<playColRtn[i].length;j++) { playColRtn[i][j] = "";}}
		// Column 0 of each row holds the team code and names start at column 1, so a player row
		// holds at most 29 names and a kicker row 9; further names for a full team are dropped.
		for (int i=0;i<playColRtn.length;i++) {playColRtn[i][0] = teamOrderArr[i];}//SET Team in[x][0]
		for (int i=0;i<kickColRtn.length;i++) {for (int j=0;j<kickColRtn[i].length;j++) { kickColRtn[i][j] = "";}}
		for (int i=0;i<kickColRtn.length;i++) {kickColRtn[i][0] = teamOrderArr[i];}//SET Team in[x][0]
        
        //STEP 1: Get the Team Pages Info
        rtnArrP = new AgetPageArr06().getPageStgArr();
        for (int k=0; k<rtnArrP.length; k++) {
			// Page links without a scheme are treated as relative and prefixed with the host.
			if (rtnArrP[k].indexOf("://") < 0) {rtnArrP[k] = "http://nfl.com" + rtnArrP[k];}
    	    output = output + "Page: " + rtnArrP[k];
        }	
        time1 = System.currentTimeMillis();
        output = output + "\r\nPage Parse Connect Time(ms): " + ((time1 - stime)/1000) +" secs\r\n";

        	
        //STEP 2: Get The Team & Player Info and the Point Set Updates
        rtnArrT = new AgetTeamArr12().getTeamStgArr();
		for (int j=0; j<rtnArrT.length; j++) {output = output + "Team: " + rtnArrT[j];}
        rtnArrPS = new AgetPtSet03().getPtSetStgArr("http://www.stats-host.example/FFL/FFL_PtSet.htm");
		for (int j=0; j<rtnArrPS.length; j++) {output = output + rtnArrPS[j];}
        time2 = System.currentTimeMillis();
        output = output + "\r\nTeam Parse Connect Time(ms): " + ((time2 - time1)/1000) +" secs\r\n";
	   		
	   	//Parses out Player.POS.Team to find who to look for on the Team Pages
	   	String[] arr = new String[rtnArrT.length];
		for(int i=0; i<arr.length; i++)
		{	
			arr[i] = rtnArrT[i];
			// Each entry must contain ':', then a ',' and a '|' after it, and '-' and ')' after
			// that '|'; otherwise substring throws StringIndexOutOfBoundsException. An entry
			// ending in "NoTeam" has no team to be grouped under and is passed over.
			int colonPos = arr[i].indexOf(':');
			int strLen	= arr[i].length();
			int plySplt = arr[i].substring(0, colonPos).lastIndexOf('|');
			String scncdPrt = arr[i].substring(colonPos + 1, strLen);
 			String sctSplt	= arr[i].substring(0, colonPos).substring(0, plySplt); 
 			
			//After ':' comes the name (up to ','), then after '|' the position and team as "POS-TEAM)"
			int tmSplt = scncdPrt.indexOf('|');
			String nmePrt = scncdPrt.substring(0, tmSplt);
			// For a part after ':' of "Smith, J|(K-DAL)", fullname is "Smith", tmPrt "(K-DAL)",
			// teamNme "DAL" and posNme "(K".
			String fullname = scncdPrt.substring(0, scncdPrt.indexOf(','));
			String tmPrt = scncdPrt.substring(tmSplt + 1, scncdPrt.length());
			if (tmPrt.equals("NoTeam")) continue;
			
			String teamNme = tmPrt.substring(tmPrt.indexOf('-')+1, tmPrt.indexOf(')'));
			String posNme = tmPrt.substring(0, tmPrt.indexOf('-'));
			
			teamNme = teamNme.toUpperCase();
			
			//Adds every Player to the first free place of his Team row
			for (int k=0; k<playColRtn.length; k++)
			{	
				if (playColRtn[k][0].equalsIgnoreCase(teamNme))
				   for(int l=1; l<playColRtn[k].length; l++)
				   {
		   			   if (playColRtn[k][l] == "")
				       {//will add Player to the first free place of his TEAM row
					   		playColRtn[k][l] = fullname; 
					   		break;
			   		   }		
				   }	
			}
			
			//Adds Kicker to Kick Row
			for (int o=0; o<kickColRtn.length; o++)
			{	
				// The position keeps the opening parenthesis, which is why kickers are matched
				// against "(K".
				if ((kickColRtn[o][0].equalsIgnoreCase(teamNme)) && (posNme.equalsIgnoreCase("(K"))) 
				   for(int m=1; m<kickColRtn[o].length; m++)
				   {
		   			   if (kickColRtn[o][m] == "")
				       {//will add Kicker to the first free place of his TEAM row
					   		kickColRtn[o][m] = fullname; 
					   		break;
			   		   }		
				   	}
			}
			
		}//END For I
		
		//Prints out the Teams and PLAYERS being Stat'ed
	   	for(int l=0; l<playColRtn.length; l++)
	   	{
			for(int m=1; m<playColRtn[l].length; m++)
			{   if (playColRtn[l][m] != "") output = output + "Team: " + playColRtn[l][0] + "\tPlayer: "+ playColRtn[l][m]; }
			// Every team row ends with "\r", even a team with no players.
			output = output + "\r";
	   	}
	   	//Prints out the Teams and KICKERS being Stat'ed
	   	for(int n=0; n<kickColRtn.length; n++)
	   	{
			for(int p=1; p<kickColRtn[n].length; p++)
			{	if (kickColRtn[n][p] != "") output = output + "Team: " + kickColRtn[n][0] + "\tKicker: "+ kickColRtn[n][p]; } 	   
	   	}
	   	
	   	//Runs through the Team Pages - Getting the FG'S For Each Team Date Known
			for (int z=0; z<rtnArrP.length; z++) {
				System.out.println("\r\nKkr-Page: " + z + ":" + rtnArrP[z] + "\r\n");
        	    output = output + "\r\nKkr-Page: " + z + ":" + rtnArrP[z] + "\r\n";
        	for (int k=0; k<kickColRtn.length; k++) {//Run Through Teams
				// A page is fetched once for each team whose code appears anywhere in its URL.
				if (rtnArrP[z].indexOf(playColRtn[k][0]) >= 0) { 
	   		
    	   			String[] pbPRtn = new AgetPbPArr05().getPbPStgArr(rtnArrP[z], kickColRtn[k]);
    	   				
    	   			for (int i = 0; i < pbPRtn.length; i++) {
    	   				System.out.println("FG's: " + pbPRtn[i]); 				
    	   				output = output + "FG's: " + pbPRtn[i];//Output for Debugging On Monitor
    	   				TText4 = TText4 +pbPRtn[i]+ "\n"; //Text String of Colledted Play's to be Processed
    	   			}
    	   		}
			}
		}

	   	
	   	//Runs through the Team Pages - Getting the Stats For Each Team Date Known
			for (int z=0; z<rtnArrP.length; z++) {
	        	    output = output + "\r\nPage: " + z + ":" + rtnArrP[z] + "\r\n";
        	for (int k=0; k<playColRtn.length; k++) {//Run Through Teams
				if (rtnArrP[z].indexOf(playColRtn[k][0]) >= 0) { 
	   		
    	   			String[] statRtn = new AgetStatArr15().getStatStgArr(rtnArrP[z], playColRtn[k]);
    	   				
    	   			for (int i = 0; i < statRtn.length; i++) {
    	   				output = output + "Player Stats: " + statRtn[i];//Output for Debugging On Monitor
    	   				TText3 = TText3 +statRtn[i]+ "\n"; //Text String of Colledted Play's to be Processed
    	   			}
    	   		}
			}
		}
        rtnArrA = new stgToArray().stringToArray(TText3);
		for (int j=0; j<rtnArrA.length; j++) {output = output + rtnArrA[j];}

		rtnArrK = new stgToArray().stringToArray(TText4);
		for (int j=0; j<rtnArrK.length; j++) {output = output + rtnArrK[j];}
		
		   	
 		//Gets End Time for Comparing Connect Time
		time3 = System.currentTimeMillis();
			
		output = output + "\r\nPlayer Stats Parse Connect time(ms): " 	+ ((time3 - time2)/1000) + " sec\r\n";
	   	output = output + "\r\nTotal Connect time(ms): " 				+ ((time3 - stime)/1000) + " sec\r\n";
	   	
	   	//Updates JTextArea with Output from Program
		UpDateOutPut(output);
	}

	//Updates JTextArea with TextString Passed In
	public void UpDateOutPut(String text) 
 	{
 		//Puts a Line Between Each String
 		if (text != null) {outputArea.append(text + "\n");}
 	}

	 //EXITS Applet
	 public void CancelPressed() 
	 {
 		frCont.setVisible(false);
 		frCont.dispose();
	 }

}
