// Stand-in for Forge 43 (not the real Forge): only what Copper Technologies calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> eventType, Consumer<Event> handler) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	@SuppressWarnings("unchecked")
	public void register(Object target) {
		boolean isClass = target instanceof Class;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
				method.setAccessible(true);
				addListener((Class<Event>) method.getParameterTypes()[0], event -> invoke(method, isClass ? null : target, event));
			}
		}
	}

	private static void invoke(Method method, Object target, Event event) {
		try {
			method.invoke(target, event);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException cause)
				throw cause;
			if (e.getCause() instanceof Error cause)
				throw cause;
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
		listeners.add(new Listener(eventType, event -> listener.accept(eventType.cast(event))));
	}

	@Override
	public boolean post(Event event) {
		// Listeners run in registration order, with no priorities and no skipping of cancelled
		// events, unlike Forge's bus.
		for (Listener listener : List.copyOf(listeners)) {
			if (listener.eventType().isInstance(event))
				listener.handler().accept(event);
		}
		// This is always false, since cancellation is not tracked; Forge returns whether the event
		// was cancelled.
		return false;
	}
}
