// Stand-in for org.bukkit.plugin.PluginManager: calls each registered @EventHandler that takes the event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager{
	private record Handler(Listener listener, Method method){}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin){
		for(Method m : listener.getClass().getMethods()){
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1){handlers.add(new Handler(listener, m));}
		}
	}

	public void callEvent(Event event){
		for(Handler h : handlers){
			if(!h.method().getParameterTypes()[0].isInstance(event)){continue;}
			try{
				h.method().invoke(h.listener(), event);
			}catch(ReflectiveOperationException e){
				// This stub rethrows a handler's exception, where Bukkit logs it and goes on to
				// the next handler.
				throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
			}
		}
	}
}
