import java.util.StringTokenizer;
import java.util.Vector;

// Converts a newline separated string to an Array. 
public class stgToArray{

      //Splits the string at each newline
	  public String[] stringToArray(String string)  
	  {
      	// Null or empty input gives an empty array.
      	if (string == null || string.equals("")) return new String[0];
	  
	  	// Create a string tokenizer to parse the substrings separated by newlines. 
		StringTokenizer lines = new java.util.StringTokenizer(string, "\n", true);
		Vector v = new Vector(32); int i = 0; String token;
		// Extract substrings from string separated by newlines.
		while(lines.hasMoreTokens()) 
		{
			token = lines.nextToken();
			// If token is not a newline, skip the newline that follows it.
			if (token.equals("\n") ) 
			{;}
			else 
			{
				// Consumes the newline ending this line; "a\n\nb" yields "a", "\n", "b".
				if (lines.hasMoreTokens()) { lines.nextToken();}
			}
			v.addElement(token); i++;
		}
		String elements[];
		v.trimToSize();
		elements = new String[v.size()];
		// Store extracted substrings into a string array.
		for( i = 0; i < elements.length; i++) 
		{
			elements[i] = (String)v.elementAt(i);
		}
		v = null;
		return elements;  
	}
}

//  v   vector object used for parsing  temporary storing of strings
//  i   int counter
//  token   string object that represents a returned value when a string
//          is parsed.

//	elements -->   returned string array. This is the array of strings
//                  that represents the array of substrings created from
//				    parsing string.

//	string  -->     string that is passed in that is to be parsed into
//	  			    an array of strings.
