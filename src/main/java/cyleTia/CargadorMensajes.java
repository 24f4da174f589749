/*
 * Loads a chat file into a list of MensajeWhatsApp through SimpleTextParser and hands a
 * MensajesCargadosEvent to each registered IMensajeListener when the loaded list differs from the
 * previous one. The setters only store values, and only cargarMensajes parses and fires events.
 */
package cyleTia;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class CargadorMensajes
{
	private String formato;
	private String fichero;
	private Plataforma plataforma;

	private List<MensajeWhatsApp> chat;
	private Vector nuevoChatListeners = new Vector();

	public void cargarMensajes(String formato, String fichero, String plataforma)
	{
		this.fichero = fichero;
		this.formato = formato;
		
		// Any value other than exactly "Android" selects IOS, and a null argument throws
		// NullPointerException.
		if (plataforma.equals("Android"))
		{
			this.plataforma = Plataforma.ANDROID;
		}
		else
		{
			this.plataforma = Plataforma.IOS;
		}
		// Throws IllegalArgumentException if the date pattern is invalid
		DateTimeFormatter.ofPattern (formato);
		// The previous list is kept so the event can carry both versions; on IOException chat
		// stays unchanged, equals holds and no event fires.
		List<MensajeWhatsApp> chatAnterior = chat;
		try
		{
			chat = SimpleTextParser.parse (fichero, formato, this.plataforma);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		if (chat != null && !chat.equals(chatAnterior))
		{
			MensajesCargadosEvent event = new MensajesCargadosEvent (this, chatAnterior, chat);
			notificarCambioChat (event);
		}
	}

	/**
	 * Returns a copy so callers cannot alter the stored list, and needs a prior successful load
	 * because a null chat throws.
	 */
	public List<MensajeWhatsApp> getMensajes()
	{
		return (new LinkedList<MensajeWhatsApp>(chat));
	}

	public String getFormato()
	{
		return (formato);
	}

	public String getFichero()
	{
		return (fichero);
	}

	public Plataforma getPlataforma()
	{
		return (plataforma);
	}

	public void setFormato(String formato)
	{
		this.formato = formato;
	}

	public void setFichero(String fichero)
	{
		this.fichero = fichero;
	}

	public void setPlataforma(Plataforma plataforma)
	{
		this.plataforma = plataforma;
	}

	public synchronized void addListener(IMensajeListener listener)
	{
		nuevoChatListeners.addElement (listener);
	}

	public synchronized void removeListener(IMensajeListener listener)
	{
		nuevoChatListeners.removeElement (listener);
	}

	private void notificarCambioChat(MensajesCargadosEvent evento)
	{
		Vector lista;
		int i;
		
		synchronized (this)
		{
			// Taking a snapshot under the lock lets listeners add or remove themselves during
			// dispatch without changing this loop.
			lista = (Vector)nuevoChatListeners.clone();
		}

		for (i = 0; i < lista.size(); i++)
		{
			IMensajeListener listener = (IMensajeListener)lista.elementAt(i);
			listener.nuevosMensajes (evento);
		}
	}
}
