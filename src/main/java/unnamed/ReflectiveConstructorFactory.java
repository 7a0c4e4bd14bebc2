/*
 * Creates an instance of a resolved class in three steps. The constructor resolves and validates
 * the class, prepare selects the single public constructor matching the requested parameter types,
 * and executeRemote calls that constructor and stores the instance in objectStore under sessionId.
 * prepare must succeed before executeRemote, because constructor is null until then.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveConstructorFactory extends RemoteInvocation {

  // The class which will be instantiated through this factory.
  public Class<?> targetClass;

  // The constructor which will be used to create the instance.
  public Constructor<?> constructor;

  public ReflectiveConstructorFactory(ParcelItem classInfo)
      throws HermesException {

    super(classInfo);

    Class<?> clazz = registry.resolveClass(classInfo);
    TypeUtils.validateClass(clazz);
    targetClass = clazz;
  }

  @Override
  public Object executeRemote() throws HermesException {
    try {
      Object instance;

      // A null args array invokes the no-argument constructor; otherwise the args are passed as
      // the constructor's parameters.
      if (args == null) {
        instance = constructor.newInstance();
      } else {
        instance = constructor.newInstance(args);
      }

      // The instance is reachable only through objectStore under sessionId, since the method
      // itself returns null.
      objectStore.objects.put(sessionId, instance);
    } catch (InstantiationException |IllegalAccessException |InvocationTargetException e) {
      // Reflection failures, including exceptions thrown inside the constructor, become code 18
      // with the original exception as cause.
      e.printStackTrace();

      StringBuilder builder = StringHelper.builder("Error occurs when invoking constructor to create an instance of ");
      String message = StringHelper.withClassName(targetClass, builder, "");
      throw new HermesException(18,
          message, e);
    }

    return null;
  }

  @Override
  public void prepare(MethodWrapper method, ParameterWrapper[] argsClassInfo) throws HermesException {
    Class<?> clazz = targetClass;
    Class<?>[] types = registry.resolveClasses(argsClassInfo);
    Constructor<?> result = null;
    // getConstructors lists public constructors only, so a matching non-public constructor still
    // leads to code 15.
    Constructor<?>[] constructors = clazz.getConstructors();
    for (Constructor<?> item : constructors) {
      if (TypeUtils.classesMatch(item.getParameterTypes(), types)) {
        // A second match raises code 14 at once rather than choosing one, so a class with two
        // overloads that both fit the requested types cannot be created here.
        if (result == null) {
          result = item;
        } else {
          StringBuilder builder = StringHelper.builder("The class ");
          builder.append(clazz.getName()).append(" has too many constructors whose ");
          builder.append(" parameter types match the required types.");
          throw new HermesException(14,
              builder.toString());
        }
      }
    }

    if (result == null) {
      StringBuilder builder = StringHelper.builder("The class ");
      builder.append(clazz.getName()).append(" do not have a constructor whose ");
      builder.append(" parameter types match the required types.");
      throw new HermesException(15,
          builder.toString());
    }

    // Code 20 rejects a constructor marked WithinProcess even when its parameters match.
    if (result.isAnnotationPresent(WithinProcess.class)) {
      StringBuilder builder = StringHelper.builder("Constructor ");
      builder.append(result.getName()).append(" of class ");
      builder.append(result.getDeclaringClass().getName());
      builder.append(" has a WithinProcess annotation on it, so it cannot be accessed from ");
      builder.append("outside the process.");
      throw new HermesException(20,
          builder.toString());
    }

    constructor = result;
  }
}
