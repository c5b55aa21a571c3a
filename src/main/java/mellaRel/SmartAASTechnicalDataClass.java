/*
 * Parses a whole technical-data text into a SingleTechnicalDataEntry tree after stripping comments
 * and collapsing whitespace. The text is sliced into one part per section between consecutive
 * section markers. The first part becomes the depth-0 root and each later part a depth-1 child,
 * whose constructor adds depth-2 fields.
 */
package mellaRel;

import java.util.ArrayList;
import java.util.List;

public class SmartAASTechnicalDataClass {
	
	public String model = "NA";
	
	public SingleTechnicalDataEntry root = null;
	public List<String> submodel_parts = null;
	
	public SmartAASTechnicalDataClass(String FileText) {
		
		ParserTools pt = new ParserTools();
		
		FileText = pt.removeComments(FileText);
		FileText = pt.removeMultiWhiteSpaces(FileText);
		model = FileText;
		
		String rem = model;
		submodel_parts = new ArrayList<String>();
		
		// A throwaway entry is built only to get the ordered marker list.
		List<String> Cutters = new SingleTechnicalDataEntry().Cutters;
		
		for (int i = 0 ; i < Cutters.size()-1 ;i++) {
			String cut = pt.smartsubstring(rem,Cutters.get(i), Cutters.get(i+1), false, true, true, true).trim();
			if (cut.isBlank() == false && cut.isEmpty() == false) {
				submodel_parts.add(cut);
				// Cutting past the found part makes the next search start after it; a missing
				// section adds nothing and leaves rem unchanged.
				rem = rem.substring(rem.indexOf(cut)+cut.length());
			}
		}
		// The last section has no closing marker, so it runs to the end of the text. It is skipped
		// when absent.
		String lastCutter = Cutters.get(Cutters.size()-1);
		
		if (rem.contains(lastCutter)) {
			String cut = rem.substring(rem.indexOf(lastCutter));
			submodel_parts.add(cut);
		}
		
		for ( int i = 0 ; i < submodel_parts.size() ; i++) {
			System.out.println("Submodel Part "+i+" : "+submodel_parts.get(i));
		}
		
		// At least one part must have been found, otherwise get(0) throws.
		root = new SingleTechnicalDataEntry(submodel_parts.get(0),0);
		
		// Parse the other structures branching from the root
		for ( int i = 1 ; i < submodel_parts.size() ; i++ ) {
			
			SingleTechnicalDataEntry n = new SingleTechnicalDataEntry(submodel_parts.get(i),root.depth+1);
			
			root.SubEntries.add(n);
		}
		
		
		System.out.println("Technical Data Entry Tree\n"+root.DisplayString());
	}

}
