/*
 * Builds one node of a tree parsed from flattened technical-data text. The full constructor
 * recognises its section marker and fills name, value and semantic id. For the GeneralInformation
 * and FurtherInformation sections it also cuts out one child per field occurrence. Every
 * constructor runs initCutters first, because parsing reads those marker lists and the Immediates
 * derived from them. depthtab turns each node's depth into indentation, and DisplayString prints a
 * node and then its children recursively.
 */
package mellaRel;

import java.util.ArrayList;
import java.util.List;

public class SingleTechnicalDataEntry {
	
	public String EntryString = "NA";
	public String Name ="NA"; 
	public String Value = "NA";
	/**
	 * SID_T and SID_Val hold the two halves of a "[[SemanticId : ... ]]" block, split at "|"; both
	 * stay "NA" when no semantic id is parsed.
	 */
	public String SID_T = "NA";
	public String SID_Val = "NA";
	
	/**
	 * Child nodes, kept in the order found; filled by the full constructor or by
	 * SmartAASTechnicalDataClass and walked by DisplayString.
	 */
	public List<SingleTechnicalDataEntry> SubEntries = null;
	
	///
	///  the semantic id of the elements within the entry can be different,
	///  we do not currently support/conserve these and therefore they are
	///  not represented in the general data structure used
	///
	
	// Possible Next Cutter Stripes are part of the Tree..
	
	public List<String> Cutters = null;
	/**
	 * Section markers that may name this node itself: every entry of Cutters except the root
	 * marker.
	 */
	public List<String> Immediates = null;
	
	// then some intermediates to defines the list of possible cutters for those branches of the tree
	public List<String> GeneralInformationCutters = null;
	public List<String> ProductClassificationsCutters = null;
	public List<String> ProductClassificationItemCutters = null;
	public List<String> SectionCutters = null;
	public List<String> FurtherInformationCutters = null;
	
	
	
	// Root Instantiator
	public SingleTechnicalDataEntry() {
		
		SubEntries = new ArrayList<SingleTechnicalDataEntry>();
		initCutters();
	}
	
	// Single Entry Instantiator
	public SingleTechnicalDataEntry(int Depth) {
		
		SubEntries = new ArrayList<SingleTechnicalDataEntry>();
		initCutters();
		depth = Depth;
	}
	
	// Full Entry Instanciator  
	public SingleTechnicalDataEntry(String EntryString,int Depth){
		
		SubEntries = new ArrayList<SingleTechnicalDataEntry>();
		initCutters();
		
		depth = Depth;
		
		ParserTools pt = new ParserTools();
		
		String rootCutter = "AAS :: TechnicalData";
		// The root marker keeps its full text as Name, unlike section markers, which lose their
		// trailing " :" below.
		if (EntryString.contains(rootCutter)) {
			
			Name = rootCutter;
			Value = pt.smartsubstring(EntryString, rootCutter, "[[", true,  true,  true, true);
			
			String sid = pt.smartsubstring(EntryString, "[[SemanticId :", "]]", true,  true,  true, true);
			SID_T = pt.smartsubstring(sid,"", "|", true,  true,  true, true);
			SID_Val = pt.smartsubstring(sid,"|", "", true,  true,  true, true);
		}
		
		// Every marker is tested without stopping, so when the text holds several, the last match
		// in Cutters order sets Name, Value and the semantic id.
		for (String imm : Immediates ) {
			
			if (EntryString.contains(imm)) {
				// Drops the trailing " :", e.g. "GeneralInformation :" becomes
				// "GeneralInformation", the exact name the section checks below compare against.
				Name = imm.substring(0,imm.length()-2);
				Value = pt.smartsubstring(EntryString, imm, "[[", true,  true,  true, true);
				
				String sid = pt.smartsubstring(EntryString, "[[SemanticId :", "]]", true,  true,  true, true);
				SID_T = pt.smartsubstring(sid,"", "|", true,  true,  true, true);
				SID_Val = pt.smartsubstring(sid,"|", "", true,  true,  true, true);
			}
			
		}
		
		if (Name.contentEquals("GeneralInformation")) {
			for (String cutter : GeneralInformationCutters ) {
				if (EntryString.contains(cutter)) {
					
					// Occurrences are counted with a space on each side, so the loop runs once per
					// marker surrounded by spaces, as left after whitespace has been collapsed.
					int count = pt.countNumberOfOccurrencesOfSubstringInString(EntryString," "+cutter+" ");
					
					String Remaining = EntryString;
					for ( int i = 0 ; i < count ; i++) {
						
						SingleTechnicalDataEntry ne = new SingleTechnicalDataEntry();
						
						String neString = Remaining.substring(Remaining.indexOf(cutter));
						Remaining = neString;
						// A child's text runs from its marker through the first "]]", which closes
						// its semantic-id block, so Value and the semantic id are read only from
						// that slice.
						neString = neString.substring(0,neString.indexOf("]]")+2);
						// Removing the consumed text lets the next pass find the following
						// occurrence.
						Remaining = Remaining.substring(neString.length());
						
						ne.Name = cutter.substring(0,cutter.length()-2);
						// Repeated fields get an index suffix: two ProductImage occurrences become
						// "ProductImage[0]" and "ProductImage[1]", while a single one keeps the
						// plain name.
						if (count > 1) {
							ne.Name = ne.Name + "["+i+"]";
						}
						
						ne.Value = pt.smartsubstring(neString, cutter, "[[", true,  true,  true, true);
						String nesid = pt.smartsubstring(neString, "[[SemanticId :", "]]", true,  true,  true, true);
						ne.SID_T = pt.smartsubstring(nesid,"", "|", true,  true,  true, true);
						ne.SID_Val = pt.smartsubstring(nesid,"|", "", true,  true,  true, true);
						
						String ds = ne.DisplayString();
						// The child's depth is still 0 at this point, so its display string has no
						// indent; its trailing newline is cut off and the depth it is about to
						// receive is printed instead.
						System.out.println("Adding Technical Data GeneralInformation Entry :"+ds.substring(0,ds.length()-1)+" @ depth: "+(depth+1));
						
						ne.depth=depth+1;
						
						SubEntries.add(ne);
						
					}
				}	
			}
		}
		
		// Same extraction as for GeneralInformation, using the FurtherInformation field markers.
		if (Name.contentEquals("FurtherInformation")) {
			for (String cutter : FurtherInformationCutters ) {
				if (EntryString.contains(cutter)) {
					
					int count = pt.countNumberOfOccurrencesOfSubstringInString(EntryString," "+cutter+" ");
					
					String Remaining = EntryString;
					for ( int i = 0 ; i < count ; i++) {
						
						SingleTechnicalDataEntry ne = new SingleTechnicalDataEntry();
						
						String neString = Remaining.substring(Remaining.indexOf(cutter));
						Remaining = neString;
						neString = neString.substring(0,neString.indexOf("]]")+2);
						Remaining = Remaining.substring(neString.length());
						
						ne.Name = cutter.substring(0,cutter.length()-2);
						if (count > 1) {
							ne.Name = ne.Name + "["+i+"]";
						}
						
						ne.Value = pt.smartsubstring(neString, cutter, "[[", true,  true,  true, true);
						String nesid = pt.smartsubstring(neString, "[[SemanticId :", "]]", true,  true,  true, true);
						ne.SID_T = pt.smartsubstring(nesid,"", "|", true,  true,  true, true);
						ne.SID_Val = pt.smartsubstring(nesid,"|", "", true,  true,  true, true);
						
						String ds = ne.DisplayString();
						System.out.println("Adding Technical Data FurtherInformation Entry :"+ds.substring(0,ds.length()-1)+" @ depth: "+(depth+1));
						
						ne.depth=depth+1;
						
						SubEntries.add(ne);
						
					}
				}	
			}
		}		
		

		
	}
	
