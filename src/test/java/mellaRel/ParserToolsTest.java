package mellaRel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParserToolsTest {
	
	ParserTools pt = new ParserTools();
	
	@Test
	public void smartsubstringMarkers() {
		
		// A missing start marker gives "", a missing end marker the end of the text
		assertEquals("", pt.smartsubstring("A : x [[y]]", "B :", "[[", true, true, true, true));
		assertEquals("x", pt.smartsubstring("A : x", "A :", "[[", true, true, true, true));
		// Empty markers stand for the text's edges
		assertEquals("IRI", pt.smartsubstring("IRI | https://a/b", "", "|", true, true, true, true));
		assertEquals("https://a/b", pt.smartsubstring("IRI | https://a/b", "|", "", true, true, true, true));
		// The end marker is searched after the start marker, and a kept start marker stays
		assertEquals("B : y", pt.smartsubstring("C : A : x B : y C : z", "B :", "C :", false, true, true, true));
	}
	
	@Test
	public void commentIsRemovedWhileUrlStays() {
		
		String text = "// head\nA : x [[SemanticId : IRI | https://example.org/1]] // tail\n";
		
		assertEquals("\nA : x [[SemanticId : IRI | https://example.org/1]] \n", pt.removeComments(text));
		assertEquals(" A : x ", pt.removeMultiWhiteSpaces("\n\tA :  x\n\n"));
	}
}
