/*
 * Regenerates derived code by running ReaderGenerator, SkeletonGenerator and NarrativeGenerator2
 * in that order, each with an empty argument array.
 */
package conversion;

import conversion.fromfhir.generated.ReaderGenerator;
import conversion.narrative.NarrativeGenerator2;
import conversion.skeleton.SkeletonGenerator;

public class UpdateAll {

	public static void main(String[] args) {
		String[] emptyArray = new String[0];
		ReaderGenerator.main(emptyArray);
		SkeletonGenerator.main(emptyArray);
		NarrativeGenerator2.main(emptyArray);
	}

}
