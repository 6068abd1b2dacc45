/*
 * Produces Java source for a toString() override of one class and prints it to standard output;
 * the generated method builds on StringBuilderAwsst with one labelled add call per field. The
 * declaration, body and end steps append in that order to a single builder, so calling
 * generateToString twice on one instance would repeat the text.
 */
package util.stringbuilder;

import container.abrechnung.Abrechnungsposition;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class StringBuilderAwsstGenerator {

	private final StringBuilder sb = new StringBuilder();
	private final Class<?> clazz;

	public StringBuilderAwsstGenerator(final Class<?> clazz) {
		super();
		this.clazz = clazz;
	}

	public static void main(final String[] args) {
		final Class<?> clazz = Abrechnungsposition.class;
		final StringBuilderAwsstGenerator gen = new StringBuilderAwsstGenerator(clazz);
		System.out.println(gen.generateToString());
	}

	private String generateToString() {
		addMethodDeclaration();
		addBody();
		addEnd();

		return sb.toString();
	}

	private void addMethodDeclaration() {
		sb.append("@Override\n");
		sb.append("public String toString() {\n\n");
		sb.append("\tStringBuilderAwsst sb = new StringBuilderAwsst(\"")
				.append(clazz.getSimpleName())
				.append("\");\n\n");
	}

	private void addBody() {
		final Field[] fields = clazz.getDeclaredFields();
		for (final Field field : fields) {
			// Static fields are skipped, and so is a field named LOG whatever its modifiers.
			if (!field.getName().equals("LOG") && !Modifier.isStatic(field.getModifiers())) {
				sb.append("\tsb.add(\"")
						.append(findFieldDesignation(field.getName()))
						.append("\", ")
						.append(field.getName())
						.append(");\n");
			}
		}
	}

	private void addEnd() {
		sb.append("\treturn sb.toString();\n");
		sb.append("}");
	}

	private String findFieldDesignation(final String fieldName) {
		// Splits before each uppercase letter and capitalizes the first part, so "gebuehrNummer"
		// becomes "Gebuehr Nummer".
		final String[] parts = fieldName.split("(?=\\p{Upper})");
		parts[0] = parts[0].substring(0, 1).toUpperCase() + parts[0].substring(1);
		return String.join(" ", parts);
	}

}
