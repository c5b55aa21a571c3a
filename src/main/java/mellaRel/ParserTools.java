package mellaRel;

/**
 * Text helpers for the technical data parser.
 */
public class ParserTools {
	
	/**
	 * Drops a "//" comment that starts a line or follows whitespace, up to the end of that line.
	 * A "//" inside a word, as in "https://", stays.
	 */
	public String removeComments(String text) {
		
		return text.replaceAll("(?m)(^|\\s)//.*$", "$1");
	}
	
	// Every run of spaces, tabs and line breaks becomes one space
	public String removeMultiWhiteSpaces(String text) {
		
		return text.replaceAll("\\s+", " ");
	}
	
	/**
	 * The slice of text from the first start marker to the first end marker after it. An empty
	 * start marker means the beginning of the text, an empty or missing end marker the end of it.
	 * A missing start marker gives "" when emptyIfMissing is set, else it is taken as the beginning.
	 */
	public String smartsubstring(String text, String start, String end, boolean excludeStart, boolean excludeEnd, boolean trimResult, boolean emptyIfMissing) {
		
		int from = text.indexOf(start);
		int startLength = start.length();
		if (from < 0) {
			if (emptyIfMissing) {
				return "";
			}
			from = 0;
			startLength = 0;
		}
		
		int to = text.length();
		int endLength = 0;
		if (end.isEmpty() == false) {
			int found = text.indexOf(end, from+startLength);
			if (found >= 0) {
				to = found;
				endLength = end.length();
			}
		}
		
		if (excludeStart) {
			from = from+startLength;
		}
		if (excludeEnd == false) {
			to = to+endLength;
		}
		
		String s = text.substring(from, to);
		if (trimResult) {
			s = s.trim();
		}
		return s;
	}
	
	// How many non-overlapping times sub occurs in text
	public int countNumberOfOccurrencesOfSubstringInString(String text, String sub) {
		
		int count = 0;
		int at = text.indexOf(sub);
		while (at >= 0) {
			count++;
			at = text.indexOf(sub, at+sub.length());
		}
		return count;
	}
}