	// internal depth for display functions
	int depth = 0;
	
	// internal string to assist with display formatting 
	String dt = "";
	
	/**
	 * Indentation grows by two spaces per level in front of the "\--" branch mark, e.g. depth 2
	 * gives four spaces then "\--", and depth 0 gives nothing.
	 */
	public String depthtab() {
		
		if (depth == 0) {
			return "";
		}
		
		String d = "\\--";

		for (int i = 0 ; i < depth ; i++ ) {
			d = "  "+d;
		}
		return d;
	}
	
	
	// Formatted internal structure as a string, for debugging and general interaction tests
	
	public String DisplayString(){
		
		dt = depthtab();
		
		// Each line ends with a newline, and children are appended recursively, so the whole
		// subtree comes out depth-first.
		String s = dt+Name+" \""+Value+"\" [[" +SID_T+" | "+SID_Val+"]]" + "\n";
		
		for (int i = 0 ; i < SubEntries.size() ; i++ ) {
			s = s+SubEntries.get(i).DisplayString();
		}
		
		return s;
	}
	
	/**
	 * SmartAASTechnicalDataClass slices text between consecutive Cutters entries, so their order
	 * here has to match the order the sections appear in the text.
	 */
	private void initCutters() {
		
		// Initial portions for section cutters
		Cutters = new ArrayList<String>();
		Immediates = new ArrayList<String>();
		GeneralInformationCutters = new ArrayList<String>();
		ProductClassificationsCutters = new ArrayList<String>();
		ProductClassificationItemCutters = new ArrayList<String>();
		SectionCutters = new ArrayList<String>();
		FurtherInformationCutters = new ArrayList<String>();
		
		// Add Section Cutters at this level
		Cutters.add("AAS :: TechnicalData");
		
		Cutters.add("GeneralInformation :");
		// And recursive instruction lists to perform the recursive sublevel cuts
		GeneralInformationCutters.add("ManufacturerName :" );
		GeneralInformationCutters.add("ManufacturerLogo :" );
		GeneralInformationCutters.add("ManufacturerProductDesignation :" );
		GeneralInformationCutters.add("ManufacturerPartNumber :" );
		GeneralInformationCutters.add("ManufacturerOrderCode :" );
		GeneralInformationCutters.add("ProductImage :" );
		
		Cutters.add("ProductClassifications :");		
		ProductClassificationsCutters.add("ProductClassificationItem :");
		ProductClassificationItemCutters.add("ProductClassificationSystem :");
		ProductClassificationItemCutters.add("ClassificationSystemVersion :");
		ProductClassificationItemCutters.add("ProductClassId :");
		
		Cutters.add("TechnicalProperties :");
		SectionCutters.add("Arbitrary :");
		SectionCutters.add("Section :");
		SectionCutters.add("SubSection :");
		
		Cutters.add("FurtherInformation :");
		FurtherInformationCutters.add("TextStatement :");
		FurtherInformationCutters.add("ValidDate :");
		
		// Every cutter after the root one is an immediate section name
		for ( int i = 1 ; i< Cutters.size() ; i++) {
			Immediates.add(Cutters.get(i));
		}
		
	}
}
