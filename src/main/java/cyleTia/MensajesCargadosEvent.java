/*
 * Event carrying the chat list from before and after a load, with the loader as its source;
 * chatAntiguo is null on the first load. Both lists are stored and returned as given, not copied.
 */
package cyleTia;

import java.util.EventObject;
import java.util.List;

public class MensajesCargadosEvent extends EventObject
{
	protected List<MensajeWhatsApp> chatAntiguo, chatNuevo;
	private static final long serialVersionUID = 1L;

	public MensajesCargadosEvent(Object source, List<MensajeWhatsApp> chatAntiguo, List<MensajeWhatsApp> chatNuevo)
	{
		super(source);
		this.chatAntiguo = chatAntiguo;
		this.chatNuevo = chatNuevo;
	}

	public List<MensajeWhatsApp> getChatAntiguo()
	{
		return (chatAntiguo);
	}

	public List<MensajeWhatsApp> getChatNuevo()
	{
		return (chatNuevo);
	}

}
