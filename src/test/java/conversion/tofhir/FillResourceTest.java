/*
 * Finds each concrete FillResource class among the compiled classes below conversion/tofhir and
 * runs each as its own dynamic test. For each class, the first public constructor gets arguments
 * from answer, which turns a declared type into a sample value. Strings are the asking method's
 * name without convert, interfaces become proxies whose methods answer the same way when called,
 * and the project's own classes are built through constructors, factories or a Builder. After
 * toFhir, the test checks the resource type, id and profile, and that the narrative shows the id
 * and another answered String. The sets emptyValueSets and answered are filled by answer and read
 * by check, so check clears them just before toFhir.
 */
package conversion.tofhir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static org.junit.jupiter.api.DynamicTest.dynamicTest;

import constants.AwsstProfile;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DomainResource;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import util.idprofile.AwsstId;

/**
 * Runs every Fill class on a converter that answers each method with a value of its declared
 * type, and checks the resource carries the id, profile and narrative of the Fill's profile.
 */
class FillResourceTest {

  private static final String ID = "Id";

  /** Answers for the methods whose value a Fill or its narrative checks for its format. */
  private static final Map<String, Object> WELL_FORMED = Map.of(
      // two digits (FillBehandelnder)
      "FachrichtungenCode", "01",
      // a path below an export folder (NarrativeCreator's external reference)
      "Url", "file:/20210422_164534_V_AW/Anlagen/Patient/brief.pdf");

  /** Alternatives of which a Fill takes only one: these are left unanswered. */
  private static final Set<String> ABSENT = Set.of("KvkVersichertennummer", "VersichertennummerPkv",
      "PseudoKrankenversichertennummer");

  /** Value sets asked for that have no constant (generated without their codes). */
  private final Set<String> emptyValueSets = new HashSet<>();

  /** The Strings the converter answered with. */
  private final Set<String> answered = new HashSet<>();

