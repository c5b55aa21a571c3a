/*
 * Tests check that parsing a technical data text gives its submodel parts and a display tree, and
 * that one entry's text gives a name, value, semantic id and indexed children. The helpers sid and
 * shown build each name's id twice: once as written in the input and once as the tree is expected
 * to show it. The tests compare whole strings, so any change to spacing, quoting or indentation in
 * the output breaks them.
 */
package mellaRel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TechnicalDataTest {
	
	static String sid(String name) {
		return " [[SemanticId : IRI | https://example.org/"+name+"/1/1]]";
	}
	
	/**
	 * Displayed form of the same id: "SemanticId :" is dropped and a line break follows, because
	 * each tree line ends in one.
	 */
	static String shown(String name) {
		return " [[IRI | https://example.org/"+name+"/1/1]]\n";
	}
	
	@Test
	public void wholeTextBecomesTreeOfFiveSections() {
		
		// The input holds a comment line, tabs and blank lines, and the expected parts show none
		// of them: the comment is gone and the whitespace is collapsed to single spaces.
		String text = "// gripper\n"
				+ "AAS :: TechnicalData GripperTD"+sid("TechnicalData")+"\n\n"
				+ "GeneralInformation :"+sid("GeneralInformation")+"\n"
				+ "\tManufacturerName : Acme Robotics [[SemanticId : IRDI | 0173-1#02-AAO677#002]]\n"
				+ "\tManufacturerPartNumber : PG-40"+sid("ManufacturerPartNumber")+"\n\n"
				+ "ProductClassifications :"+sid("ProductClassifications")+"\n"
				+ "TechnicalProperties :"+sid("TechnicalProperties")+"\n"
				+ "FurtherInformation :"+sid("FurtherInformation")+"\n"
				+ "\tTextStatement : Keep dry"+sid("TextStatement")+"\n"
				+ "\tTextStatement : Max payload 2 kg"+sid("TextStatement")+"\n"
				+ "\tValidDate : 2026-12-01"+sid("ValidDate")+"\n";
		
		SmartAASTechnicalDataClass td = new SmartAASTechnicalDataClass(text);
		
		// Five parts are expected, the root line and four sections, and sections with no entries
		// still count.
		assertEquals(5, td.submodel_parts.size());
		assertEquals("AAS :: TechnicalData GripperTD"+sid("TechnicalData"), td.submodel_parts.get(0));
		assertEquals("GeneralInformation :"+sid("GeneralInformation")
				+ " ManufacturerName : Acme Robotics [[SemanticId : IRDI | 0173-1#02-AAO677#002]]"
				+ " ManufacturerPartNumber : PG-40"+sid("ManufacturerPartNumber"), td.submodel_parts.get(1));
		assertEquals("ProductClassifications :"+sid("ProductClassifications"), td.submodel_parts.get(2));
		assertEquals("TechnicalProperties :"+sid("TechnicalProperties"), td.submodel_parts.get(3));
		// Only this last part is compared after trim, so whitespace left over from the end of the
		// text does not matter.
		assertEquals("FurtherInformation :"+sid("FurtherInformation")
				+ " TextStatement : Keep dry"+sid("TextStatement")
				+ " TextStatement : Max payload 2 kg"+sid("TextStatement")
				+ " ValidDate : 2026-12-01"+sid("ValidDate"), td.submodel_parts.get(4).trim());
		
		// In the expected tree, values are quoted and an empty value shows as "". Each child sits
		// under "\--", indented two spaces per level, and repeated names are numbered from [0] in
		// order.
		assertEquals("AAS :: TechnicalData \"GripperTD\""+shown("TechnicalData")
				+ "  \\--GeneralInformation \"\""+shown("GeneralInformation")
				+ "    \\--ManufacturerName \"Acme Robotics\" [[IRDI | 0173-1#02-AAO677#002]]\n"
				+ "    \\--ManufacturerPartNumber \"PG-40\""+shown("ManufacturerPartNumber")
				+ "  \\--ProductClassifications \"\""+shown("ProductClassifications")
				+ "  \\--TechnicalProperties \"\""+shown("TechnicalProperties")
				+ "  \\--FurtherInformation \"\""+shown("FurtherInformation")
				+ "    \\--TextStatement[0] \"Keep dry\""+shown("TextStatement")
				+ "    \\--TextStatement[1] \"Max payload 2 kg\""+shown("TextStatement")
				+ "    \\--ValidDate \"2026-12-01\""+shown("ValidDate"), td.root.DisplayString());
	}
	
	@Test
	public void entryTextGivesNameValueSemanticIdAndIndexedChildren() {
		
		SingleTechnicalDataEntry e = new SingleTechnicalDataEntry("FurtherInformation : Notes"+sid("FurtherInformation")
				+ " TextStatement : Keep dry"+sid("TextStatement")
				+ " TextStatement : Max payload 2 kg"+sid("TextStatement")
				+ " TextStatement : Keep dry"+sid("TextStatement"), 1);
		
		assertEquals("FurtherInformation", e.Name);
		assertEquals("Notes", e.Value);
		assertEquals("IRI", e.SID_T);
		assertEquals("https://example.org/FurtherInformation/1/1", e.SID_Val);
		assertEquals(3, e.SubEntries.size());
		assertEquals("TextStatement[0]", e.SubEntries.get(0).Name);
		assertEquals("Keep dry", e.SubEntries.get(0).Value);
		assertEquals("TextStatement[1]", e.SubEntries.get(1).Name);
		assertEquals("Max payload 2 kg", e.SubEntries.get(1).Value);
		assertEquals("https://example.org/TextStatement/1/1", e.SubEntries.get(1).SID_Val);
		// An identical repeat is a child of its own
		assertEquals("TextStatement[2]", e.SubEntries.get(2).Name);
		assertEquals("Keep dry", e.SubEntries.get(2).Value);
	}
	
	@Test
	public void missingRootAndLastPartsAreSkippedAndGeneralInformationBecomesRoot() {
		
		// There is no root line and no FurtherInformation section, so three parts are expected.
		// GeneralInformation becomes the root and holds the later sections as its children. Its
		// own entries, here two identical ManufacturerName lines, are numbered [0] and [1].
		SmartAASTechnicalDataClass td = new SmartAASTechnicalDataClass(
				"GeneralInformation :"+sid("GeneralInformation")+"\n"
				+ "ManufacturerName : Acme"+sid("ManufacturerName")+"\n"
				+ "ManufacturerName : Acme"+sid("ManufacturerName")+"\n"
				+ "ProductClassifications :"+sid("ProductClassifications")+"\n"
				+ "TechnicalProperties :"+sid("TechnicalProperties"));
		
		assertEquals(3, td.submodel_parts.size());
		assertEquals("GeneralInformation \"\""+shown("GeneralInformation")
				+ "  \\--ManufacturerName[0] \"Acme\""+shown("ManufacturerName")
				+ "  \\--ManufacturerName[1] \"Acme\""+shown("ManufacturerName")
				+ "  \\--ProductClassifications \"\""+shown("ProductClassifications")
				+ "  \\--TechnicalProperties \"\""+shown("TechnicalProperties"), td.root.DisplayString());
	}
}
