package testsupport;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * A converter as a practice system writes it: the named methods answer the given values, every
 * other one null (false, 0); the interface's own default methods are kept.
 */
public final class Stub {

  private Stub() {
  }

  @SuppressWarnings("unchecked")
  public static <T> T of(Class<T> type, Object... methodsAndValues) {
    Map<String, Object> answers = new HashMap<>();
    for (int i = 0; i < methodsAndValues.length; i += 2) {
      answers.put((String) methodsAndValues[i], methodsAndValues[i + 1]);
    }
    InvocationHandler handler = (proxy, method, args) -> {
      if (answers.containsKey(method.getName())) {
        return answers.get(method.getName());
      } else if (method.isDefault()) {
        return InvocationHandler.invokeDefault(proxy, method, args);
      } else if (method.getDeclaringClass() == Object.class) {
        return method.getName().equals("equals") ? proxy == args[0]
            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
      }
      Class<?> r = method.getReturnType();
      return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : null;
    };
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
  }
}