  @TestFactory
  Stream<DynamicTest> everyFillBuildsTheResourceOfItsProfile() throws Exception {
    // This is the location FillResource was loaded from; the walk below treats it as a folder of
    // class files.
    Path root = Path.of(FillResource.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    List<Class<?>> fills = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root.resolve("conversion/tofhir"))) {
      for (Path file : (Iterable<Path>) files::iterator) {
        // Turns a class file path into its binary name, so that conversion/tofhir/FillX.class
        // becomes conversion.tofhir.FillX. Nested classes keep their $ and load the same way, and
        // files that are not classes map to Object, which the next check rejects.
        String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
        Class<?> c = file.toString().endsWith(".class") ? Class.forName(name) : Object.class;
        // Abstract Fill classes cannot be instantiated, so only concrete ones are kept.
        if (FillResource.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
          fills.add(c);
        }
      }
    }
    // Without this check, a walk that finds nothing would pass with zero tests.
    assertFalse(fills.isEmpty());
    return fills.stream().map(c -> dynamicTest(c.getSimpleName(), () -> check(c)));
  }

  private void check(Class<?> fillClass) throws Exception {
    // Every parameter is answered under the name Id, so a String parameter becomes "Id" and a
    // converter parameter becomes a proxy.
    Constructor<?> constructor = fillClass.getConstructors()[0];
    Object[] args = answers(constructor, ID);
    FillResource<?> fill = (FillResource<?>) constructor.newInstance(args);
    AwsstProfile profile = fill.getResourceProfile();

    // The sets are cleared after the arguments are built, so only what the converter answers
    // during toFhir is counted.
    emptyValueSets.clear();
    answered.clear();
    DomainResource res;
    try {
      res = fill.toFhir();
    } catch (RuntimeException e) {
      // a Fill may reject the null answered for a value set that has no constant yet
      assumeTrue(emptyValueSets.isEmpty(), () -> "no constant in " + emptyValueSets + ": " + e);
      // This is reached only when no empty value set was asked for. Otherwise assumeTrue has
      // already aborted the test, which is then reported as skipped with the set names rather than
      // as failed.
      throw e;
    }

    assertEquals(profile.getType(), res.fhirType());
    // The expected id is what AwsstId derives from the profile and the Id the constructor got.
    assertEquals(AwsstId.from(profile, ID).getId(), res.getId());
    assertTrue(res.getMeta().hasProfile(profile.getProfile()), res.getMeta().getProfile()::toString);
    String div = res.getText().getDivAsString();
    // Id is removed so that the second check needs some other String the converter answered. For
    // example, a proxy asked for convertName answers "Name", which must then appear in the
    // narrative; if nothing else was answered, anyMatch is false and the test fails.
    answered.remove(ID);
    assertTrue(div.contains(ID) && answered.stream().anyMatch(div::contains), () -> "narrative: " + div);
  }

  /**
   * Every parameter is answered under the same name.
   */
  private Object[] answers(Executable e, String name) {
    return Stream.of(e.getGenericParameterTypes()).map(t -> answer(t, name)).toArray();
  }

  /** A value of the given type; name is the answering method without its convert prefix. */
  private Object answer(Type type, String name) {
    // These names are checked first, so they get null whatever their type, even where a collection
    // would be expected.
    if (ABSENT.contains(name)) {
      return null;
    }
    Class<?> raw = (Class<?>) (type instanceof ParameterizedType p ? p.getRawType() : type);
    // A WELL_FORMED value is used only when it fits the declared type; a name that is not in the
    // map gives null, which isInstance rejects.
    if (raw.isInstance(WELL_FORMED.get(name))) {
      return WELL_FORMED.get(name);
    }
    // This is the first type argument, used only for the collections below.
    Type element = type instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
    if (raw == String.class) {
      // For example, convertDosieranweisung answers "Dosieranweisung", which check then looks for
      // in the narrative.
      answered.add(name);
      return name;
    } else if (raw == Date.class) {
      // A fixed moment, the same one used for Instant, keeps the answers repeatable.
      return new Date(1_600_000_000_000L);
    } else if (raw == Boolean.class || raw == boolean.class) {
      return true;
    } else if (raw == Integer.class || raw == int.class) {
      return 1;
    } else if (raw == Double.class || raw == double.class) {
      return 1.0;
    } else if (raw == BigDecimal.class) {
      return BigDecimal.ONE;
    } else if (raw == byte[].class) {
      return name.getBytes();
    } else if (raw == Instant.class) {
      return Instant.ofEpochMilli(1_600_000_000_000L);
    } else if (raw == Path.class) {
      return Path.of(name + ".xml");
    } else if (raw == Coding.class) {
      // Code and display are both the name.
      return new Coding("http://snomed.info/sct", name, name);
    } else if (raw.isEnum()) {
      // An enum with no constants has no value to give, so it answers null and is recorded for the
      // assumption in check.
      if (raw.getEnumConstants().length == 0) {
        emptyValueSets.add(raw.getSimpleName());
        return null;
      }
      return raw.getEnumConstants()[0];
    } else if (raw == List.class || raw == Collection.class || raw == Set.class) {
      // The element is answered under the same name; a null element leaves the collection empty
      // instead of holding null.
      Object one = answer(element, name);
      // A Set becomes a HashSet, and a List or Collection becomes an ArrayList; both are mutable.
      Collection<Object> many = raw == Set.class ? new HashSet<>() : new ArrayList<>();
      if (one != null) {
        many.add(one);
      }
      return many;
    } else if (raw.isInterface()) {
      // Any other interface is treated as a nested converter.
      return converter(raw);
    } else if (FillResource.class.getProtectionDomain().getCodeSource().equals(
        raw.getProtectionDomain().getCodeSource())) {
      // Classes from the same code source as FillResource, that is the project's own, are built as
      // containers.
      return container(raw, name);
    }
    // This IllegalArgumentException also lets container skip a constructor or factory that has a
    // parameter answer cannot serve.
    throw new IllegalArgumentException("no answer for " + type);
  }

  private Object converter(Class<?> type) {
    // Default methods run their own body, so defaults built on other convert methods still reach
    // the proxy. Equals is identity, hashCode is the identity hash and toString is the interface's
    // simple name. Any other method answers by its generic return type under its name without
    // convert; for example, convertPatientId answers "PatientId".
    InvocationHandler handler = (proxy, method, args) -> {
      if (method.isDefault()) {
        return InvocationHandler.invokeDefault(proxy, method, args);
      } else if (method.getDeclaringClass() == Object.class) {
        return method.getName().equals("equals") ? proxy == args[0]
            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
      }
      return answer(method.getGenericReturnType(), method.getName().replaceFirst("^convert", ""));
    };
    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
  }

  /**
   * Builds a container through its static factories or constructors, the widest first, then
   * through its nested Builder; an object made without arguments gets its setters called.
   */
  private Object container(Class<?> type, String name) {
    // Static methods returning the type count as factories alongside the public constructors.
    List<Executable> ways = new ArrayList<>(List.of(type.getConstructors()));
    Stream.of(type.getMethods())
        .filter(m -> Modifier.isStatic(m.getModifiers()) && m.getReturnType() == type).forEach(ways::add);
    // Widest first, so the way that takes the most answers, and so fills the most fields, is tried
    // first.
    ways.sort(Comparator.comparingInt(Executable::getParameterCount).reversed());
    for (Executable way : ways) {
      try {
        Object[] args = answers(way, name);
        // A static factory is invoked with a null receiver.
        Object made = way instanceof Method m ? m.invoke(null, args) : ((Constructor<?>) way).newInstance(args);
        // An object built without arguments would otherwise stay empty, so every one-argument
        // setter is called on it.
        if (args.length == 0) {
          callAll(made, m -> m.getName().startsWith("set"));
        }
        return made;
      } catch (ReflectiveOperationException | IllegalArgumentException e) {
        // the next way
      }
    }
    try {
      // This is the fallback when no way worked: a nested class named Builder, built through its
      // first constructor.
      Class<?> builderType = Class.forName(type.getName() + "$Builder");
      Object builder = builderType.getConstructors()[0].newInstance(answers(builderType.getConstructors()[0], name));
      // Each one-argument method returning the builder is taken as a fluent setter and is called
      // before build.
      callAll(builder, m -> m.getReturnType() == builderType);
      return builderType.getMethod("build").invoke(builder);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("no way to build " + type, e);
    }
  }

  /**
   * Only one-argument methods are called, and the answer name is the method name without a leading
   * set. So setName answers "Name", while a builder method such as patientId keeps its own name.
   */
  private void callAll(Object target, Predicate<Method> which) throws ReflectiveOperationException {
    for (Method m : target.getClass().getMethods()) {
      if (m.getParameterCount() == 1 && which.test(m)) {
        m.invoke(target, answers(m, m.getName().replaceFirst("^set", "")));
      }
    }
  }
}
