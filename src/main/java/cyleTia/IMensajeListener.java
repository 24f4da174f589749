/*
 * Callback for the event CargadorMensajes fires after loading a changed chat.
 */
package cyleTia;

import java.util.EventListener;
import java.util.EventObject;

public interface IMensajeListener extends EventListener
{

	public void nuevosMensajes(EventObject event);

}
