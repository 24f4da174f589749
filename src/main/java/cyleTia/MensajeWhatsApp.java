/*
 * Holds one chat message (time, author, text) that is never changed after construction and
 * compares by value, so lists of parsed messages can be checked with equals.
 */
package cyleTia;

import java.time.LocalDateTime;
import java.util.Objects;

public class MensajeWhatsApp
{
	private LocalDateTime fecha;
	private String autor;
	private String texto;

	public MensajeWhatsApp(LocalDateTime fecha, String autor, String texto)
	{
		this.fecha = fecha;
		this.autor = autor;
		this.texto = texto;
	}

	public LocalDateTime getFecha()
	{
		return (fecha);
	}

	public String getAutor()
	{
		return (autor);
	}

	public String getTexto()
	{
		return (texto);
	}

	@Override
	public boolean equals(Object o)
	{
		// Objects.equals lets two messages with a null author still match.
		return (o instanceof MensajeWhatsApp otro && Objects.equals (fecha, otro.fecha) && Objects.equals (autor, otro.autor) && Objects.equals (texto, otro.texto));
	}

	@Override
	public int hashCode()
	{
		return (Objects.hash (fecha, autor, texto));
	}
}
