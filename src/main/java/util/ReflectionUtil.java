/*
 * Wraps Java reflection and JavaBeans introspection to find and invoke methods, build objects
 * through public constructors and read field values through their getters. Checked reflection
 * exceptions are logged through UtilityMethods.LOG and rethrown as RuntimeException. The exception
 * is obtainFieldValue, which logs and returns null. encodeClassToString and
 * allVariablesAreNullOrEmpty both walk the declared fields of an object's class and read each one
 * through obtainFieldValue, so any field without a matching bean property reads as null.
 */
package util;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import util.stringbuilder.StringBuilderAwsst;

public class ReflectionUtil {

    /**
     * Searches only methods declared in clazz itself, not inherited ones, and returns the first
     * with the exact name. With overloads, which one comes first is not fixed, because
     * getDeclaredMethods has no set order. Returns null when nothing matches.
     */
    public static Method findMethod(String methodName, Class<?> clazz) {
        Method[] methods = clazz.getDeclaredMethods();

        for (Method method : methods) {
            if (method.getName().contentEquals(methodName)) {
                return method;
            }
        }

        return null;
    }

    public static Method findMethodOrThrowException(String methodName, Class<?> clazz) {
        Method method = findMethod(methodName, clazz);

        if (method == null) {
            UtilityMethods.LOG.error("Could not find method {} in class {}",
                    methodName, clazz);
            throw new RuntimeException();
        }

        return method;
    }

    /**
     * Calls each declared method with no arguments, in getDeclaredMethods order. Any method that
     * needs parameters makes invoke throw, which ends the loop with a RuntimeException. Null
     * results are kept in the list.
     */
    public static List<Object> invokeAllDeclaredMethods(Class<?> clazz, Object instance) {
        Method[] methods = clazz.getDeclaredMethods();
        List<Object> objectList = new ArrayList<>();

        for (Method method : methods) {
            Object object = invokeMethod(instance, method);
            objectList.add(object);
        }

        return objectList;
    }

    /**
     * The varargs values are the arguments handed to the method. Pass a null instance for static
     * methods; the log then names the declaring class.
     */
    public static Object invokeMethod(Object instance, Method method, Object... classesOfParameters) {
        try {
            Object retrunObject = method.invoke(instance, classesOfParameters);
            return retrunObject;
        } catch (IllegalAccessException e) {
            UtilityMethods.LOG.error("Cannot invoke method {} using instance {} of class {} with parameters {}",
                    method.getName(), instance, instance == null ? method.getDeclaringClass() : instance.getClass(), classesOfParameters);
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            UtilityMethods.LOG.error("Cannot invoke method {} using instance {} of class {} with parameters {}",
                    method.getName(), instance, instance == null ? method.getDeclaringClass() : instance.getClass(), classesOfParameters);
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            // The cause, which is the exception thrown by the invoked method itself, is logged as
            // well.
            UtilityMethods.LOG.error("Cannot invoke method {} using instance {} of class {} with parameters {} and the reason is {}",
                    method.getName(), instance, instance == null ? method.getDeclaringClass() : instance.getClass(), classesOfParameters, e.getCause());
            throw new RuntimeException(e);
        }
    }

    /**
     * Each failure is logged with the arguments joined by ", " and rethrown with its cause.
     */
    public static Object createInstance(Constructor<?> ctor, Object... parameters) {
        try {
            Object instance = ctor.newInstance(parameters);
            return instance;
        } catch (InstantiationException e) {
            UtilityMethods.LOG.error("Cannot create instance with constructor {} and arguments {}", ctor,
                    UtilityMethods.convertArrayToListing(parameters, ", "));
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            UtilityMethods.LOG.error("Cannot create instance with constructor {} and arguments {}", ctor,
                    UtilityMethods.convertArrayToListing(parameters, ", "));
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            UtilityMethods.LOG.error("Cannot create instance with constructor {} and arguments {}", ctor,
                    UtilityMethods.convertArrayToListing(parameters, ", "));
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            UtilityMethods.LOG.error("Cannot create instance with constructor {} and arguments {}", ctor,
                    UtilityMethods.convertArrayToListing(parameters, ", "));
            throw new RuntimeException(e);
        }
    }

    public static Constructor<?> createConstructor(Class<?> clazz, Class<?>... classesOfParameters) {
        try {
            // getConstructor finds only public constructors whose declared parameter types equal
            // the given classes exactly.
            Constructor<?> ctor = clazz.getConstructor(classesOfParameters);
            return ctor;
        } catch (NoSuchMethodException e) {
            UtilityMethods.LOG.error("Cannot create constructor for class {} with parameters {}", clazz.getName(),
                    UtilityMethods.convertArrayToListing(classesOfParameters, ", "));
            throw new RuntimeException(e);
        } catch (SecurityException e) {
            UtilityMethods.LOG.error("Cannot create constructor for class {} with parameters {}", clazz.getName(),
                    UtilityMethods.convertArrayToListing(classesOfParameters, ", "));
            throw new RuntimeException(e);
        }
    }

    // Doesnt work with native datatype
    public static Object createInstanceAndConstructor(Class<?> clazz, Object... parameters) {
        // For example, an ArrayList argument looks up a constructor declared with ArrayList, so
        // one taking List is not found; a null argument throws NullPointerException at getClass.
        Class<?>[] classArray = new Class[parameters.length];

        int counter = 0;
        for (Object object : parameters) {
            classArray[counter++] = object.getClass();
        }

        Constructor<?> ctor = createConstructor(clazz, classArray);
        Object instance = createInstance(ctor, parameters);
        return instance;
    }

    public static String encodeClassToString(Object object, String identifier) {
        // A null or empty identifier falls back to the object's fully qualified class name.
        if (NullOrEmptyUtil.isNullOrEmpty(identifier))
            identifier = object.getClass().getName();

        StringBuilderAwsst sb = new StringBuilderAwsst(identifier);

        // Covers only fields declared in the object's own class, static ones included, and not
        // those of superclasses.
        Field[] fields = object.getClass().getDeclaredFields();

        for (Field field : fields) {
            String name = field.getName();
            Object value = obtainFieldValue(object, name);
            // Each name is paired with the value its getter returns, or with null when no getter
            // is found.
            sb.add(name, value);
        }

        return sb.toString();
    }

    public static boolean allVariablesAreNullOrEmpty(Object object) {
        Field[] fields = object.getClass().getDeclaredFields();

        // Stops at the first field whose value is neither null nor empty. A class with no declared
        // fields yields true, and fields without a getter count as null.
        for (Field field : fields) {
            Object value = obtainFieldValue(object, field.getName());

            if (!NullOrEmptyUtil.isNullOrEmpty(value)) {
                return false;
            }
        }

        return true;
    }

    @Nullable
    public static Object obtainFieldValue(Object instance, String fieldName) {
        try {
            // This constructor needs both a getter (getX, or isX for a boolean) and a setter
            // (setX). If either is missing it throws IntrospectionException, so a read-only
            // property also yields null.
            PropertyDescriptor propertyDescriptor = new PropertyDescriptor(fieldName, instance.getClass());
            Object value = propertyDescriptor.getReadMethod().invoke(instance);
            return value;
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | IntrospectionException e) {
            UtilityMethods.LOG.error("Cannot find getter method for parameter {} in class {}. Return null",
                    fieldName, instance.getClass());
            e.printStackTrace();
            // Any exception the getter throws also ends here, so null cannot tell an empty field
            // from a failed read.
            return null;
        }
    }
}
