package mellaRel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads the technical data file named by the first argument and parses it. The parser prints the
 * submodel parts and the tree.
 */
public class TechnicalDataExample {
	
	public static void main(String[] args) throws IOException {
		
		String FileText = Files.readString(Path.of(args[0]), StandardCharsets.UTF_8);
		new SmartAASTechnicalDataClass(FileText);
	}
}
