/*
 * Executes one incoming remote call: invoke turns the wrapped parameters into local arguments,
 * lets the subclass's prepare and executeRemote do the call, and wraps any non-null result in a
 * Reply. Interface-typed parameters become local proxies that call back through callback, and
 * before each such proxy is made the return types of the interface's methods are registered in the
 * shared TypeCenter. A process-wide ProxyReclaimer tracks those proxies with phantom references,
 * and each new interface argument first drains its queue and reports collected proxies to their
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.PhantomReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import xiaofei.library.hermes.internal.IHermesServiceCallback;

public abstract class RemoteInvocation {
    public static final ObjectCenter objectStore = ObjectCenter.getInstance();

    public static final TypeCenter registry = TypeCenter.getInstance();

    /**
     * Shared by every subclass; created once in the static block below if no instance exists yet.
     */
    public static final ProxyReclaimer reclaimer;

    /**
     * Rebuilt on every invoke: null when no wrappers were sent, otherwise one slot per wrapper.
     */
    public Object[] args;

    /**
     * Passed to each interface proxy made by invoke and stored as the key under which that proxy's
     * collection is reported.
     */
    public IHermesServiceCallback callback;

    public long sessionId;

    static {
        if (ProxyReclaimer.instance == null) {
            synchronized (ProxyReclaimer.class) {
                if (ProxyReclaimer.instance == null) {
                    ProxyReclaimer.instance = new ProxyReclaimer();
                }
            }
        }
        reclaimer = ProxyReclaimer.instance;
    }

    /**
     * Only the parcel's timestamp is kept, as sessionId.
     */
    public RemoteInvocation(ParcelItem parcelItem) {
        this.sessionId = parcelItem.timestamp;
    }

    public final Reply invoke(long proxyId, MethodWrapper parcelContainer, ParameterWrapper[] parcelables) throws HermesException {
        // prepare runs before any argument is converted, so a HermesException from it stops the
        // call with args untouched.
        prepare(parcelContainer, parcelables);
        if (parcelables == null) {
            args = null;
        } else {
            int length = parcelables.length;
            args = new Object[length];
            for (int i = 0; i < length; i++) {
                ParameterWrapper parcelable = parcelables[i];
                // A null wrapper keeps its position as a null argument so indexes still match the
                // remote parameter list.
                if (parcelable == null) {
                    args[i] = null;
                    continue;
                }
                Class<?> cls = registry.getClassType(parcelable);
                if (cls == null || !cls.isInterface()) {
                    // Any Context parameter is replaced by Hermes.getContext() in this process;
                    // the sent value is not decoded.
                    if (cls != null && Context.class.isAssignableFrom(cls)) {
                        args[i] = xiaofei.library.hermes.Hermes.getContext();
                    } else {
                        String description = parcelable.type;
                        // With a null type string the argument is null; otherwise it is decoded as
                        // cls, which may itself be null when the registry does not know the type.
                        if (description == null) {
                            args[i] = null;
                        } else {
                            args[i] = CodeUtils.decode(description, cls);
                        }
                    }
                } else {
                    // 将所有方法的返回值对应的类型都注册到该进程
                    for (Method method : cls.getMethods()) {
                        TypeCenter typeRegistry = registry;
                        Class returnType = method.getReturnType();
                        Objects.requireNonNull(typeRegistry);
                        if (returnType == null) {
                            throw new IllegalArgumentException("Class object is null.");
                        }
                        // Only non-primitive, non-interface classes are checked; an annotated,
                        // anonymous, local or abstract non-Context class throws
                        // IllegalArgumentException before it is registered.
                        if (!returnType.isPrimitive() && !returnType.isInterface()) {
                            if (returnType.isAnnotationPresent(WithinProcess.class)) {
                                throw new IllegalArgumentException(StringHelper.builder("Error occurs when registering class ")
                                        .append(returnType.getName())
                                        .append(". Class with a WithinProcess annotation presented on it cannot be accessed")
                                        .append(" from outside the process.").toString());
                            }
                            if (returnType.isAnonymousClass()) {
                                throw new IllegalArgumentException(StringHelper.withClassName(returnType,
                                        StringHelper.builder("Error occurs when registering class "),
                                        ". Anonymous class cannot be accessed from outside the process."));
                            }
                            if (returnType.isLocalClass()) {
                                throw new IllegalArgumentException(StringHelper.withClassName(returnType,
                                        StringHelper.builder("Error occurs when registering class "),
                                        ". Local class cannot be accessed from outside the process."));
                            }
                            if (!Context.class.isAssignableFrom(returnType)
                                    && Modifier.isAbstract(returnType.getModifiers())) {
                                throw new IllegalArgumentException(StringHelper.withClassName(returnType,
                                        StringHelper.builder("Error occurs when registering class "),
                                        ". Abstract class cannot be accessed from outside the process."));
                            }
                        }
                        // Classes with ClassId are keyed by its value, others by their name;
                        // putIfAbsent keeps the first class stored under a key.
                        ClassId classId = (ClassId) returnType.getAnnotation(ClassId.class);
                        if (classId == null) {
                            String name = returnType.getName();
                            typeRegistry.rawClasses.putIfAbsent(name, returnType);
                        } else {
                            String id = classId.value();
                            typeRegistry.annotatedClasses.putIfAbsent(id, returnType);
                        }
                        // Every public method of the return type is stored under
                        // TypeUtils.getMethodId, in annotatedMethods when it has MethodId and in
                        // rawMethods otherwise; the inner map is created once per class.
                        for (Method returnMethod : returnType.getMethods()) {
                            if (returnMethod.getAnnotation(MethodId.class) == null) {
                                typeRegistry.rawMethods.putIfAbsent(returnType, new ConcurrentHashMap<>());
                                typeRegistry.rawMethods.get(returnType).putIfAbsent(TypeUtils.getMethodId(returnMethod), returnMethod);
                            } else {
                                typeRegistry.annotatedMethods.putIfAbsent(returnType, new ConcurrentHashMap<>());
                                typeRegistry.annotatedMethods.get(returnType).putIfAbsent(TypeUtils.getMethodId(returnMethod), returnMethod);
                            }
                        }
                    }
                    // The proxy forwards its calls through HermesCallbackInvocationHandler with
                    // proxyId and the argument index i.
                    args[i] = Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new HermesCallbackInvocationHandler(proxyId, i, callback));
                    ProxyReclaimer proxyReclaimer = reclaimer;
                    IHermesServiceCallback proxyCallback = callback;
                    Object proxy = args[i];
                    // report proxies already collected by the GC, grouped by their callback
                    synchronized (proxyReclaimer.queue) {
                        HashMap collected = new HashMap<>();
                        while (true) {
                            // poll does not block, so the loop ends once every currently enqueued
                            // reference is taken.
                            PhantomReference reference = (PhantomReference) proxyReclaimer.queue.poll();
                            if (reference == null) {
                                break;
                            }
                            // Removing the entry makes each collected reference count once; a
                            // reference already removed is skipped.
                            Triple entry = proxyReclaimer.references.remove(reference);
                            if (entry != null) {
                                // Groups by callback into parallel lists of proxyIds and indexes,
                                // e.g. collected (C,5,0) and (C,5,2) give C.gc([5,5],[0,2]).
                                Pair ids = (Pair) collected.get(entry.first);
                                if (ids == null) {
                                    ids = new Pair<>(new ArrayList<>(), new ArrayList<>());
                                    collected.put(entry.first, ids);
                                }
                                ((ArrayList) ids.first).add(entry.second);
                                ((ArrayList) ids.second).add(entry.third);
                            }
                        }
                        for (Map.Entry item : (Set<Map.Entry>) collected.entrySet()) {
                            Pair value = (Pair) item.getValue();
                            if (!((ArrayList) value.first).isEmpty()) {
                                try {
                                    ((IHermesServiceCallback) item.getKey()).gc((List) value.first, (List) value.second);
                                } catch (RemoteException error) {
                                    error.printStackTrace();
                                }
                            }
                        }
                    }
                    // track the new proxy so that its collection gets reported later
                    ConcurrentHashMap references = proxyReclaimer.references;
                    // The reference is registered with the queue after the drain, and the proxy is
                    // still held in args, so it cannot be reported in this same call.
                    PhantomReference reference = new PhantomReference<>(proxy, proxyReclaimer.queue);
                    // The triple holds callback, proxyId and index, the same order read back in
                    // the drain loop.
                    references.put(reference, new Triple<>(proxyCallback, proxyId, i));
                }
            }
        }
        // Runs only after every argument slot is filled.
        Object returnValue = executeRemote();
        // A null result gives a null Reply rather than one wrapping null.
        if (returnValue == null) {
            return null;
        }
        return new Reply(new ParameterWrapper(returnValue));
    }


    public abstract Object executeRemote() throws HermesException;

    public abstract void prepare(MethodWrapper parcelContainer, ParameterWrapper[] parcelables) throws HermesException;
}
