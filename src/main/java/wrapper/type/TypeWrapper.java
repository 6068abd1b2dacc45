/*
 * Wraps a FHIR Type that may be null, often an extension's value, and converts it to a requested
 * subtype. The central method is cast: it returns null for a null value and the value itself when
 * it matches. On a mismatch it logs and throws AwsstException. obtainString and castOrElse build
 * on cast, and castToPeriod supplies an empty Period when the value is absent.
 */
package wrapper.type;

import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.exception.AwsstException;

public class TypeWrapper {

  private static final Logger LOG = LoggerFactory.getLogger(TypeWrapper.class);

  @Nullable
  private final Type type;

  private TypeWrapper(final Type type) {
    this.type = type;
  }

  public static TypeWrapper from(final Type type) {
    return new TypeWrapper(type);
  }

  public static TypeWrapper fromExtension(final Extension extension) {
    Objects.requireNonNull(extension);
    return new TypeWrapper(extension.getValue());
  }

  @Nullable
  public <T extends Type> T cast(final Class<T> clazz) {
    if (this.type != null) {
      // isInstance also accepts subclasses of the requested class.
      if (clazz.isInstance(this.type)) {
        return clazz.cast(this.type);
      } else {
        LOG.error("Tried casting to " + clazz + ", but is " + this.type.getClass());
        throw new AwsstException();
      }
    }
    return null;
  }

  @Nullable
  public String obtainString() {
    final StringType stringType = this.cast(StringType.class);
    return stringType != null ? stringType.asStringValue() : null;
  }

  public <T extends Type> T castOrElse(final Class<T> clazz, final Supplier<T> supplier) {
    T t = this.cast(clazz);
    // The supplier runs only when the value is null, because a value of the wrong type has already
    // thrown inside cast.
    if (t == null) {
      t = supplier.get();
    }
    return t;
  }

  public Period castToPeriod() {
    return this.castOrElse(Period.class, () -> new Period());
  }

}
