/*
 * Keeps a registry of subscriptions keyed by type. publish scans a subscriber's public methods
 * annotated with Subscribe and caches their metadata per subscriber type in a shared map. It then
 * adds one Subscription per method under the event type that method accepts. post copies the
 * subscriptions for the event's FDType and hands each a DispatchTask on the dispatcher picked by
 * the method's thread setting. When there are none, the event is reposted inside a
 * NoSubscriberEvent. A subscriber already in typesBySubscriber is skipped, so registering it twice
 * adds nothing.
 */
package com.cylanix.android.awsdkutils.eventbus

import com.google.common.collect.Lists
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import types.toFDType

internal class EventBus(
    private val dispatchers: ThreadDispatchers,
    @JvmField val exceptionHandler: ExceptionHandler
) : EventBusPublisher {
    /**
     * Each list is a CopyOnWriteArrayList, so publish can append while post copies it.
     */
    private val subscriptionsByType: ConcurrentHashMap<FDType, MutableList<Subscription>>
        = ConcurrentHashMap()
    /**
     * A present entry marks the subscriber as registered and lists the types it subscribed under.
     */
    private val typesBySubscriber: ConcurrentHashMap<Any, MutableList<FDType>>
        = ConcurrentHashMap()


    override fun publish(subscriber: Any) {
        System.nanoTime()
        if (typesBySubscriber[subscriber] == null) {
            val types = ArrayList<FDType>()
            val key = subscriber.toFDType()
            // Subscribed methods are resolved once per type and cached.
            if (!methodsByType.containsKey(key)) {
                methodsByType[key] = subscriber::class.java.methods
                    .filter { it.isAnnotationPresent(Subscribe::class.java) }
                    .map { method ->
                        val subscribe = method.getAnnotation(Subscribe::class.java)!!
                        val arguments = method.parameterTypes
                        method.isAccessible = true
                        // Each Subscribe method needs at least one parameter, and the first
                        // parameter's type is the event type.
                        var clazz = arguments[0]
                        // An explicit genericClass on the annotation wins. Otherwise a
                        // TypeToken2 subscriber supplies its own clazz.
                        val genericClass: Class<*>? = when {
                            subscribe.genericClass != UndefinedGeneric::class -> subscribe.genericClass.java
                            TypeToken2::class.java.isAssignableFrom(clazz) && subscriber is TypeToken2 -> subscriber.clazz
                            // Object is assignable from every reference type, so for a TypeToken2
                            // subscriber this case takes any non-primitive parameter.
                            Any::class.java.isAssignableFrom(clazz) && subscriber is TypeToken2 -> subscriber.clazz
                            // A raw TypeToken2 parameter needs generic information from the
                            // annotation or the subscriber.
                            TypeToken2::class.java == clazz -> throw IllegalArgumentException("Trying to receive generic event on method ${method.name} but subscriber does not provide generic information")
                            else -> null
                        }
                        var subGenericClass = genericClass
                        // For example, an Any parameter with genericClass String is keyed
                        // FDType(String, null), while a TypeToken2 parameter with genericClass
                        // String keeps FDType(TypeToken2, String).
                        if (clazz == Any::class.java && genericClass != null) {
                            clazz = genericClass
                            subGenericClass = null
                        } else if (!TypeToken2::class.java.isAssignableFrom(clazz)) {
                            // The generic part is kept only for TypeToken2 parameter types.
                            subGenericClass = null
                        }
                        MethodMetaData(
                            { subscriber, arg -> method.invoke(subscriber, arg) },
                            FDType(clazz, subGenericClass),
                            subscribe.thread
                        )
                    }
                    .toList()
            }
            methodsByType[key]!!
                .also { typesBySubscriber[subscriber] = types }
                .forEach {
                    val type = it.argType
                    val subscriptions = subscriptionsByType
                        .getOrPut(type) { CopyOnWriteArrayList<Subscription>() }
                    subscriptions.add(
                        Subscription(
                            subscriber,
                            it.method,
                            dispatchers.byThread.getValue(it.threadType)
                        ))
                    types.add(type)
                }
        }
        System.nanoTime()
        EventBusStats.checkLog()
    }

    override fun post(event: Any) {
        EventBusStats.checkLog()
        val subscribers = Lists.newArrayList(subscriptionsByType[event.toFDType()] ?: listOf())
        var dispatched = false
        for (sub in subscribers) {
            dispatched = true
            sub.dispatcher.execute(DispatchTask(sub, 0, this, event))
        }
        // The type check stops recursion: a NoSubscriberEvent that nobody handles is dropped
        // instead of being wrapped again.
        if (!dispatched && event !is NoSubscriberEvent) {
            post(NoSubscriberEvent(event))
        }
    }

    /**
     * The cache lives in EventBusRegistry, so all EventBus instances share it, and the cast is not
     * checked at runtime.
     */
    companion object {
        /** The subscribed methods of each subscriber type, resolved once. */
        @Suppress("UNCHECKED_CAST")
        val methodsByType get() = EventBusRegistry.instances as ConcurrentHashMap<FDType, List<MethodMetaData>>
    }
}
